/*
 * Resolves this module's layouts to their binding classes in two stages. A static SparseIntArray
 * turns a layout resource id into a local constant. Then the root view's tag must exactly match
 * that layout's expected string before the matching BindingImpl is built. getLayoutId performs the
 * reverse lookup from tag string to resource id, and convertBrIdToString maps variable ids to
 * names. collectDependencies names the two other mappers this one relies on.
 */
package com.zaltevel.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevel.login.databinding.ActivityChooseCountryBindingImpl;
import com.zaltevel.login.databinding.ActivityForgetPwdBindingImpl;
import com.zaltevel.login.databinding.ActivityLoginBindingImpl;
import com.zaltevel.login.databinding.ActivityRegisterBindingImpl;
import com.zaltevel.login.databinding.ActivityShortMessageBindingImpl;
import com.zaltevel.login.databinding.ItemChooseCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so that 0, which SparseIntArray.get returns for an absent key, can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHOOSECOUNTRY = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_ACTIVITYSHORTMESSAGE = 5;

  private static final int LAYOUT_ITEMCHOOSECOUNTRY = 6;

  /**
   * The capacity of 6 matches the six layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_country, LAYOUT_ACTIVITYCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_message, LAYOUT_ACTIVITYSHORTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_country, LAYOUT_ITEMCHOOSECOUNTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 3, while a layout id from another module is absent
    // and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips every check and falls through to return null, leaving the layout to
    // other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant the view came from, so a known layout without a
      // tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSECOUNTRY: {
          // The comparison is exact, and the string literal goes first so that equals is called on
          // a known non-null value.
          if ("layout/activity_choose_country_0".equals(tag)) {
            return new ActivityChooseCountryBindingImpl(component, view);
          }
          // A tag that is present but different means the view does not match this layout's
          // binding, so construction is refused rather than guessed.
          throw new IllegalArgumentException("The tag for activity_choose_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTMESSAGE: {
          if ("layout/activity_short_message_0".equals(tag)) {
            return new ActivityShortMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECOUNTRY: {
          if ("layout/item_choose_country_0".equals(tag)) {
            return new ItemChooseCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_country is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. A known layout still requires a tag on the
    // first view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, this overload builds no binding and returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_login_0" yields R.layout.activity_login. A string that is not in
    // the map yields null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, mapping to "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.zaltevel.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Holds a single entry, mapping id 0 to the name "_all".
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // These tag strings must match those checked in getDataBinder exactly, or the forward and
      // reverse lookups would disagree.
      sKeys.put("layout/activity_choose_country_0", R.layout.activity_choose_country);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_short_message_0", R.layout.activity_short_message);
      sKeys.put("layout/item_choose_country_0", R.layout.item_choose_country);
    }
  }
}
