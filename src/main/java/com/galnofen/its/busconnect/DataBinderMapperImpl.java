/*
 * Maps this module's layout resources to their binding classes for the data binding library. A
 * layout id is first turned into a local code from 1 to 7, which selects the binding class after
 * the root view's tag is checked. Tag strings are mapped back to layout ids through a separate
 * table. Layouts this mapper does not know yield null or 0, so the library can try the mappers
 * returned by collectDependencies instead.
 */
package com.galnofen.its.busconnect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AppBarSheetBinding;
import app.ui.binding.BranchNameBinding;
import app.ui.binding.BusDetailsBinding;
import app.ui.binding.ItemBusInfoBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.TicketRowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYVEHICLEDETAILS = 1;

  private static final int LAYOUT_FRAGMENTSENDSMSDIALOG = 2;

  private static final int LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILS = 3;

  private static final int LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSFREEZECOLUMN = 4;

  private static final int LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSTOTAL = 5;

  private static final int LAYOUT_ITEMBRANCHWISECOLLECTIONAMOUNTINDETAILS = 6;

  private static final int LAYOUT_ITEMROUTEOCCUPANCY = 7;

  /**
   * Keyed by R.layout id and valued by the local codes above. It is filled once in the static
   * block and only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_vehicle_details, LAYOUT_ACTIVITYVEHICLEDETAILS);
    layoutIds.put(R.layout.fragment_send_sms_dialog, LAYOUT_FRAGMENTSENDSMSDIALOG);
    layoutIds.put(R.layout.item_branch_wise_collections_details, LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILS);
    layoutIds.put(R.layout.item_branch_wise_collections_details_freeze_column, LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSFREEZECOLUMN);
    layoutIds.put(R.layout.item_branch_wise_collections_details_total, LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSTOTAL);
    layoutIds.put(R.layout.item_branchwise_collection_amount_in_details, LAYOUT_ITEMBRANCHWISECOLLECTIONAMOUNTINDETAILS);
    layoutIds.put(R.layout.item_route_occupancy, LAYOUT_ITEMROUTEOCCUPANCY);
  }

  /**
   * Lists further mappers to search when this one returns null or 0; here it is the single
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated with one root view, or returns null when the layout
   * id is not in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0, so the whole switch is skipped and the method falls through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated, so a known layout whose root has
      // no tag is rejected before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0". For example, layout code 7 with
      // tag "layout/item_route_occupancy_0" yields an ItemCardBinding, and any other tag throws
      // IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVEHICLEDETAILS: {
          if ("layout/activity_vehicle_details_0".equals(tag)) {
            return new BusDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDSMSDIALOG: {
          if ("layout/fragment_send_sms_dialog_0".equals(tag)) {
            return new AppBarSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_sms_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILS: {
          if ("layout/item_branch_wise_collections_details_0".equals(tag)) {
            return new ItemBusInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branch_wise_collections_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSFREEZECOLUMN: {
          if ("layout/item_branch_wise_collections_details_freeze_column_0".equals(tag)) {
            return new BranchNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branch_wise_collections_details_freeze_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANCHWISECOLLECTIONSDETAILSTOTAL: {
          if ("layout/item_branch_wise_collections_details_total_0".equals(tag)) {
            return new TicketRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branch_wise_collections_details_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANCHWISECOLLECTIONAMOUNTINDETAILS: {
          if ("layout/item_branchwise_collection_amount_in_details_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branchwise_collection_amount_in_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEOCCUPANCY: {
          if ("layout/item_route_occupancy_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_occupancy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must still carry a tag. Every path that does not throw
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. It returns 0 for a null tag or for a tag
   * that is not listed in LayoutTagMap.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, so the value is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = LayoutTagMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the tag table is only built the first time getLayoutId reaches it.
   */
  private static class LayoutTagMap {

    /**
     * Holds the same seven layouts as layoutIds, keyed by the "_0" tag strings that getDataBinder
     * compares against.
     */
    final static HashMap<String, Integer> tagLayoutIds;

    static {
      tagLayoutIds = new HashMap<String, Integer>(7);
      tagLayoutIds.put("layout/activity_vehicle_details_0", R.layout.activity_vehicle_details);
      tagLayoutIds.put("layout/fragment_send_sms_dialog_0", R.layout.fragment_send_sms_dialog);
      tagLayoutIds.put("layout/item_branch_wise_collections_details_0", R.layout.item_branch_wise_collections_details);
      tagLayoutIds.put("layout/item_branch_wise_collections_details_freeze_column_0", R.layout.item_branch_wise_collections_details_freeze_column);
      tagLayoutIds.put("layout/item_branch_wise_collections_details_total_0", R.layout.item_branch_wise_collections_details_total);
      tagLayoutIds.put("layout/item_branchwise_collection_amount_in_details_0", R.layout.item_branchwise_collection_amount_in_details);
      tagLayoutIds.put("layout/item_route_occupancy_0", R.layout.item_route_occupancy);
    }
  }
}
