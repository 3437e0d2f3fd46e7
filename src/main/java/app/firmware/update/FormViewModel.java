package app.firmware.update;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.RecordRepository;
import app.calibration.model.IdentificationData;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import k.q.b.Intrinsics;

/**
 * The four input strings start null; submitField fills them in turn. storageHandler is public so that
 * DurationCallback can write through it.
 */
public final class FormViewModel extends ViewModel {

    public final RecordRepository repo;
    public final DeviceInfoSource storageHandler;

    public final String message;
    public final ObservableField<String> nameField;
    public final ObservableField<String> commentField;
    public String firstInput;
    public String secondInput;
    public String thirdInput;
    public String fourthInput;

    public FormViewModel(RecordRepository repo, DeviceInfoSource storagePreferenceHandler) {
        Intrinsics.e(repo, "repo");
        Intrinsics.e(storagePreferenceHandler, "storagePreferenceHandler");
        this.repo = repo;
        this.storageHandler = storagePreferenceHandler;

        // The message and the name prompt are fixed text, and the comment field starts empty.
        this.message = "Необходимо заполнить данные для формирования отчётных форм.";
        this.nameField = new ObservableField<>("Введите имя");
        this.commentField = new ObservableField<>("");
    }

    /**
     * Stores the text entered for the current field (name, surname, second name, organization in
     * turn) and prompts for the next one. After the fourth, the identification data is saved
     * under the saved login and true is returned.
     */
    public final boolean submitField() {
        String value = commentField.get();
        if (firstInput == null) {
            firstInput = value;
            nameField.set("Введите фамилию");
        } else if (secondInput == null) {
            secondInput = value;
            nameField.set("Введите отчество");
        } else if (thirdInput == null) {
            thirdInput = value;
            nameField.set("Введите организацию");
        } else {
            fourthInput = value;
            repo.saveDetails(new IdentificationData(null, storageHandler.getDeviceId(), firstInput, secondInput, thirdInput, fourthInput), new DurationCallback(this));
            return true;
        }
        commentField.set("");
        return false;
    }
}
