/*
 * Receives the holder whose drag should start, and the reordered result list after each move.
 */
package app.calibration.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.calibration.model.CalibrationResult;

public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onListChanged(ArrayList<CalibrationResult> arrayList);

}
