/*
 * Fills the data-binding mapper role for a module with no binding layouts. Both lookup tables
 * start empty, so getDataBinder returns null and getLayoutId returns 0. collectDependencies still
 * hands back the three other mappers that can resolve layouts.
 */
package in.thebase.base.others;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds;

  static {
    // With no entries, layoutIds.get always returns 0, so the tag checks below are never reached.
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.thebase.base.DataBinderMapperImpl());
    result.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, and every other path returns null as
    // well.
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
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, and any other tag misses the empty map and also returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = OthersTagIdLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class OthersTagIdLookup {
    private static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(0);
  }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no binding variables, so no id has a name here.
        return null;
    }
}
