/*
 * Writes one text cell into a row and styles it with the workbook-wide style from ExcelHelper. It
 * also records, in the shared ExcelHelper.columnWidths map, the width the column needs, which the
 * exporter later applies to the sheet. writeNext chains writers along the same row.
 */
package app.report.excel;

import android.util.SparseIntArray;

import k.q.b.Intrinsics;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class CellWriter
{
    public final ExcelHelper.Builder builder;
    public final Sheet sheet;
    public final Row row;
    public int rowIndex;
    public int columnIndex;

    public CellWriter(ExcelHelper.Builder builder, Sheet sheet, Row row, int rowIndex, int columnIndex, String value)
    {
        Intrinsics.e(builder, "builder");
        Intrinsics.e(sheet, "sheet");
        Intrinsics.e(row, "row");
        Intrinsics.e(value, "value");
        this.builder = builder;
        this.sheet = sheet;
        this.row = row;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;

        Cell cell = row.createCell(columnIndex);
        cell.setCellValue(value);

        // the column grows to fit the longest text written into it
        int columnNumber = this.columnIndex;
        int length = value.length();
        SparseIntArray widths = ExcelHelper.columnWidths;
        int currentWidth = widths.get(columnNumber);
        // The width is in 1/256-character units: 500 plus 300 per character, so a 3-character
        // value needs 1400, and from 216 characters on the cap below applies.
        int requiredWidth = 500 + length * 300;
        // a sheet column is at most 255 characters (255 * 256) wide
        if (requiredWidth > 255 * 256)
            requiredWidth = 255 * 256;
        if (currentWidth < requiredWidth)
            widths.put(columnNumber, requiredWidth);

        cell.setCellStyle(builder.getCellStyle());
    }

    public final CellWriter writeNext(String value)
    {
        Intrinsics.e(value, "value");
        // This advances this writer's own columnIndex before building the next writer, so both end
        // up pointing at the new column.
        return new CellWriter(builder, sheet, this.row, this.rowIndex, ++this.columnIndex, value);
    }
}
