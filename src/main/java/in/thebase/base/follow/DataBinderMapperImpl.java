/*
 * Maps the seven follow-screen layouts to their binding classes so a binding can be built for an
 * inflated view. A layout id is first translated through layoutIds to a local case number from 1
 * to 7. The view's tag must then equal "layout/<name>_0" for that case, or an
 * IllegalArgumentException is thrown, while layouts missing from the table yield null. getLayoutId
 * goes the other way, from that tag string back to the layout id.
 */
package in.thebase.base.follow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddTorsaLorBindingImpl;
import app.databinding.TorsaLorErrorBindingImpl;
import app.databinding.TorsaLorItemsBindingImpl;
import app.databinding.FollowTabBindingImpl;
import app.databinding.SampleShopBindingImpl;
import app.databinding.ShopIconBindingImpl;
import app.databinding.SimpleItemCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("RedundantIfStatement")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray returns 0 for a missing key, and the binder
   * methods treat 0 as a layout this module doesn't own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.fragment_follow_shop_items, 1);
    layoutIds.put(R.layout.fragment_follow_tab, 2);
    layoutIds.put(R.layout.view_add_follow_shop, 3);
    layoutIds.put(R.layout.view_follow_shop_error, 4);
    layoutIds.put(R.layout.view_no_follow_shop, 5);
    layoutIds.put(R.layout.view_shop_icon, 6);
    layoutIds.put(R.layout.view_simple_item_card, 7);
  }

  // Mappers this module depends on
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.thebase.base.DataBinderMapperImpl());
    return result;
  }

  // Binding for a single inflated view
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: inflating view_shop_icon gives local number 6. The view must then carry the tag
    // "layout/view_shop_icon_0" to get a ShopIconBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout without a tag is an error, unlike an unmapped layout, which simply
        // returns null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Only the "_0" tag is accepted for each layout. Any other tag string throws, even one
            // naming the right layout.
            if ("layout/fragment_follow_shop_items_0".equals(tag)) {
              return new TorsaLorItemsBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_follow_shop_items is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/fragment_follow_tab_0".equals(tag)) {
              return new FollowTabBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_follow_tab is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/view_add_follow_shop_0".equals(tag)) {
              return new AddTorsaLorBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for view_add_follow_shop is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/view_follow_shop_error_0".equals(tag)) {
              return new TorsaLorErrorBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for view_follow_shop_error is invalid. Received: " + tag);
          }
          // Case 5 (view_no_follow_shop) yields SampleShopBindingImpl. Binding class names here
          // don't follow the layout names, so match cases by number, not by name.
          case  5: {
            if ("layout/view_no_follow_shop_0".equals(tag)) {
              return new SampleShopBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for view_no_follow_shop is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/view_shop_icon_0".equals(tag)) {
              return new ShopIconBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for view_shop_icon is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/view_simple_item_card_0".equals(tag)) {
              return new SimpleItemCardBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for view_simple_item_card is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the layout id is not one of the seven in layoutIds.
    return null;
  }

  // Binding for a merged layout made of several root views
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // This switch has no cases, so no multi-root binding is ever built here. A mapped layout still
    // throws if the first view has no tag; otherwise the result is null.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  // Layout id for a layout tag, 0 when unknown
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.INSTANCE.getTagToLayoutId().get(tag);
    // Example: "layout/fragment_follow_tab_0" returns the fragment_follow_tab layout id. A tag
    // with another suffix, or a null tag, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables, so no id has a name here.
    return null;
  }

  private static class TagLookup {
    private static final TagLookup INSTANCE = new TagLookup();

    private final HashMap<String, Integer> tagToLayoutId;

    /**
     * Each entry must match a tag string in getDataBinder and a key in layoutIds. Adding a layout
     * means updating all three places in step.
     */
    private TagLookup() {
      this.tagToLayoutId = new HashMap<>(7);

      tagToLayoutId.put("layout/fragment_follow_shop_items_0", R.layout.fragment_follow_shop_items);
      tagToLayoutId.put("layout/fragment_follow_tab_0", R.layout.fragment_follow_tab);
      tagToLayoutId.put("layout/view_add_follow_shop_0", R.layout.view_add_follow_shop);
      tagToLayoutId.put("layout/view_follow_shop_error_0", R.layout.view_follow_shop_error);
      tagToLayoutId.put("layout/view_no_follow_shop_0", R.layout.view_no_follow_shop);
      tagToLayoutId.put("layout/view_shop_icon_0", R.layout.view_shop_icon);
      tagToLayoutId.put("layout/view_simple_item_card_0", R.layout.view_simple_item_card);
    }

    public HashMap<String, Integer> getTagToLayoutId() {
      return tagToLayoutId;
    }
  }
}
