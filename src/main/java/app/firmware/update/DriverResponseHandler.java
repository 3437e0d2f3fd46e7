/*
 * Reacts to each change of one device's update step by updating the view model's status text, wait
 * and spinner visibility and progress for that device, and by sending file data through the view
 * model's periphery settings. onPropertyChanged reads the new step and picks a branch by its
 * ordinal. Several branches set a next step through FirmwareUpdateViewModel.setStep or the state
 * field. Because ObservableField notifies its callbacks when its value changes, that set runs this
 * handler again for the new step before the first call returns. Device-type ordinal 0 drives the
 * iu fields and ordinal 1 drives the ki fields.
 */
package app.firmware.update;

import android.util.Log;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.firmware.DeviceType;
import app.ui.firmware.FileContainer;
import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

// Drives the update of one device each time its step changes.
public final class DriverResponseHandler extends Observable.OnPropertyChangedCallback {
    /**
     * The device whose state this handler watches; startUpload registers the handler on this same
     * device's state field.
     */
    public final FirmwareUpdate device;
    /**
     * Supplies the UI fields, setStep, advanceQueue and the periphery link used for sending.
     */
    public final FirmwareUpdateViewModel viewModel;

    /**
     * Runs synchronously on whatever thread set the state. A null step does nothing, and ordinals
     * without a case (2, and anything above 8) fall to default and do nothing.
     */
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // These are the next steps chosen after sending: the body send in case 4 moves to
        // sendFileStep, and the header send in case 1 moves to waitStartStep.
        UpdateStep sendFileStep = UpdateStep.UPDATE_STEP_4_SEND_FILE;
        UpdateStep waitStartStep = UpdateStep.UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE;
        Log.d("DriverResponse", "handleNextState " + device.state.get());
        UpdateStep step = device.state.get();
        if (step != null) {
            switch (step.ordinal()) {
                // Ordinal 0 only writes a finished-diagnostics message naming the device type's
                // label. Any device-type ordinal other than 0 or 1 throws
                // NoWhenBranchMatchedException.
                case 0: {
                    int ordinal = device.deviceType.ordinal();
                    ObservableField<String> statusText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        statusText = viewModel.kiStatusText;
                    } else {
                        statusText = viewModel.iuStatusText;
                    }
                    statusText.set("Диагностика " + device.deviceType.label + " успешно завершена");
                    break;
                }
                // Shows the wait icon and hides the spinner. Then, for a current file whose
                // work-type ordinal is 0 or 1, it sends the file header to the device and moves to
                // waitStartStep. With no current file, or another work type, the step stays as it
                // is.
                case 1: {
                    int ordinal = device.deviceType.ordinal();
                    // Unlike cases 0, 5 and 7, an unknown device-type ordinal here skips the UI
                    // update instead of throwing.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            viewModel.kiStatusText.set("Инициализация...");
                            viewModel.kiWaitVisibility.set(View.VISIBLE);
                            viewModel.kiSpinnerVisibility.set(View.INVISIBLE);
                        }
                    } else {
                        viewModel.iuStatusText.set("Инициализация...");
                        viewModel.iuWaitVisibility.set(View.VISIBLE);
                        viewModel.iuSpinnerVisibility.set(View.INVISIBLE);
                    }
                    FileContainer currentFile = device.currentFile;
                    if (currentFile != null) {
                        int workOrdinal = currentFile.type.ordinal();
                        if (workOrdinal == 0 || workOrdinal == 1) {
                            FileContainer file = device.currentFile;
                            if (file != null) {
                                // deviceName addresses the target peripheral. The header goes out
                                // here, and the body only later in case 4.
                                viewModel.periphery.getSettings().sendData(device.deviceName, file.header);
                            }
                            // This set re-enters onPropertyChanged with waitStartStep before the
                            // break below runs.
                            viewModel.setStep(device, waitStartStep);
                        }
                    }
                    break;
                }
                // Hands the step to HandleNextStateCoroutine on the IO dispatcher in GlobalScope,
                // so the work runs off this thread and is not bound to the view model's lifetime.
                case 3: {
                    // HandleNextStateCoroutine receives only the device.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new HandleNextStateCoroutine(device, null));
                    break;
                }
                // Mirrors case 1 but shows the spinner instead of the wait icon, sends the file
                // body, and moves to sendFileStep.
                case 4: {
                    int ordinal = device.deviceType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            viewModel.kiStatusText.set("Диагностика...");
                            viewModel.kiWaitVisibility.set(View.INVISIBLE);
                            viewModel.kiSpinnerVisibility.set(View.VISIBLE);
                        }
                    } else {
                        viewModel.iuStatusText.set("Диагностика...");
                        viewModel.iuWaitVisibility.set(View.INVISIBLE);
                        viewModel.iuSpinnerVisibility.set(View.VISIBLE);
                    }
                    FileContainer currentFile = device.currentFile;
                    if (currentFile != null) {
                        int workOrdinal = currentFile.type.ordinal();
                        if (workOrdinal == 0 || workOrdinal == 1) {
                            FileContainer file = device.currentFile;
                            if (file != null) {
                                viewModel.periphery.getSettings().sendData(device.deviceName, file.body);
                            }
                            viewModel.setStep(device, sendFileStep);
                        }
                    }
                    break;
                }
                // Only switches the device's UI to its waiting state; the step is left for the
                // device callbacks to change.
                case 5: {
                    int ordinal = device.deviceType.ordinal();
                    ObservableInt spinnerVisibility;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        viewModel.kiStatusText.set("Подождите...");
                        viewModel.kiWaitVisibility.set(View.VISIBLE);
                        spinnerVisibility = viewModel.kiSpinnerVisibility;
                    } else {
                        viewModel.iuStatusText.set("Подождите...");
                        viewModel.iuWaitVisibility.set(View.VISIBLE);
                        spinnerVisibility = viewModel.iuSpinnerVisibility;
                    }
                    spinnerVisibility.set(View.INVISIBLE);
                    break;
                }
                // Clearing the current file lets advanceQueue take the next queued file, since
                // advanceQueue does nothing while a file is set.
                case 6:
                    device.currentFile = null;
                    break;
                // Resets the progress bar to 0 and asks advanceQueue for the next file. That call
                // sets the step to UPDATE_STEP_1_NEED if a file was taken, or to
                // UPDATE_STEP_0_NOT_NEED if not.
                case 7: {
                    int ordinal = device.deviceType.ordinal();
                    ObservableInt progress;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        progress = viewModel.kiProgress;
                    } else {
                        progress = viewModel.iuProgress;
                    }
                    progress.set(0);
                    viewModel.advanceQueue(device);
                    break;
                }
                // Compares the device type by value rather than by ordinal. Any other type skips
                // the UI change but still has its step reset.
                case 8: {
                    DeviceType deviceType = device.deviceType;
                    if (deviceType == DeviceType.MEASURING_NODE) {
                        viewModel.iuStatusText.set("Подождите...");
                        viewModel.iuWaitVisibility.set(View.VISIBLE);
                        viewModel.iuSpinnerVisibility.set(View.INVISIBLE);
                    } else if (deviceType == DeviceType.MEASURING_CARD) {
                        viewModel.kiStatusText.set("Подождите...");
                        viewModel.kiWaitVisibility.set(View.VISIBLE);
                        viewModel.kiSpinnerVisibility.set(View.INVISIBLE);
                    }
                    ObservableField<UpdateStep> state = device.state;
                    UpdateStep needStep = UpdateStep.UPDATE_STEP_1_NEED;
                    // Skips a set that would not notify anyway. When the step differs, the set
                    // re-enters this handler with UPDATE_STEP_1_NEED.
                    if (needStep != state.get()) {
                        state.set(needStep);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the device and view model that onPropertyChanged reads on every step change.
     */
    public DriverResponseHandler(FirmwareUpdate device, FirmwareUpdateViewModel viewModel, FirmwareUpdate observedDevice) {
        super();
        this.device = device;
        this.viewModel = viewModel;
    }
}
