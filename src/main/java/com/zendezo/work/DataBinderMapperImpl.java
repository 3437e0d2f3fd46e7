/*
 * Data binding mapper for this module. It turns a layout resource id and its inflated root view
 * into the matching generated binding class, and turns a layout tag string back into a resource
 * id. LAYOUT_IDS maps each of the eight module layouts to a local index 1–8 that picks a switch
 * case, and InnerLayoutIdLookup holds the reverse tag-to-resource table. collectDependencies lists
 * three further mappers, so the data binding framework can consult them for layouts this one
 * returns null for.
 */
package com.zendezo.work;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * SparseIntArray.get returns 0 for a missing key, so index 0 means the layout does not belong
	 * to this module.
	 */
	public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(8);

	static {
		LAYOUT_IDS.put(R.layout.calibration_information_view, 1);
		LAYOUT_IDS.put(R.layout.fragment_calibration, 2);
		LAYOUT_IDS.put(R.layout.fragment_diagnostic_old, 3);
		LAYOUT_IDS.put(R.layout.fragment_fill_form, 4);
		LAYOUT_IDS.put(R.layout.fragment_identification, 5);
		LAYOUT_IDS.put(R.layout.fragment_navigation, 6);
		LAYOUT_IDS.put(R.layout.fragment_work, 7);
		LAYOUT_IDS.put(R.layout.result_view, 8);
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
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			// Generated bindings identify a root view by its tag, so an untagged view cannot be
			// matched and is rejected.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1: {
					// Each case accepts only the one tag ending in _0 listed for that layout; any
					// other tag on a known layout throws instead of building a binding.
					if("layout/calibration_information_view_0".equals(tag)) {
						return new app.ui.binding4.CardInfoBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for calibration_information_view is invalid. Received: " + tag);
				}
				case  2: {
					if("layout/fragment_calibration_0".equals(tag)) {
						return new app.ui.binding4.DetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + tag);
				}
				case  3: {
					if("layout/fragment_diagnostic_old_0".equals(tag)) {
						return new app.ui.binding4.ProgressBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_diagnostic_old is invalid. Received: " + tag);
				}
				case  4: {
					if("layout/fragment_fill_form_0".equals(tag)) {
						return new app.ui.binding4.EditFieldBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_fill_form is invalid. Received: " + tag);
				}
				case  5: {
					if("layout/fragment_identification_0".equals(tag)) {
						return new app.ui.binding4.DetailCardsBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_identification is invalid. Received: " + tag);
				}
				case  6: {
					if("layout/fragment_navigation_0".equals(tag)) {
						return new app.ui.binding4.ReportCardsBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
				}
				case  7: {
					if("layout/fragment_work_0".equals(tag)) {
						return new app.ui.binding4.FramesBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
				}
				case  8: {
					if("layout/result_view_0".equals(tag)) {
						return new app.ui.binding4.TextBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for result_view is invalid. Received: " + tag);
				}
			}
		}
		// Layouts outside this module yield null rather than an error.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if(tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	public static class InnerLayoutIdLookup {
		/**
		 * Keys are the exact tag strings checked in getDataBinder, so both tables must change
		 * together when a layout is added.
		 */
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

		static {
			sKeys.put("layout/calibration_information_view_0", R.layout.calibration_information_view);
			sKeys.put("layout/fragment_calibration_0", R.layout.fragment_calibration);
			sKeys.put("layout/fragment_diagnostic_old_0", R.layout.fragment_diagnostic_old);
			sKeys.put("layout/fragment_fill_form_0", R.layout.fragment_fill_form);
			sKeys.put("layout/fragment_identification_0", R.layout.fragment_identification);
			sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
			sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
			sKeys.put("layout/result_view_0", R.layout.result_view);
		}
	}

	@Override
	public String convertBrIdToString(int localId) {
		// No BR names are kept here.
		return null;
	}
}
