package app.ui.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import app.calibration.model.Report;
import app.ui.report.binding.ReportCardBinding;

import h.k.DataBindingUtil;

import java.util.ArrayList;

import k.q.b.Intrinsics;

public final class ReportAdapter extends RecyclerView.Adapter {
    public final View.OnClickListener listener;

    public final ArrayList<Report> reports;

    public ReportAdapter(View.OnClickListener listener, ArrayList list, int n) {
        // the passed list is not used; a new one is created when bit 2 of n is set
        ArrayList<Report> reportList;
        // Bit 2 of n decides whether reports is set at all; without it reportList is null when
        // checked below.
        if ((n & 2) != 0) {
            reportList = new ArrayList<>();
        } else {
            reportList = null;
        }
        Intrinsics.e(listener, "listener");
        Intrinsics.e(reportList, "list");
        this.listener = listener;
        this.reports = reportList;
    }

    @Override
    public void c(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        View itemView = holder.a_4;
        Intrinsics.d(itemView, "holder.itemView");
        // The row position is stored as the tag so the one shared listener can tell which row was
        // clicked.
        itemView.setTag(position);
        // Throws if position is outside reports.
        Object object = this.reports.get(position);
        Intrinsics.d(object, "list[position]");
        Report model = (Report) object;
        holder.a_4.setOnClickListener(this.listener);
        Intrinsics.e(model, "report");
        holder.binding.setViewModel(model);
    }

    @Override
    public RecyclerView.ViewHolder d(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The last argument is false: the view is not attached to the parent, because the
        // RecyclerView attaches rows itself.
        ReportCardBinding binding = (ReportCardBinding) DataBindingUtil.d(
                inflater, R.layout.item_report_short_data, parent, false);
        Intrinsics.d(binding, "binding");
        return new ReportViewHolder(binding);
    }

    @Override
    public int a() {
        // The row count is the size of reports; there is no empty-state row.
        return this.reports.size();
    }
}
