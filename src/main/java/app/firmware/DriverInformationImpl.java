/*
 * Immutable DriverInformation whose equality, hash and text form all come from two strings: the
 * driver version and a string field named hashCode. The constructor rejects null for either value,
 * so the getters never return null. The string field hashCode is separate from the int hashCode()
 * method, which hashes both strings.
 */
package app.firmware;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverInformationImpl implements DriverInformation {
    @NotNull
    public final String driverVersion;
    @NotNull
    public final String hashCode;

    @Override
    @NotNull
    public String getHashCode() {
        return this.hashCode;
    }

    @Override
    @NotNull
    public String getDriverVersion() {
        return this.driverVersion;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DriverInformationImpl) {
                // Two instances are equal only when both strings match by String.equals; any other
                // type, including null, gives false.
                DriverInformationImpl information = (DriverInformationImpl) other;
                if (Intrinsics.areEqual(this.driverVersion, information.driverVersion)
                        && Intrinsics.areEqual(this.hashCode, information.hashCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String driverVersion = this.driverVersion;
        // Computes 31*h(driverVersion) + h(hashCode); for "a" and "b" that is 97*31 + 98 = 3105. A
        // null value would count as 0, though the constructor already rejects null.
        int result = (driverVersion != null ? driverVersion.hashCode() : 0) * 31;
        String hashCode = this.hashCode;
        return result + (hashCode != null ? hashCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriverInformationImpl(driverVersion=" + this.driverVersion + ", hashCode=" + this.hashCode + ")";
    }

    public DriverInformationImpl(@NotNull String driverVersion, @NotNull String hashCode) {
        // Each check fails with an exception on a null argument before any field is set.
        Intrinsics.checkNotNullParameter(driverVersion, "driverVersion");
        Intrinsics.checkNotNullParameter(hashCode, "hashCode");
        this.driverVersion = driverVersion;
        this.hashCode = hashCode;
    }
}
