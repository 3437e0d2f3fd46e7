// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// an observable int field; set() notifies the observers when the value changes.
package androidx.databinding;

import java.io.Serializable;

/**
 * Not Parcelable and no dependency constructor, unlike the library's class.
 */
public class ObservableInt extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
