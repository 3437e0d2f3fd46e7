/*
 * Shows response strings as a growing list of text rows, in the order they were added. addItem
 * appends and redraws the whole list. onBindViewHolder looks up the row's text view on each bind
 * and writes that position's string into it. Construction goes only through the (list, mask)
 * constructor.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseAdapter extends RecyclerView.Adapter<ResponseAdapter.ResponseHolder> {
	
	/**
	 * Insertion-ordered strings with no removal path here, so the list only grows.
	 */
	public final ArrayList<String> items;
	
	@Override
	public void onBindViewHolder(ResponseHolder holder, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		
		Object item = this.items.get(position);
		Intrinsics.checkExpressionValueIsNotNull(item, "list[position]");
		String data = (String) item;
		Intrinsics.checkParameterIsNotNull(data, "data");
		
		// The view is looked up on every bind because the holder keeps only the row root, not the
		// text view.
		TextView textView = (TextView) holder.view.findViewById(R.id.tvText);
		Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvText");
		textView.setText((CharSequence) data);
	}
	
	@Override
	public ResponseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		
		// The row is inflated detached; the RecyclerView attaches it itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_response, parent, false);
		
		Intrinsics.checkExpressionValueIsNotNull(view, "view");
		return new ResponseHolder(view);
	}
	
	public final void addItem(String data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		
		// Unlike the device log, duplicates are kept, so the same response twice gives two rows.
		this.items.add(data);
		// Redraws every row rather than just the one that was appended.
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return this.items.size();
	}
	
	// Only the default list is used: the passed list is ignored, and bit 1 of the mask selects a new empty list.
	public ResponseAdapter(ArrayList list, int defaultsMask) {
		ArrayList<String> initialList;
		// Bit 1 must be set: otherwise the list stays null and the check below throws.
		if ((defaultsMask & 1) != 0) {
			initialList = new ArrayList<>();
		} else {
			initialList = null;
		}
		Intrinsics.checkParameterIsNotNull(initialList, "list");
		
		this.items = initialList;
	}
	
	public static final class ResponseHolder extends RecyclerView.ViewHolder {
		public final View view;
		
		public ResponseHolder(View view) {
			super(view);
			
			Intrinsics.checkParameterIsNotNull(view, "view");
			
			this.view = view;
		}
	}
}
