package app.firmware.update;

import android.util.Log;

import coroutines.core.g0;
import coroutines.core.q0;

import h.k.i_2;
import h.k.l_2;
import h.k.m;

import app.ui.firmware.DeviceType;
import app.ui.firmware.FileContainer;
import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;

// Drives the update of one device each time its step changes.
public final class DriverResponseHandler extends i_2.a {
    public final FirmwareUpdate device;
    public final FirmwareUpdateViewModel viewModel;

    @Override
    public void c(i_2 sender, int propertyId) {
        UpdateStep sendFileStep = UpdateStep.UPDATE_STEP_4_SEND_FILE;
        UpdateStep waitStartStep = UpdateStep.UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE;
        Log.d("DriverResponse", "handleNextState " + String.valueOf(device.state.i));
        UpdateStep step = device.state.i;
        if (step != null) {
            switch (step.ordinal()) {
                case 0: {
                    int ordinal = device.deviceType.ordinal();
                    l_2<String> statusText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Cases 0, 5 and 7 throw for any other device type, while cases 1 and
                            // 4 skip only the status update.
                            throw new k.d();
                        }
                        statusText = viewModel.kiStatusText;
                    } else {
                        statusText = viewModel.iuStatusText;
                    }
                    statusText.o("Диагностика " + device.deviceType.label + " успешно завершена");
                    break;
                }
                case 1: {
                    int ordinal = device.deviceType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            viewModel.kiStatusText.o("Инициализация...");
                            viewModel.kiWaitVisibility.o(0);
                            viewModel.kiSpinnerVisibility.o(4);
                        }
                    } else {
                        viewModel.iuStatusText.o("Инициализация...");
                        viewModel.iuWaitVisibility.o(0);
                        viewModel.iuSpinnerVisibility.o(4);
                    }
                    FileContainer currentFile = device.currentFile;
                    if (currentFile != null) {
                        int workOrdinal = currentFile.workType.ordinal();
                        // Only work types with ordinal 0 or 1 send anything. Any other work type
                        // leaves the step unchanged.
                        if (workOrdinal == 0 || workOrdinal == 1) {
                            FileContainer file = device.currentFile;
                            if (file != null) {
                                // The header goes out here. The body follows in case 4, reached
                                // once onReadyToWriteFile sets UPDATE_STEP_4_SEND_FILE.
                                viewModel.periphery.getSettings().writeFile(device.deviceName, file.header);
                            }
                            viewModel.setStep(device, waitStartStep);
                        }
                    }
                    break;
                }
                case 3: {
                    // ResponseWaitJob receives only the device.
                    j.b.a.b.N(q0.h, g0.b_3, null, new ResponseWaitJob(device, null), 2, null);
                    break;
                }
                case 4: {
                    int ordinal = device.deviceType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            viewModel.kiStatusText.o("Диагностика...");
                            viewModel.kiWaitVisibility.o(4);
                            viewModel.kiSpinnerVisibility.o(0);
                        }
                    } else {
                        viewModel.iuStatusText.o("Диагностика...");
                        viewModel.iuWaitVisibility.o(4);
                        viewModel.iuSpinnerVisibility.o(0);
                    }
                    FileContainer currentFile = device.currentFile;
                    if (currentFile != null) {
                        int workOrdinal = currentFile.workType.ordinal();
                        if (workOrdinal == 0 || workOrdinal == 1) {
                            FileContainer file = device.currentFile;
                            if (file != null) {
                                viewModel.periphery.getSettings().writeFile(device.deviceName, file.body);
                            }
                            viewModel.setStep(device, sendFileStep);
                        }
                    }
                    break;
                }
                case 5: {
                    int ordinal = device.deviceType.ordinal();
                    m spinnerVisibility;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new k.d();
                        }
                        viewModel.kiStatusText.o("Подождите...");
                        viewModel.kiWaitVisibility.o(0);
                        spinnerVisibility = viewModel.kiSpinnerVisibility;
                    } else {
                        viewModel.iuStatusText.o("Подождите...");
                        viewModel.iuWaitVisibility.o(0);
                        spinnerVisibility = viewModel.iuSpinnerVisibility;
                    }
                    spinnerVisibility.o(4);
                    break;
                }
                case 6:
                    // Clearing the file lets advanceQueue take the next one when step 7 arrives.
                    device.currentFile = null;
                    break;
                case 7: {
                    int ordinal = device.deviceType.ordinal();
                    m progress;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new k.d();
                        }
                        progress = viewModel.kiProgress;
                    } else {
                        progress = viewModel.iuProgress;
                    }
                    // Progress is reset before the next file starts.
                    progress.o(0);
                    viewModel.advanceQueue(device);
                    break;
                }
                case 8: {
                    DeviceType deviceType = device.deviceType;
                    if (deviceType == DeviceType.IU) {
                        viewModel.iuStatusText.o("Подождите...");
                        viewModel.iuWaitVisibility.o(0);
                        viewModel.iuSpinnerVisibility.o(4);
                    } else if (deviceType == DeviceType.KI) {
                        viewModel.kiStatusText.o("Подождите...");
                        viewModel.kiWaitVisibility.o(0);
                        viewModel.kiSpinnerVisibility.o(4);
                    }
                    // Restarts from step 1 with currentFile kept, so case 1 writes the same file's
                    // header again.
                    l_2<UpdateStep> state = device.state;
                    UpdateStep needStep = UpdateStep.UPDATE_STEP_1_NEED;
                    if (needStep != state.i) {
                        state.i = needStep;
                        state.m();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public DriverResponseHandler(FirmwareUpdate device, FirmwareUpdateViewModel viewModel, FirmwareUpdate observedDevice) {
        super();
        this.device = device;
        this.viewModel = viewModel;
    }
}
