/*
 * Data-binding mapper for a module that owns no layouts of its own. Both lookup tables are empty,
 * so it binds nothing itself and only lists the base-adapters mapper and the in.thebase.base
 * mapper through collectDependencies.
 */
package in.thebase.base.debug;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("RedundantIfStatement")
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  // Mappers this module depends on
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    final ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.thebase.base.DataBinderMapperImpl());
    return result;
  }

  // Binding for a single inflated view
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and nothing is ever put into layoutIds, so
    // this is always 0 and the method returns null for every layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  // Binding for a merged layout made of several root views
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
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

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no BR ids of its own.
    return null;
  }

  // Layout id for a layout tag, 0 when unknown
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0. The table below starts empty and nothing adds to it, so
    // every tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.INSTANCE.getTagToLayoutId().get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag table in a holder class, which is loaded and filled the first time getLayoutId
   * touches INSTANCE.
   */
  private static class TagLookup {
    private static final TagLookup INSTANCE = new TagLookup();

    private final HashMap<String, Integer> tagToLayoutId;

    private TagLookup() {
      this.tagToLayoutId = new HashMap<>(0);
    }

    public HashMap<String, Integer> getTagToLayoutId() {
      return tagToLayoutId;
    }
  }
}
