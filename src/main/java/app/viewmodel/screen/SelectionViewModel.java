/*
 * Acts as a RadioGroup listener that turns the checked radio button into the shared
 * UserTypeSelection.selectedType, which PinViewModel later reads to choose the PIN to check. Four
 * button ids map to USER, METROLOGY, METROLOGY_SPB and SERVICE. An unknown id or a null group
 * leaves the selection unchanged.
 */
package app.viewmodel.screen;

import android.widget.RadioGroup;

import com.zendezo.serviceneva.R;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.usertype.UserType;
import app.usertype.UserTypeSelection;

public final class SelectionViewModel extends ViewModel implements RadioGroup.OnCheckedChangeListener {
    public final UserTypeSelection userType = UserTypeSelection.INSTANCE;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group != null) {
            if (checkedId == R.id.userType) {
                ObservableField<UserType> selected = UserTypeSelection.selectedType;
                UserType type = UserType.USER;
                // The field is written only when the type differs from the current one, so
                // checking the same button again writes nothing.
                if (type != selected.get()) {
                    selected.set(type);
                }
            } else if (checkedId == R.id.metrologType) {
                ObservableField<UserType> selected = UserTypeSelection.selectedType;
                UserType type = UserType.METROLOGY;
                if (type != selected.get()) {
                    selected.set(type);
                }
            } else if (checkedId == R.id.metrologSpbType) {
                ObservableField<UserType> selected = UserTypeSelection.selectedType;
                UserType type = UserType.METROLOGY_SPB;
                if (type != selected.get()) {
                    selected.set(type);
                }
            } else if (checkedId == R.id.serviceType) {
                ObservableField<UserType> selected = UserTypeSelection.selectedType;
                UserType type = UserType.SERVICE;
                if (type != selected.get()) {
                    selected.set(type);
                }
            }
        }

    }
}
