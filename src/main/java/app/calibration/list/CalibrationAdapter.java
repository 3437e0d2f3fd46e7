/*
 * Supplies RecyclerView rows for a list of calibration results, inflating a ResultBinding per row
 * and binding each result together with the adapter's single work type. The selected position
 * decides each row's alpha at bind time, and updateSelectedPosition moves it and rebinds the old
 * and new rows. Each bind also tags the row with its position for the shared click listener and
 * attaches a long click listener that passes the holder to dragListener.
 */
package app.calibration.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import k.q.b.g_2;

import app.calibration.databinding.ResultBinding;
import app.calibration.model.CalibrationResult;
import app.model.device.DeviceSection;

/**
 * Adapter for calibration results; the selected position is drawn opaque,
 * the other items half transparent.
 */
public final class CalibrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CalibrationResult> list;
    public final View.OnClickListener itemListener;
    /**
     * Alpha is applied only in onBindViewHolder, so after this changes the affected items must be rebound to show
     * it.
     */
    public int selectedPosition;
    public final DragStartListener dragListener;
    public final DeviceSection workType;


    /**
     * Example: a mask of 5 sets both bits, so the passed list and position are ignored, giving a
     * new empty list and selection 0; with mask 0 both arguments are used as given.
     */
    public CalibrationAdapter(ArrayList<CalibrationResult> arrayList, View.OnClickListener onClickListener, int position, DragStartListener dragStartListener, DeviceSection deviceSection, int defaultsMask) {
        // bit 1 of the mask defaults the list, bit 4 the selected position
        if ((defaultsMask & 1) != 0) {
            arrayList = new ArrayList<>();
        }

        g_2.e(arrayList, "list");
        g_2.e(onClickListener, "itemListener");
        g_2.e(dragStartListener, "startDragListener");
        g_2.e(deviceSection, "workType");
        int selected = (defaultsMask & 4) != 0 ? 0 : position;
        this.list = arrayList;
        this.itemListener = onClickListener;
        this.selectedPosition = selected;
        this.dragListener = dragStartListener;
        this.workType = deviceSection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        g_2.e(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The layout's binding must be a ResultBinding or the cast fails; false leaves attaching
        // the row to RecyclerView.
        ResultBinding result = (ResultBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_list_calibration_result, viewGroup, false);
        g_2.d(result, "binding");
        return new ResultViewHolder(result);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int position) {
        ResultViewHolder holder = (ResultViewHolder) b0Var;
        g_2.e(holder, "holder");
        View itemView;
        float alpha;
        if (position == this.selectedPosition) {
            itemView = holder.itemView;
            g_2.d(itemView, "holder.itemView");
            alpha = 1.0F;
        } else {
            itemView = holder.itemView;
            g_2.d(itemView, "holder.itemView");
            alpha = 0.5F;
        }
        itemView.setAlpha(alpha);
        Object obj = this.list.get(position);
        g_2.d(obj, "list[position]");
        CalibrationResult calibrationResult = (CalibrationResult) obj;

        View view = holder.itemView;
        g_2.d(view, "holder.itemView");
        // One itemListener serves every row and onClick receives only the view, so this tag is how
        // a click maps back to an item; it is reset on every bind because holders are reused for
        // other positions.
        view.setTag(Integer.valueOf(position));

        holder.itemView.setOnClickListener(this.itemListener);
        // A new listener per bind ties the long click to this holder; the touch callback keeps
        // long-press dragging off, so drags begin through dragListener.onStartDrag.
        holder.itemView.setOnLongClickListener(new DragLongClickListener(this, holder));

        DeviceSection deviceSection = this.workType;
        g_2.e(calibrationResult, "calibrationResult");
        g_2.e(deviceSection, "workType");
        holder.binding.setResult(calibrationResult);
        holder.binding.setWorkType(deviceSection);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Moves the opaque highlight to position and redraws the old and the new item.
     */
    public final void updateSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public ResultBinding binding;

        public ResultViewHolder(ResultBinding resultBinding) {
            super(resultBinding.getRoot());
            g_2.e(resultBinding, "binding");
            this.binding = resultBinding;
        }

    }
}
