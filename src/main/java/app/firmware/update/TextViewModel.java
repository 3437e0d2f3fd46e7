package app.firmware.update;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * All three fields start with fixed display text; nothing in this class changes them.
 */
public final class TextViewModel extends ViewModel {
    public final ObservableField<String> promptText = new ObservableField<>("Произведите измерение ширирны колеи");
    public final ObservableField<String> labelText = new ObservableField<>("Ширина колеи");
    public final ObservableField<String> valueText = new ObservableField<>("1520");

}
