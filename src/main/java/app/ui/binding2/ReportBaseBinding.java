/*
 * Declares the report screen's typed fields: five nested card bindings for user, place, device and
 * two result entries, a device section binding, and the date and name texts. The constructor
 * stores each argument as given, and ReportBinding fills them from its mapped view array.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportBaseBinding extends ViewDataBinding {


    public final CardThreeTextBinding userInfoBinding;


    public final CardThreeTextBinding placeInfoBinding;


    public final CardSingleTextBinding deviceInfoBinding;


    public final CardDateTextBinding resultInfoBinding;


    public final CardDateTextBinding resultInfoSecondBinding;


    public final TextView dateText;


    public final TextView nameText;


    public final CardDeviceBinding deviceSectionBinding;

    /**
     * Nested bindings are stored even when null; ReportBinding checks each one before calling
     * setContainedBinding on it.
     */
    public ReportBaseBinding(Object bindingComponent, View view, int localFieldCount, CardThreeTextBinding userInfoBinding, CardThreeTextBinding placeInfoBinding, CardSingleTextBinding deviceInfoBinding, CardDateTextBinding resultInfoBinding, CardDateTextBinding resultInfoSecondBinding, TextView dateText, TextView nameText, CardDeviceBinding deviceSectionBinding) {
        super(bindingComponent, view, localFieldCount);
        this.userInfoBinding = userInfoBinding;
        this.placeInfoBinding = placeInfoBinding;
        this.deviceInfoBinding = deviceInfoBinding;
        this.resultInfoBinding = resultInfoBinding;
        this.resultInfoSecondBinding = resultInfoSecondBinding;
        this.dateText = dateText;
        this.nameText = nameText;
        this.deviceSectionBinding = deviceSectionBinding;
    }

}
