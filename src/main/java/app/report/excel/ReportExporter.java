/*
 * Builds an .xls workbook with one sheet holding a title, a row per report and, from column 7 on,
 * calibration values matched against a catalog. It first fills the static state in ExcelHelper
 * (the workbook, then the shared cell style). It then moves down and up the sheet through
 * RowWriter and CellWriter, which read and write ExcelHelper.sheetCounter as the current row.
 * Column widths collected by CellWriter are applied at the end, and then the sheet is protected.
 */
package app.report.excel;

import android.util.SparseIntArray;

import java.text.DateFormat;
import java.util.List;

import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import k.q.b.Intrinsics;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import app.model.device.DeviceSection;
import app.model.device.VerificationType;
import app.calibration.model.CalibrationCatalog;
import app.calibration.model.CalibrationResult;
import app.calibration.model.Report;
import app.calibration.model.StandType;

public final class ReportExporter
{
    public Workbook export(List<Report> reportList)
    {
        Intrinsics.e(reportList, "reportList");

        Intrinsics.e(reportList, "reportList");
        ExcelHelper.Builder builder = ExcelHelper.builder;
        String word = "";
        String name = "Отчёт";

        Intrinsics.e(name, "name");
        HSSFWorkbook wb = new HSSFWorkbook();

        Intrinsics.e(wb, "<set-?>");
        ExcelHelper.workbook = wb;

        // The style must be stored before the first writer is made, since every CellWriter applies
        // builder.getCellStyle() and that getter fails while the style is unset.
        HSSFCellStyle cellStyle = builder.getWorkbook().createCellStyle();
        Intrinsics.d(cellStyle, "wb.createCellStyle()");

        Intrinsics.e(cellStyle, "<set-?>");
        ExcelHelper.cellStyle = cellStyle;


        CellStyle style = builder.getCellStyle();

        // Wrap and alignment are set on the one style object that every cell shares.
        boolean wrapText = true;
        style.setWrapText(wrapText);

        CellStyle alignmentStyle = builder.getCellStyle();

        short horizontalAlignment = 2;
        alignmentStyle.setAlignment(HorizontalAlignment.forInt(horizontalAlignment));

        HSSFWorkbook sheetWorkbook = builder.getWorkbook();

        Intrinsics.e(builder, "builder");
        Intrinsics.e(sheetWorkbook, "workbook");
        Intrinsics.e(name, "name");
        HSSFSheet sheet;
        // Same steps as SheetHandle's constructor.
        if (sheetWorkbook.getSheet(name) == null)
        {
            // createSheet rejects a name that clashes with an existing sheet (ignoring case and
            // past 31 characters) and selects the sheet when it is the workbook's first.
            sheet = sheetWorkbook.createSheet(name);
        }
        else
        {
            sheet = sheetWorkbook.getSheet(name);
            Intrinsics.d(sheet, "workbook.getSheet(name)");
        }

        // Row positions assume sheetCounter is 0 on entry. It is static, so it and the column
        // widths left by an earlier export are reset here.
        ExcelHelper.sheetCounter = 0;
        ExcelHelper.columnWidths.clear();
        int rowIndex = 0;

        // Row 0 holds the title; RowWriter leaves sheetCounter alone for index 0, so the counter
        // is advanced by hand below.
        RowWriter titleRow = new RowWriter(builder, sheet, rowIndex, false);

        ExcelHelper.sheetCounter += 1;
        CellWriter titleCell = titleRow.writeValue("Отчётная форма версия 1.0");

        ++ExcelHelper.sheetCounter;
        // Row 1 stays empty; this writer creates row 2 and sets sheetCounter to 2, but no cells
        // are written into it here.
        RowWriter headerRow = new RowWriter(builder, sheet, ExcelHelper.sheetCounter, false);

        // rows of the reports are filled upwards from this row
        int lastRow = ExcelHelper.sheetCounter + reportList.size();
        // This writer sets sheetCounter to lastRow. With 3 reports that is 5, and each report
        // below takes the row just above the counter, giving rows 4, 3 and 2 in list order.
        RowWriter endRow = new RowWriter(builder, sheet, lastRow, false);

        HSSFWorkbook currentWorkbook = endRow.builder.getWorkbook();

        for (Report report : reportList)
        {
            // This re-points ExcelHelper at the current workbook and returns the existing sheet of
            // this name.
            SheetHandle sheetHandle = builder.createSheet(currentWorkbook, name);

            int sheetCounter = ExcelHelper.sheetCounter;
            // The counter is lowered before the row is created so that the inner result loop finds
            // this report's row through sheetCounter.
            ExcelHelper.sheetCounter = sheetCounter - 1;

            RowWriter rowWriter = new RowWriter(sheetHandle.builder, sheetHandle.sheet, sheetCounter - 1, false);
            CellWriter cellWriter = rowWriter
                    .writeValue(report.identificationData == null || report.identificationData.name == null ? word : report.identificationData.name)
                    // The stored entities hold no model, manufacturer or conclusion: model is the
                    // stand model, the serial number the KI device name, the place the organization.
                    .writeNext(report.reportData == null || report.reportData.standType == null ? word : report.reportData.standType)
                    .writeNext(report.reportData == null || report.reportData.deviceKi == null ? word : report.reportData.deviceKi)
                    .writeNext(word)
                    .writeNext(report.identificationData == null || report.identificationData.organization == null ? word : report.identificationData.organization)
                    .writeNext(report.reportData == null ? word : DateFormat.getDateInstance().format(report.reportData.date))
                    .writeNext(word);
            currentWorkbook = cellWriter.builder.getWorkbook();

            // Columns 0 to 6 hold the report fields, so calibration values start at column 7.
            int columnNumber = 7;

            IndexingIterator calResultIterator = new IndexingIterator<>(report.calibrationResultList.iterator());
            while (calResultIterator.hasNext())
            {
                IndexedValue calResultIndex = (IndexedValue) calResultIterator.next();
                // The catalog is fixed to one stand type, section and verification type, so every
                // report is matched against the same items.
                Iterable calibrations = new CalibrationCatalog().getCalibrationsFor(
                        StandType.STAND_SPPSH, DeviceSection.METROLOGY, VerificationType.AFTER_REPAIR);
                IndexingIterator calItemIterator = new IndexingIterator<>(calibrations.iterator());
                while (calItemIterator.hasNext())
                {
                    IndexedValue calItemIndex = (IndexedValue) calItemIterator.next();
                    CalibrationResult calItem = (CalibrationResult) calItemIndex.getValue();
                    CalibrationResult calResult = (CalibrationResult) calResultIndex.getValue();
                    // A result is written only where its etalone equals a catalog item's; if
                    // several items match, it is written into each of their columns.
                    if (calItem.etalone == calResult.etalone)
                    {
                        SheetHandle resultHandle = builder.createSheet(currentWorkbook, name);

                        int rowNumber = ExcelHelper.sheetCounter;

                        // readRowInt true reuses the report's row at sheetCounter rather than
                        // creating a new one.
                        RowWriter resultRow = new RowWriter(resultHandle.builder, resultHandle.sheet, rowNumber, true);
                        // The column follows the catalog position, not the result position: a
                        // result matching the catalog item at index 2 lands in column 9.
                        int resultColumn = columnNumber + calItemIndex.getIndex();
                        String resultValue = String.valueOf(calResult.value);

                        CellWriter resultCell = new CellWriter(resultRow.builder, resultRow.sheet,
                                resultRow.row, resultRow.rowIndex, resultColumn, resultValue);
                        currentWorkbook = resultCell.builder.getWorkbook();
                    }
                }
            }
        }

        String sheetName = name;
        SheetHandle sheetHandle = builder.createSheet(currentWorkbook, sheetName);

        SparseIntArray widths = ExcelHelper.columnWidths;

        {
            Intrinsics.f(widths, "$this$keyIterator");
            // Widths are applied only now, once all rows are written, because each CellWriter only
            // raises the recorded maximum for its column.
            for (int i = 0; i < widths.size(); i++)
            {
                int column = Integer.valueOf(widths.keyAt(i)).intValue();
                Sheet widthSheet = sheetHandle.sheet;

                widthSheet.setColumnWidth(column, ExcelHelper.columnWidths.get(column));
            }
        }

        HSSFWorkbook resultWorkbook = sheetHandle.builder.getWorkbook();
        // The report sheet is protected with a fixed password before the workbook is returned.
        resultWorkbook.getSheet(name).protectSheet("test");

        return resultWorkbook;
    }
}
