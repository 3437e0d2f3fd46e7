/*
 * Fills a form from one stored identification record. At construction it formats today's date,
 * then asks the repository for the record keyed by the timestamp that the device info source
 * holds. It passes an observer that publishes that record. Views bind to result, date and count;
 * repo and the source are used only in the constructor and are not kept.
 */
package app.firmware.update;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.RecordRepository;
import app.calibration.model.IdentificationData;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.q.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModel записи, загружаемой по ключу из хранилища настроек.
 */
public final class DateFormViewModel extends ViewModel {
    public final ObservableField<IdentificationData> result = new ObservableField<>();
    public final ObservableField<String> date;
    public final ObservableField<Integer> count;

    public DateFormViewModel(RecordRepository repo, DeviceInfoSource storagePreferenceHandler) {
        Intrinsics.e(repo, "repo");
        Intrinsics.e(storagePreferenceHandler, "storagePreferenceHandler");
        String format = DateFormat
            .getDateInstance()
            .format(new Date());
        // The date is fixed when the view model is built, in the default locale's default date
        // style, and is not refreshed afterwards.
        this.date = new ObservableField<>(format);
        // count starts at 8; the observer below calls count.set(0) after a non-null record arrives.
        this.count = new ObservableField<>(8);

        class ResultObserver extends Lambda<Unit> implements Function1<IdentificationData, Unit> {
            @Override
            public Unit invoke(IdentificationData p1) {
                IdentificationData objectOrNull = (IdentificationData)p1;
                if (objectOrNull != null) {
                    ObservableField<IdentificationData> result = DateFormViewModel.this.result;
                    // Setting only on a new reference avoids notifying result's listeners when the
                    // same object is delivered again; a null record changes neither result nor
                    // count.
                    if (objectOrNull != result.get()) {
                        result.set(objectOrNull);
                    }
                    count.set(0);
                }
                return Unit.INSTANCE;
            }

            ResultObserver() {
                super(1);
            }
        }

        repo.loadDetails(storagePreferenceHandler.getTimestamp(), new ResultObserver());
    }
}
