/*
 * Builds the fixed sets of calibration points for each stand and work section, and picks one set
 * for a session. Each new instance fills all four lists in its field initializers by calling the
 * factory methods, so 92 points are created even though getCalibrationsFor hands back only one
 * list. Each factory makes a CalibrationResult whose title is a label plus the reference value,
 * whose attr is a code string and whose etalone is that reference, then attaches its codes with
 * setCodes. Every point starts with a null id and a null value, so evaluate returns UNKNOWN for it
 * until a measurement is stored.
 */
package app.calibration.model;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.model.device.DeviceSection;
import app.model.device.VerificationType;

public final class CalibrationCatalog {
    /**
     * Holds 23 points: five track widths (1520, 1550, 1540, 1530, 1510), one each of center
     * distance, split distance, complaint control and complaint, coordinates 110 and 1420,
     * descents 0 and -20, side wear 4.5, then nine straight points stepping by 40 from 160 down to
     * -160.
     */
    public final ArrayList<CalibrationResult> sppshList = k.n.c.a(new CalibrationResult[]{createTrackWidthCalibration((double)1520.0F), createTrackWidthCalibration((double)1550.0F), createTrackWidthCalibration((double)1540.0F), createTrackWidthCalibration((double)1530.0F), createTrackWidthCalibration((double)1510.0F), createCenterDistanceCalibration((double)1478.0F), createSplitDistanceCalibration((double)1435.0F), createComplaintControlCalibration((double)42.0F), createComplaintCalibration((double)42.0F), createCoordinateCalibration((double)110.0F), createCoordinateCalibration((double)1420.0F), createDescentCalibration((double)0.0F), createDescentCalibration((double)-20.0F), createSideWearCalibration((double)4.5F), createStraightCalibration((double)160.0F), createStraightCalibration((double)120.0F), createStraightCalibration((double)80.0F), createStraightCalibration((double)40.0F), createStraightCalibration((double)0.0F), createStraightCalibration((double)-40.0F), createStraightCalibration((double)-80.0F), createStraightCalibration((double)-120.0F), createStraightCalibration((double)-160.0F)});
    /**
     * Holds 15 points, and it is the only list with track widths 1560 and 1495 and descent 35;
     * these, together with descent -20, are the reference values that CalibrationResult.evaluate
     * grades one-sided in the SERVICE section.
     */
    public final ArrayList<CalibrationResult> serviceList = k.n.c.a(new CalibrationResult[]{createTrackWidthCalibration((double)1560.0F), createTrackWidthCalibration((double)1495.0F), createTrackWidthCalibration((double)1520.0F), createStraightCalibration((double)0.0F), createStraightCalibration((double)-160.0F), createStraightCalibration((double)160.0F), createCoordinateCalibration((double)110.0F), createCoordinateCalibration((double)1420.0F), createDescentCalibration((double)-10.0F), createDescentCalibration((double)-20.0F), createDescentCalibration((double)35.0F), createComplaintCalibration((double)42.0F), createCenterDistanceCalibration((double)1478.0F), createSplitDistanceCalibration((double)1435.0F), createComplaintControlCalibration((double)42.0F)});
    /**
     * Holds 29 points, the widest set: seven coordinates from 100 to 1480, five straight points
     * (0, -60, -80, -120, -160) and five reverse points (0, 60, 80, 120, 160).
     */
    public final ArrayList<CalibrationResult> fullMetrologyList = k.n.c.a(new CalibrationResult[]{createTrackWidthCalibration((double)1510.0F), createTrackWidthCalibration((double)1550.0F), createCenterDistanceCalibration((double)1460.0F), createCenterDistanceCalibration((double)1500.0F), createSplitDistanceCalibration((double)1420.0F), createSplitDistanceCalibration((double)1460.0F), createComplaintControlCalibration((double)40.0F), createComplaintCalibration((double)55.0F), createComplaintCalibration((double)400.0F), createCoordinateCalibration((double)100.0F), createCoordinateCalibration((double)324.0F), createCoordinateCalibration((double)500.0F), createCoordinateCalibration((double)650.0F), createCoordinateCalibration((double)1076.0F), createCoordinateCalibration((double)1400.0F), createCoordinateCalibration((double)1480.0F), createDescentCalibration((double)0.0F), createDescentCalibration((double)-20.0F), createSideWearCalibration((double)27.5F), createStraightCalibration((double)0.0F), createStraightCalibration((double)-60.0F), createStraightCalibration((double)-80.0F), createStraightCalibration((double)-120.0F), createStraightCalibration((double)-160.0F), createReverseCalibration((double)0.0F), createReverseCalibration((double)60.0F), createReverseCalibration((double)80.0F), createReverseCalibration((double)120.0F), createReverseCalibration((double)160.0F)});
    /**
     * Holds 25 points, the same entries as fullMetrologyList except that coordinates 100, 500,
     * 1076 and 1400 are left out, so only 324, 650 and 1480 remain.
     */
    public final ArrayList<CalibrationResult> metrologyList = k.n.c.a(new CalibrationResult[]{createTrackWidthCalibration((double)1510.0F), createTrackWidthCalibration((double)1550.0F), createCenterDistanceCalibration((double)1460.0F), createCenterDistanceCalibration((double)1500.0F), createSplitDistanceCalibration((double)1420.0F), createSplitDistanceCalibration((double)1460.0F), createComplaintControlCalibration((double)40.0F), createComplaintCalibration((double)55.0F), createComplaintCalibration((double)400.0F), createCoordinateCalibration((double)324.0F), createCoordinateCalibration((double)650.0F), createCoordinateCalibration((double)1480.0F), createDescentCalibration((double)0.0F), createDescentCalibration((double)-20.0F), createSideWearCalibration((double)27.5F), createStraightCalibration((double)0.0F), createStraightCalibration((double)-60.0F), createStraightCalibration((double)-80.0F), createStraightCalibration((double)-120.0F), createStraightCalibration((double)-160.0F), createReverseCalibration((double)0.0F), createReverseCalibration((double)60.0F), createReverseCalibration((double)80.0F), createReverseCalibration((double)120.0F), createReverseCalibration((double)160.0F)});

    /**
     * Returns the list field itself, not a copy, so anything written into its results changes this
     * catalog. An unknown stand or calibration-type ordinal throws NoWhenBranchMatchedException.
     */
    public final ArrayList<CalibrationResult> getCalibrationsFor(StandType standType, DeviceSection workType, VerificationType calibrationType) {
        // A null standType throws NullPointerException from the enum switch before any list is
        // picked.
        switch(standType){
            case STAND_31000:
                // For STAND_31000 the calibration type is read only in METROLOGY. Any other
                // section skips the inner switch and gets fullMetrologyList, so calibrationType is
                // never dereferenced there.
                if(workType == DeviceSection.METROLOGY) {
                    // First calibration type uses the reduced metrology list
                    switch(calibrationType.ordinal()) {
                        case 0:
                            return this.metrologyList;
                        // Ordinal 1 breaks out of the inner switch and reaches the
                        // fullMetrologyList return below.
                        case 1:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return this.fullMetrologyList;
            case STAND_SPPSH:
                // SPPSH chooses by section ordinal alone and ignores calibrationType. Ordinal 1
                // gets sppshList and any other ordinal gets serviceList; a null workType throws
                // NullPointerException on ordinal().
                return workType.ordinal() != 1?this.serviceList:this.sppshList;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Track-width point: attr is 2001, and the codes are 2001 followed by 1001 through 1009. For
     * example, 1520.0 gives the title "Ширина колеи 1520.0". The trailing 17 goes to the
     * six-argument constructor, which ignores it.
     */
    public final CalibrationResult createTrackWidthCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult(null, "Ширина колеи " + etalone, String.valueOf(2001), etalone, null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(2001), String.valueOf(1001), String.valueOf(1002), String.valueOf(1003), String.valueOf(1004), String.valueOf(1005), String.valueOf(1006), String.valueOf(1007), String.valueOf(1008), String.valueOf(1009)}));
        return result;
    }

    /**
     * Shares attr 2011 and the same twelve codes with createReverseCalibration, so only the title
     * tells the two apart. Because equals compares titles, straight 0 and reverse 0 in
     * fullMetrologyList are not equal.
     */
    public final CalibrationResult createStraightCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult(null, "Возвышение прямое " + etalone, String.valueOf(2011), etalone, null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(2011), String.valueOf(1011), String.valueOf(1012), String.valueOf(1013), String.valueOf(1014), String.valueOf(1015), String.valueOf(1016), String.valueOf(1017), String.valueOf(1064), String.valueOf(1065), String.valueOf(1066), String.valueOf(1067)}));
        return result;
    }

    public final CalibrationResult createReverseCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult(null, "Возвышение обратное " + etalone, String.valueOf(2011), etalone, null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(2011), String.valueOf(1011), String.valueOf(1012), String.valueOf(1013), String.valueOf(1014), String.valueOf(1015), String.valueOf(1016), String.valueOf(1017), String.valueOf(1064), String.valueOf(1065), String.valueOf(1066), String.valueOf(1067)}));
        return result;
    }

    /**
     * Coordinate point: attr 1050, with the ten codes 1050 through 1059.
     */
    public final CalibrationResult createCoordinateCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Ордината " + etalone, String.valueOf(1050), etalone, (Double)null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(1050), String.valueOf(1051), String.valueOf(1052), String.valueOf(1053), String.valueOf(1054), String.valueOf(1055), String.valueOf(1056), String.valueOf(1057), String.valueOf(1058), String.valueOf(1059)}));
        return result;
    }

    /**
     * Descent point: attr 1025, with the codes 1025, 1038 and 1072 through 1081, twelve in all.
     */
    public final CalibrationResult createDescentCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Понижение " + etalone, String.valueOf(1025), etalone, (Double)null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(1025), String.valueOf(1038), String.valueOf(1072), String.valueOf(1073), String.valueOf(1074), String.valueOf(1075), String.valueOf(1076), String.valueOf(1077), String.valueOf(1078), String.valueOf(1079), String.valueOf(1080), String.valueOf(1081)}));
        return result;
    }

    /**
     * Side-wear point with attr 1029; its codes come from the single value 1029.
     */
    public final CalibrationResult createSideWearCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Боковой износ " + etalone, String.valueOf(1029), etalone, (Double)null, 17);
        result.setCodes(j.b.a.b.Q(String.valueOf(1029)));
        return result;
    }

    /**
     * Here attr 1008 is the second code, after 1018, not the first; 1008 also appears among the
     * track-width codes.
     */
    public final CalibrationResult createCenterDistanceCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Расстояние контррельс-сердечник крестовины " + etalone, String.valueOf(1008), etalone, (Double)null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(1018), String.valueOf(1008)}));
        return result;
    }

    /**
     * Mirrors the center-distance point: attr 1009 is listed after 1019, and 1009 is also a
     * track-width code.
     */
    public final CalibrationResult createSplitDistanceCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Расстояние контррельс-усовик крестовины " + etalone, String.valueOf(1009), etalone, (Double)null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(1019), String.valueOf(1009)}));
        return result;
    }

    /**
     * Complaint-control point: attr 1021, with the codes 1021 and 1034.
     */
    public final CalibrationResult createComplaintControlCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Желоб в контррельсе " + etalone, String.valueOf(1021), etalone, (Double)null, 17);
        result.setCodes(k.n.c.f(new String[]{String.valueOf(1021), String.valueOf(1034)}));
        return result;
    }

    /**
     * Complaint point with attr 8001; its codes come from the single value 8001.
     */
    public final CalibrationResult createComplaintCalibration(double etalone) {
        CalibrationResult result = new CalibrationResult((Long)null, "Желоб " + etalone, String.valueOf(8001), etalone, (Double)null, 17);
        result.setCodes(j.b.a.b.Q(String.valueOf(8001)));
        return result;
    }
}
