/*
 * Drives drag reordering of a CalibrationAdapter's rows through ItemTouchHelper. Swiping and
 * long-press dragging are both off, so a drag begins only when ItemTouchHelper.startDrag is
 * called. Each move reorders the adapter's list in place, notifies the adapter and passes the new
 * order to its dragListener.
 */
package app.calibration.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calibration.model.CalibrationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import k.q.b.g_2;

/**
 * Touch callback that lets the user reorder calibration results by dragging.
 */
public final class ResultSwipeCallback extends ItemTouchHelper.Callback {
    public final CalibrationAdapter adapter;

    public ResultSwipeCallback(CalibrationAdapter adapter) {
        g_2.e(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs its checks only for a non-idle action state, idle being 0, and only for holders
        // from this adapter.
        if (actionState != 0 && viewHolder instanceof CalibrationAdapter.ResultViewHolder) {
            CalibrationAdapter calibrationAdapter = adapter;
            CalibrationAdapter.ResultViewHolder resultViewHolder = (CalibrationAdapter.ResultViewHolder) viewHolder;
            Objects.requireNonNull(calibrationAdapter);
            g_2.e(resultViewHolder, "itemViewHolder");
        }
    }

    /**
     * With false here, ItemTouchHelper does not begin drags on a long press by itself.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        g_2.e(recyclerView, "recyclerView");
        g_2.e(viewHolder, "viewHolder");
        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        g_2.e(viewHolder, "viewHolder");
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        g_2.e(recyclerView, "recyclerView");
        g_2.e(viewHolder, "viewHolder");
        g_2.e(target, "target");
        CalibrationAdapter calibrationAdapter = adapter;
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps carry the item from from to to while shifting the rows in between by one.
        // Example: from 1 to 3 swaps (1,2) then (2,3); from 3 to 1 sets stop to 2 and swaps (3,2)
        // then (2,1).
        if (from < to) {
            int next;
            for (int index = from; index < to; index = next) {
                ArrayList<CalibrationResult> list = calibrationAdapter.list;
                next = index + 1;
                Collections.swap(list, index, next);
            }
        } else {
            // When from equals to, stop is greater than from and nothing is swapped.
            int stop = to + 1;
            if (from >= stop) {
                int index = from;
                while (true) {
                    ArrayList<CalibrationResult> list = calibrationAdapter.list;
                    int previous = index - 1;
                    Collections.swap(list, index, previous);
                    if (index == stop) {
                        break;
                    }
                    index = previous;
                }
            }
        }
        // Called after the swaps, so the list already matches the moved row; onListChanged
        // receives that same list instance in its new order.
        calibrationAdapter.notifyItemMoved(from, to);
        calibrationAdapter.dragListener.onListChanged(calibrationAdapter.list);
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        g_2.e(recyclerView, "recyclerView");
        g_2.e(viewHolder, "viewHolder");
        // The superclass call comes first, so ItemTouchHelper resets the dropped row's view before
        // the holder check.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof CalibrationAdapter.ResultViewHolder) {
            CalibrationAdapter calibrationAdapter = adapter;
            CalibrationAdapter.ResultViewHolder resultViewHolder = (CalibrationAdapter.ResultViewHolder) viewHolder;
            Objects.requireNonNull(calibrationAdapter);
            g_2.e(resultViewHolder, "itemViewHolder");
        }
    }

}
