/*
 * Shows one Bluetooth device as a card with a button that stores the device for automatic
 * connection. onCreateView inflates fragment_autoconnect, caches the card, name view and button in
 * fields and widens the card's maximum elevation. onViewCreated then reads those fields to fill in
 * the device name and wire the button, so it depends on onCreateView having run first. A click
 * asks the DeviceLink for its IntegrationService, saves the device's name and address through the
 * service's ConnectionManager and shows a short centred toast. CardStatePagerAdapter reads the
 * cached cardView to drive elevation and scale while paging.
 */
package app.checkwork.cards;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zendezo.serviceneva.R;

import app.calibration.bridge.DeviceLink;
import app.connection.ConnectionManager;
import app.device.service.IntegrationService;

import java.util.Objects;

import k.q.b.e_2;
import k.q.b.g_2;

public final class AutoConnectFragment extends Fragment {
    public final BluetoothDevice bluetoothDevice;
    public CardView cardView;
    public TextView deviceNameView;
    public Button saveButton;
    public final DeviceLink session;

    /**
     * The third argument is accepted but neither stored nor read; only the device and the link are
     * kept, both for the click handler.
     */
    public AutoConnectFragment(BluetoothDevice bluetoothDevice, DeviceLink deviceLink, e_2 marker) {
        this.bluetoothDevice = bluetoothDevice;
        this.session = deviceLink;
    }

    public AutoConnectFragment(BluetoothDevice bluetoothDevice, DeviceLink deviceLink) {
        this(bluetoothDevice, deviceLink, null);
    }

    /**
     * Only delegates to the superclass; cardView, deviceNameView and saveButton are not cleared
     * here, so they keep pointing at the previous views until onCreateView assigns them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g_2.e(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_autoconnect, viewGroup, false);
        View foundCardView = view.findViewById(R.id.cardView);
        g_2.d(foundCardView, "view.findViewById(R.id.cardView)");
        this.cardView = (CardView) foundCardView;
        View foundDeviceName = view.findViewById(R.id.tvDeviceName);
        g_2.d(foundDeviceName, "view.findViewById(R.id.tvDeviceName)");
        this.deviceNameView = (TextView) foundDeviceName;
        View foundInformation = view.findViewById(R.id.tvInformation);
        g_2.d(foundInformation, "view.findViewById(R.id.tvInformation)");
        TextView informationView = (TextView) foundInformation;
        View foundContent = view.findViewById(R.id.card_content);
        g_2.d(foundContent, "view.findViewById(R.id.card_content)");
        ConstraintLayout cardContent = (ConstraintLayout) foundContent;
        View foundButton = view.findViewById(R.id.btnAutoConnect);
        g_2.d(foundButton, "view.findViewById(R.id.btnAutoConnect)");
        this.saveButton = (Button) foundButton;
        // The maximum is set to eight times the card's current elevation, e.g. elevation 2 gives
        // 16. The card listeners raise a card to base + 7 × base, which is also 8 × base, so when
        // the card's elevation equals the adapter's base elevation the peak fits exactly within
        // this maximum.
        CardView cardView = this.cardView;
        if (cardView != null) {
            cardView.setMaxCardElevation(cardView.getCardElevation() * ((float) 8));
            return view;
        }
        // Reached only when the card view is null; the method then ends in throw null instead of
        // returning a view.
        g_2.j("mCardView");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        g_2.e(view, "view");
        // Both fields must have been filled by onCreateView; if either is null, the matching
        // branch below ends in throw null and no click listener is set.
        TextView textView = this.deviceNameView;
        if (textView != null) {
            textView.setText(this.bluetoothDevice.getName());
            Button button = this.saveButton;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // The service is fetched on every click rather than once, so the current
                        // return value of getService is used each time; requireNonNull makes the
                        // click throw NullPointerException before anything is saved if the link
                        // returns none.
                        IntegrationService service = AutoConnectFragment.this.session.getService();
                        BluetoothDevice device = AutoConnectFragment.this.bluetoothDevice;
                        Objects.requireNonNull(service);
                        g_2.e(device, "bluetoothDevice");
                        String name = device.getName();
                        String address = device.getAddress();
                        g_2.d(address, "bluetoothDevice.address");
                        g_2.e(address, "command");
                        // When the service has no ConnectionManager the save is skipped silently,
                        // yet the confirmation toast below is still shown.
                        ConnectionManager connectionManager = service.connectionManager;
                        if (connectionManager != null) {
                            // The name is passed exactly as getName() returned it and may be null
                            // when the name is unavailable; the address is the device's hardware
                            // address string.
                            connectionManager.saveAutoConnectDevice(name, address);
                        }
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the click arrives; the toast uses the application context,
                        // so it does not hold on to the activity.
                        Context context = AutoConnectFragment.this.requireContext();
                        g_2.d(context, "requireContext()");
                        Toast toast = Toast.makeText(context.getApplicationContext(),
                                "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e \u0434\u043b\u044f \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u043e\u0433\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f",
                                0);
                        // 17 is Gravity.CENTER and the 0 passed to makeText is Toast.LENGTH_SHORT,
                        // so the confirmation appears briefly in the middle of the screen.
                        toast.setGravity(17, 0, 0);
                        toast.show();
                    }
                });
            } else {
                g_2.j("btnSaveAutoConnect");
                throw null;
            }
        } else {
            g_2.j("tvDeviceName");
            throw null;
        }
    }
}
