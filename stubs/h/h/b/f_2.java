// Stand-in for an obfuscated name of the data-binding adapters library: the decompiled bindings
// call TextViewBindingAdapter.setText as h.h.b.f_2.H; this hands on to the stand-in adapter.
package h.h.b;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class f_2 {
    private f_2() {
    }

    /** = TextViewBindingAdapter.setText(view, text). */
    public static void H(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
