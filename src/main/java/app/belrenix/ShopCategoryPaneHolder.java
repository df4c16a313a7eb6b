/*
 * Hosts a horizontal nested list of shop categories inside one outer row. The constructor builds
 * the list controller with a horizontal layout manager and a private adapter. Each bind clears the
 * adapter's items, adds a spacer, the category items and a trailing spacer, then notifies the
 * adapter once. The adapter creates ShopCategoryHolder rows that share one click listener, which
 * reads the tapped category's id and name from view tags and launches the category screen for the
 * shop of the most recently bound pane item.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.decoration.ItemListController;
import app.navigation3.AppNavigator;
import in.ShopCategoryLauncher;
import app.shop.items.ShopCategoryItem;
import app.shop.items.ShopCategoryPaneItem;

import ui.ShopCategoryPaneBinding;

public class ShopCategoryPaneHolder extends BaseViewHolder<ShopCategoryPaneItem> {
    private final ItemListController helper;
    private final int padding;
    private ShopCategoryPaneItem data;
    private AppNavigator navigator;

    private ShopCategoryPaneHolder(FragmentContext f, ShopCategoryPaneBinding binding, AppNavigator navigator) {
        super(f, binding.getRoot());

        this.navigator = navigator;
        // Width of the spacers that bind adds before and after the categories.
        this.padding = f.getContext().getResources().getDimensionPixelSize(R.dimen.shop_category_pane_side_padding);
        LinearLayoutManager manager = new LinearLayoutManager(f.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        this.helper = new ItemListController(f.getContext(), binding.recyclerView, manager);
        this.helper.setAdapter(new CategoryAdapter(f));
    }

    @NonNull
    public static ShopCategoryPaneHolder create(@NonNull FragmentContext f, @NonNull ViewGroup parent, @NonNull AppNavigator navigator) {
        ShopCategoryPaneBinding binding = ShopCategoryPaneBinding.inflate(LayoutInflater.from(f.getContext()), parent, false);
        return new ShopCategoryPaneHolder(f, binding, navigator);
    }

    /**
     * Empties the adapter's backing list in place without notifying it. bind sends a single
     * notification after refilling the list.
     */
    protected void clearItems() {
        this.helper.getAdapter().getItems().clear();
    }

    public void bind(@NonNull ShopCategoryPaneItem o) {
        clearItems();
        this.data = o;

        BaseItemAdapter adapter = helper.getAdapter();
        // Spacers at both ends give the strip side padding that scrolls with the content. For a
        // pane with 3 categories the list holds 5 items: spacer, 3 categories, spacer.
        helper.addSpacer(padding);
        adapter.getItems().addAll(ShopCategoryItem.createList(o.getCategories()));
        helper.addSpacer(padding);

        adapter.notifyItemsChanged();
    }

    private class CategoryAdapter extends BaseItemAdapter {

        CategoryAdapter(FragmentContext f) {
            super(f);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Category rows are bound here by casting to the concrete holder. Every other view
            // type, including the spacers, falls back to the base adapter.
            int t = getItemViewType(position);
            if (t == ShopCategoryItem.VIEW_TYPE) {
                ((ShopCategoryHolder) holder).bind((ShopCategoryItem) getItem(position));
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each category row gets the same listener instance, so taps are told apart only by
            // the tags bind sets.
            if (viewType == ShopCategoryItem.VIEW_TYPE) {
                return ShopCategoryHolder.create(fragmentContext, parent, categoryClickListener);
            }

            return super.createItemViewHolder(parent, viewType);
        }

        private final View.OnClickListener categoryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns the stored tag objects into the strings the launcher takes.
                // A missing tag becomes the text "null".
                String id = String.valueOf(view.getTag(ShopCategoryHolder.categoryIdTag));
                String name = String.valueOf(view.getTag(ShopCategoryHolder.categoryNameTag));
                // data is read at click time, so the shop comes from the pane item bound last to
                // this holder.
                ShopCategoryLauncher.launch(CategoryAdapter.this.context, ShopCategoryPaneHolder.this.data.getShop(), id, name);
            }
        };
    }
}
