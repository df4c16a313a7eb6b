/*
 * Connects the start module's six layouts to their binding classes for the data binding runtime.
 * getDataBinder turns a global layout id into a local case number through layoutIds. It then
 * requires the root view's tag to match the one string expected for that layout and builds the
 * corresponding binding. getLayoutId performs the reverse lookup, from a tag to a layout id,
 * through LayoutTagLookup. Ids and tags that are not registered yield null or 0, and the runtime
 * then falls back to the mappers that collectDependencies lists.
 */
package in.thebase.base.start;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ItemCardBinding;
import app.binding.ListBindingImpl;
import app.binding.SimpleFrameBinding;
import app.binding.StartBindingImpl;
import app.binding.TutorialBindingImpl;
import app.binding.WalkThroughBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers 1 to 6 select branches of the switch in getDataBinder; 0 is left out
     * because SparseIntArray.get returns it for unknown ids.
     */
    private static final int LAYOUT_FRAGMENTPOPULARSHOPFOLLOW = 1;

    private static final int LAYOUT_FRAGMENTPURCHASEDSHOP = 2;

    private static final int LAYOUT_FRAGMENTWALKTHROUGH = 3;

    private static final int LAYOUT_FRAGMENTWALKTHROUGHPAGE = 4;

    private static final int LAYOUT_VIEWSHOPITEM = 5;

    private static final int LAYOUT_VIEWSHOPTEXT = 6;

    private static final SparseIntArray layoutIds;

    static {
        // Each layout resource is paired with one local case number. Adding a layout needs an
        // entry here, a case in the switch and a tag in LayoutTagLookup.
        layoutIds = new SparseIntArray(6);
        layoutIds.put(R.layout.fragment_popular_shop_follow, LAYOUT_FRAGMENTPOPULARSHOPFOLLOW);
        layoutIds.put(R.layout.fragment_purchased_shop, LAYOUT_FRAGMENTPURCHASEDSHOP);
        layoutIds.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
        layoutIds.put(R.layout.fragment_walk_through_page, LAYOUT_FRAGMENTWALKTHROUGHPAGE);
        layoutIds.put(R.layout.view_shop_item, LAYOUT_VIEWSHOPITEM);
        layoutIds.put(R.layout.view_shop_text, LAYOUT_VIEWSHOPTEXT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The shared base module and the event bus module are included, so their layouts resolve
        // through these mappers when this one returns null.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.thebase.base.DataBinderMapperImpl());
        result.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.view_shop_item gives 5, the tag "layout/view_shop_item_0" matches, and
        // an ItemCardBinding is returned. An id from another module gives 0, and the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must come with its tag, so an untagged view is reported here
            // instead of being skipped.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTPOPULARSHOPFOLLOW: {
                    // A view of this layout with any other tag throws IllegalArgumentException
                    // instead of returning null, so a mismatched tag surfaces at binding time.
                    if ("layout/fragment_popular_shop_follow_0".equals(tag)) {
                        return new StartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_popular_shop_follow is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPURCHASEDSHOP: {
                    if ("layout/fragment_purchased_shop_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchased_shop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALKTHROUGH: {
                    if ("layout/fragment_walk_through_0".equals(tag)) {
                        return new WalkThroughBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALKTHROUGHPAGE: {
                    if ("layout/fragment_walk_through_page_0".equals(tag)) {
                        return new TutorialBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walk_through_page is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSHOPITEM: {
                    if ("layout/view_shop_item_0".equals(tag)) {
                        return new ItemCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shop_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSHOPTEXT: {
                    if ("layout/view_shop_text_0".equals(tag)) {
                        return new SimpleFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shop_text is invalid. Received: " + tag);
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
            // The length check above guarantees that views[0] exists; only the first root view's
            // tag is inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even a registered layout id makes this overload return
            // null.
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
        // Example: "layout/view_shop_text_0" yields R.layout.view_shop_text, while a null tag or
        // an unregistered one yields 0.
        Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

        static {
            layoutIdsByTag.put("layout/fragment_popular_shop_follow_0", R.layout.fragment_popular_shop_follow);
            layoutIdsByTag.put("layout/fragment_purchased_shop_0", R.layout.fragment_purchased_shop);
            layoutIdsByTag.put("layout/fragment_walk_through_0", R.layout.fragment_walk_through);
            layoutIdsByTag.put("layout/fragment_walk_through_page_0", R.layout.fragment_walk_through_page);
            layoutIdsByTag.put("layout/view_shop_item_0", R.layout.view_shop_item);
            layoutIdsByTag.put("layout/view_shop_text_0", R.layout.view_shop_text);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no binding variables, so no id has a name here.
        return null;
    }
}
