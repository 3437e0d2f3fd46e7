package app.firmware.update;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.RecordRepository;

import h.k.ObservableField;
import h.n.ViewModel;

import k.q.b.Intrinsics;

/**
 * The four input strings start null and nothing here sets them. storageHandler is public so that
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
}
