/*
 * One pager page offering a pair of Bluetooth devices. It shows both names, and its connect button
 * passes the pair to a listener. onCreateView inflates the card layout, keeps references to the
 * card, the two name views and the button, and widens the card's maximum elevation. onViewCreated
 * then fills the names and wires the button. The kept cardView is what the pager adapter hands to
 * CardPageTransformer, so it is null until the view exists.
 */
package app.connect2;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.connect.OnChoiceDeviceToConnectListener;

import com.zendezo.serviceneva.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceConnectFragment extends Fragment {
	public final BluetoothDevice deviceIu;
	public final BluetoothDevice deviceKi;
	public final OnChoiceDeviceToConnectListener onChoiceDeviceToConnectListener;
	/**
	 * Set in onCreateView; read from outside through ConnectPagerAdapter.getCardView.
	 */
	public CardView cardView;
	public TextView deviceIuName;
	public TextView deviceKiName;
	public Button connectButton;

    /**
     * All three arguments are required; the checks throw on null before anything is stored.
     */
    public DeviceConnectFragment(
            BluetoothDevice deviceIu,
            BluetoothDevice deviceKi,
            OnChoiceDeviceToConnectListener onChoiceDeviceToConnectListener
    ) {
        super();
        Intrinsics.checkParameterIsNotNull(deviceIu, "deviceIu");
        Intrinsics.checkParameterIsNotNull(deviceKi, "deviceKi");
        Intrinsics.checkParameterIsNotNull(onChoiceDeviceToConnectListener, "onChoiceDeviceToConnectListener");
        this.deviceIu = deviceIu;
        this.deviceKi = deviceKi;
        this.onChoiceDeviceToConnectListener = onChoiceDeviceToConnectListener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
	) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// Inflate the layout for this fragment

		View view = inflater.inflate(R.layout.fragment_connect_adapter, container, false);
		
		View viewById = view.findViewById(R.id.cardView);
		Intrinsics.checkExpressionValueIsNotNull(viewById, "view.findViewById(R.id.cardView)");
		this.cardView = (CardView)viewById;
		viewById = view.findViewById(R.id.tvIuName);
		Intrinsics.checkExpressionValueIsNotNull(viewById, "view.findViewById(R.id.tvIuName)");
		this.deviceIuName = (TextView)viewById;
		viewById = view.findViewById(R.id.tvKiName);
		Intrinsics.checkExpressionValueIsNotNull(viewById, "view.findViewById(R.id.tvKiName)");
		this.deviceKiName = (TextView)viewById;
		viewById = view.findViewById(R.id.btnConnect);
		Intrinsics.checkExpressionValueIsNotNull(viewById, "view.findViewById(R.id.btnConnect)");
		this.connectButton = (Button)viewById;
		CardView it = this.cardView;

		if (it == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCardView");
		}
		// 8 matches the peak that CardPageTransformer sets, base plus 7×base.
		int elevationFactor = 8;

		if (it == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCardView");
		}
		// CardView reserves shadow space for its max elevation. Raising it lets the card grow to
		// eight times its layout elevation without clipping; for example, a layout elevation of 4
		// gives a max of 32.
		it.setMaxCardElevation(it.getCardElevation() * elevationFactor);
		return view;
	}

	@Override
	public void onViewCreated(
	        View view,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The views were set in onCreateView, which runs before this callback, so the null checks
        // pass in the normal lifecycle.
        TextView textView = deviceIuName;
        if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("deviceIuName");
        // getName can return null for a device, and setText then shows an empty line.
        textView.setText((CharSequence)deviceIu.getName());
        textView = deviceKiName;
        if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("deviceKiName");
        textView.setText((CharSequence)deviceKi.getName());
        Button button = connectButton;
        if (button == null) Intrinsics.throwUninitializedPropertyAccessException("btnConnect");
        // The listener holds the fragment so the click reads the devices and listener from it at
        // click time.
        final class OnClickListener implements View.OnClickListener {
            final DeviceConnectFragment fragment;
            OnClickListener(DeviceConnectFragment fragment) {
                this.fragment = fragment;
            }
            @Override
            public final void onClick(View clicked) {
                // Both devices are always reported together, in the order Iu then Ki.
                fragment.onChoiceDeviceToConnectListener.onDevicesChosen(fragment.deviceIu, fragment.deviceKi);
            }
        }

        View.OnClickListener listener = (View.OnClickListener) (new OnClickListener(this));
        button.setOnClickListener(listener);
    }

}
