/*
 * On a click, asks the repository for identification data keyed by the stored timestamp, and hands
 * it an ExportAction callback that builds and shares an .xls calibration report. The callback
 * copies a raw template, chosen by the calibration type's ordinal, into the app's files directory.
 * It reopens that copy, checks its header and loads it as an HSSF workbook. It then fills one
 * sheet with the date, device name, checks, measurement rows and identification data. Each
 * CalibrationResult goes to a fixed row chosen by its attr code and etalone value, and the row
 * numbers differ between the periodic and repair sheets. The result is saved as
 * calibration_report.xls and offered through a FileProvider URI in a share chooser, and any
 * exception leaves invoke unchanged.
 */
package app.calibration.fragment31000;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.calibration.bridge.DeviceInfoSource;
import app.calibration.model.CalibrationResult;
import app.calibration.model.CalibrationSession;
import app.calibration.model.IdentificationData;
import app.contract.RecordRepository;
import app.model.device.VerificationType;
import app.report.excel2.CalibrationSheetWriter;

import com.zendezo.serviceneva.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PushbackInputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.common.POIFSConstants;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;

public final class ExportReportListener implements View.OnClickListener {
    /**
     * Source of the repository (settings), the timestamp source (presets), the Context and the
     * view model whose calibration data fills the report.
     */
    public final CalibrationFragment31000 fragment;

    public ExportReportListener(CalibrationFragment31000 calibrationFragment31000) {
        this.fragment = calibrationFragment31000;
    }

    @Override
    public final void onClick(View view) {
        CalibrationFragment31000 fragment = this.fragment;
        RecordRepository repo = fragment.settings;
        DeviceInfoSource storagePreferenceHandler = fragment.presets;
        // Nothing is built here. ExportAction.invoke does all the report work once loadDetails
        // calls it with the IdentificationData for that timestamp.
        repo.loadDetails(storagePreferenceHandler.getTimestamp(), new ExportAction());
    }

    /**
     * Inner callback that reaches the fragment through the enclosing listener instance. Its whole
     * body sits in one try so that every failure is passed to rethrow.
     */
    public final class ExportAction extends Lambda<Unit> implements Function1<IdentificationData, Unit> {
        public ExportAction() {
            super(1);
        }

        @Override
        public Unit invoke(IdentificationData identificationData) {
            // Covers file, resource and POI errors alike. invoke either returns Unit after
            // starting the chooser or ends with the original exception.
            try {
                Fragment fragment = ExportReportListener.this.fragment;
                CalibrationSheetWriter writer = new CalibrationSheetWriter();
                Context context = fragment.requireContext();
                // The calibration data is read from the view model when the callback runs, not
                // when the button was clicked.
                CalibrationSession calibrationState = ExportReportListener.this.fragment.getViewModel().getCalibrationData();
                Log.d("DEBUG", "startCreating: " + calibrationState.calibrationList);
                // The ordinal picks the template: 0 opens the periodic one and 1 the repair one.
                // Any other ordinal throws NoWhenBranchMatchedException, which rethrow passes out.
                // Reordering that enum's constants would swap the templates.
                int ordinal = calibrationState.calibrationType.ordinal();
                InputStream templateStream;
                String templateName;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    templateStream = context.getResources().openRawResource(R.raw.calibr31000repair);
                    templateName = "calibr31000repair.xls";
                } else {
                    templateStream = context.getResources().openRawResource(R.raw.calibr31000periodic);
                    templateName = "calibr31000periodic.xls";
                }
                // The leading slash in the child name still resolves inside filesDir, giving
                // filesDir/calibr31000periodic.xls or filesDir/calibr31000repair.xls.
                File filesDir = context.getFilesDir();
                File file = new File(filesDir.getPath(), "/" + templateName);
                // Opening for output truncates an existing copy, so each export starts from a
                // fresh template. A failure to open the file here goes to the outer catch, not the
                // inner one.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    if (templateStream != null) {
                        byte[] buffer = new byte[1024];
                        // read returns -1 at end of stream and otherwise the number of bytes
                        // actually filled, so only that many are written. For example, a 2500-byte
                        // template is copied as 1024, 1024 and 452 bytes.
                        while (true) {
                            int read = templateStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    templateStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception ignored) {
                    // a failed template copy is ignored here
                }
                // Rebuilds the path of the copy just written. The workbook is read from that copy,
                // not from the raw resource.
                File filesDir2 = context.getFilesDir();
                File file2 = new File(filesDir2.getPath(), "/" + templateName);
                Log.d("DEBUG", "createPeriodicTable: " + file2.getPath());
                FileInputStream fileInputStream = new FileInputStream(file2);
                InputStream markableStream;
                // FileInputStream does not support mark, so it is wrapped in a
                // PushbackInputStream. Its 8-byte buffer must hold the 8 header bytes unread
                // below, or unread throws an IOException.
                if (!fileInputStream.markSupported()) {
                    markableStream = new PushbackInputStream(fileInputStream, 8);
                } else {
                    markableStream = fileInputStream;
                }
                // Only a mark-capable stream uses this mark. For the pushback wrapper it does
                // nothing, and the bytes are returned with unread instead.
                markableStream.mark(8);
                byte[] header = new byte[8];
                IOUtils.readFully(markableStream, header, 0, 8);
                // The 8 header bytes are combined little-endian into one long so they can be
                // compared with the OLE2 signature in a single test.
                long signature = LittleEndian.getLong(header, 0);
                boolean pushback = markableStream instanceof PushbackInputStream;
                // Puts the sniffed bytes back so that the next read starts again at byte 0.
                // HSSFWorkbook needs the stream from its very first byte.
                if (pushback) {
                    ((PushbackInputStream) markableStream).unread(header);
                } else {
                    markableStream.reset();
                }
                Workbook workbook;
                // OLE2 (.xls) signature, otherwise the stream has to be an OOXML package
                if (signature == -2226271756974174256L) {
                    // The stream is positioned at its start again, so HSSFWorkbook parses the
                    // complete OLE2 file.
                    workbook = new HSSFWorkbook(markableStream);
                } else {
                    // After the first unread, all 8 bytes sit in the pushback buffer. Reading 4
                    // frees 4 slots and unreading 4 fills them again, so a capacity of 8 is
                    // enough.
                    markableStream.mark(4);
                    byte[] zipHeader = new byte[4];
                    IOUtils.readFully(markableStream, zipHeader, 0, 4);
                    if (pushback) {
                        ((PushbackInputStream) markableStream).unread(zipHeader);
                    } else {
                        markableStream.reset();
                    }
                    byte[] ooxmlSignature = POIFSConstants.OOXML_FILE_HEADER;
                    // All four leading bytes must equal POI's OOXML header. Otherwise an
                    // IllegalArgumentException ends the export through rethrow.
                    if (!(zipHeader[0] == ooxmlSignature[0] && zipHeader[1] == ooxmlSignature[1] && zipHeader[2] == ooxmlSignature[2] && zipHeader[3] == ooxmlSignature[3])) {
                        throw new IllegalArgumentException("Your InputStream was neither an OLE2 stream, nor an OOXML stream");
                    }
                    // Only the HSSF (.xls) part of POI is on the class path, so an OOXML package
                    // makes HSSFWorkbook throw OfficeXmlFileException.
                    workbook = new HSSFWorkbook(markableStream);
                }
                // Only stand type ordinal 0 fills a sheet. For any other stand type, the template
                // copy is saved and shared unfilled.
                if (calibrationState.standType.ordinal() == 0) {
                    int ordinal2 = calibrationState.calibrationType.ordinal();
                    // The same ordinal chose the template, so the "periodic" sheet is looked up in
                    // the periodic template and the "repair" sheet in the repair template.
                    if (ordinal2 == 0) {
                        Sheet sheet = workbook.getSheet("periodic");
                        writer.writeDate(sheet);
                        // deviceKi may hold no device; in that case null is passed as the device
                        // number.
                        BluetoothDevice bluetoothDevice = calibrationState.deviceKi.get();
                        writer.writeDeviceNumber(sheet, bluetoothDevice != null ? bluetoothDevice.getName() : null);
                        writer.writeCalibrationChecks(sheet, calibrationState);
                        // Each result either goes to exactly one row or is skipped without notice,
                        // when its code or etalone matches no case. Results are handled in list
                        // order.
                        for (CalibrationResult calibrationResult : calibrationState.calibrationList) {
                            String attr = calibrationResult.attr;
                            // The hash case only narrows the candidates and the equals check
                            // decides. A new code therefore needs both its String hash as a case
                            // and the equals test. For example, "1008" hashes as
                            // ((49·31+48)·31+48)·31+56 = 1507431.
                            switch (attr.hashCode()) {
                                case 1507431:
                                    if (attr.equals("1008")) {
                                        // etalone is compared with exact double equality, so a
                                        // value such as 1460.0001 matches no row and the result is
                                        // dropped.
                                        if (calibrationResult.etalone == 1460.0) {
                                            writer.writeValueRow(sheet, 49, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 1500.0) {
                                            writer.writeValueRow(sheet, 50, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1507432:
                                    if (attr.equals("1009")) {
                                        if (calibrationResult.etalone == 1420.0) {
                                            writer.writeValueRow(sheet, 51, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 1460.0) {
                                            writer.writeValueRow(sheet, 52, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1507486:
                                    if (attr.equals("1021")) {
                                        // Every 1021 result writes row 53 whatever its etalone, so
                                        // several such results each write that row in list order.
                                        writer.writeValueRow(sheet, 53, calibrationResult.value, calibrationResult.etalone);
                                        break;
                                    } else {
                                        break;
                                    }
                                case 1507490:
                                    if (attr.equals("1025")) {
                                        // An etalone of -0.0 also takes this branch, because ==
                                        // treats the two zeros as equal.
                                        if (calibrationResult.etalone == 0.0) {
                                            writer.writeValueRow(sheet, 59, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == -20.0) {
                                            writer.writeValueRow(sheet, 60, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1507494:
                                    if (attr.equals("1029")) {
                                        writer.writeValueRow(sheet, 61, calibrationResult.value, calibrationResult.etalone);
                                        break;
                                    } else {
                                        break;
                                    }
                                case 1507578:
                                    if (attr.equals("1050")) {
                                        // The periodic sheet has three 1050 rows, 56 to 58. The
                                        // repair sheet has seven, 55 to 61.
                                        if (calibrationResult.etalone == 324.0) {
                                            writer.writeValueRow(sheet, 56, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 650.0) {
                                            writer.writeValueRow(sheet, 57, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 1480.0) {
                                            writer.writeValueRow(sheet, 58, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1537215:
                                    if (attr.equals("2001")) {
                                        // The periodic layout places 2001 at the top of its value
                                        // block, rows 47 and 48. The rows continue in sequence
                                        // through 2011 at row 71.
                                        if (calibrationResult.etalone == 1510.0) {
                                            Log.d("DEBUG", "fillPeriodicTable: 1510");
                                            writer.writeValueRow(sheet, 47, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 1550.0) {
                                            Log.d("DEBUG", "fillPeriodicTable: 1550");
                                            writer.writeValueRow(sheet, 48, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1537246:
                                    if (attr.equals("2011")) {
                                        // The title test splits 2011 into two five-row groups, and
                                        // the match is case-sensitive. For example, a title
                                        // containing "прямое" with etalone -80 goes to row 64,
                                        // while another title with etalone 80 goes to row 69.
                                        if (calibrationResult.title.contains("прямое")) {
                                            if (calibrationResult.etalone == 0.0) {
                                                writer.writeValueRow(sheet, 62, calibrationResult.value, calibrationResult.etalone);
                                                break;
                                            } else if (calibrationResult.etalone == -60.0) {
                                                writer.writeValueRow(sheet, 63, calibrationResult.value, calibrationResult.etalone);
                                                break;
                                            } else if (calibrationResult.etalone == -80.0) {
                                                writer.writeValueRow(sheet, 64, calibrationResult.value, calibrationResult.etalone);
                                                break;
                                            } else if (calibrationResult.etalone == -120.0) {
                                                writer.writeValueRow(sheet, 65, calibrationResult.value, calibrationResult.etalone);
                                                break;
                                            } else if (calibrationResult.etalone == -160.0) {
                                                writer.writeValueRow(sheet, 66, calibrationResult.value, calibrationResult.etalone);
                                                break;
                                            } else {
                                                break;
                                            }
                                        } else if (calibrationResult.etalone == 0.0) {
                                            writer.writeValueRow(sheet, 67, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 60.0) {
                                            writer.writeValueRow(sheet, 68, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 80.0) {
                                            writer.writeValueRow(sheet, 69, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 120.0) {
                                            writer.writeValueRow(sheet, 70, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 160.0) {
                                            writer.writeValueRow(sheet, 71, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                case 1715961:
                                    if (attr.equals("8001")) {
                                        // The two 8001 etalons, 55 and 400, fill rows 54 and 55,
                                        // between 1021 and 1050.
                                        if (calibrationResult.etalone == 55.0) {
                                            writer.writeValueRow(sheet, 54, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else if (calibrationResult.etalone == 400.0) {
                                            writer.writeValueRow(sheet, 55, calibrationResult.value, calibrationResult.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                            }
                        }
                        // Identification is written after the value rows and is tagged with the
                        // periodic verification type.
                        writer.writeIdentification(sheet, identificationData, VerificationType.PERIODIC);
                        // Turns on sheet protection with a password before the workbook is saved,
                        // so the filled cells are locked in the shared file.
                        sheet.protectSheet("test");
                    } else if (ordinal2 == 1) {
                        // The repair branch mirrors the periodic one in the same call order but
                        // uses the "repair" sheet.
                        Sheet sheet2 = workbook.getSheet("repair");
                        writer.writeDate(sheet2);
                        BluetoothDevice bluetoothDevice2 = calibrationState.deviceKi.get();
                        writer.writeDeviceNumber(sheet2, bluetoothDevice2 != null ? bluetoothDevice2.getName() : null);
                        writer.writeCalibrationChecks(sheet2, calibrationState);
                        // The same codes and etalons as on the periodic sheet, but on rows shifted
                        // to the repair layout. The block runs from 2001 at row 46 to 2011 at row
                        // 74, with four more 1050 etalons.
                        for (CalibrationResult calibrationResult2 : calibrationState.calibrationList) {
                            String attr = calibrationResult2.attr;
                            switch (attr.hashCode()) {
                                case 1507431:
                                    if (attr.equals("1008")) {
                                        if (calibrationResult2.etalone == 1460.0) {
                                            writer.writeValueRow(sheet2, 48, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1500.0) {
                                            writer.writeValueRow(sheet2, 49, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    // A hash match whose equals test fails ends the switch here,
                                    // just like a matched case.
                                    break;
                                case 1507432:
                                    if (attr.equals("1009")) {
                                        if (calibrationResult2.etalone == 1420.0) {
                                            writer.writeValueRow(sheet2, 50, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1460.0) {
                                            writer.writeValueRow(sheet2, 51, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                case 1507486:
                                    if (attr.equals("1021")) {
                                        writer.writeValueRow(sheet2, 52, calibrationResult2.value, calibrationResult2.etalone);
                                        break;
                                    }
                                    break;
                                case 1507490:
                                    if (attr.equals("1025")) {
                                        if (calibrationResult2.etalone == 0.0) {
                                            writer.writeValueRow(sheet2, 62, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == -20.0) {
                                            writer.writeValueRow(sheet2, 63, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                case 1507494:
                                    if (attr.equals("1029")) {
                                        writer.writeValueRow(sheet2, 64, calibrationResult2.value, calibrationResult2.etalone);
                                        break;
                                    }
                                    break;
                                case 1507578:
                                    if (attr.equals("1050")) {
                                        // Seven 1050 etalons, from 100 to 1480, fill rows 55 to 61
                                        // in ascending order. An etalone between them, such as
                                        // 400, is dropped.
                                        if (calibrationResult2.etalone == 100.0) {
                                            writer.writeValueRow(sheet2, 55, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 324.0) {
                                            writer.writeValueRow(sheet2, 56, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 500.0) {
                                            writer.writeValueRow(sheet2, 57, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 650.0) {
                                            writer.writeValueRow(sheet2, 58, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1076.0) {
                                            writer.writeValueRow(sheet2, 59, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1400.0) {
                                            writer.writeValueRow(sheet2, 60, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1480.0) {
                                            writer.writeValueRow(sheet2, 61, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                case 1537215:
                                    if (attr.equals("2001")) {
                                        if (calibrationResult2.etalone == 1510.0) {
                                            writer.writeValueRow(sheet2, 46, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 1550.0) {
                                            writer.writeValueRow(sheet2, 47, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                case 1537246:
                                    if (attr.equals("2011")) {
                                        // 2011 takes repair rows 65 to 69 for titles containing
                                        // "прямое" and rows 70 to 74 otherwise, each time in order
                                        // 0, ±60, ±80, ±120, ±160.
                                        if (calibrationResult2.title.contains("прямое")) {
                                            if (calibrationResult2.etalone == 0.0) {
                                                writer.writeValueRow(sheet2, 65, calibrationResult2.value, calibrationResult2.etalone);
                                                break;
                                            } else if (calibrationResult2.etalone == -60.0) {
                                                writer.writeValueRow(sheet2, 66, calibrationResult2.value, calibrationResult2.etalone);
                                                break;
                                            } else if (calibrationResult2.etalone == -80.0) {
                                                writer.writeValueRow(sheet2, 67, calibrationResult2.value, calibrationResult2.etalone);
                                                break;
                                            } else if (calibrationResult2.etalone == -120.0) {
                                                writer.writeValueRow(sheet2, 68, calibrationResult2.value, calibrationResult2.etalone);
                                                break;
                                            } else if (calibrationResult2.etalone == -160.0) {
                                                writer.writeValueRow(sheet2, 69, calibrationResult2.value, calibrationResult2.etalone);
                                                break;
                                            } else {
                                                break;
                                            }
                                        } else if (calibrationResult2.etalone == 0.0) {
                                            writer.writeValueRow(sheet2, 70, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 60.0) {
                                            writer.writeValueRow(sheet2, 71, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 80.0) {
                                            writer.writeValueRow(sheet2, 72, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 120.0) {
                                            writer.writeValueRow(sheet2, 73, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 160.0) {
                                            writer.writeValueRow(sheet2, 74, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                case 1715961:
                                    if (attr.equals("8001")) {
                                        if (calibrationResult2.etalone == 55.0) {
                                            writer.writeValueRow(sheet2, 53, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else if (calibrationResult2.etalone == 400.0) {
                                            writer.writeValueRow(sheet2, 54, calibrationResult2.value, calibrationResult2.etalone);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                        // The repair sheet's identification is tagged AFTER_REPAIR instead of
                        // PERIODIC.
                        writer.writeIdentification(sheet2, identificationData, VerificationType.AFTER_REPAIR);
                        sheet2.protectSheet("test");
                    }
                }
                // The workbook was already built from this stream. The input is closed before the
                // report is written to a different file.
                fileInputStream.close();
                File filesDir3 = context.getFilesDir();
                // The output name is fixed, so each export overwrites the previous
                // calibration_report.xls in filesDir.
                File file3 = new File(filesDir3, "calibration_report.xls");
                FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                workbook.write(fileOutputStream2);
                fileOutputStream2.flush();
                fileOutputStream2.close();
                // The authority must match a FileProvider declared as packageName + ".provider",
                // with a path config covering filesDir. Otherwise getUriForFile throws an
                // IllegalArgumentException, which rethrow passes out.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file3);
                // The chooser is started only when a URI was produced.
                if (uri != null) {
                    Intent intent = new Intent();
                    // ACTION_SEND carries the report as EXTRA_STREAM. Receiving apps are offered
                    // according to the text/plain type set below.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("text/plain");
                    // The chooser lets the user pick the target app. The null options bundle
                    // starts it with the default transition.
                    fragment.startActivity(Intent.createChooser(intent, "Передать отчёт"), null);
                }
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // rethrow never returns. This throw only gives the catch block an ending that
                // needs no return value.
                throw rethrow(thrown);
            }
        }

        // Passes checked exceptions on unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased, so the original Throwable, for example a
            // FileNotFoundException, leaves invoke unwrapped even though invoke declares no
            // checked exceptions.
            throw (T) thrown;
        }
    }
}
