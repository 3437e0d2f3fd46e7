/*
 * Shows Report items in a RecyclerView, one card per report. onCreateViewHolder inflates
 * item_report_short_data into a ReportCardBinding held by a ReportViewHolder. onBindViewHolder
 * hands the row's Report to that binding. setData swaps the whole list and redraws it. Every row
 * shares the one click listener given to the constructor.
 */
package app.ui.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import app.calibration.model.Report;
import app.ui.report.binding.ReportCardBinding;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import k.q.b.Intrinsics;

public final class ReportAdapter extends RecyclerView.Adapter {
    public final View.OnClickListener listener;

    public final ArrayList<Report> reports;

    public ReportAdapter(View.OnClickListener listener, ArrayList list, int n) {
        // Kotlin default argument: a new list when bit 2 of n is set, else the passed one
        ArrayList<Report> reportList;
        if ((n & 2) != 0) {
            reportList = new ArrayList<>();
        } else {
            reportList = list;
        }
        Intrinsics.e(listener, "listener");
        Intrinsics.e(reportList, "list");
        this.listener = listener;
        this.reports = reportList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.d(itemView, "holder.itemView");
        // The row position goes into the view's tag so that the shared listener can tell, from the
        // clicked view alone, which report was tapped.
        itemView.setTag(position);
        Object object = this.reports.get(position);
        Intrinsics.d(object, "list[position]");
        Report model = (Report) object;
        holder.itemView.setOnClickListener(this.listener);
        Intrinsics.e(model, "report");
        holder.binding.setViewModel(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ReportCardBinding binding = (ReportCardBinding) DataBindingUtil.inflate(
                inflater, R.layout.item_report_short_data, parent, false);
        Intrinsics.d(binding, "binding");
        return new ReportViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.reports.size();
    }

    /** Shows the given reports in place of the current ones. */
    public void setData(ArrayList<Report> items) {
        // If items is the reports list itself, clear empties it before addAll runs, leaving no
        // rows. notifyDataSetChanged redraws every row because no finer change is reported.
        this.reports.clear();
        this.reports.addAll(items);
        notifyDataSetChanged();
    }
}
