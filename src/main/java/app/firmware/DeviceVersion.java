/*
 * Value type in which every instance equals every other: equals, hashCode and toString read no
 * fields and return fixed results, so instances differ only by identity.
 */
package app.firmware;

import java.util.Objects;

import k.q.b.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class DeviceVersion {
    // All version values are always null, so any two instances are equal.
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DeviceVersion) {
                // The instanceof test has already excluded null, so this check never throws, and
                // the three comparisons that follow are always true.
                Objects.requireNonNull((DeviceVersion) other);
                if (Intrinsics.areEqual(null, null)
                        && Intrinsics.areEqual(null, null)
                        && Intrinsics.areEqual(null, null)) {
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
        // A constant hash keeps the equals/hashCode contract, since all instances compare equal.
        return 0;
    }

    @Override
    public String toString() {
        return "DeviceVersion(deviceName=null, codeVersion=null, scriptVersion=null)";
    }
}
