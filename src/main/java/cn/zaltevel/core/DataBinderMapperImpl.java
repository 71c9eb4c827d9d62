/*
 * Turns an inflated view of one of this module's six binding layouts into its binding object, and
 * answers the lookups that the data binding library asks of each module. getDataBinder first maps
 * the layout resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the one tag string expected for that layout before it builds the
 * matching Impl class. getLayoutId runs the other way, from tag string to layout id, through
 * InnerLayoutIdLookup. collectDependencies adds the base adapters mapper, so that a merged mapper
 * consults it as well.
 */
package cn.zaltevel.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.core.databinding.ActivityDecoderBindingImpl;
import cn.zaltevel.core.databinding.ActivityWebViewBindingImpl;
import cn.zaltevel.core.databinding.ItemChargeStationBindingImpl;
import cn.zaltevel.core.databinding.ItemShareDialogBindingImpl;
import cn.zaltevel.core.databinding.ItemTextBindingImpl;
import cn.zaltevel.core.databinding.ItemText2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDECODER = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_ITEMCHARGESTATION = 3;

  private static final int LAYOUT_ITEMSHAREDIALOG = 4;

  private static final int LAYOUT_ITEMTEXT = 5;

  private static final int LAYOUT_ITEMTEXT2 = 6;

  /**
   * Keys are R.layout ids and values are the local numbers 1 to 6. A key that is not present reads
   * back as 0, which getDataBinder takes to mean that the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decoder, LAYOUT_ACTIVITYDECODER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_station, LAYOUT_ITEMCHARGESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_dialog, LAYOUT_ITEMSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_2, LAYOUT_ITEMTEXT2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_text gives 5 and leads to ItemTextBindingImpl. A layout id from
    // another module gives 0, so the method falls through to return null and another mapper can
    // answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only proof that the view came from the expected layout. With no tag there
      // is nothing to check, so this throws instead of entering a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDECODER: {
          // The match must be exact. A view whose tag names some other layout, even though its
          // layout id maps here, ends in the IllegalArgumentException below.
          if ("layout/activity_decoder_0".equals(tag)) {
            return new ActivityDecoderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decoder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGESTATION: {
          if ("layout/item_charge_station_0".equals(tag)) {
            return new ItemChargeStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDIALOG: {
          if ("layout/item_share_dialog_0".equals(tag)) {
            return new ItemShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT2: {
          if ("layout/item_text_2_0".equals(tag)) {
            return new ItemText2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The switch has no case for any layout of this module. A known layout with a tagged first
    // view still reaches return null; only a missing tag changes the outcome, by throwing.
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
    // Example: "layout/item_text_2_0" gives R.layout.item_text_2. An unknown tag gives 0, the same
    // as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, and it gives "_all". Any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class fills its table on first access, not when the enclosing mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP. Each of the six tag strings that getDataBinder
   * checks maps back here to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_decoder_0", R.layout.activity_decoder);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/item_charge_station_0", R.layout.item_charge_station);
      sKeys.put("layout/item_share_dialog_0", R.layout.item_share_dialog);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_text_2_0", R.layout.item_text_2);
    }
  }
}
