/*
 * Data binding mapper for the event bus module, which registers no layouts. Both lookup tables are
 * empty, so getDataBinder always returns null and getLayoutId always returns 0. Its single
 * dependency is the base adapters mapper, and the shown review and start mappers list this mapper
 * among their own dependencies.
 */
package in.thebase.base.util.eventbus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds;

    static {
        // Created empty, so get() returns 0 for any layout id and neither the tag check nor the
        // switch is reached.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The length check above guarantees that views[0] exists; only the first root view's
            // tag would be read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no BR ids of its own.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Any non-null tag misses the empty map and gets null, which becomes 0.
        Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(0);
    }
}
