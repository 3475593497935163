/*
 * Resolves layout resource ids and root-view tags to this module's generated binding classes.
 * layoutResToId turns an R.layout id into a private index from 1 to 25. getDataBinder switches on
 * that index, checks that the root view carries the tag expected for that layout and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to an R.layout id, and
 * convertBrIdToString maps binding-variable ids to their names. Layouts not listed here yield null
 * or 0, and collectDependencies supplies two other mappers that the data binding runtime can
 * consult for them.
 */
package com.zensalio.txsystem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensalio.txsystem.databinding.ActivityHikPlayerBindingImpl;
import com.zensalio.txsystem.databinding.ActivityHosteditBindingImpl;
import com.zensalio.txsystem.databinding.ActivityLoginBindingImpl;
import com.zensalio.txsystem.databinding.ActivityMultiImageSelectorBindingImpl;
import com.zensalio.txsystem.databinding.ActivityPrintViewBindingImpl;
import com.zensalio.txsystem.databinding.ActivityWelcomeBindingImpl;
import com.zensalio.txsystem.databinding.ActivityX5FileviewBindingImpl;
import com.zensalio.tuxun.databinding.AppToolbarBindingImpl;
import com.zensalio.txsystem.databinding.BannerBindingImpl;
import com.zensalio.txsystem.databinding.CameraPhotoBindingImpl;
import com.zensalio.txsystem.databinding.FragmentMpchartBindingImpl;
import com.zensalio.txsystem.databinding.FragmentX5FileviewBindingImpl;
import com.zensalio.txsystem.databinding.ItemPrintviewBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeMultideptBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeMultideptuserDeptBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeMultideptuserUserBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeMultiparamBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeMultiuserBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeSingledeptBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeSingledeptuserDeptBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeSingledeptuserUserBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeSingleparamBindingImpl;
import com.zensalio.txsystem.databinding.ItemTreeSingleuserBindingImpl;
import com.zensalio.txsystem.databinding.NotificationViewBindingImpl;
import com.zensalio.txsystem.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout known to this module needs three matching entries: a LAYOUT_ index registered in
 * layoutResToId, a case in getDataBinder comparing against its tag, and the same tag in
 * LayoutTagIds. If one of them is left out, that layout falls through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as an unknown layout. They must also stay distinct
   * so each switch case picks exactly one binding.
   */
  private static final int LAYOUT_ACTIVITYHIKPLAYER = 1;

  private static final int LAYOUT_ACTIVITYHOSTEDIT = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMULTIIMAGESELECTOR = 4;

  private static final int LAYOUT_ACTIVITYPRINTVIEW = 5;

  private static final int LAYOUT_ACTIVITYWELCOME = 6;

  private static final int LAYOUT_ACTIVITYX5FILEVIEW = 7;

  private static final int LAYOUT_APPTOOLBAR = 8;

  private static final int LAYOUT_BANNER = 9;

  private static final int LAYOUT_CAMERAPHOTO = 10;

  private static final int LAYOUT_FRAGMENTMPCHART = 11;

  private static final int LAYOUT_FRAGMENTX5FILEVIEW = 12;

  private static final int LAYOUT_ITEMPRINTVIEW = 13;

  private static final int LAYOUT_ITEMTREEMULTIDEPT = 14;

  private static final int LAYOUT_ITEMTREEMULTIDEPTUSERDEPT = 15;

  private static final int LAYOUT_ITEMTREEMULTIDEPTUSERUSER = 16;

  private static final int LAYOUT_ITEMTREEMULTIPARAM = 17;

  private static final int LAYOUT_ITEMTREEMULTIUSER = 18;

  private static final int LAYOUT_ITEMTREESINGLEDEPT = 19;

  private static final int LAYOUT_ITEMTREESINGLEDEPTUSERDEPT = 20;

  private static final int LAYOUT_ITEMTREESINGLEDEPTUSERUSER = 21;

  private static final int LAYOUT_ITEMTREESINGLEPARAM = 22;

  private static final int LAYOUT_ITEMTREESINGLEUSER = 23;

  private static final int LAYOUT_NOTIFICATIONVIEW = 24;

  /**
   * The highest index, 25, equals the number of layouts and the initial capacity given to both
   * layoutResToId and layoutTagToId.
   */
  private static final int LAYOUT_TOOLBAR = 25;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ index; it is filled once in the static block
   * below when the class is loaded, and only read afterwards.
   */
  private static final SparseIntArray layoutResToId = new SparseIntArray(25);

  static {
    // Example: activity_login maps to 3, so getDataBinder called with R.layout.activity_login
    // reaches the LAYOUT_ACTIVITYLOGIN case.
    layoutResToId.put(R.layout.activity_hik_player, LAYOUT_ACTIVITYHIKPLAYER);
    layoutResToId.put(R.layout.activity_hostedit, LAYOUT_ACTIVITYHOSTEDIT);
    layoutResToId.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutResToId.put(R.layout.activity_multi_image_selector, LAYOUT_ACTIVITYMULTIIMAGESELECTOR);
    layoutResToId.put(R.layout.activity_print_view, LAYOUT_ACTIVITYPRINTVIEW);
    layoutResToId.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    layoutResToId.put(R.layout.activity_x5_fileview, LAYOUT_ACTIVITYX5FILEVIEW);
    layoutResToId.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    layoutResToId.put(R.layout.banner, LAYOUT_BANNER);
    layoutResToId.put(R.layout.camera_photo, LAYOUT_CAMERAPHOTO);
    layoutResToId.put(R.layout.fragment_mpchart, LAYOUT_FRAGMENTMPCHART);
    layoutResToId.put(R.layout.fragment_x5_fileview, LAYOUT_FRAGMENTX5FILEVIEW);
    layoutResToId.put(R.layout.item_printview, LAYOUT_ITEMPRINTVIEW);
    layoutResToId.put(R.layout.item_tree_multidept, LAYOUT_ITEMTREEMULTIDEPT);
    layoutResToId.put(R.layout.item_tree_multideptuser_dept, LAYOUT_ITEMTREEMULTIDEPTUSERDEPT);
    layoutResToId.put(R.layout.item_tree_multideptuser_user, LAYOUT_ITEMTREEMULTIDEPTUSERUSER);
    layoutResToId.put(R.layout.item_tree_multiparam, LAYOUT_ITEMTREEMULTIPARAM);
    layoutResToId.put(R.layout.item_tree_multiuser, LAYOUT_ITEMTREEMULTIUSER);
    layoutResToId.put(R.layout.item_tree_singledept, LAYOUT_ITEMTREESINGLEDEPT);
    layoutResToId.put(R.layout.item_tree_singledeptuser_dept, LAYOUT_ITEMTREESINGLEDEPTUSERDEPT);
    layoutResToId.put(R.layout.item_tree_singledeptuser_user, LAYOUT_ITEMTREESINGLEDEPTUSERUSER);
    layoutResToId.put(R.layout.item_tree_singleparam, LAYOUT_ITEMTREESINGLEPARAM);
    layoutResToId.put(R.layout.item_tree_singleuser, LAYOUT_ITEMTREESINGLEUSER);
    layoutResToId.put(R.layout.notification_view, LAYOUT_NOTIFICATIONVIEW);
    layoutResToId.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Returns a new list on each call holding two freshly built mappers, the androidx base-adapters
   * one and the txbase module's one, so bindings from those libraries are resolved through them
   * rather than through this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zensalio.txbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Traced: layoutId R.layout.banner gives index 9. A root tagged "layout/banner_0" yields a new
   * BannerBindingImpl built from component and view, while a root tagged anything else, such as
   * "layout/banner_1", throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or 0, is absent from the array and comes back as 0, which skips
    // all checks and returns null at the end.
    int localizedLayoutId = layoutResToId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for layouts known here, so views of foreign layouts may lack a tag
      // without triggering the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no known index falls through to the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHIKPLAYER: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw rather than causing a cast error.
          if ("layout/activity_hik_player_0".equals(tag)) {
            return new ActivityHikPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hik_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTEDIT: {
          if ("layout/activity_hostedit_0".equals(tag)) {
            return new ActivityHosteditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostedit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIIMAGESELECTOR: {
          if ("layout/activity_multi_image_selector_0".equals(tag)) {
            return new ActivityMultiImageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_image_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTVIEW: {
          if ("layout/activity_print_view_0".equals(tag)) {
            return new ActivityPrintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYX5FILEVIEW: {
          if ("layout/activity_x5_fileview_0".equals(tag)) {
            return new ActivityX5FileviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_x5_fileview is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new AppToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNER: {
          if ("layout/banner_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPHOTO: {
          if ("layout/camera_photo_0".equals(tag)) {
            return new CameraPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMPCHART: {
          if ("layout/fragment_mpchart_0".equals(tag)) {
            return new FragmentMpchartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mpchart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTX5FILEVIEW: {
          if ("layout/fragment_x5_fileview_0".equals(tag)) {
            return new FragmentX5FileviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_x5_fileview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTVIEW: {
          if ("layout/item_printview_0".equals(tag)) {
            return new ItemPrintviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_printview is invalid. Received: " + tag);
        }
        // The tree item layouts come in single and multi variants, each with its own tag and
        // binding class; a root carrying a sibling's tag, such as the _dept form instead of the
        // _user form, lands in that case's throw.
        case  LAYOUT_ITEMTREEMULTIDEPT: {
          if ("layout/item_tree_multidept_0".equals(tag)) {
            return new ItemTreeMultideptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_multidept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREEMULTIDEPTUSERDEPT: {
          if ("layout/item_tree_multideptuser_dept_0".equals(tag)) {
            return new ItemTreeMultideptuserDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_multideptuser_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREEMULTIDEPTUSERUSER: {
          if ("layout/item_tree_multideptuser_user_0".equals(tag)) {
            return new ItemTreeMultideptuserUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_multideptuser_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREEMULTIPARAM: {
          if ("layout/item_tree_multiparam_0".equals(tag)) {
            return new ItemTreeMultiparamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_multiparam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREEMULTIUSER: {
          if ("layout/item_tree_multiuser_0".equals(tag)) {
            return new ItemTreeMultiuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_multiuser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREESINGLEDEPT: {
          if ("layout/item_tree_singledept_0".equals(tag)) {
            return new ItemTreeSingledeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_singledept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREESINGLEDEPTUSERDEPT: {
          if ("layout/item_tree_singledeptuser_dept_0".equals(tag)) {
            return new ItemTreeSingledeptuserDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_singledeptuser_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREESINGLEDEPTUSERUSER: {
          if ("layout/item_tree_singledeptuser_user_0".equals(tag)) {
            return new ItemTreeSingledeptuserUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_singledeptuser_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREESINGLEPARAM: {
          if ("layout/item_tree_singleparam_0".equals(tag)) {
            return new ItemTreeSingleparamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_singleparam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREESINGLEUSER: {
          if ("layout/item_tree_singleuser_0".equals(tag)) {
            return new ItemTreeSingleuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tree_singleuser is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONVIEW: {
          if ("layout/notification_view_0".equals(tag)) {
            return new NotificationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutResToId has no entry for layoutId.
    return null;
  }

  /**
   * Tag-to-layout lookup: a nonzero result is an R.layout id that getDataBinder can translate
   * through layoutResToId. For example, "layout/toolbar_0" returns R.layout.toolbar, while null or
   * an unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning before touching LayoutTagIds means a null tag never forces that holder class to
      // load.
      return 0;
    }
    // The first access here loads LayoutTagIds and runs its static block, so the 25-entry map is
    // built lazily on the first non-null lookup.
    Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in BrIdNames. Ids 0 to 9 return a name (6 gives "node", for
   * instance), and any other id returns null, since SparseArray.get is called without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, and for a layout
   * known here a first view without a tag throws. Only views[0] is ever examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutResToId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once the tag check passes the switch does nothing and the method
      // returns null for every layout of this module.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class for the binding-variable names; under Java class initialization rules its table
   * is built on the first call to convertBrIdToString, not when DataBinderMapperImpl loads.
   */
  private static class BrIdNames {
    /**
     * Keyed by the integer binding-variable id, with capacity 10 for the ten names below.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(10);

    static {
      // Index 0 holds "_all", the binding library's id standing for all variables at once; the
      // other nine follow in alphabetical order of name.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "canSelect");
      brIdToName.put(2, "checkChangeListener");
      brIdToName.put(3, "clickListener");
      brIdToName.put(4, "count");
      brIdToName.put(5, "he");
      brIdToName.put(6, "node");
      brIdToName.put(7, "print");
      brIdToName.put(8, "treeType");
      brIdToName.put(9, "user");
    }
  }

  /**
   * Holder class, so the tag map is only built when getLayoutId first needs it.
   */
  private static class LayoutTagIds {
    /**
     * Keys are root-view tag strings and values are R.layout ids. The keys must match the literals
     * getDataBinder compares against, since a tag resolved here is checked again there.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(25);

    static {
      // Each tag is the layout file name wrapped as "layout/<name>_0"; for example,
      // activity_hik_player becomes "layout/activity_hik_player_0".
      layoutTagToId.put("layout/activity_hik_player_0", R.layout.activity_hik_player);
      layoutTagToId.put("layout/activity_hostedit_0", R.layout.activity_hostedit);
      layoutTagToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutTagToId.put("layout/activity_multi_image_selector_0", R.layout.activity_multi_image_selector);
      layoutTagToId.put("layout/activity_print_view_0", R.layout.activity_print_view);
      layoutTagToId.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutTagToId.put("layout/activity_x5_fileview_0", R.layout.activity_x5_fileview);
      layoutTagToId.put("layout/app_toolbar_0", R.layout.app_toolbar);
      layoutTagToId.put("layout/banner_0", R.layout.banner);
      layoutTagToId.put("layout/camera_photo_0", R.layout.camera_photo);
      layoutTagToId.put("layout/fragment_mpchart_0", R.layout.fragment_mpchart);
      layoutTagToId.put("layout/fragment_x5_fileview_0", R.layout.fragment_x5_fileview);
      layoutTagToId.put("layout/item_printview_0", R.layout.item_printview);
      layoutTagToId.put("layout/item_tree_multidept_0", R.layout.item_tree_multidept);
      layoutTagToId.put("layout/item_tree_multideptuser_dept_0", R.layout.item_tree_multideptuser_dept);
      layoutTagToId.put("layout/item_tree_multideptuser_user_0", R.layout.item_tree_multideptuser_user);
      layoutTagToId.put("layout/item_tree_multiparam_0", R.layout.item_tree_multiparam);
      layoutTagToId.put("layout/item_tree_multiuser_0", R.layout.item_tree_multiuser);
      layoutTagToId.put("layout/item_tree_singledept_0", R.layout.item_tree_singledept);
      layoutTagToId.put("layout/item_tree_singledeptuser_dept_0", R.layout.item_tree_singledeptuser_dept);
      layoutTagToId.put("layout/item_tree_singledeptuser_user_0", R.layout.item_tree_singledeptuser_user);
      layoutTagToId.put("layout/item_tree_singleparam_0", R.layout.item_tree_singleparam);
      layoutTagToId.put("layout/item_tree_singleuser_0", R.layout.item_tree_singleuser);
      layoutTagToId.put("layout/notification_view_0", R.layout.notification_view);
      // This is the last of 25 entries, one per layout in layoutResToId, so each index there has a
      // tag here.
      layoutTagToId.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
