package app.report.excel;

import k.q.b.Intrinsics;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Wraps the sheet called name, creating it when the workbook has none. Repeated calls with one
 * name return the same sheet.
 */
public final class SheetHandle
{
    public final ExcelHelper.Builder builder;

    public final Sheet sheet;

    public SheetHandle(ExcelHelper.Builder builder, HSSFWorkbook workbook, String name)
    {
        Intrinsics.e(builder, "builder");
        Intrinsics.e(workbook, "workbook");
        Intrinsics.e(name, "name");

        this.builder = builder;

        if (workbook.getSheet(name) == null)
        {
            // createSheet rejects a name that clashes with an existing sheet (ignoring case and
            // past 31 characters) and selects the sheet when it is the workbook's first.
            this.sheet = workbook.createSheet(name);
        }
        else
        {
            HSSFSheet currentSheet = workbook.getSheet(name);
            Intrinsics.d(currentSheet, "workbook.getSheet(name)");
            this.sheet = currentSheet;
        }
    }
}
