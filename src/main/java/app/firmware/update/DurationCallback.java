/*
 * Callback that FormViewModel.submitField hands to the repository when it saves identification
 * data; it stores the received number as the timestamp, the key DateFormViewModel later loads the
 * record by.
 */
package app.firmware.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public final FormViewModel formViewModel;
    @Override
    public Unit invoke(Long p1) {
        long id = ((Number)p1).longValue();
        this.formViewModel.storageHandler.setTimestamp(id);
        return Unit.INSTANCE;
    }
    public DurationCallback(FormViewModel formViewModel) {
        super(1);
        this.formViewModel = formViewModel;
    }
}
