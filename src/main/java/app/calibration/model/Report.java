/*
 * Groups one report's header data, its identification data and its list of calibration results.
 * The no-argument constructor starts with a null header, null identification and a new empty list.
 * The three-argument constructor keeps the caller's list itself, so later changes to that list
 * show up here. equals and hashCode cover all three fields.
 */
package app.calibration.model;

import app.util.StringHelper;

import java.util.ArrayList;

public final class Report {
    public ReportData reportData;
    public IdentificationData identificationData;
    /**
     * The reference is final but the contents are not. ArrayList's hash follows the elements,
     * whose id and value are mutable, so storing a measurement changes this report's hash.
     */
    public final ArrayList<CalibrationResult> calibrationResultList;

    public Report() {
        this(null, null, new ArrayList<CalibrationResult>());
    }

    public Report(ReportData reportData, IdentificationData identificationData, ArrayList<CalibrationResult> calibrationResultList) {
        super();
        this.reportData = reportData;
        this.identificationData = identificationData;
        this.calibrationResultList = calibrationResultList;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof Report)) {
            return false;
        } else {
            Report other = (Report)o;
            return !k.q.b.g_2.a(this.reportData, other.reportData) ? false : (!k.q.b.g_2.a(this.identificationData, other.identificationData) ? false : k.q.b.g_2.a(this.calibrationResultList, other.calibrationResultList));
        }
    }

    public int hashCode() {
        int result = (reportData != null ? reportData.hashCode() : 0) * 31;
        result = (result + (identificationData != null ? identificationData.hashCode() : 0)) * 31;
        return result + (calibrationResultList != null ? calibrationResultList.hashCode() : 0);
    }

    public String toString() {
        return StringHelper.newBuilderWith("Report(reportData=").append(reportData).append(", identificationData=").append(identificationData).append(", calibrationResultList=").append(calibrationResultList).append(")").toString();
    }
}
