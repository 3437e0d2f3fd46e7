/*
 * Shows device search results as data-bound cards. Each result is handed to the card's generated
 * binding, which fills the layout. setItems swaps the whole content of the one LinkedList the
 * adapter owns and redraws everything. The no-argument constructor is the normal entry, passing
 * mask 1 so a fresh empty list is made.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.firmware.SearchDeviceResult;
import app.ui.binding2.CardGuidelineBinding;

import com.zendezo.serviceneva.R;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultHolder> {
	/**
	 * The single results list, kept for the adapter's life; setItems refills it in place.
	 */
	public final LinkedList<SearchDeviceResult> items;

	// Only the default list is used: the passed list is ignored, and bit 1 of the mask selects a new empty list.
	public ResultAdapter(LinkedList list, int defaultsMask) {
		LinkedList<SearchDeviceResult> initialList;
		if ((defaultsMask & 1) != 0) {
			// Bit 1 selects this empty list; with it clear the value stays null and the not-null
			// check throws.
			initialList = new LinkedList<>();
		} else {
			initialList = null;
		}
		Intrinsics.checkParameterIsNotNull(initialList, "list");
		this.items = initialList;
	}

	public ResultAdapter() {
		this(new LinkedList(), 1);
	}

	@Override
	public void onBindViewHolder(ResultHolder holder, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// The position is in range because getItemCount reads the same list.
		Object item = this.items.get(position);
		Intrinsics.checkExpressionValueIsNotNull(item, "list[position]");
		SearchDeviceResult searchDeviceResult = (SearchDeviceResult) item;
		Intrinsics.checkParameterIsNotNull(searchDeviceResult, "searchDeviceResult");
		((CardGuidelineBinding) holder.binding).setItem((SearchDeviceResult) searchDeviceResult);
	}

	@Override
	public ResultAdapter.ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		// DataBindingUtil inflates the row layout and returns the generated CardGuidelineBinding
		// for it, detached from parent.
		CardGuidelineBinding binding = (CardGuidelineBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_check_search_result, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
		return new ResultHolder(binding);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	// Replaces the shown results with the given list, keeping the adapter's own items object.
	public final void setItems(java.util.List<SearchDeviceResult> list) {
		// Clearing first means a call with an empty list leaves no rows; a null list throws in
		// addAll after the old rows are already gone.
		this.items.clear();
		this.items.addAll(list);
		this.notifyDataSetChanged();
	}

	public final class ResultHolder extends RecyclerView.ViewHolder {
		public CardGuidelineBinding binding;

		public ResultHolder(CardGuidelineBinding binding) {
			// The binding's root view becomes the holder's item view, so the RecyclerView recycles
			// the whole card.
			super(binding.getRoot());
			Intrinsics.checkParameterIsNotNull(binding, "binding");
			this.binding = binding;
		}
	}
}
