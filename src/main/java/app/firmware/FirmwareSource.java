/*
 * Contract for firmware bytes, their signature bytes, and storing data in a Context under a key.
 */
package app.firmware;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface FirmwareSource {
    @NotNull
    byte[] getFirmwareBytes();

    @NotNull
    byte[] getSignature();

    void storeData(@NotNull Context context, @NotNull String key);
}
