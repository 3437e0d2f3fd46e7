/*
 * Fills a calibration report sheet from a template. It writes the operator's short name into a row
 * chosen by verification type, four inspection verdicts, measured values with their deviation from
 * the reference, the current date and a digits-only device number. Each writer targets fixed row
 * and column indexes, so those rows must already exist in the sheet, since Sheet.getRow returns
 * null for an undefined row. createCell replaces any cell already at that position.
 */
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
import kotlin.text.StringsKt;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Класс для заполнения страницы калибровки
 */
public final class CalibrationSheetWriter {

    /**
     * Builds a short name: an upper-cased character and a dot for each of name and second name
     * that is not blank after trimming, with name first, then the surname. For example, surname
     * "ghi" gives "Ghi" after the initials. Arguments must be non-null.
     */
    public final String formatFullName(String surName, String secondName, String name) {
        StringBuilder builder = new StringBuilder();
        // an empty name or second name gives no initial
        if (StringsKt.trim(name).length() > 0) {
            builder.append(Character.toUpperCase(b.q(f_2.p(name).toString())));
            builder.append('.');
        }
        if (StringsKt.trim(secondName).length() > 0) {
            builder.append(Character.toUpperCase(b.q(f_2.p(secondName).toString())));
            builder.append('.');
        }
        Intrinsics.e(surName, "$this$capitalize");
        Locale locale = Locale.getDefault();
        // первая буква фамилии переводится в заглавную (титульную) форму
        if (surName.length() > 0) {
            char first = surName.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder capitalized = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // Title case is used only where it differs from upper case, as for Unicode digraph
                // letters; otherwise the first character is upper-cased with the default locale.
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
     * The method writes nothing if the data or any of the three name parts is null.
     */
    public void writeIdentification(Sheet sheet, IdentificationData identificationData, VerificationType verificationType) {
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
        // Ordinal 0 writes to row index 80 and ordinal 1 to row index 83; any other verification
        // type returns without writing.
        int id = 0;
        int i = verificationType.ordinal();

        if (i != 0) {
            if (i != 1) return;
            id = 83;
        } else {
            id = 80;
        }

        // The name goes in column index 7 and is centred through the cell's own style.
        Cell cell = sheet.getRow(id).createCell(7);
        Intrinsics.d(cell, "cell");
        CellStyle cellStyle = cell.getCellStyle();
        Intrinsics.d(cellStyle, "cell.cellStyle");
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        cell.setCellValue(formatFullName(surName, secondName, name));
    }

    public void writeCalibrationChecks(Sheet sheet, CalibrationSession calibrationSession) {

        // Rows 39 to 42 (0-based) in column index 3 hold the visual inspection, insulation, trial
        // operation and software check verdicts.
        Cell cellOsmotr = sheet.getRow(39).createCell(3);
        Cell cellIsolation = sheet.getRow(40).createCell(3);
        Cell cellOprobovanie = sheet.getRow(41).createCell(3);
        Cell cellpoCheck = sheet.getRow(42).createCell(3);
        // One new left-aligned style is shared by all four cells, so only one style is added to
        // the workbook on each call.
        CellStyle cellStyle = sheet.getWorkbook().createCellStyle();
        Intrinsics.d(cellStyle, "cellStyle");
        cellStyle.setAlignment(HorizontalAlignment.LEFT);

        Intrinsics.d(cellOsmotr, "cellOsmotr");
        cellOsmotr.setCellStyle(cellStyle);
        Intrinsics.d(cellIsolation, "cellIsolation");
        cellIsolation.setCellStyle(cellStyle);
        Intrinsics.d(cellOprobovanie, "cellOprobovanie");
        cellOprobovanie.setCellStyle(cellStyle);
        Intrinsics.d(cellpoCheck, "cellpoCheck");
        cellpoCheck.setCellStyle(cellStyle);

        cellOsmotr.setCellValue(calibrationSession.osmotrPassed.get()
                ? "соответствует п.5.1.5 методики калибровки"
                : "не соответствует п.5.1.5 методики калибровки");

        cellIsolation.setCellValue(calibrationSession.isolationPassed.get()
                ? "не менее 50 МОм соответствует п.5.2 методики калибровки"
                : "менее 50 МОм не соответствует п.5.2 методики калибровки");

        cellOprobovanie.setCellValue(calibrationSession.oprobovaniePassed.get()
                ? "соответствует п.5.3 методики калибровки"
                : "не соответствует п.5.3 методики калибровки");

        // The software check cell always gets the same fixed text, whatever the session holds.
        cellpoCheck.setCellValue("нет возможности провести данную операцию.");

    }

    /**
     * A null value leaves the row untouched. Otherwise the value goes in column index 3 and its
     * absolute deviation from the reference goes in column index 5, both bordered and centred. For
     * example, value 10.2 with reference 10.0 writes 10.2 and about 0.2.
     */
    public void writeValueRow(Sheet sheet, int currentRow, Double value, double valueEtalone) {

        if (value != null) {
            double d = value.doubleValue();
            CellStyle cellStyle = sheet.getWorkbook().createCellStyle();
            Intrinsics.d(cellStyle, "cellStyle");
            cellStyle.setAlignment(HorizontalAlignment.CENTER);
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setBorderRight(BorderStyle.THIN);
            Cell cellValue = sheet.getRow(currentRow).createCell(3);
            Cell cellEtalone = sheet.getRow(currentRow).createCell(5);
            Intrinsics.d(cellValue, "cellValue");
            cellValue.setCellStyle(cellStyle);
            Intrinsics.d(cellEtalone, "cellEtalone");
            cellEtalone.setCellStyle(cellStyle);

            cellValue.setCellValue(d);
            cellEtalone.setCellValue(Math.abs(d - valueEtalone));
        }
    }

    /**
     * The current time is written into row index 6, column index 5, as the prefix text followed by
     * the day, month and two-digit year separated by dots.
     */
    public void writeDate(Sheet sheet) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
        String text = StringHelper.newBuilderWith("от ").append(simpleDateFormat.format(date)).toString();
        Cell cell = sheet.getRow(6).createCell(5);
        cell.setCellValue(text);
    }

    /**
     * A null number leaves the sheet unchanged. Otherwise only the digits are kept and a fixed
     * label is put in front; for example, "ab-12 3" becomes the label followed by "123". An input
     * with no digits gives the label alone.
     */
    public void writeDeviceNumber(Sheet sheet, String number) throws IOException {
        if (number == null) return;
        StringBuilder builder = new StringBuilder();

        String string = "filterTo(StringBuilder(), predicate).toString()";

        for (int i = 0; i < number.length(); i++) {
            char num = number.charAt(i);
            if (Character.isDigit(num)) builder.append(num);
        }

        String charsequence = builder.toString();

        Intrinsics.d(charsequence, string);
        // The result goes in row index 12, column index 4, with a new left-aligned style that has
        // left and right borders.
        Cell cell = sheet.getRow(12).createCell(4);
        CellStyle cellStyle = sheet.getWorkbook().createCellStyle();
        Intrinsics.d(cellStyle, "cellStyle");
        cellStyle.setAlignment(HorizontalAlignment.LEFT);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        Intrinsics.d(cell, "cell");
        cell.setCellStyle(cellStyle);
        cell.setCellValue("NEVA-" + charsequence);
    }
}
