// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// an observable boolean field; set() notifies the observers when the value changes.
package androidx.databinding;

import java.io.Serializable;

/**
 * Not Parcelable and no dependency constructor, unlike the library's class.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
