/*
 * Links a report to an identification record and a calibration record by their ids, and has a
 * nullable id of its own. The five-argument constructor passes only the three link ids on. equals
 * and hashCode compare all four ids.
 */
package app.calibration.model;

import app.util.StringHelper;

public final class ReportCalibrationData {
    /**
     * The only nullable and mutable field; the three link ids are primitive longs and cannot be
     * null.
     */
    public Long id;
    public final long identificationDataId;
    public final long calibrationDataId;
    public final long reportId;

    public ReportCalibrationData(final Long id, final long identificationDataId, final long calibrationDataId, final long reportId) {
        super();
        this.id = id;
        this.identificationDataId = identificationDataId;
        this.calibrationDataId = calibrationDataId;
        this.reportId = reportId;
    }

    // Default-argument constructor: id always starts out null
    public ReportCalibrationData(Long id, long identificationDataId, long calibrationDataId, long reportId, int flags) {
        this(null, identificationDataId, calibrationDataId, reportId);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof ReportCalibrationData)) {
            return false;
        } else {
            ReportCalibrationData other = (ReportCalibrationData)o;
            // The three long ids are compared directly by value.
            return !k.q.b.g_2.a(this.id, other.id) ? false : (this.identificationDataId != other.identificationDataId ? false : (this.calibrationDataId != other.calibrationDataId ? false : this.reportId == other.reportId));
        }
    }

    public int hashCode() {
        int result = (id != null ? id.hashCode() : 0) * 31;
        // Each long folds its high and low 32 bits by XOR, as Long.hashCode does. For example, 1L
        // contributes 1, and 1L<<32 also contributes 1.
        return ((result + (int) (identificationDataId ^ identificationDataId >>> 32)) * 31 + (int) (calibrationDataId ^ calibrationDataId >>> 32)) * 31 + (int) (reportId ^ reportId >>> 32);
    }

    public String toString() {
        return StringHelper.newBuilderWith("ReportCalibrationData(id=").append(id).append(", identificationDataId=").append(identificationDataId).append(", calibrationDataId=").append(calibrationDataId).append(", reportId=").append(reportId).append(")").toString();
    }
}
