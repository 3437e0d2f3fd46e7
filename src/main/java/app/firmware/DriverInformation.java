/*
 * Read-only contract for a driver version and a hash code string, both non-null.
 */
package app.firmware;

import org.jetbrains.annotations.NotNull;

public interface DriverInformation {
    @NotNull
    String getHashCode();

    @NotNull
    String getDriverVersion();
}
