/*
 * Maps layout resource ids and root-view tags of this module to their binding classes, and lists
 * the mappers of other modules to consult too. A layout id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1 to 21. That number picks a switch case
 * in getDataBinder, which builds the binding only if the view's tag equals one fixed string.
 * getLayoutId runs the other way, from tag to layout id, through a separate map. The constants,
 * both tables and the switch must list the same 21 layouts with the same tags.
 */
package cn.zaltevel.supercharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.supercharge.databinding.ActivityEditNicknameBindingImpl;
import cn.zaltevel.supercharge.databinding.ActivityMainBindingImpl;
import cn.zaltevel.supercharge.databinding.ActivitySplashBindingImpl;
import cn.zaltevel.supercharge.databinding.CommunityFragmentBindingImpl;
import cn.zaltevel.supercharge.databinding.CommunityNewsFragmentBindingImpl;
import cn.zaltevel.supercharge.databinding.FindFragmentBindingImpl;
import cn.zaltevel.supercharge.databinding.FindTabFragmentBindingImpl;
import cn.zaltevel.supercharge.databinding.HomeFragmentBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemCarInfoBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemChargeGoodsBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemCommunityNewsBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindClassBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindNewsNoImgBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindNewsThreeImgBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindPromotionBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindTrendBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemFindVideoBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemHomeAdBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemHomeProgramBindingImpl;
import cn.zaltevel.supercharge.databinding.ItemMeRecyclerBindingImpl;
import cn.zaltevel.supercharge.databinding.MeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of lookup for this module's layouts; null or 0 means the layout
 * or id is not in these tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get yields 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_COMMUNITYFRAGMENT = 4;

  private static final int LAYOUT_COMMUNITYNEWSFRAGMENT = 5;

  private static final int LAYOUT_FINDFRAGMENT = 6;

  private static final int LAYOUT_FINDTABFRAGMENT = 7;

  private static final int LAYOUT_HOMEFRAGMENT = 8;

  private static final int LAYOUT_ITEMCARINFO = 9;

  private static final int LAYOUT_ITEMCHARGEGOODS = 10;

  /**
   * Numbers 1 to 21 are dense and unique; a new layout needs a new number here, a put in the
   * static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMCOMMUNITYNEWS = 11;

  private static final int LAYOUT_ITEMFINDCLASS = 12;

  private static final int LAYOUT_ITEMFINDNEWSNOIMG = 13;

  private static final int LAYOUT_ITEMFINDNEWSTHREEIMG = 14;

  private static final int LAYOUT_ITEMFINDPROMOTION = 15;

  private static final int LAYOUT_ITEMFINDTREND = 16;

  private static final int LAYOUT_ITEMFINDVIDEO = 17;

  private static final int LAYOUT_ITEMHOMEAD = 18;

  private static final int LAYOUT_ITEMHOMEPROGRAM = 19;

  private static final int LAYOUT_ITEMMERECYCLER = 20;

  /**
   * The highest number, 21, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * the tag map.
   */
  private static final int LAYOUT_MEFRAGMENT = 21;

  /**
   * Keys are R.layout resource ids, which are large numbers, so this array lets the switch work on
   * the compact values 1..21 instead of on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class is initialised; each put pairs a layout resource with its
    // constant, e.g. R.layout.home_fragment with 8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.community_fragment, LAYOUT_COMMUNITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.community_news_fragment, LAYOUT_COMMUNITYNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.find_fragment, LAYOUT_FINDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.find_tab_fragment, LAYOUT_FINDTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_car_info, LAYOUT_ITEMCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_charge_goods, LAYOUT_ITEMCHARGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_community_news, LAYOUT_ITEMCOMMUNITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_class, LAYOUT_ITEMFINDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_news_no_img, LAYOUT_ITEMFINDNEWSNOIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_news_three_img, LAYOUT_ITEMFINDNEWSTHREEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_promotion, LAYOUT_ITEMFINDPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_trend, LAYOUT_ITEMFINDTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_find_video, LAYOUT_ITEMFINDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_home_program, LAYOUT_ITEMHOMEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.item_me_recycler, LAYOUT_ITEMMERECYCLER);
    // A layout left out of this block is never bound by getDataBinder even if it has a switch
    // case, because its lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zaltevel.supercharge.R.layout.me_fragment, LAYOUT_MEFRAGMENT);
  }

  /**
   * Binds a single root view. For R.layout.home_fragment the lookup gives 8, the tag must be
   * exactly "layout/home_fragment_0", and a HomeFragmentBindingImpl is returned; an unknown layout
   * id gives null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the lookup reach the tag checks; 0 means the id is not in the table and
    // control falls to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so a known layout on an untagged view fails
      // with RuntimeException before any case runs, while a wrong non-null tag fails inside its
      // case with IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by equals against a string literal, so a tag of another type or another
      // string is rejected; the exception message names the expected layout and shows the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENT: {
          if("layout/community_fragment_0".equals(tag)) {
            return new CommunityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYNEWSFRAGMENT: {
          if("layout/community_news_fragment_0".equals(tag)) {
            return new CommunityNewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_news_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDFRAGMENT: {
          if("layout/find_fragment_0".equals(tag)) {
            return new FindFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDTABFRAGMENT: {
          if("layout/find_tab_fragment_0".equals(tag)) {
            return new FindTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // Every case either returns a new binding or throws, so no matched case leaves the switch;
        // only a number outside 1..21 could fall through, and the lookup never yields one.
        case  LAYOUT_ITEMCARINFO: {
          if("layout/item_car_info_0".equals(tag)) {
            return new ItemCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGEGOODS: {
          if("layout/item_charge_goods_0".equals(tag)) {
            return new ItemChargeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYNEWS: {
          if("layout/item_community_news_0".equals(tag)) {
            return new ItemCommunityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDCLASS: {
          if("layout/item_find_class_0".equals(tag)) {
            return new ItemFindClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDNEWSNOIMG: {
          if("layout/item_find_news_no_img_0".equals(tag)) {
            return new ItemFindNewsNoImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_news_no_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDNEWSTHREEIMG: {
          if("layout/item_find_news_three_img_0".equals(tag)) {
            return new ItemFindNewsThreeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_news_three_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDPROMOTION: {
          if("layout/item_find_promotion_0".equals(tag)) {
            return new ItemFindPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDTREND: {
          if("layout/item_find_trend_0".equals(tag)) {
            return new ItemFindTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDVIDEO: {
          if("layout/item_find_video_0".equals(tag)) {
            return new ItemFindVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAD: {
          if("layout/item_home_ad_0".equals(tag)) {
            return new ItemHomeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROGRAM: {
          if("layout/item_home_program_0".equals(tag)) {
            return new ItemHomeProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERECYCLER: {
          if("layout/item_me_recycler_0".equals(tag)) {
            return new ItemMeRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, the layout id is not one of the 21 put in
    // the static block.
    return null;
  }

  /**
   * Multi-view variant: null or empty input gives null at once, so views[0] is read only when it
   * exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout whose first view has no tag still throws, but there is no case for several
    // root views, so every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to layout resource id, e.g. "layout/me_fragment_0" gives
   * R.layout.me_fragment; null or any string not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what runs its static block, so the tag map
    // is built only when getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; that null is turned into 0 here instead of being
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR id 0, matching BR._all, has a name; any other id returns null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers from the base-adapters library and from three other packages of this program,
   * which cover layouts not listed here; the capacity of 4 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.zaltevel.core.DataBinderMapperImpl());
    result.add(new cn.zaltevel.station.DataBinderMapperImpl());
    result.add(new com.zaltevel.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on first use by convertBrIdToString; its single
   * entry mirrors BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys ;
    static {
      sKeys = new SparseArray<String>(1);
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its 21 keys are the same strings the switch cases accept,
   * so a tag changed in one place must change in the other, or binding and reverse lookup
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(21);
    static {
      sKeys.put("layout/activity_edit_nickname_0", cn.zaltevel.supercharge.R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_main_0", cn.zaltevel.supercharge.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", cn.zaltevel.supercharge.R.layout.activity_splash);
      sKeys.put("layout/community_fragment_0", cn.zaltevel.supercharge.R.layout.community_fragment);
      sKeys.put("layout/community_news_fragment_0", cn.zaltevel.supercharge.R.layout.community_news_fragment);
      sKeys.put("layout/find_fragment_0", cn.zaltevel.supercharge.R.layout.find_fragment);
      sKeys.put("layout/find_tab_fragment_0", cn.zaltevel.supercharge.R.layout.find_tab_fragment);
      sKeys.put("layout/home_fragment_0", cn.zaltevel.supercharge.R.layout.home_fragment);
      sKeys.put("layout/item_car_info_0", cn.zaltevel.supercharge.R.layout.item_car_info);
      sKeys.put("layout/item_charge_goods_0", cn.zaltevel.supercharge.R.layout.item_charge_goods);
      sKeys.put("layout/item_community_news_0", cn.zaltevel.supercharge.R.layout.item_community_news);
      sKeys.put("layout/item_find_class_0", cn.zaltevel.supercharge.R.layout.item_find_class);
      sKeys.put("layout/item_find_news_no_img_0", cn.zaltevel.supercharge.R.layout.item_find_news_no_img);
      sKeys.put("layout/item_find_news_three_img_0", cn.zaltevel.supercharge.R.layout.item_find_news_three_img);
      sKeys.put("layout/item_find_promotion_0", cn.zaltevel.supercharge.R.layout.item_find_promotion);
      sKeys.put("layout/item_find_trend_0", cn.zaltevel.supercharge.R.layout.item_find_trend);
      sKeys.put("layout/item_find_video_0", cn.zaltevel.supercharge.R.layout.item_find_video);
      sKeys.put("layout/item_home_ad_0", cn.zaltevel.supercharge.R.layout.item_home_ad);
      sKeys.put("layout/item_home_program_0", cn.zaltevel.supercharge.R.layout.item_home_program);
      sKeys.put("layout/item_me_recycler_0", cn.zaltevel.supercharge.R.layout.item_me_recycler);
      sKeys.put("layout/me_fragment_0", cn.zaltevel.supercharge.R.layout.me_fragment);
    }
  }
}
