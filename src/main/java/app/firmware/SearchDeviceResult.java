/*
 * Immutable record of one device search: the device name and three average search speed strings,
 * one for each BLE priority level (high, middle, low). The constructor requires all four values to
 * be non-null. equals, hashCode and toString each use every field in declaration order, so two
 * results with the same strings are interchangeable as set members or map keys.
 */
package app.firmware;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchDeviceResult {
    @NotNull
    public final String deviceName;
    @NotNull
    public final String averageSearchSpeedHighBlePriority;
    @NotNull
    public final String averageSearchSpeedMiddleBlePriority;
    @NotNull
    public final String averageSearchSpeedLowBlePriority;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SearchDeviceResult) {
                SearchDeviceResult result = (SearchDeviceResult) other;
                // Compares all four strings with String.equals and stops at the first mismatch; a
                // non-SearchDeviceResult, including null, gives false.
                if (Intrinsics.areEqual(this.deviceName, result.deviceName)
                        && Intrinsics.areEqual(this.averageSearchSpeedHighBlePriority, result.averageSearchSpeedHighBlePriority)
                        && Intrinsics.areEqual(this.averageSearchSpeedMiddleBlePriority, result.averageSearchSpeedMiddleBlePriority)
                        && Intrinsics.areEqual(this.averageSearchSpeedLowBlePriority, result.averageSearchSpeedLowBlePriority)) {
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
        String deviceName = this.deviceName;
        // Folds the four fields with multiplier 31: ((d*31 + h)*31 + m)*31 + l. With "a", "b",
        // "c", "d": 97*31 = 3007, +98 = 3105, *31 = 96255, +99 = 96354, *31 = 2986974, +100 =
        // 2987074. Longer strings overflow int and wrap, which is acceptable for a hash code.
        int result = (deviceName != null ? deviceName.hashCode() : 0) * 31;
        String high = this.averageSearchSpeedHighBlePriority;
        result = (result + (high != null ? high.hashCode() : 0)) * 31;
        String middle = this.averageSearchSpeedMiddleBlePriority;
        result = (result + (middle != null ? middle.hashCode() : 0)) * 31;
        String low = this.averageSearchSpeedLowBlePriority;
        return result + (low != null ? low.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchDeviceResult(deviceName=" + this.deviceName
                + ", averageSearchSpeedHighBlePriority=" + this.averageSearchSpeedHighBlePriority
                + ", averageSearchSpeedMiddleBlePriority=" + this.averageSearchSpeedMiddleBlePriority
                + ", averageSearchSpeedLowBlePriority=" + this.averageSearchSpeedLowBlePriority + ")";
    }

    public SearchDeviceResult(@NotNull String deviceName, @NotNull String averageSearchSpeedHighBlePriority, @NotNull String averageSearchSpeedMiddleBlePriority, @NotNull String averageSearchSpeedLowBlePriority) {
        // Each check fails with an exception on null, so no instance is ever built with a missing
        // field.
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(averageSearchSpeedHighBlePriority, "averageSearchSpeedHighBlePriority");
        Intrinsics.checkNotNullParameter(averageSearchSpeedMiddleBlePriority, "averageSearchSpeedMiddleBlePriority");
        Intrinsics.checkNotNullParameter(averageSearchSpeedLowBlePriority, "averageSearchSpeedLowBlePriority");
        this.deviceName = deviceName;
        this.averageSearchSpeedHighBlePriority = averageSearchSpeedHighBlePriority;
        this.averageSearchSpeedMiddleBlePriority = averageSearchSpeedMiddleBlePriority;
        this.averageSearchSpeedLowBlePriority = averageSearchSpeedLowBlePriority;
    }

}
