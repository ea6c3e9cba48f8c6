/*
 * Maps this module's layouts to their generated binding classes for the data binding runtime. A
 * layout resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. A reverse table turns such a tag back into a resource id, and a
 * second table turns variable ids into names. collectDependencies hands the runtime the mappers of
 * the libraries this module binds against, and each table is static and filled once when its class
 * is initialized.
 */
package com.garrilix.jxll;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.databinding.DialogIpQueryResultBindingImpl;
import com.garrilix.jxll.databinding.DialogPhoneQueryResultBindingImpl;
import com.garrilix.jxll.databinding.FragmentFlowMonitorBindingImpl;
import com.garrilix.jxll.databinding.FragmentFlowSettingBindingImpl;
import com.garrilix.jxll.databinding.FragmentIpQueryBindingImpl;
import com.garrilix.jxll.databinding.FragmentNetworkCheckBindingImpl;
import com.garrilix.jxll.databinding.FragmentPhoneBelongQueryBindingImpl;
import com.garrilix.jxll.databinding.FragmentToolTestSpeedBindingImpl;
import com.garrilix.jxll.databinding.ItemAppBindingImpl;
import com.garrilix.jxll.databinding.ItemFlowMonitorBindingImpl;
import com.garrilix.jxll.databinding.ItemIpQueryBindingImpl;
import com.garrilix.jxll.databinding.ItemPhoneBelongQueryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for an absent key, means a
   * layout this mapper does not know.
   */
  private static final int LAYOUT_DIALOGIPQUERYRESULT = 1;

  private static final int LAYOUT_DIALOGPHONEQUERYRESULT = 2;

  private static final int LAYOUT_FRAGMENTFLOWMONITOR = 3;

  private static final int LAYOUT_FRAGMENTFLOWSETTING = 4;

  private static final int LAYOUT_FRAGMENTIPQUERY = 5;

  private static final int LAYOUT_FRAGMENTNETWORKCHECK = 6;

  private static final int LAYOUT_FRAGMENTPHONEBELONGQUERY = 7;

  private static final int LAYOUT_FRAGMENTTOOLTESTSPEED = 8;

  private static final int LAYOUT_ITEMAPP = 9;

  private static final int LAYOUT_ITEMFLOWMONITOR = 10;

  private static final int LAYOUT_ITEMIPQUERY = 11;

  private static final int LAYOUT_ITEMPHONEBELONGQUERY = 12;

  /**
   * Keyed by R.layout id; the twelve entries fill the initial capacity exactly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ip_query_result, LAYOUT_DIALOGIPQUERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_query_result, LAYOUT_DIALOGPHONEQUERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_monitor, LAYOUT_FRAGMENTFLOWMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_setting, LAYOUT_FRAGMENTFLOWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ip_query, LAYOUT_FRAGMENTIPQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_check, LAYOUT_FRAGMENTNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_belong_query, LAYOUT_FRAGMENTPHONEBELONGQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_test_speed, LAYOUT_FRAGMENTTOOLTESTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_monitor, LAYOUT_ITEMFLOWMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ip_query, LAYOUT_ITEMIPQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_belong_query, LAYOUT_ITEMPHONEBELONGQUERY);
  }

  /**
   * Builds the binding for a single-root layout, and returns null when layoutId is not one of the
   * twelve layouts listed above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_app yields 9, while an unknown id yields 0 and falls through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Any known layout needs a tagged root; a missing tag throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string of its own layout; any other tag throws an
      // IllegalArgumentException that reports the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGIPQUERYRESULT: {
          // The call is made on the constant string, so a tag that is not a String simply fails
          // the match and reaches the throw.
          if ("layout/dialog_ip_query_result_0".equals(tag)) {
            return new DialogIpQueryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ip_query_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONEQUERYRESULT: {
          if ("layout/dialog_phone_query_result_0".equals(tag)) {
            return new DialogPhoneQueryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_query_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWMONITOR: {
          if ("layout/fragment_flow_monitor_0".equals(tag)) {
            return new FragmentFlowMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWSETTING: {
          if ("layout/fragment_flow_setting_0".equals(tag)) {
            return new FragmentFlowSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIPQUERY: {
          if ("layout/fragment_ip_query_0".equals(tag)) {
            return new FragmentIpQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ip_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKCHECK: {
          if ("layout/fragment_network_check_0".equals(tag)) {
            return new FragmentNetworkCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEBELONGQUERY: {
          if ("layout/fragment_phone_belong_query_0".equals(tag)) {
            return new FragmentPhoneBelongQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_belong_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLTESTSPEED: {
          if ("layout/fragment_tool_test_speed_0".equals(tag)) {
            return new FragmentToolTestSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_test_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWMONITOR: {
          if ("layout/item_flow_monitor_0".equals(tag)) {
            return new ItemFlowMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIPQUERY: {
          if ("layout/item_ip_query_0".equals(tag)) {
            return new ItemIpQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ip_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBELONGQUERY: {
          if ("layout/item_phone_belong_query_0".equals(tag)) {
            return new ItemPhoneBelongQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_belong_query is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every known id either returns a
    // binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a known layout whose first view has
   * no tag throws. Every other input also ends in null, because no layout here gets a multi-root
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * The reverse of the tag check above: maps a tag such as "layout/item_app_0" to
   * R.layout.item_app, and gives 0 for a null or unlisted tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a missing key, which becomes 0 here rather than being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null from SparseArray.get for any id outside 0 to 9.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call builds a new list of new mapper instances; its six entries match the initial
   * capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.setting.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is built on the first convertBrIdToString call rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "callback");
      sKeys.put(3, "click");
      sKeys.put(4, "controller");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "item");
      sKeys.put(7, "resource");
      sKeys.put(8, "type");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Holder for the tag-to-resource table, initialized on the first getLayoutId call with a
   * non-null tag; its keys are the same strings that the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/dialog_ip_query_result_0", R.layout.dialog_ip_query_result);
      sKeys.put("layout/dialog_phone_query_result_0", R.layout.dialog_phone_query_result);
      sKeys.put("layout/fragment_flow_monitor_0", R.layout.fragment_flow_monitor);
      sKeys.put("layout/fragment_flow_setting_0", R.layout.fragment_flow_setting);
      sKeys.put("layout/fragment_ip_query_0", R.layout.fragment_ip_query);
      sKeys.put("layout/fragment_network_check_0", R.layout.fragment_network_check);
      sKeys.put("layout/fragment_phone_belong_query_0", R.layout.fragment_phone_belong_query);
      sKeys.put("layout/fragment_tool_test_speed_0", R.layout.fragment_tool_test_speed);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_flow_monitor_0", R.layout.item_flow_monitor);
      sKeys.put("layout/item_ip_query_0", R.layout.item_ip_query);
      sKeys.put("layout/item_phone_belong_query_0", R.layout.item_phone_belong_query);
    }
  }
}
