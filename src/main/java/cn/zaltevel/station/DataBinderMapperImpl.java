/*
 * Maps this module's layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and
 * that number selects a switch case. The case checks the root view's tag against the layout's
 * expected "layout/<name>_0" string before it constructs the matching BindingImpl. getLayoutId
 * runs the reverse path from such a tag string back to a resource id, convertBrIdToString names
 * variable ids, and collectDependencies hands back two further mappers. The lookup tables are
 * static and only filled during class initialization, so instances hold no state of their own.
 */
package cn.zaltevel.station;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.station.databinding.ActivityApplyTerminalBindingImpl;
import cn.zaltevel.station.databinding.ActivityChargeOrderBindingImpl;
import cn.zaltevel.station.databinding.ActivityMyTicketBindingImpl;
import cn.zaltevel.station.databinding.ActivityNearbyStationsBindingImpl;
import cn.zaltevel.station.databinding.ActivitySearchStationBindingImpl;
import cn.zaltevel.station.databinding.ActivityStationDetailsBindingImpl;
import cn.zaltevel.station.databinding.ItemBusinessInfoBindingImpl;
import cn.zaltevel.station.databinding.ItemTerminalInfoBindingImpl;
import cn.zaltevel.station.databinding.StationDetailsFragmentBindingImpl;
import cn.zaltevel.station.databinding.TerminalListFragmentBindingImpl;
import cn.zaltevel.station.databinding.UserCommentFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYAPPLYTERMINAL = 1;

  private static final int LAYOUT_ACTIVITYCHARGEORDER = 2;

  private static final int LAYOUT_ACTIVITYMYTICKET = 3;

  private static final int LAYOUT_ACTIVITYNEARBYSTATIONS = 4;

  private static final int LAYOUT_ACTIVITYSEARCHSTATION = 5;

  private static final int LAYOUT_ACTIVITYSTATIONDETAILS = 6;

  private static final int LAYOUT_ITEMBUSINESSINFO = 7;

  private static final int LAYOUT_ITEMTERMINALINFO = 8;

  private static final int LAYOUT_STATIONDETAILSFRAGMENT = 9;

  private static final int LAYOUT_TERMINALLISTFRAGMENT = 10;

  private static final int LAYOUT_USERCOMMENTFRAGMENT = 11;

  /**
   * Capacity 11 matches the eleven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout resource id is keyed to its local number; a layout left out of this table makes
    // both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_terminal, LAYOUT_ACTIVITYAPPLYTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_order, LAYOUT_ACTIVITYCHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ticket, LAYOUT_ACTIVITYMYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_stations, LAYOUT_ACTIVITYNEARBYSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_station, LAYOUT_ACTIVITYSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_details, LAYOUT_ACTIVITYSTATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_info, LAYOUT_ITEMBUSINESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terminal_info, LAYOUT_ITEMTERMINALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_details_fragment, LAYOUT_STATIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terminal_list_fragment, LAYOUT_TERMINALLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_comment_fragment, LAYOUT_USERCOMMENTFRAGMENT);
  }

  /**
   * Returns a new binding for a single-root layout, or null when layoutId is not in this module's
   * table. A known layout whose root has no tag fails with RuntimeException, and a tag other than
   * the expected "layout/<name>_0" fails with IllegalArgumentException. For example,
   * R.layout.item_terminal_info maps to 8, and a root tagged "layout/item_terminal_info_0" yields
   * an ItemTerminalInfoBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so the missing-tag check covers every known layout the
      // same way.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYTERMINAL: {
          // equals is called on the literal, so a non-String tag simply fails the match instead of
          // throwing a cast error.
          if ("layout/activity_apply_terminal_0".equals(tag)) {
            return new ActivityApplyTerminalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEORDER: {
          if ("layout/activity_charge_order_0".equals(tag)) {
            return new ActivityChargeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTICKET: {
          if ("layout/activity_my_ticket_0".equals(tag)) {
            return new ActivityMyTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYSTATIONS: {
          if ("layout/activity_nearby_stations_0".equals(tag)) {
            return new ActivityNearbyStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTATION: {
          if ("layout/activity_search_station_0".equals(tag)) {
            return new ActivitySearchStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAILS: {
          if ("layout/activity_station_details_0".equals(tag)) {
            return new ActivityStationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSINFO: {
          if ("layout/item_business_info_0".equals(tag)) {
            return new ItemBusinessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMINALINFO: {
          if ("layout/item_terminal_info_0".equals(tag)) {
            return new ItemTerminalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILSFRAGMENT: {
          if ("layout/station_details_fragment_0".equals(tag)) {
            return new StationDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMINALLISTFRAGMENT: {
          if ("layout/terminal_list_fragment_0".equals(tag)) {
            return new TerminalListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terminal_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMMENTFRAGMENT: {
          if ("layout/user_comment_fragment_0".equals(tag)) {
            return new UserCommentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_comment_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local number.
    return null;
  }

  /**
   * Handles layouts whose views are given as an array. No layout here has a case on this path:
   * after an empty or null array gives null, and a known layout whose first view lacks a tag
   * throws, every remaining case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/activity_my_ticket_0" into R.layout.activity_my_ticket; a null tag
   * or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer may be null for an unknown tag, so it is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all"; any other id gives null, because SparseArray.get returns null for missing
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and of the core module, which the data binding
   * library consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.zaltevel.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: Java initializes it, and fills sKeys, only on the first call that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys
   * paired with their tag strings; it is also filled lazily, on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_apply_terminal_0", R.layout.activity_apply_terminal);
      sKeys.put("layout/activity_charge_order_0", R.layout.activity_charge_order);
      sKeys.put("layout/activity_my_ticket_0", R.layout.activity_my_ticket);
      sKeys.put("layout/activity_nearby_stations_0", R.layout.activity_nearby_stations);
      sKeys.put("layout/activity_search_station_0", R.layout.activity_search_station);
      sKeys.put("layout/activity_station_details_0", R.layout.activity_station_details);
      sKeys.put("layout/item_business_info_0", R.layout.item_business_info);
      sKeys.put("layout/item_terminal_info_0", R.layout.item_terminal_info);
      sKeys.put("layout/station_details_fragment_0", R.layout.station_details_fragment);
      sKeys.put("layout/terminal_list_fragment_0", R.layout.terminal_list_fragment);
      sKeys.put("layout/user_comment_fragment_0", R.layout.user_comment_fragment);
    }
  }
}
