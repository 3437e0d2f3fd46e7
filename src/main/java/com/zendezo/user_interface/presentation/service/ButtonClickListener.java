/*
 * Click handler for the service screen's two cards; the index given to the constructor picks the
 * action, and target must be a ServiceActivity because onClick casts it. Index 0 starts the device
 * connection screen for a result under request code 2102, which ServiceActivity.onActivityResult
 * checks for; index 1 just opens the reports screen.
 */
package com.zendezo.user_interface.presentation.service;

import android.content.Intent;
import android.view.View;

import com.zendezo.user_interface.presentation.ConnectToDevicesActivity;
import com.zendezo.view_database.presentation.ReportsActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener instance always does the same one action.
     */
    public final int index;
    public final Object target;

    // index 0 connects to devices, index 1 opens the reports.
    @Override
    public final void onClick(View view) {
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                Intent aIntent = new Intent((ServiceActivity) this.target, ReportsActivity.class);
                ((ServiceActivity) this.target).startActivity(aIntent);
                return;
            }
            // Any index other than 0 or 1 ends here and throws a NullPointerException.
            throw null;
        }
        Intent aIntent2 = new Intent((ServiceActivity) this.target, ConnectToDevicesActivity.class);
        ((ServiceActivity) this.target).startActivityForResult(aIntent2, 2102);
    }

    public ButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
