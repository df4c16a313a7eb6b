/*
 * Data binding mapper for the app module. collectDependencies returns the mappers of the androidx
 * base adapters library and of twelve in.thebase.base modules, so their layouts and variables can
 * be resolved. This module's own tables are left empty. Because of that, every lookup made here
 * finds nothing and returns 0 or null.
 */
package in.thebase.base.app;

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
        // The capacity of 13 matches the thirteen mappers added below.
        List<DataBinderMapper> mapper = new ArrayList<>(13);
        mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.bnpl.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.cart.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.debug.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.follow.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.home.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.news.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.others.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.review.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.search.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.start.DataBinderMapperImpl());
        mapper.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
        return mapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, and tagLayoutIds is empty. The tag check
        // is therefore skipped and null comes back.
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
        // As with the single view, an empty table makes this 0, so only the first view's tag would
        // ever be checked.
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
        // A null tag maps to 0. Other tags go to idsByName, which is empty, so every tag yields 0
        // as well.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    static {
        // Sized 0 and given no entries, so every get on it returns 0.
        tagLayoutIds = new SparseIntArray(0);
    }

    /**
     * The JVM builds idsByName only when this holder class is first used, which happens on the
     * first non-null getLayoutId call.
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
