/*
 * Resolves calibration-module layouts to binding objects for the data-binding runtime in two
 * steps. LAYOUT_IDS turns a resource layout id into a local index from 1 to 4, and getDataBinder
 * checks the root view's tag for that index before constructing the binding. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies names the
 * adapters, core and core_ui mappers, so the runtime also asks them about layouts this one does
 * not know.
 */
package com.zendezo.calibration_instruction;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.calibration.databinding.CalibrationBindingImpl;
import app.calibration.databinding.ResultCardBinding;
import app.calibration.databinding.ResultListBinding;
import app.calibration.databinding.SppshBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the calibration module: the stand choice, the two stand screens and
 * the calibration result list item.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Layout id to local index; 0 (absent) means the layout is not handled here. */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.fragment_calibration_sppsh, 1);
        LAYOUT_IDS.put(R.layout.item_list_calibration_result, 2);
        LAYOUT_IDS.put(R.layout.fragment_calibration31000, 3);
        LAYOUT_IDS.put(R.layout.fragment_calibration_instruction, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zendezo.core.DataBinderMapperImpl());
        result.add(new com.zendezo.core_ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so the id of another module's layout
        // falls through to the null at the end, and the runtime can try the dependent mappers.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // A handled layout whose root has no tag is treated as an error rather than a miss: it
            // throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match this string exactly; any other tag, for example from a
                    // different layout given this id, throws an exception that names the received
                    // tag.
                    if ("layout/fragment_calibration_sppsh_0".equals(tag)) {
                        return new ResultListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calibration_sppsh is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_list_calibration_result_0".equals(tag)) {
                        return new ResultCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_calibration_result is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_calibration31000_0".equals(tag)) {
                        return new CalibrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calibration31000 is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_calibration_instruction_0".equals(tag)) {
                        return new SppshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calibration_instruction is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same answer as an unknown tag, so callers only need to test
        // for 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are kept, so every id converts to null.
        return null;
    }

    /**
     * The keys are the root tags that getDataBinder checks. Both tables must list the same four
     * layouts, or a tag could resolve to an id that getDataBinder rejects.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/fragment_calibration_sppsh_0", R.layout.fragment_calibration_sppsh);
            sKeys.put("layout/item_list_calibration_result_0", R.layout.item_list_calibration_result);
            sKeys.put("layout/fragment_calibration31000_0", R.layout.fragment_calibration31000);
            sKeys.put("layout/fragment_calibration_instruction_0", R.layout.fragment_calibration_instruction);
        }
    }
}
