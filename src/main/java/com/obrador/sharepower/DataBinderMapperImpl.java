/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, which must read
 * "layout/<name>_0", then picks and checks the binding class to construct. getLayoutId runs the
 * other way, from such a tag back to the resource id, and convertBrIdToString turns BR ids into
 * variable names. Layouts not listed in the table yield null here, and collectDependencies names
 * the mappers of two libraries that can be asked instead.
 */
package com.obrador.sharepower;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.databinding.ActivityBillBindingImpl;
import com.obrador.sharepower.databinding.ActivityCashoutBindingImpl;
import com.obrador.sharepower.databinding.ActivityStoreDetailBindingImpl;
import com.obrador.sharepower.databinding.ActivityStoreIncomeBindingImpl;
import com.obrador.sharepower.databinding.FragmentMainBindingImpl;
import com.obrador.sharepower.databinding.FragmentMyBindingImpl;
import com.obrador.sharepower.databinding.ItemBillDetailBindingImpl;
import com.obrador.sharepower.databinding.ItemMybillBindingImpl;
import com.obrador.sharepower.databinding.ItemStoreBindingImpl;
import com.obrador.sharepower.databinding.ItemStoreChildBindingImpl;
import com.obrador.sharepower.databinding.ItemStoreIncomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBILL = 1;

  private static final int LAYOUT_ACTIVITYCASHOUT = 2;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 3;

  private static final int LAYOUT_ACTIVITYSTOREINCOME = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTMY = 6;

  private static final int LAYOUT_ITEMBILLDETAIL = 7;

  private static final int LAYOUT_ITEMMYBILL = 8;

  private static final int LAYOUT_ITEMSTORE = 9;

  private static final int LAYOUT_ITEMSTORECHILD = 10;

  private static final int LAYOUT_ITEMSTOREINCOME = 11;

  /**
   * Resource id to local constant; sized for the eleven layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Every layout put here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or its binding can't be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashout, LAYOUT_ACTIVITYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_income, LAYOUT_ACTIVITYSTOREINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_detail, LAYOUT_ITEMBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mybill, LAYOUT_ITEMMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_child, LAYOUT_ITEMSTORECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_income, LAYOUT_ITEMSTOREINCOME);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.item_store looks up to 9, and a
   * root tagged "layout/item_store_0" yields an ItemStoreBindingImpl. Any other tag throws
   * IllegalArgumentException and a null tag throws RuntimeException. An unlisted layoutId looks up
   * to 0 and returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the _0 form of each layout's tag is accepted here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUT: {
          if ("layout/activity_cashout_0".equals(tag)) {
            return new ActivityCashoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAIL: {
          if ("layout/activity_store_detail_0".equals(tag)) {
            return new ActivityStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREINCOME: {
          if ("layout/activity_store_income_0".equals(tag)) {
            return new ActivityStoreIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLDETAIL: {
          if ("layout/item_bill_detail_0".equals(tag)) {
            return new ItemBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBILL: {
          if ("layout/item_mybill_0".equals(tag)) {
            return new ItemMybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mybill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORECHILD: {
          if ("layout/item_store_child_0".equals(tag)) {
            return new ItemStoreChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREINCOME: {
          if ("layout/item_store_income_0".equals(tag)) {
            return new ItemStoreIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_income is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every listed case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. A listed layout still needs a
   * tag on the first view, but no case matches, so listed and unlisted layouts both end in null.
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Tag to layout resource id, 0 when the tag is null or unknown; InnerLayoutIdLookup holds the
   * same eleven tags that getDataBinder accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for an id outside 0 to 4, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the androidx base adapters and the com.chad library, so layouts and ids
   * not handled here can be looked up in them; capacity 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index to name, kept in step with the constants in BR; a change to one needs the same change to
   * the other.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "convert");
      sKeys.put(3, "item");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each tag string maps to the layout id
   * whose root must carry it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_bill_0", com.obrador.sharepower.R.layout.activity_bill);
      sKeys.put("layout/activity_cashout_0", com.obrador.sharepower.R.layout.activity_cashout);
      sKeys.put("layout/activity_store_detail_0", com.obrador.sharepower.R.layout.activity_store_detail);
      sKeys.put("layout/activity_store_income_0", com.obrador.sharepower.R.layout.activity_store_income);
      sKeys.put("layout/fragment_main_0", com.obrador.sharepower.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", com.obrador.sharepower.R.layout.fragment_my);
      sKeys.put("layout/item_bill_detail_0", com.obrador.sharepower.R.layout.item_bill_detail);
      sKeys.put("layout/item_mybill_0", com.obrador.sharepower.R.layout.item_mybill);
      sKeys.put("layout/item_store_0", com.obrador.sharepower.R.layout.item_store);
      sKeys.put("layout/item_store_child_0", com.obrador.sharepower.R.layout.item_store_child);
      sKeys.put("layout/item_store_income_0", com.obrador.sharepower.R.layout.item_store_income);
    }
  }
}
