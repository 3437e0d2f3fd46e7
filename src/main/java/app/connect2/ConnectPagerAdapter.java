/*
 * Pager adapter with one DeviceConnectFragment page per device pair. It also serves as the
 * ElevationCardSource that CardPageTransformer reads. Pages are added with addCard or removed all
 * at once with clear. Each change calls notifyDataSetChanged so the pager rebuilds.
 * instantiateItem writes the fragment the manager actually returns back into the list, so
 * getCardView reads the live fragment's card.
 */
package app.connect2;

import android.bluetooth.BluetoothDevice;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.connect.OnChoiceDeviceToConnectListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectPagerAdapter extends FragmentPagerAdapter implements ElevationCardSource {
	/**
	 * Page order equals pager position; getItem, getCount and getCardView all index this list.
	 */
	public ArrayList<DeviceConnectFragment> fragments;
	public final float elevation;

	@Override
	public Fragment getItem(int position) {
		Object fragment = this.fragments.get(position);
		Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");

		return (DeviceConnectFragment) fragment;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public CardView getCardView(int position) {
		// The field is null until that fragment's onCreateView has run, and callers must handle
		// that.
		CardView cardView = ((DeviceConnectFragment) this.fragments.get(position)).cardView;

		return cardView == null ? null : cardView;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Intrinsics.checkParameterIsNotNull(container, "container");

		Object f = super.instantiateItem(container, position);
		Intrinsics.checkExpressionValueIsNotNull(f, "super.instantiateItem(container, position)");

		// FragmentPagerAdapter may hand back an existing fragment found in the manager instead of
		// the list's one. Storing it keeps getCardView in step with what is on screen.
		this.fragments.set(position, (DeviceConnectFragment) f);

		return f;
	}

	@Override
	public float getBaseElevation() {
		return this.elevation;
	}

	// Adds one page offering the pair; the listener hears when its connect button is pressed.
	public final void addCard(BluetoothDevice deviceIu, BluetoothDevice deviceKi, OnChoiceDeviceToConnectListener listener) {
		this.fragments.add(new DeviceConnectFragment(deviceIu, deviceKi, listener));
		this.notifyDataSetChanged();
	}

	// Drops every page.
	public final void clear() {
		this.fragments.clear();
		this.notifyDataSetChanged();
	}

	public ConnectPagerAdapter(FragmentManager fm, float elevation) {
		// Flag 1 is FragmentPagerAdapter's mode where only the current page's fragment is resumed.
		super(fm, 1);

		Intrinsics.checkParameterIsNotNull(fm, "fm");

		this.elevation = elevation;
		this.fragments = new ArrayList<>();
	}

}
