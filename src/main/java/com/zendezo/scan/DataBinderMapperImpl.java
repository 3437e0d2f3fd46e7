/*
 * Maps the item_device layout to CheckedBinding for data binding, and through a() lists three
 * further mappers to consult. b() turns a layout id into a binding after checking the root view's
 * tag, and d() turns a tag string back into a layout id. Both rely on static tables that are
 * filled once at class load.
 */
package com.zendezo.scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.StringHelper;
import app.feature.checked.databinding.CheckedBinding;

import com.zendezo.serviceneva.R;

import h.k.d;
import h.k.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class DataBinderMapperImpl extends d {
  /**
   * SparseIntArray.get returns 0 for an unknown key, so each local constant must be positive for
   * the > 0 checks to tell a registered layout apart from an unknown one.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  private static final int LAYOUT_ITEMDEVICE = 1;

  static {
    layoutIds.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
  }

  @Override
  public List<d> a() {
    ArrayList<d> result = new ArrayList<d>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zendezo.core.DataBinderMapperImpl());
    result.add(new com.zendezo.core_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout id that is not registered here falls through and yields null rather than an
    // exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDEVICE: {
          // Only the exact tag layout/item_device_0 is accepted; any other tag on an item_device
          // root throws instead of returning null.
          if ("layout/item_device_0".equals(tag)) {
            return new CheckedBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for item_device is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout this only enforces that the first view carries a tag; the method
    // returns null in every case that does not throw.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int d(String tag) {
    // A null or unknown tag yields 0, the same value SparseIntArray reports for a missing id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ScanLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class ScanLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/item_device_0", R.layout.item_device);
    }
  }
}
