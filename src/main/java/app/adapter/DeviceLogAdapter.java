/*
 * Shows a scan log as a list of text rows, one row per distinct device name. addDevice and clear
 * change the backing list and then tell the RecyclerView to redraw everything. onCreateViewHolder
 * inflates a row and the holder looks up its text view once. onBindViewHolder then only copies the
 * string at that position into the view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLogAdapter extends RecyclerView.Adapter<DeviceLogAdapter.LogHolder> {
	/**
	 * The row list bound to the view. The constructors set it and never replace it, so only its
	 * contents change.
	 */
	public final List<String> items;

	@Override
	public void onBindViewHolder(LogHolder holder, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// position comes from the RecyclerView and stays within 0..getItemCount()-1 while items
		// matches what was last announced.
		holder.textView.setText(this.items.get(position));
	}

	@Override
	public LogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		// Passing false for attachToRoot leaves attaching to the RecyclerView, which needs the row
		// detached here.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_search_log, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
		return new LogHolder(itemView);
	}

	public final void addDevice(String name) {
		Intrinsics.checkParameterIsNotNull(name, "name");
		// contains compares with equals, so adding "A" twice keeps one row.
		if (!this.items.contains(name)) this.items.add(name);
		// The full redraw runs even when the name was already present and nothing changed.
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	// Empties the log before a new scan.
	public final void clear() {
		this.items.clear();
		this.notifyDataSetChanged();
	}

	public DeviceLogAdapter() {
		this(new ArrayList(), 1);
	}

	// Only the default list is used: the passed list is ignored, and bit 1 of the mask selects a new empty list.
	public DeviceLogAdapter(List devices, int defaultsMask) {
		ArrayList<String> initialDevices;
		// With bit 1 clear the value stays null and the not-null check below throws, so a working
		// call must set bit 1.
		if ((defaultsMask & 1) != 0) {
			initialDevices = new ArrayList<>();
		} else {
			initialDevices = null;
		}
		Intrinsics.checkParameterIsNotNull(initialDevices, "devices");
		this.items = initialDevices;
	}


	public final class LogHolder extends RecyclerView.ViewHolder {
		public TextView textView;

		public LogHolder(View itemView) {
			super(itemView);
			Intrinsics.checkParameterIsNotNull(itemView, "itemView");
			// The lookup is done once per holder, so binding a row costs only a setText.
			View logView = itemView.findViewById(R.id.tvSearchLog);
			Intrinsics.checkExpressionValueIsNotNull(logView, "itemView.findViewById(R.id.tvSearchLog)");
			this.textView = (TextView) logView;
		}
	}
}
