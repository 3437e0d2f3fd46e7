/*
 * Hosts the documentation screen: it sets the layout and then applies the default immersive mode
 * to the nav_host view, which only exists once setContentView has run.
 */
package com.zendezo.user_interface.presentation.documentation;

import android.os.Bundle;

import com.zendezo.serviceneva.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.systemui.ImmersiveModeController;

public final class DocumentationActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_documentation);

		ImmersiveModeController.DEFAULT.applyTo(findViewById(R.id.nav_host));
	}
}
