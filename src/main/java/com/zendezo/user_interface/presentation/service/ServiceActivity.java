/*
 * Service menu screen. onCreate inflates the layout, keeps the screen on and attaches
 * ButtonClickListener with index 0 and index 1 to the two cards. When the device connection screen
 * started by index 0 returns, onActivityResult forwards the two chosen Bluetooth devices, the
 * SERVICE work type and the role this screen was opened with to the calibration instruction
 * screen. Views are looked up through findViewCached, which fills viewCache on first use.
 */
package com.zendezo.user_interface.presentation.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;

import app.calibration.model.UserRole;
import app.model.device.DeviceSection;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class ServiceActivity extends AppCompatActivity {
    /**
     * Maps a view id to the view found for it; it is created lazily by findViewCached.
     */
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code set by ButtonClickListener together with RESULT_OK goes on, so a
        // cancelled connection opens nothing.
        if (requestCode == 2102 && resultCode == RESULT_OK) {
            // A null data intent leaves both devices null, and they are still passed on as extras.
            BluetoothDevice deviceFirst = data != null ? data.getParcelableExtra("deviceFirst") : null;
            BluetoothDevice deviceSecond = data != null ? data.getParcelableExtra("deviceSecond") : null;
            Intent intent = new Intent(this, CalibrationInstructionActivity.class);
            intent.putExtra("deviceFirst", deviceFirst);
            intent.putExtra("deviceSecond", deviceSecond);
            // name() sends the enum constant as a string, here "SERVICE". Below this, the role
            // defaults to 0 when the incoming intent has none.
            intent.putExtra("workType", DeviceSection.SERVICE.name());
            // The role the menu opened this screen with, read by the stand choice under the same key.
            intent.putExtra(UserRole.class.getSimpleName(), getIntent().getIntExtra(UserRole.class.getSimpleName(), 0));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((CardView) findViewCached(R.id.cvOtk)).setOnClickListener(new ButtonClickListener(0, this));
        ((CardView) findViewCached(R.id.cvShowReportsOtk)).setOnClickListener(new ButtonClickListener(1, this));
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but because the cached value is tested for null, a missing
        // view is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
