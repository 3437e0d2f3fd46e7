/*
 * Maps layout resource ids to the data binding classes built for inflated views. getDataBinder
 * turns a layout id into a local index from 1 to 4 through layoutIndexById, then checks that the
 * root view's tag is that layout's "_0" tag before building the matching binding. getLayoutId goes
 * the other way, from tag to layout id, through LayoutIdLookup. collectDependencies returns the
 * mappers of the base adapters library and two other modules so the data binding runtime can
 * consult them too.
 */
package com.zendezo.user_identification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonGridBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.RadioGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so indices start at 1 and 0 means the layout
     * is not handled here.
     */
    public static final SparseIntArray layoutIndexById = new SparseIntArray(4);

    static {
        layoutIndexById.put(R.layout.activity_user_identification, 1);

        layoutIndexById.put(R.layout.fragment_pin_code, 2);

        layoutIndexById.put(R.layout.fragment_user, 3);

        layoutIndexById.put(R.layout.fragment_user_type, 4);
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
        // A layout outside the four known ones yields 0 and falls through to return null.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag on its root view fails with RuntimeException instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each index accepts only its own "_0" tag, and any other tag throws
            // IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_user_identification_0".equals(tag)) {
                        return new ContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_identification is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_pin_code_0".equals(tag)) {
                        return new ButtonGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pin_code is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_user_0".equals(tag)) {
                        return new ButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_user_type_0".equals(tag)) {
                        return new RadioGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_type is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexById.get(layoutId);
        // For a known layout the first view still needs a tag, but no binding is built from
        // several views, so every path ends in null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdLookup {

        /**
         * Holds the same four layouts as layoutIndexById, keyed by tag string instead of by layout
         * id.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(4);

        static {
            layoutIdByTag.put("layout/activity_user_identification_0", com.zendezo.serviceneva.R.layout.activity_user_identification);
            layoutIdByTag.put("layout/fragment_pin_code_0", com.zendezo.serviceneva.R.layout.fragment_pin_code);
            layoutIdByTag.put("layout/fragment_user_0", com.zendezo.serviceneva.R.layout.fragment_user);
            layoutIdByTag.put("layout/fragment_user_type_0", com.zendezo.serviceneva.R.layout.fragment_user_type);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR names are kept here.
        return null;
    }
}
