package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerBgBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerHomeTopBarBindingImpl;
import com.garrilix.answer.databinding.IncludePassProgressBarBindingImpl;
import com.garrilix.answer.databinding.IncludeWalletTitleBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the answer module's layout resource ids to their generated bindings. The app's merged mapper
 * (androidx.databinding.DataBinderMapperImpl) adds this one; it lists no dependencies of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGGAMETASK = 1;

  private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 2;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 3;

  private static final int LAYOUT_FRAMENTANSWERHOME = 4;

  private static final int LAYOUT_INCLUDEANSWERBG = 5;

  private static final int LAYOUT_INCLUDEANSWERHOMETOPBAR = 6;

  private static final int LAYOUT_INCLUDEPASSPROGRESSBAR = 7;

  private static final int LAYOUT_INCLUDEWALLETTITLE = 8;

  private static final int LAYOUT_ITEMROLLINGINFO = 9;

  private static final int LAYOUT_ITEMROLLINGINFODIALOG = 10;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_answer_bg, LAYOUT_INCLUDEANSWERBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_answer_home_top_bar, LAYOUT_INCLUDEANSWERHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pass_progress_bar, LAYOUT_INCLUDEPASSPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wallet_title, LAYOUT_INCLUDEWALLETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info_dialog, LAYOUT_ITEMROLLINGINFODIALOG);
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
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEANSWERBG: {
          if ("layout/include_answer_bg_0".equals(tag)) {
            return new IncludeAnswerBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEANSWERHOMETOPBAR: {
          if ("layout/include_answer_home_top_bar_0".equals(tag)) {
            return new IncludeAnswerHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_home_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPASSPROGRESSBAR: {
          if ("layout/include_pass_progress_bar_0".equals(tag)) {
            return new IncludePassProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_pass_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWALLETTITLE: {
          if ("layout/include_wallet_title_0".equals(tag)) {
            return new IncludeWalletTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wallet_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFODIALOG: {
          if ("layout/item_rolling_info_dialog_0".equals(tag)) {
            return new ItemRollingInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "homeResult");
      sKeys.put(3, "item");
      sKeys.put(4, "message");
      sKeys.put(5, "proxy");
      sKeys.put(6, "rankClick");
      sKeys.put(7, "response");
      sKeys.put(8, "tabClick");
      sKeys.put(9, "type");
      sKeys.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
      sKeys.put("layout/dialog_limited_time_activity_0", R.layout.dialog_limited_time_activity);
      sKeys.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", R.layout.frament_answer_home);
      sKeys.put("layout/include_answer_bg_0", R.layout.include_answer_bg);
      sKeys.put("layout/include_answer_home_top_bar_0", R.layout.include_answer_home_top_bar);
      sKeys.put("layout/include_pass_progress_bar_0", R.layout.include_pass_progress_bar);
      sKeys.put("layout/include_wallet_title_0", R.layout.include_wallet_title);
      sKeys.put("layout/item_rolling_info_0", R.layout.item_rolling_info);
      sKeys.put("layout/item_rolling_info_dialog_0", R.layout.item_rolling_info_dialog);
    }
  }
}
