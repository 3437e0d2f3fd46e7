/*
 * Wraps one sheet row for CellWriter by either fetching an existing row or creating one. When it
 * creates a row at a positive index, it also records that index in the shared
 * ExcelHelper.sheetCounter, which ReportExporter uses to track the current row.
 */
package app.report.excel;

import k.q.b.Intrinsics;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class RowWriter
{
    public final ExcelHelper.Builder builder;
    public final Sheet sheet;
    public int rowIndex;
    public Row row;

    public RowWriter(ExcelHelper.Builder builder, Sheet currentSheet, int rowIndex, boolean readRowInt /*= false */)
    {
        Intrinsics.e(builder, "builder");
        Intrinsics.e(currentSheet, "sheet");
        this.builder = builder;
        this.sheet = currentSheet;
        this.rowIndex = rowIndex;
        Row row;
        if (readRowInt)
        {
            // Reading mode needs the row to exist already; the check below fails otherwise.
            row = currentSheet.getRow(rowIndex);
            Intrinsics.d(row, "sheet.getRow(numRow)");
        }
        else
        {
            if (rowIndex > 0)
            {
                ExcelHelper.sheetCounter = rowIndex;

                currentSheet.createRow(ExcelHelper.sheetCounter);
            }

            row = currentSheet.createRow(this.rowIndex);
            Intrinsics.d(row, "sheet.createRow(numRow)");
        }

        this.row = row;
    }

    /* synthetic */
    public RowWriter(ExcelHelper.Builder builder, Sheet currentSheet, int rowIndex, boolean fromRead, int mask)
    {
        // When bit 8 of the mask is set, readRowInt is forced to false; otherwise the given flag
        // is passed on.
        this(builder, currentSheet, rowIndex, (mask & 8) != 0 ? false : fromRead);
    }

    public final CellWriter writeValue(String value)
    {
        Intrinsics.e(value, "value");
        return new CellWriter(this.builder, this.sheet, this.row, this.rowIndex, 0, value);
    }
}
