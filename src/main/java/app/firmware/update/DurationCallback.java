package app.firmware.update;

import k.Unit;
import k.q.a.Function1;
import k.q.b.Lambda;

/**
 * Callback taking a Long and writing it through the form's storage handler as the timestamp.
 */
public final class DurationCallback extends Lambda implements Function1<Long, Unit> {
    public final FormViewModel formViewModel;
    @Override
    public Object invoke(Object p1) {
        // Any Number is accepted; longValue drops a fractional part.
        long id = ((Number)p1).longValue();
        this.formViewModel.storageHandler.setTimestamp(id);
        return Unit.INSTANCE;
    }
    public DurationCallback(FormViewModel formViewModel) {
        super(1);
        this.formViewModel = formViewModel;
    }
}
