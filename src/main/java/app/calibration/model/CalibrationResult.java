/*
 * Holds one calibration point: a reference value (etalone), the measured value once taken, an
 * identifying title and attr, and the device codes it covers. evaluate grades the measured value
 * against the reference. In the SERVICE section it applies one-sided limits for four reference
 * values; otherwise it uses a symmetric tolerance band. equals and hashCode cover id, title, attr,
 * etalone and value, but not codes.
 */
package app.calibration.model;

import android.util.Log;

import app.model.device.DeviceState;
import app.model.device.DeviceSection;
import app.util.StringHelper;

import java.util.List;

public final class CalibrationResult {
    public Long id;
    public final String title;
    public final String attr;
    public final double etalone;
    /**
     * Null means not yet measured, and evaluate then returns UNKNOWN on both paths.
     */
    public Double value;
    /**
     * Null until setCodes is called, which stores the given list reference itself.
     */
    public List<String> codes;

    public final void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public final DeviceState evaluate(DeviceSection workType) {
        DeviceState deviceState = DeviceState.UNKNOWN;
        double etaloneValue = this.etalone;
        boolean inNormalRange = true;
        // Service checks on these reference values compare against a one-sided limit
        boolean isServiceCheck;
        // The one-sided path is taken only when the section is SERVICE and etalone equals exactly
        // 1560, 1495, -20 or 35, whatever kind of point it is. A -20 descent in any other section
        // uses the tolerance band instead.
        if(workType == DeviceSection.SERVICE && (etaloneValue == (double)1560.0F || etaloneValue == (double)1495.0F || etaloneValue == (double)-20.0F || etaloneValue == (double)35.0F)) {
            isServiceCheck = true;
        } else {
            isServiceCheck = false;
        }

        if(isServiceCheck) {
            if(this.value != null) {
                double value = this.value.doubleValue();
                double etal = this.etalone;
                // For 1560 and 35 the value must be strictly above the reference, and for 1495 and
                // -20 strictly below it. A value equal to the reference is BAD; for example, -20.0
                // against -20 is BAD while -20.5 is GOOD.
                if(etal == (double)1560.0F) {
                    if(value > etal) {
                        deviceState = DeviceState.GOOD;
                    } else {
                        deviceState = DeviceState.BAD;
                    }
                } else if(etal == (double)1495.0F) {
                    if(value < etal) {
                        deviceState = DeviceState.GOOD;
                    } else {
                        deviceState = DeviceState.BAD;
                    }
                } else if(etal == (double)-20.0F) {
                    if(value < etal) {
                        deviceState = DeviceState.GOOD;
                    } else {
                        deviceState = DeviceState.BAD;
                    }
                } else if(etal == (double)35.0F) {
                    if(value > etal) {
                        deviceState = DeviceState.GOOD;
                    } else {
                        deviceState = DeviceState.BAD;
                    }
                }
            }
        } else if(this.value != null) {
            double measured = this.value.doubleValue();
            double etal = this.etalone;
            // Logs the absolute difference under the tag DEBUG on every evaluation that has a
            // value.
            Log.d("DEBUG", String.valueOf(Math.abs(measured - etal)));
            // Band rule: a difference of at most 0.5 is GOOD, above 0.5 up to 1.0 is NORMAL, and
            // above 1.0 is BAD. For example, with etalone 1520, a value of 1520.4 gives GOOD,
            // 1520.8 gives NORMAL and 1521.2 gives BAD.
            if(Math.abs(measured - etal) <= (double)0.5F) {
                deviceState = DeviceState.GOOD;
            } else {
                // Reached only when the difference is above 0.5 or NaN, so the flag is cleared
                // exactly when the difference exceeds 1.0 or is NaN.
                if(!(Math.abs(measured - etal) > 0.5 && Math.abs(measured - etal) <= 1.0)) {
                    inNormalRange = false;
                }

                if(inNormalRange) {
                    deviceState = DeviceState.NORMAL;
                } else if(Math.abs(measured - etal) > (double)1) {
                    deviceState = DeviceState.BAD;
                }
            }
        }

        return deviceState;
    }

    public CalibrationResult(final Long id, final String title, final String attr, final double etalone, final Double value) {
        super();
        this.id = id;
        this.title = title;
        this.attr = attr;
        this.etalone = etalone;
        this.value = value;
    }

    // Default-argument constructor: id and value always start out null
    public CalibrationResult(Long id, String title, String attr, double etalone, Double value, int flags) {
        // Ignores the flags too; only title, attr and etalone are passed on.
        this(null, title, attr, etalone, null);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof CalibrationResult)) {
            return false;
        } else {
            CalibrationResult other = (CalibrationResult)o;
            // Compares etalone with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // which matches hashCode's use of doubleToLongBits. Points that differ only in codes
            // are equal.
            return !k.q.b.g_2.a(this.id, other.id) || !k.q.b.g_2.a(this.title, other.title) || !k.q.b.g_2.a(this.attr, other.attr) || Double.compare(this.etalone, other.etalone) != 0 || !k.q.b.g_2.a(this.value, other.value)?false:true;
        }
    }

    public int hashCode() {
        // Folds id, title, attr, etalone and value with multiplier 31, counting null as 0. Because
        // id and value are mutable, the hash changes once a measurement is stored.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (attr != null ? attr.hashCode() : 0)) * 31;
        // The high and low 32 bits of the bit pattern are XORed, the same fold Double.hashCode
        // uses.
        long etaloneBits = Double.doubleToLongBits(etalone);
        return (result + (int) (etaloneBits ^ etaloneBits >>> 32)) * 31 + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        // Prints etalone under the label valueEtalone rather than its field name.
        return StringHelper.newBuilderWith("CalibrationResult(id=").append(id).append(", title=").append(title).append(", attr=").append(attr).append(", valueEtalone=").append(etalone).append(", value=").append(value).append(")").toString();
    }
}
