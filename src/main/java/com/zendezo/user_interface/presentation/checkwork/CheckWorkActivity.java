/*
 * Sets the check-work layout and then applies the default immersive mode to its nav_host view,
 * which findViewById can only find after setContentView has run.
 */
package com.zendezo.user_interface.presentation.checkwork;

import android.os.Bundle;

import com.zendezo.serviceneva.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.systemui.ImmersiveModeController;

public final class CheckWorkActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_check_work);

		ImmersiveModeController.DEFAULT.applyTo(findViewById(R.id.nav_host));
	}
}
