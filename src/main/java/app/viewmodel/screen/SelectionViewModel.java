package app.viewmodel.screen;

import android.widget.RadioGroup;

import com.zendezo.serviceneva.R;

import h.k.l_2;
import h.n.y;

import app.usertype.UserType;
import app.usertype.UserTypeSelection;

public final class SelectionViewModel extends y implements RadioGroup.OnCheckedChangeListener {
    public final UserTypeSelection userType = UserTypeSelection.INSTANCE;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group != null) {
            if (checkedId == R.id.userType) {
                l_2 selected = UserTypeSelection.selectedType;
                UserType type = UserType.USER;
                if (type != selected.i) {
                    selected.i = type;
                    selected.m();
                }
            } else if (checkedId == R.id.metrologType) {
                l_2 selected = UserTypeSelection.selectedType;
                UserType type = UserType.METROLOG;
                if (type != selected.i) {
                    selected.i = type;
                    selected.m();
                }
            } else if (checkedId == R.id.metrologSpbType) {
                l_2 selected = UserTypeSelection.selectedType;
                UserType type = UserType.METROLOG_SPB;
                if (type != selected.i) {
                    selected.i = type;
                    selected.m();
                }
            } else if (checkedId == R.id.serviceType) {
                l_2 selected = UserTypeSelection.selectedType;
                UserType type = UserType.SERVICE;
                if (type != selected.i) {
                    selected.i = type;
                    selected.m();
                }
            }
        }

    }
}
