/*
 * Holds one report row: the card's root view goes to RecyclerView.ViewHolder, and the binding is
 * kept so that ReportAdapter can give it a new Report on each bind.
 */
package app.ui.report.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.report.binding.ReportCardBinding;

import k.q.b.Intrinsics;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public ReportCardBinding binding;

    public ReportViewHolder(ReportCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.e(binding, "binding");
        this.binding = binding;
    }
}
