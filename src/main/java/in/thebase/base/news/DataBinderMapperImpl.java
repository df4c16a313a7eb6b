/*
 * Resolves the news module's data-binding layouts to binding classes. layoutIds first maps a
 * layout resource id to a local case number from 1 to 7, and getDataBinder then checks that the
 * inflated view's tag names that layout before it builds the binding. getLayoutId goes the other
 * way, from a tag string to the layout resource id. Layouts outside the module fall through to
 * null or 0, and collectDependencies names the other mappers that can be asked for them.
 */
package in.thebase.base.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.news.databinding.NewsBindingImpl;
import app.news.databinding.NewsErrorBindingImpl;
import app.news.databinding.NewsImageItemBindingImpl;
import app.news.databinding.NewsTabBindingImpl;
import app.news.databinding.NoNewsItemBindingImpl;
import app.news.databinding.NoTimelineItemBindingImpl;
import app.news.databinding.TimelineItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the local case numbers 1 to 7. SparseIntArray.get gives 0
   * for a missing key, which is why 0 is never used as a case number.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(7);
    layoutIds.put(R.layout.fragment_news, 1);
    layoutIds.put(R.layout.fragment_news_tab, 2);
    layoutIds.put(R.layout.view_news_error, 3);
    layoutIds.put(R.layout.view_news_list_notifications_settings, 4);
    layoutIds.put(R.layout.view_news_no_news_item, 5);
    layoutIds.put(R.layout.view_news_no_timeline_item, 6);
    layoutIds.put(R.layout.view_timeline_date_section, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base-adapters mapper, the app mapper and the
    // eventbus mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.thebase.base.DataBinderMapperImpl());
    result.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.view_news_error gives 3. A layout from another module gives 0, and the
    // method then returns null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from one of this module's layouts that has no tag cannot be matched, so this fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the layout path with the _0 suffix. Any other tag for this layout
          // throws IllegalArgumentException naming the tag it received.
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_news_tab_0".equals(tag)) {
            return new NewsTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_news_error_0".equals(tag)) {
            return new NewsErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_error is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_news_list_notifications_settings_0".equals(tag)) {
            return new NewsImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_list_notifications_settings is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_news_no_news_item_0".equals(tag)) {
            return new NoTimelineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_no_news_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_news_no_timeline_item_0".equals(tag)) {
            return new NoNewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_news_no_timeline_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_timeline_date_section_0".equals(tag)) {
            return new TimelineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_timeline_date_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This module builds no bindings from view arrays. A null or empty array returns null at once,
    // and after the tag check every other path also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No BR id gets a name from this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: "layout/view_news_error_0" yields R.layout.view_news_error, while a null or
    // unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NewsTagIdLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag-to-layout map. The outer class's static block that follows fills it with
   * the same seven tags that getDataBinder checks.
   */
  private static class NewsTagIdLookup {
    private static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(7);
  }
  static {
    NewsTagIdLookup.tagToId.put("layout/fragment_news_0", R.layout.fragment_news);
    NewsTagIdLookup.tagToId.put("layout/fragment_news_tab_0", R.layout.fragment_news_tab);
    NewsTagIdLookup.tagToId.put("layout/view_news_error_0", R.layout.view_news_error);
    NewsTagIdLookup.tagToId.put("layout/view_news_list_notifications_settings_0", R.layout.view_news_list_notifications_settings);
    NewsTagIdLookup.tagToId.put("layout/view_news_no_news_item_0", R.layout.view_news_no_news_item);
    NewsTagIdLookup.tagToId.put("layout/view_news_no_timeline_item_0", R.layout.view_news_no_timeline_item);
    NewsTagIdLookup.tagToId.put("layout/view_timeline_date_section_0", R.layout.view_timeline_date_section);
  }
}
