package app.report.excel2;

import app.model.device.VerificationType;
import app.calibration.model.CalibrationSession;
import app.calibration.model.IdentificationData;
import app.util.StringHelper;

import j.b.a.b;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import k.q.b.Intrinsics;
import k.v.f_2;

import l.a.a.m.c.c;
import l.a.a.m.c.i_2;

/**
 * Класс для заполнения страницы калибровки
 */
public final class CalibrationSheetWriter {

    /**
     * Result is the initial of name, then the initial of secondName, each upper-cased and followed
     * by a dot, then the surname.
     */
    public final String formatFullName(String surName, String secondName, String name) {
        StringBuilder builder = new StringBuilder();
        builder.append(Character.toUpperCase(b.q(f_2.p(name).toString())));
        builder.append('.');
        builder.append(Character.toUpperCase(b.q(f_2.p(secondName).toString())));
        builder.append('.');
        Intrinsics.e(surName, "$this$capitalize");
        Locale locale = Locale.getDefault();
        // первая буква фамилии переводится в заглавную (титульную) форму
        if (surName.length() > 0) {
            // Only a leading lowercase letter is changed; an empty surname or any other first
            // character is appended unchanged.
            char first = surName.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder capitalized = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // For the few letters whose title case differs from upper case, such as the
                // digraph 'ǆ', the title form is used; otherwise the default locale's upper case
                // applies.
                if (titleCase != Character.toUpperCase(first)) {
                    capitalized.append(titleCase);
                } else {
                    capitalized.append(surName.substring(0, 1).toUpperCase(locale));
                }
                surName = capitalized.append(surName.substring(1)).toString();
            }
        }
        return builder.append(surName).toString();
    }

    /**
     * Writes nothing when the data or any of the three name parts is null, or for any verification
     * type past the second constant.
     */
    public void writeIdentification(i_2 sheet, IdentificationData identificationData, VerificationType verificationType) {
        if (identificationData == null) {
            return;
        }
        String surName = identificationData.surName;

        if (surName == null) {
            return;
        }
        String secondName = identificationData.secondName;

        if (secondName == null) {
            return;
        }
        String name = identificationData.name;

        if (name == null) {
            return;
        }
        int id = 0;
        // Relies on VerificationType declaration order: only ordinals 0 and 1 write, and
        // reordering the constants changes the target.
        int i = verificationType.ordinal();

        if (i != 0) {
            if (i != 1) return;
            id = 83;
        } else {
            id = 80;
        }

        c cellStyle;
        l.a.a.m.c.b cell = sheet.y(id).o(7);
        Intrinsics.d(cell, "cell");
        cellStyle = cell.b();
        Intrinsics.d(cellStyle, "cell.cellStyle");
        cellStyle.n((short) 2);
        cell.c(formatFullName(surName, secondName, name));
    }

    /**
     * One style object is shared by all four cells; the last cell always gets fixed text whatever
     * the session holds.
     */
    public void writeCalibrationChecks(i_2 sheet, CalibrationSession calibrationSession) {

        l.a.a.m.c.b cellOsmotr = sheet.y(39).o(3);
        l.a.a.m.c.b cellIsolation = sheet.y(40).o(3);
        l.a.a.m.c.b cellOprobovanie = sheet.y(41).o(3);
        l.a.a.m.c.b cellpoCheck = sheet.y(42).o(3);
        var cellStyle = sheet.r().b();
        Intrinsics.d(cellStyle, "cellStyle");
        cellStyle.n((short) 1);

        Intrinsics.d(cellOsmotr, "cellOsmotr");
        cellOsmotr.e(cellStyle);
        Intrinsics.d(cellIsolation, "cellIsolation");
        cellIsolation.e(cellStyle);
        Intrinsics.d(cellOprobovanie, "cellOprobovanie");
        cellOprobovanie.e(cellStyle);
        Intrinsics.d(cellpoCheck, "cellpoCheck");
        cellpoCheck.e(cellStyle);

        cellOsmotr.c(calibrationSession.isConnected.passed
                ? "соответствует п.5.1.5 методики калибровки"
                : "не соответствует п.5.1.5 методики калибровки");

        cellIsolation.c(calibrationSession.isScanning.passed
                ? "не менее 50 МОм соответствует п.5.2 методики калибровки"
                : "более 50 МОм не соответствует п.5.2 методики калибровки");

        cellOprobovanie.c(calibrationSession.isRunning.passed
                ? "соответствует п.5.3 методики калибровки"
                : "не соответствует п.5.3 методики калибровки");

        cellpoCheck.c("нет возможности провести данную операцию.");

    }

    /**
     * A null value leaves both cells untouched. Otherwise the second cell gets the absolute
     * deviation, e.g. 9.5 against 10.0 gives 0.5; the sign is dropped.
     */
    public void writeValueRow(i_2 sheet, int currentRow, Double value, double valueEtalone) {

        if (value != null) {
            double d = value.doubleValue();
            c cellStyle = sheet.r().b();
            Intrinsics.d(cellStyle, "cellStyle");
            cellStyle.n((short) 2);
            cellStyle.o((short) 1);
            cellStyle.p((short) 1);
            cellStyle.m((short) 1);
            l.a.a.m.c.b cellValue = sheet.y(currentRow).o(3);
            l.a.a.m.c.b cellEtalone = sheet.y(currentRow).o(5);
            Intrinsics.d(cellValue, "cellValue");
            cellValue.e(cellStyle);
            Intrinsics.d(cellEtalone, "cellEtalone");
            cellEtalone.e(cellStyle);

            cellValue.a(d);
            cellEtalone.a(Math.abs(d - valueEtalone));
        }
    }

    public void writeDate(i_2 sheet) {
        // Uses the current time and default locale; the text is "от " plus a two-digit day, month
        // and year.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
        String text = StringHelper.builderWith("от ").append(simpleDateFormat.format(date)).toString();
        l.a.a.m.c.b cell = sheet.y(6).o(5);
        cell.c(text);
    }

    public void writeDeviceNumber(i_2 sheet, String number) throws IOException {
        if (number == null) return;
        StringBuilder builder = new StringBuilder();

        String string = "filterTo(StringBuilder(), predicate).toString()";

        // Keeps only characters Character.isDigit accepts, non-ASCII digits included; "SN 01-23"
        // becomes "0123". With no digits only the prefix is written.
        for (int i = 0; i < number.length(); i++) {
            char num = number.charAt(i);
            if (Character.isDigit(num)) builder.append(num);
        }

        String charsequence = builder.toString();

        Intrinsics.d(charsequence, string);
        l.a.a.m.c.b cell = sheet.y(12).o(4);
        c cellStyle = sheet.r().b();
        Intrinsics.d(cellStyle, "cellStyle");
        cellStyle.n((short) 1);
        cellStyle.p((short) 1);
        cellStyle.m((short) 1);
        Intrinsics.d(cell, "cell");
        cell.e(cellStyle);
        cell.c("NEVA-" + charsequence);
    }
}
