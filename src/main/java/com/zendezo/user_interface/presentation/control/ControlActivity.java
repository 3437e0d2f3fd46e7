/*
 * Sets the control layout and then applies the default immersive mode to its nav_host view, which
 * findViewById can only find after setContentView has run.
 */
package com.zendezo.user_interface.presentation.control;

import android.os.Bundle;

import com.zendezo.serviceneva.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.systemui.ImmersiveModeController;

public final class ControlActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_control);

		ImmersiveModeController.DEFAULT.applyTo(findViewById(R.id.nav_host));
	}
}
