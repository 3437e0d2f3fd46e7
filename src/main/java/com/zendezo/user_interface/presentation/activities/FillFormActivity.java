/*
 * Shows the fill_form_activity layout as the content of this activity, and does nothing else when
 * the activity is created.
 */
package com.zendezo.user_interface.presentation.activities;

import android.os.Bundle;

import com.zendezo.serviceneva.R;

import androidx.appcompat.app.AppCompatActivity;

public final class FillFormActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fill_form_activity);
    }
}
