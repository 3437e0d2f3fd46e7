/*
 * Value type whose equals, hashCode and toString read no fields, so all instances are
 * interchangeable and compare equal.
 */
package app.firmware;

import java.util.Objects;

import k.q.b.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class Place {
    public Place() {
    }
    // The organization value is always null, so any two instances are equal.
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Place) {
                // This cannot throw because instanceof has already excluded null, and the
                // comparison below is always true.
                Objects.requireNonNull((Place) other);
                if (Intrinsics.areEqual(null, null)) {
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
        // The constant hash matches equals, which treats every instance as equal.
        return 0;
    }

    @Override
    public String toString() {
        return "Place(organization=null)";
    }
}
