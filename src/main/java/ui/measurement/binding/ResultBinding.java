package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import measurement.model.Measurement;

/**
 * Base for a two-text result card. measurement is the bound variable and stays null until it is
 * set.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final TextView firstText;
    public Measurement measurement;
    public final TextView secondText;

    public ResultBinding(Object obj, View view, int i, TextView firstText, TextView secondText) {
        super(obj, view, i);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
