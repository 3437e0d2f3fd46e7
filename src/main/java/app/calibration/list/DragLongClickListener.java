package app.calibration.list;

import android.view.View;

/**
 * Long click listener for a list item that starts dragging the item.
 */
public final class DragLongClickListener implements View.OnLongClickListener {
    public final CalibrationAdapter adapter;
    public final CalibrationAdapter.ResultViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        adapter.dragListener.onStartDrag(holder);
        return true;
    }

    public DragLongClickListener(CalibrationAdapter adapter, CalibrationAdapter.ResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
