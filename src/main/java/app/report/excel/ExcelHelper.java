/*
 * Holds the static state one export works on: the current workbook, the single cell style, a row
 * counter and the per-column widths gathered by CellWriter. Builder reads that state but fails
 * instead of returning null when the workbook or style is unset. ReportExporter must therefore
 * assign both before any writer or sheet handle asks for them.
 */
package app.report.excel;

import android.util.SparseIntArray;

import kotlin.jvm.internal.DefaultConstructorMarker;
import k.q.b.Intrinsics;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;

public final class ExcelHelper
{
    public static final Builder builder = new Builder(null);
    public static final SparseIntArray columnWidths = new SparseIntArray();
    public static HSSFWorkbook workbook;

    public static CellStyle cellStyle;
    public static int sheetCounter;

    public static final class Builder
    {
        public final HSSFWorkbook getWorkbook()
        {
            HSSFWorkbook workbook = ExcelHelper.workbook;
            if (workbook != null)
            {
                return workbook;
            }
            else
            {
                Intrinsics.j("wb");
                throw null;
            }
        }

        public final CellStyle getCellStyle()
        {
            CellStyle cellStyle = ExcelHelper.cellStyle;
            if (cellStyle != null)
            {
                return cellStyle;
            }
            else
            {
                Intrinsics.j("style");
                throw null;
            }
        }
        public final SheetHandle createSheet(HSSFWorkbook wb, String name)
        {
            Intrinsics.e(wb, "workbook");
            Intrinsics.e(name, "name");
            Intrinsics.e(wb, "<set-?>");
            // This replaces the shared workbook, so every later getWorkbook and style lookup
            // refers to this one; the handle then reuses the sheet with this name or creates it.
            workbook = wb;

            return new SheetHandle(this, getWorkbook(), name);
        }

        /* synthetic */
        public Builder(DefaultConstructorMarker marker)
        {
        }
    }
}
