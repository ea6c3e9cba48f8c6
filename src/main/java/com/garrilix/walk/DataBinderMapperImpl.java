/*
 * Turns an inflated view and its layout resource into the matching binding object for two layouts.
 * It maps the layout id to a local number, checks the view's tag against the expected string, and
 * only then builds the binding. The other methods map tags back to layout ids and variable ids
 * back to names.
 */
package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.FragmentTestSpeedBindingImpl;
import com.garrilix.walk.databinding.FragmentWifiConnectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTTESTSPEED = 1;

  private static final int LAYOUT_FRAGMENTWIFICONNECTION = 2;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_speed, LAYOUT_FRAGMENTTESTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_connection, LAYOUT_FRAGMENTWIFICONNECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTESTSPEED: {
          // The tag must match exactly. layout/fragment_test_speed_0 builds
          // FragmentTestSpeedBindingImpl, and any other tag throws IllegalArgumentException naming
          // what was received.
          if ("layout/fragment_test_speed_0".equals(tag)) {
            return new FragmentTestSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFICONNECTION: {
          if ("layout/fragment_wifi_connection_0".equals(tag)) {
            return new FragmentWifiConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_connection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path here returns null, but a known layout still throws first when its first view has
    // no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Returns 0 for a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list, so no other mapper is chained from this one.
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickProxy");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_test_speed_0", R.layout.fragment_test_speed);
      sKeys.put("layout/fragment_wifi_connection_0", R.layout.fragment_wifi_connection);
    }
  }
}
