/*
 * The same mapping scheme for the report database module, with two layouts: fragment_ui_database
 * builds ReportListBindingImpl and item_report_short_data builds ReportCardBindingImpl. layoutIds
 * gives the case numbers 1 and 2 that b branches on, ViewDatabaseLayoutTags maps tags back to
 * layout ids for d, and a returns three dependency mappers.
 */
package com.zendezo.view_database;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.report.binding.ReportListBindingImpl;
import app.ui.report.binding.ReportCardBindingImpl;

import app.util.StringHelper;

import h.k.d;
import h.k.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends d {
    /**
     * Layout ids not put here read as 0, which makes b return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    /**
     * The two tags here match the two layouts in layoutIds, and d reads from this map.
     */
    public static class ViewDatabaseLayoutTags {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(2);

        static {
            layoutTags.put("layout/fragment_ui_database_0", R.layout.fragment_ui_database);
            layoutTags.put("layout/item_report_short_data_0", R.layout.item_report_short_data);
        }
    }

    // Maps layout resource ids to the index used when picking a binding.
    static {
        layoutIds.put(R.layout.fragment_ui_database, 1);
        layoutIds.put(R.layout.item_report_short_data, 2);
    }

    @Override
    public List<d> a() {
        // Capacity 3 matches the three mappers added, and each one is a new instance.
        ArrayList<d> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zendezo.core.DataBinderMapperImpl());
        result.add(new com.zendezo.core_ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding b(e_2 component, View view, int layoutId) {
        // For example, R.layout.item_report_short_data gives 2 and selects the report card branch.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view of either layout must carry a tag, or this throws before any binding is
            // built.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if ("layout/fragment_ui_database_0".equals(tag)) {
                    return new ReportListBindingImpl(component, view);
                }
                // The view belongs to this layout id but carries another tag, and the message
                // includes the tag that was received.
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_ui_database is invalid. Received: ", tag));
            } else if (localizedLayoutId == 2) {
                if ("layout/item_report_short_data_0".equals(tag)) {
                    return new ReportCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_report_short_data is invalid. Received: ", tag));
            }
        }
        // Reached for any layout other than these two.
        return null;
    }

    /**
     * Variant for several root views that builds no binding. It throws only when the first view of
     * a known layout has no tag, and it returns null otherwise, including for a null or empty
     * array.
     */
    @Override
    public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
        int localizedLayoutId;
        if (views != null) {
            if (views.length != 0 && (localizedLayoutId = layoutIds.get(layoutId)) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /**
     * For example, "layout/item_report_short_data_0" gives R.layout.item_report_short_data, while
     * a null or unknown tag gives 0.
     */
    @Override
    public int d(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = ViewDatabaseLayoutTags.layoutTags.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
