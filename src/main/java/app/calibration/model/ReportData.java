/*
 * Holds a report header: an id, two device strings, a date stored as a long, and the stand type as
 * a string. Every field is final and set once by the constructor. equals and hashCode cover all
 * five fields.
 */
package app.calibration.model;

import app.util.StringHelper;

public final class ReportData {
    /**
     * Unlike the ids in the other models, this one is a primitive long, so it cannot be null and
     * no constructor leaves it out.
     */
    public final long id;
    public final String deviceIu;
    public final String deviceKi;
    public final long date;
    /**
     * A plain String rather than StandType, so any text is accepted and compared as text.
     */
    public final String standType;

    public ReportData(final long id, final String deviceIu, final String deviceKi, final long date, final String standType) {
        super();
        this.id = id;
        this.deviceIu = deviceIu;
        this.deviceKi = deviceKi;
        this.date = date;
        this.standType = standType;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof ReportData)) {
            return false;
        } else {
            ReportData other = (ReportData)o;
            return this.id != other.id ? false : (!k.q.b.g_2.a(this.deviceIu, other.deviceIu) ? false : (!k.q.b.g_2.a(this.deviceKi, other.deviceKi) ? false : (this.date != other.date ? false : k.q.b.g_2.a(this.standType, other.standType))));
        }
    }

    public int hashCode() {
        int result = ((int) (id ^ id >>> 32) * 31 + (deviceIu != null ? deviceIu.hashCode() : 0)) * 31;
        result = (result + (deviceKi != null ? deviceKi.hashCode() : 0)) * 31;
        // date >>> 32 ^ date equals Long.hashCode(date), since the order of an XOR does not
        // matter.
        return (result + (int) (date >>> 32 ^ date)) * 31 + (standType != null ? standType.hashCode() : 0);
    }

    public String toString() {
        return StringHelper.appendBoth(StringHelper.newBuilderWith("ReportData(id=").append(id).append(", deviceIu=").append(deviceIu).append(", deviceKi=").append(deviceKi).append(", date=").append(date).append(", standType="), standType, ")");
    }
}
