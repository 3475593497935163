/*
 * Resolves data-binding objects for this module's layouts and translates between layout tags,
 * layout resource ids and binding-variable names. getDataBinder first turns a layout resource id
 * into a local constant from 1 to 11. It then requires the root view's tag to equal
 * "layout/<layout name>_0" before constructing the matching binding class. getLayoutId runs the
 * other way, from that tag string to the resource id, and convertBrIdToString turns a numeric
 * variable id into its name. collectDependencies lists the mappers of three other modules next to
 * this one.
 */
package com.zensalio.tuxun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.ActivityHomeBindingImpl;
import com.zensalio.tuxun.databinding.ActivityTestAddBindingImpl;
import com.zensalio.tuxun.databinding.AppCameraPhotoBindingImpl;
import com.zensalio.tuxun.databinding.AppToolbarBindingImpl;
import com.zensalio.tuxun.databinding.FragmentDoBindingImpl;
import com.zensalio.tuxun.databinding.FragmentFiveBindingImpl;
import com.zensalio.tuxun.databinding.FragmentFourBindingImpl;
import com.zensalio.tuxun.databinding.FragmentOneBindingImpl;
import com.zensalio.tuxun.databinding.FragmentThreeBindingImpl;
import com.zensalio.tuxun.databinding.FragmentTowBindingImpl;
import com.zensalio.tuxun.databinding.FragmentUndoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module" in the checks below.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYTESTADD = 2;

  private static final int LAYOUT_APPCAMERAPHOTO = 3;

  private static final int LAYOUT_APPTOOLBAR = 4;

  private static final int LAYOUT_FRAGMENTDO = 5;

  private static final int LAYOUT_FRAGMENTFIVE = 6;

  private static final int LAYOUT_FRAGMENTFOUR = 7;

  private static final int LAYOUT_FRAGMENTONE = 8;

  private static final int LAYOUT_FRAGMENTTHREE = 9;

  private static final int LAYOUT_FRAGMENTTOW = 10;

  private static final int LAYOUT_FRAGMENTUNDO = 11;

  /**
   * Capacity 11 matches one entry per layout put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are generated R.layout resource ints and values are the local constants, so a switch
    // can branch on small fixed numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_add, LAYOUT_ACTIVITYTESTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_camera_photo, LAYOUT_APPCAMERAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do, LAYOUT_FRAGMENTDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_five, LAYOUT_FRAGMENTFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_four, LAYOUT_FRAGMENTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one, LAYOUT_FRAGMENTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_three, LAYOUT_FRAGMENTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tow, LAYOUT_FRAGMENTTOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_undo, LAYOUT_FRAGMENTUNDO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before the switch; a tag that is present but different from the
      // expected string throws IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTADD: {
          if ("layout/activity_test_add_0".equals(tag)) {
            return new ActivityTestAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_add is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCAMERAPHOTO: {
          if ("layout/app_camera_photo_0".equals(tag)) {
            return new AppCameraPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_camera_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new AppToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDO: {
          if ("layout/fragment_do_0".equals(tag)) {
            return new FragmentDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIVE: {
          if ("layout/fragment_five_0".equals(tag)) {
            return new FragmentFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOUR: {
          if ("layout/fragment_four_0".equals(tag)) {
            return new FragmentFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONE: {
          if ("layout/fragment_one_0".equals(tag)) {
            return new FragmentOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREE: {
          if ("layout/fragment_three_0".equals(tag)) {
            return new FragmentThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOW: {
          if ("layout/fragment_tow_0".equals(tag)) {
            return new FragmentTowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNDO: {
          if ("layout/fragment_undo_0".equals(tag)) {
            return new FragmentUndoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_undo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for a null or empty array keeps the views[0] read below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout whose first view is tagged still falls through to null.
      switch(localizedLayoutId) {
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
    // The null check guards the unboxing, because HashMap.get returns null for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key without an entry, so any id outside 0 to 12 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zensalio.txbase.DataBinderMapperImpl());
    result.add(new com.zensalio.txsystem.DataBinderMapperImpl());
    return result;
  }

  /**
   * These tables sit in nested classes, so their static blocks run only on first access, when
   * getLayoutId or convertBrIdToString is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "canSelect");
      sKeys.put(2, "check");
      sKeys.put(3, "checkChangeListener");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "count");
      sKeys.put(6, "he");
      sKeys.put(7, "itemClick");
      sKeys.put(8, "name");
      sKeys.put(9, "node");
      sKeys.put(10, "print");
      sKeys.put(11, "treeType");
      sKeys.put(12, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must match, character for character, the tag string checked in getDataBinder for
     * the same layout, or a tag that getDataBinder accepts could give 0 here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_test_add_0", R.layout.activity_test_add);
      sKeys.put("layout/app_camera_photo_0", R.layout.app_camera_photo);
      sKeys.put("layout/app_toolbar_0", R.layout.app_toolbar);
      sKeys.put("layout/fragment_do_0", R.layout.fragment_do);
      sKeys.put("layout/fragment_five_0", R.layout.fragment_five);
      sKeys.put("layout/fragment_four_0", R.layout.fragment_four);
      sKeys.put("layout/fragment_one_0", R.layout.fragment_one);
      sKeys.put("layout/fragment_three_0", R.layout.fragment_three);
      sKeys.put("layout/fragment_tow_0", R.layout.fragment_tow);
      sKeys.put("layout/fragment_undo_0", R.layout.fragment_undo);
    }
  }
}
