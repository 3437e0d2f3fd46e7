package app.report.excel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.hssf.model.InternalWorkbook;
import org.apache.poi.hssf.record.BoundSheetRecord;
import org.apache.poi.hssf.record.WindowTwoRecord;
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
            InternalWorkbook records = workbook.n;
            int size = workbook.o_2.size();

            Objects.requireNonNull(records);
            // sheet names are compared on their first 31 characters only
            String shortName = name.length() > 31 ? name.substring(0, 31) : name;

            boolean exists;
            search:
            {
                for (int i = 0; i < records.d.size(); ++i)
                {
                    BoundSheetRecord boundsheetRecord = records.g(i);
                    // Index size is the slot the new sheet will take, so that record is left out
                    // of the comparison.
                    if (size != i)
                    {
                        String boundSheetName = boundsheetRecord.c;
                        if (boundSheetName.length() > 31)
                            boundSheetName = boundSheetName.substring(0, 31);

                        // The match ignores case, so "Data" and "DATA" clash.
                        if (shortName.equalsIgnoreCase(boundSheetName))
                        {
                            exists = true;
                            break search;
                        }
                    }
                }

                exists = false;
            }

            // Names that clash with an existing sheet after truncation to 31 characters, or when
            // case is ignored, are rejected.
            if (exists)
            {
                throw new IllegalArgumentException("The workbook already contains a sheet of this name");
            }
            else
            {
                HSSFSheet sheet = new HSSFSheet(workbook);
                InternalWorkbook sheetRecords = workbook.n;
                int sheetnum = workbook.o_2.size();

                // The record is created at sheetnum before it is named and before the sheet is
                // added, which keeps the record list and the sheet list aligned by index.
                sheetRecords.b(sheetnum);
                sheetRecords.d.get(sheetnum).setSheetname(name);
                workbook.o_2.add(sheet);

                // Both window flags are set to isSelected, which is true only when this is the
                // workbook's first sheet.
                boolean isSelected = workbook.o_2.size() == 1;
                WindowTwoRecord window2Record;
                window2Record = sheet.h.i;
                window2Record.a_4 = WindowTwoRecord.q.setBoolean(window2Record.a_4, isSelected);
                window2Record = sheet.h.i;
                window2Record.a_4 = WindowTwoRecord.r.setBoolean(window2Record.a_4, isSelected);
                this.sheet = sheet;

            }
        }
        else
        {
            HSSFSheet currentSheet = workbook.getSheet(name);
            Intrinsics.d(currentSheet, "workbook.getSheet(name)");
            this.sheet = currentSheet;
        }
    }
}
