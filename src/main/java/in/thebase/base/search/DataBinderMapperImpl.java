/*
 * Maps the search module's two layouts to their binding classes for the data binding runtime. A
 * global layout id is first turned into a local case number through layoutIds. The root view's tag
 * is then compared with the exact tag string for that layout before the matching binding is built.
 * getLayoutId runs the other way, from a tag string to a layout id, through LayoutTagLookup, and
 * layouts in neither table yield null or 0.
 */
package in.thebase.base.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers start at 1 because 0 is what SparseIntArray.get returns for an id it does
     * not hold.
     */
    private static final int LAYOUT_FRAGMENTSEARCHSHOPAUTOCOMPLETE = 1;

    private static final int LAYOUT_VIEWSEARCHSHOPAUTOCOMPLETEITEM = 2;

    private static final SparseIntArray layoutIds;

    static {
        // For example, R.layout.keyword_item maps to 2, which the switch below turns into a
        // SearchShopAutocompleteItemBinding.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.fragment_search_shop_autocomplete, LAYOUT_FRAGMENTSEARCHSHOPAUTOCOMPLETE);
        layoutIds.put(R.layout.keyword_item, LAYOUT_VIEWSEARCHSHOPAUTOCOMPLETEITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.thebase.base.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The inflated root view must carry its layout tag; a view without one cannot be
            // matched to a binding, so this throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSEARCHSHOPAUTOCOMPLETE: {
                    // The tag must equal this string exactly; any other tag on a view of this
                    // layout throws rather than falling through to null.
                    if ("layout/fragment_search_shop_auto_complete_0".equals(tag)) {
                        return new searchbinding.SearchShopAutoCompleteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_shop_auto_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSEARCHSHOPAUTOCOMPLETEITEM: {
                    if ("layout/view_search_shop_autocomplete_item_0".equals(tag)) {
                        return new searchbinding.SearchShopAutocompleteItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search_shop_autocomplete_item is invalid. Received: " + tag);
                }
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
            // Only the first view's tag is checked, and the switch below has no cases, so every
            // request through this overload returns null.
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
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

        static {
            // The keys are the same tag strings checked in getDataBinder, so a tag accepted there
            // resolves back to the layout id it was registered under.
            layoutIdsByTag.put("layout/fragment_search_shop_auto_complete_0", R.layout.fragment_search_shop_autocomplete);
            layoutIdsByTag.put("layout/view_search_shop_autocomplete_item_0", R.layout.keyword_item);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module's bindings declare no variables, so no id has a name here.
        return null;
    }
}
