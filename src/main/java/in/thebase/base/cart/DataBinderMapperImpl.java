/*
 * Data binding mapper for the cart module. collectDependencies returns the androidx base adapters
 * mapper plus the in.thebase.base and util.eventbus mappers. The local tables are empty, so every
 * binder, layout id and variable name lookup here ends in null or 0.
 */
package in.thebase.base.cart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray tagLayoutIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 fits the three dependency mappers added below.
        List<DataBinderMapper> mapper = new ArrayList<>(3);
        mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
        return mapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The key is missing from the empty table, so get returns 0 and the tag check is skipped.
        int localizedLayoutId = tagLayoutIds.get(layoutId);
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
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagLayoutIds.get(layoutId);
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
        // A null tag gives 0. Any other tag misses the empty idsByName map and also gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    static {
        // Created empty and never filled, so every get returns 0.
        tagLayoutIds = new SparseIntArray(0);
    }

    /**
     * A holder class, so idsByName is initialised on first use by getLayoutId.
     */
    private static class LayoutIdLookup {

        static final HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<>(0);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no binding variables, so no id has a name here.
        return null;
    }
}
