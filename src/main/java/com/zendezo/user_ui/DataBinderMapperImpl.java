/*
 * Data binding mapper for this module. It turns a layout resource id and its root view into the
 * generated binding for that layout, and turns a tag string back into a layout id. layoutIds gives
 * each of the 14 layouts a case number from 1 to 14 that b switches on, and LayoutTags holds the
 * tag strings expected on the root views of the same layouts. Before b builds a binding, it checks
 * that the view's tag names the expected layout. collectDependencies returns the mappers of seven
 * other modules.
 */
package com.zendezo.user_ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.binding2.DeviceConnectBinding;
import app.ui.binding2.MainMenuBinding;
import app.ui.binding2.ToolbarBinding;
import app.ui.binding2.ServiceInfoBinding;
import app.ui.binding2.CalibrationCardsBinding;
import app.ui.binding2.ReportBinding;
import app.ui.binding2.SearchResultActivityBinding;
import app.ui.binding2.CardGuidelineBindingImpl;
import app.ui.binding2.VersionTitlesBindingImpl;
import app.ui.binding2.DriverInfoBindingImpl;
import app.ui.binding2.OrganizationTitleBindingImpl;
import app.ui.binding2.CardDateTextBindingImpl;
import app.ui.binding2.ServiceInfoBindingImpl;
import app.ui.binding2.NameTitlesBinding;

import app.util.StringHelper;

import androidx.databinding.DataBinderMapper;

import h.k.d;
import h.k.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends d {
    /**
     * SparseIntArray.get returns 0 for ids never put here, and b reads 0 as a layout that is not
     * one of this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    /**
     * Used by d. Each tag is the layout name with "layout/" in front and "_0" at the end, mapped
     * to that layout's resource id.
     */
    public static class LayoutTags {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(14);

        static {
            layoutTags.put("layout/activity_connect_to_devices_0", R.layout.activity_connect_to_devices);
            layoutTags.put("layout/activity_faq_0", R.layout.activity_faq);
            layoutTags.put("layout/activity_information_0", R.layout.activity_information);
            layoutTags.put("layout/activity_metrology_0", R.layout.activity_metrology);
            layoutTags.put("layout/calibration_data_fragment_0", R.layout.calibration_data_fragment);
            layoutTags.put("layout/fragment_check_search_0", R.layout.fragment_check_search);
            layoutTags.put("layout/item_check_search_result_0", R.layout.item_check_search_result);
            layoutTags.put("layout/item_device_info_0", R.layout.item_device_info);
            layoutTags.put("layout/item_driver_info_0", R.layout.item_driver_info);
            layoutTags.put("layout/item_place_info_0", R.layout.item_place_info);
            layoutTags.put("layout/item_result_info_0", R.layout.item_result_info);
            layoutTags.put("layout/item_service_info_0", R.layout.item_service_info);
            layoutTags.put("layout/item_user_info_0", R.layout.item_user_info);
            layoutTags.put("layout/user_work_fragment_new_0", R.layout.user_work_fragment_new);
        }
    }

    // Maps layout resource ids to the index used in the binder switch.
    static {
        layoutIds.put(R.layout.activity_connect_to_devices, 1);
        layoutIds.put(R.layout.activity_faq, 2);
        layoutIds.put(R.layout.activity_information, 3);
        layoutIds.put(R.layout.activity_metrology, 4);
        layoutIds.put(R.layout.calibration_data_fragment, 5);
        layoutIds.put(R.layout.fragment_check_search, 6);
        layoutIds.put(R.layout.item_check_search_result, 7);
        layoutIds.put(R.layout.item_device_info, 8);
        layoutIds.put(R.layout.item_driver_info, 9);
        layoutIds.put(R.layout.item_place_info, 10);
        layoutIds.put(R.layout.item_result_info, 11);
        layoutIds.put(R.layout.item_service_info, 12);
        layoutIds.put(R.layout.item_user_info, 13);
        layoutIds.put(R.layout.user_work_fragment_new, 14);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below, and each one is a new instance.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zendezo.calibration_instruction.DataBinderMapperImpl());
        result.add(new com.zendezo.core.DataBinderMapperImpl());
        result.add(new com.zendezo.core_ui.DataBinderMapperImpl());
        result.add(new com.zendezo.measurement.DataBinderMapperImpl());
        result.add(new com.zendezo.view_database.DataBinderMapperImpl());
        result.add(new com.zendezo.work.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding b(e_2 component, View view, int layoutId) {
        // For example, R.layout.item_driver_info gives 9, while a layout from another module gives
        // 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view of one of these layouts with no tag fails here with an exception instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag for its own layout. The binding class built for
            // each layout is fixed here, so activity_faq, for example, builds a ToolbarBinding.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_connect_to_devices_0".equals(tag)) {
                        return new DeviceConnectBinding(component, view);
                    }
                    // A tag from a different layout ends up here, and the received tag is added to
                    // the message to show which one it was.
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_connect_to_devices is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_faq_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_faq is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_information_0".equals(tag)) {
                        return new ServiceInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_information is invalid. Received: ", tag));
                case 4:
                    if ("layout/activity_metrology_0".equals(tag)) {
                        return new CalibrationCardsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_metrology is invalid. Received: ", tag));
                case 5:
                    if ("layout/calibration_data_fragment_0".equals(tag)) {
                        return new ReportBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for calibration_data_fragment is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_check_search_0".equals(tag)) {
                        return new SearchResultActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_check_search is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_check_search_result_0".equals(tag)) {
                        return new CardGuidelineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_check_search_result is invalid. Received: ", tag));
                case 8:
                    if ("layout/item_device_info_0".equals(tag)) {
                        return new VersionTitlesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_device_info is invalid. Received: ", tag));
                case 9:
                    if ("layout/item_driver_info_0".equals(tag)) {
                        return new DriverInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_driver_info is invalid. Received: ", tag));
                case 10:
                    if ("layout/item_place_info_0".equals(tag)) {
                        return new OrganizationTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_place_info is invalid. Received: ", tag));
                case 11:
                    if ("layout/item_result_info_0".equals(tag)) {
                        return new CardDateTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_result_info is invalid. Received: ", tag));
                case 12:
                    if ("layout/item_service_info_0".equals(tag)) {
                        return new ServiceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_service_info is invalid. Received: ", tag));
                case 13:
                    if ("layout/item_user_info_0".equals(tag)) {
                        return new NameTitlesBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_user_info is invalid. Received: ", tag));
                case 14:
                    if ("layout/user_work_fragment_new_0".equals(tag)) {
                        return new MainMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for user_work_fragment_new is invalid. Received: ", tag));
            }
        }
        // Reached only when layoutId is not among this module's 14 layouts.
        return null;
    }

    /**
     * Variant for several root views that never returns a binding. It only throws when the first
     * view of a known layout has no tag, and it returns null in every other case, including a null
     * or empty array.
     */
    @Override
    public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
        int localizedLayoutId;
        if (views != null) {
            // The length test comes before views[0] is read, and localizedLayoutId is assigned
            // only so it can be compared with zero.
            if (views.length != 0 && (localizedLayoutId = layoutIds.get(layoutId)) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /**
     * Tag to layout id. For example, "layout/activity_faq_0" gives R.layout.activity_faq, while a
     * null tag or one not in LayoutTags gives 0.
     */
    @Override
    public int d(String tag) {
        Integer tmpVal;
        // The null test short-circuits, so a null tag returns 0 without a map lookup, and a
        // missing entry also returns 0 instead of unboxing null.
        if (tag == null || (tmpVal = LayoutTags.layoutTags.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
