/*
 * Resolves data-binding classes for this module's layouts, turning a layout resource id plus an
 * inflated root view into the matching binding object. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant from 1 to 32. getDataBinder switches on
 * that constant and checks the root view's tag string before constructing the binding, and it
 * returns null for ids it does not hold. getLayoutId runs the other way, from a tag string to a
 * resource id, while convertBrIdToString turns small variable ids into names and
 * collectDependencies hands back three further mappers from other packages. All lookup tables are
 * filled once in static initializers and only read afterwards.
 */
package chicken.dandanjia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.databinding.BaiduAdBigImageBindingImpl;
import chicken.dandanjia.databinding.BuildInWebBindingImpl;
import chicken.dandanjia.databinding.CityGuidBindingImpl;
import chicken.dandanjia.databinding.CommonListBindingImpl;
import chicken.dandanjia.databinding.CommonNewBindingImpl;
import chicken.dandanjia.databinding.ConvenienceBindingImpl;
import chicken.dandanjia.databinding.DiscountsBindingImpl;
import chicken.dandanjia.databinding.EarnBindingImpl;
import chicken.dandanjia.databinding.HotActivityBindingImpl;
import chicken.dandanjia.databinding.ImeWebViewBindingImpl;
import chicken.dandanjia.databinding.ItemActivitiesBindingImpl;
import chicken.dandanjia.databinding.ItemFeedbackBindingImpl;
import chicken.dandanjia.databinding.ItemFollowerBindingImpl;
import chicken.dandanjia.databinding.ItemGridBindingImpl;
import chicken.dandanjia.databinding.ItemHotSearchBindingImpl;
import chicken.dandanjia.databinding.ItemNoticeBindingImpl;
import chicken.dandanjia.databinding.ItemRankListBindingImpl;
import chicken.dandanjia.databinding.ItemReadRecordBindingImpl;
import chicken.dandanjia.databinding.ItemSearchRecordBindingImpl;
import chicken.dandanjia.databinding.ItemSearchResultBindingImpl;
import chicken.dandanjia.databinding.ItemSingInDayBindingImpl;
import chicken.dandanjia.databinding.ItemSubscribeBindingImpl;
import chicken.dandanjia.databinding.ItemVideoBindingImpl;
import chicken.dandanjia.databinding.MyCoinBindingImpl;
import chicken.dandanjia.databinding.MyDisplineBindingImpl;
import chicken.dandanjia.databinding.MyHomeBindingImpl;
import chicken.dandanjia.databinding.MyPrenticeBindingImpl;
import chicken.dandanjia.databinding.SquaresBindingImpl;
import chicken.dandanjia.databinding.SquaresTestBindingImpl;
import chicken.dandanjia.databinding.ToolsListFragmentBinding2Impl;
import chicken.dandanjia.databinding.ToolsListFragmentBindingImpl;
import chicken.dandanjia.databinding.VideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup entry
 * keyed by the same tag string; leaving one out makes that layout fail to bind or fail to resolve
 * from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts"; a layout given 0 here could never be bound.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEWIME = 1;

  private static final int LAYOUT_FRAGMENTBUILTINWEB = 2;

  private static final int LAYOUT_FRAGMENTDISCOUNTS = 3;

  private static final int LAYOUT_FRAGMENTEARN = 4;

  private static final int LAYOUT_FRAGMENTLIST = 5;

  private static final int LAYOUT_FRAGMENTLISTNEW = 6;

  private static final int LAYOUT_FRAGMENTMYCOIN = 7;

  private static final int LAYOUT_FRAGMENTMYHOME = 8;

  private static final int LAYOUT_FRAGMENTMYDISPLINE = 9;

  private static final int LAYOUT_FRAGMENTMYPRENTICE = 10;

  private static final int LAYOUT_FRAGMENTSQUARE = 11;

  private static final int LAYOUT_FRAGMENTSQUARETEST = 12;

  private static final int LAYOUT_FRAGMENTTOOL = 13;

  private static final int LAYOUT_FRAGMENTVIDEO = 14;

  private static final int LAYOUT_ITEMACTIVITIESLAYOUT = 15;

  private static final int LAYOUT_ITEMBAIDUADBIGIMAGELAYOUT = 16;

  private static final int LAYOUT_ITEMCITYGUIDESPAGER = 17;

  private static final int LAYOUT_ITEMFEEDBACKLAYOUT = 18;

  private static final int LAYOUT_ITEMFOLLOWERLAYOUT = 19;

  private static final int LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT = 20;

  private static final int LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT2 = 21;

  private static final int LAYOUT_ITEMHOTACTIVITYLAYOUT = 22;

  private static final int LAYOUT_ITEMHOTSEARCHLAYOUT = 23;

  private static final int LAYOUT_ITEMNOTICELAYOUT = 24;

  private static final int LAYOUT_ITEMRANKLISTLAYOUT = 25;

  private static final int LAYOUT_ITEMREADRECORDLAYOUT = 26;

  private static final int LAYOUT_ITEMSEARCHRECORDLAYOUT = 27;

  private static final int LAYOUT_ITEMSEARCHRESULTLAYOUT = 28;

  private static final int LAYOUT_ITEMSINGINDAY = 29;

  private static final int LAYOUT_ITEMSUBCRIBELAYOUT = 30;

  private static final int LAYOUT_ITEMSUBSCRIBEGRIDLAYOUT = 31;

  /**
   * The highest local id, 32, equals the number of layouts and the initial capacity given to both
   * lookup tables; the ids must stay distinct so that each switch case stays reachable.
   */
  private static final int LAYOUT_ITEMVIDEOLAYOUT = 32;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; both getDataBinder
   * overloads read it to decide whether a layout belongs to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // These puts run once when the class loads and their order does not matter, but a repeated
    // resource id would overwrite the earlier mapping and leave one switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_ime, LAYOUT_ACTIVITYWEBVIEWIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_builtin_web, LAYOUT_FRAGMENTBUILTINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discounts, LAYOUT_FRAGMENTDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earn, LAYOUT_FRAGMENTEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_new, LAYOUT_FRAGMENTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coin, LAYOUT_FRAGMENTMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_home, LAYOUT_FRAGMENTMYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mydispline, LAYOUT_FRAGMENTMYDISPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprentice, LAYOUT_FRAGMENTMYPRENTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_test, LAYOUT_FRAGMENTSQUARETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activities_layout, LAYOUT_ITEMACTIVITIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baidu_ad_big_image_layout, LAYOUT_ITEMBAIDUADBIGIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_guides_pager, LAYOUT_ITEMCITYGUIDESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_layout, LAYOUT_ITEMFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follower_layout, LAYOUT_ITEMFOLLOWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_square_vpconvenient, LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_square_vpconvenient2, LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_activity_layout, LAYOUT_ITEMHOTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search_layout, LAYOUT_ITEMHOTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_layout, LAYOUT_ITEMNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_list_layout, LAYOUT_ITEMRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_record_layout, LAYOUT_ITEMREADRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record_layout, LAYOUT_ITEMSEARCHRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_layout, LAYOUT_ITEMSEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sing_in_day, LAYOUT_ITEMSINGINDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subcribe_layout, LAYOUT_ITEMSUBCRIBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_grid_layout, LAYOUT_ITEMSUBSCRIBEGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_layout, LAYOUT_ITEMVIDEOLAYOUT);
  }

  /**
   * Builds a binding for a single root view. Example: layoutId = R.layout.fragment_earn is looked
   * up as 4, the view's tag must then equal "layout/fragment_earn_0", and an EarnBindingImpl
   * wrapping component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, which skips the whole block and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this mapper does know, a root without a tag is treated as an error rather
      // than a miss, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against "layout/<name>_0", the same string used as the key in
      // InnerLayoutIdLookup; any other tag, including one belonging to a different layout, ends in
      // an IllegalArgumentException that quotes the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEWIME: {
          // Calling equals on the string literal means a tag that is not a String simply fails the
          // match and reaches the throw rather than raising a ClassCastException.
          if("layout/activity_webview_ime_0".equals(tag)) {
            return new ImeWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_ime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUILTINWEB: {
          if("layout/fragment_builtin_web_0".equals(tag)) {
            return new BuildInWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_builtin_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTS: {
          if("layout/fragment_discounts_0".equals(tag)) {
            return new DiscountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARN: {
          if("layout/fragment_earn_0".equals(tag)) {
            return new EarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earn is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name: fragment_list builds
        // CommonListBindingImpl and fragment_list_new builds CommonNewBindingImpl, so trace a
        // layout to its class through the case body rather than the constant.
        case  LAYOUT_FRAGMENTLIST: {
          if("layout/fragment_list_0".equals(tag)) {
            return new CommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTNEW: {
          if("layout/fragment_list_new_0".equals(tag)) {
            return new CommonNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOIN: {
          if("layout/fragment_my_coin_0".equals(tag)) {
            return new MyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHOME: {
          if("layout/fragment_my_home_0".equals(tag)) {
            return new MyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDISPLINE: {
          if("layout/fragment_mydispline_0".equals(tag)) {
            return new MyDisplineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mydispline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPRENTICE: {
          if("layout/fragment_myprentice_0".equals(tag)) {
            return new MyPrenticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprentice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if("layout/fragment_square_0".equals(tag)) {
            return new SquaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARETEST: {
          if("layout/fragment_square_test_0".equals(tag)) {
            return new SquaresTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_test is invalid. Received: " + tag);
        }
        // fragment_tool is bound by ConvenienceBindingImpl, not by a class named after the layout.
        case  LAYOUT_FRAGMENTTOOL: {
          if("layout/fragment_tool_0".equals(tag)) {
            return new ConvenienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITIESLAYOUT: {
          if("layout/item_activities_layout_0".equals(tag)) {
            return new ItemActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activities_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAIDUADBIGIMAGELAYOUT: {
          if("layout/item_baidu_ad_big_image_layout_0".equals(tag)) {
            return new BaiduAdBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baidu_ad_big_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYGUIDESPAGER: {
          if("layout/item_city_guides_pager_0".equals(tag)) {
            return new CityGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_guides_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKLAYOUT: {
          if("layout/item_feedback_layout_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWERLAYOUT: {
          if("layout/item_follower_layout_0".equals(tag)) {
            return new ItemFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follower_layout is invalid. Received: " + tag);
        }
        // The two vpconvenient layouts differ only by the trailing 2 and map to separate classes,
        // ToolsListFragmentBindingImpl here and ToolsListFragmentBinding2Impl in the next case;
        // each case accepts only its own suffixed tag.
        case  LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT: {
          if("layout/item_fragment_square_vpconvenient_0".equals(tag)) {
            return new ToolsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_square_vpconvenient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSQUAREVPCONVENIENT2: {
          if("layout/item_fragment_square_vpconvenient2_0".equals(tag)) {
            return new ToolsListFragmentBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_square_vpconvenient2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTACTIVITYLAYOUT: {
          if("layout/item_hot_activity_layout_0".equals(tag)) {
            return new HotActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCHLAYOUT: {
          if("layout/item_hot_search_layout_0".equals(tag)) {
            return new ItemHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICELAYOUT: {
          if("layout/item_notice_layout_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLISTLAYOUT: {
          if("layout/item_rank_list_layout_0".equals(tag)) {
            return new ItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADRECORDLAYOUT: {
          if("layout/item_read_record_layout_0".equals(tag)) {
            return new ItemReadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECORDLAYOUT: {
          if("layout/item_search_record_layout_0".equals(tag)) {
            return new ItemSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTLAYOUT: {
          if("layout/item_search_result_layout_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGINDAY: {
          if("layout/item_sing_in_day_0".equals(tag)) {
            return new ItemSingInDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sing_in_day is invalid. Received: " + tag);
        }
        // The tag string follows the resource name item_subcribe_layout exactly, while the binding
        // class is ItemSubscribeBindingImpl; changing the layout's name without this string breaks
        // the match.
        case  LAYOUT_ITEMSUBCRIBELAYOUT: {
          if("layout/item_subcribe_layout_0".equals(tag)) {
            return new ItemSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subcribe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEGRIDLAYOUT: {
          if("layout/item_subscribe_grid_layout_0".equals(tag)) {
            return new ItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_grid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLAYOUT: {
          if("layout/item_video_layout_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since the switch
    // has a case for each of the 32 local ids and every case either returns or throws.
    return null;
  }

  /**
   * Overload taking an array of root views. A null or empty array returns null at once; for a
   * known layout it only checks that the first view carries a tag, throwing if not, and every
   * other path returns null, so this overload never builds a binding for these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. A null tag or a tag absent from
   * InnerLayoutIdLookup gives 0; "layout/fragment_video_0" gives R.layout.fragment_video.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check has to come before unboxing in the return to
    // avoid a NullPointerException on unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps variable ids 0, 1 and 2 to "_all", "content" and "item"; any other id returns null
   * because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding fresh instances of three mappers from other packages,
   * starting with the base-adapters mapper of the androidx data-binding library; list order is the
   * order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennerix.framework.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches sKeys,
   * through the JVM's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries below; keys here are small variable ids, not resource
     * ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "item");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder checks and values are resource ids; like
   * InnerBrLookup it is initialized on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_webview_ime_0", R.layout.activity_webview_ime);
      sKeys.put("layout/fragment_builtin_web_0", R.layout.fragment_builtin_web);
      sKeys.put("layout/fragment_discounts_0", R.layout.fragment_discounts);
      sKeys.put("layout/fragment_earn_0", R.layout.fragment_earn);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_list_new_0", R.layout.fragment_list_new);
      sKeys.put("layout/fragment_my_coin_0", R.layout.fragment_my_coin);
      sKeys.put("layout/fragment_my_home_0", R.layout.fragment_my_home);
      sKeys.put("layout/fragment_mydispline_0", R.layout.fragment_mydispline);
      sKeys.put("layout/fragment_myprentice_0", R.layout.fragment_myprentice);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_square_test_0", R.layout.fragment_square_test);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_activities_layout_0", R.layout.item_activities_layout);
      sKeys.put("layout/item_baidu_ad_big_image_layout_0", R.layout.item_baidu_ad_big_image_layout);
      sKeys.put("layout/item_city_guides_pager_0", R.layout.item_city_guides_pager);
      sKeys.put("layout/item_feedback_layout_0", R.layout.item_feedback_layout);
      sKeys.put("layout/item_follower_layout_0", R.layout.item_follower_layout);
      sKeys.put("layout/item_fragment_square_vpconvenient_0", R.layout.item_fragment_square_vpconvenient);
      sKeys.put("layout/item_fragment_square_vpconvenient2_0", R.layout.item_fragment_square_vpconvenient2);
      sKeys.put("layout/item_hot_activity_layout_0", R.layout.item_hot_activity_layout);
      sKeys.put("layout/item_hot_search_layout_0", R.layout.item_hot_search_layout);
      sKeys.put("layout/item_notice_layout_0", R.layout.item_notice_layout);
      sKeys.put("layout/item_rank_list_layout_0", R.layout.item_rank_list_layout);
      sKeys.put("layout/item_read_record_layout_0", R.layout.item_read_record_layout);
      sKeys.put("layout/item_search_record_layout_0", R.layout.item_search_record_layout);
      sKeys.put("layout/item_search_result_layout_0", R.layout.item_search_result_layout);
      sKeys.put("layout/item_sing_in_day_0", R.layout.item_sing_in_day);
      sKeys.put("layout/item_subcribe_layout_0", R.layout.item_subcribe_layout);
      sKeys.put("layout/item_subscribe_grid_layout_0", R.layout.item_subscribe_grid_layout);
      // Holds 32 entries that match INTERNAL_LAYOUT_ID_LOOKUP one for one; a tag added here
      // without a matching table entry or switch case would resolve to a layout id for which
      // getDataBinder then returns null.
      sKeys.put("layout/item_video_layout_0", R.layout.item_video_layout);
    }
  }
}
