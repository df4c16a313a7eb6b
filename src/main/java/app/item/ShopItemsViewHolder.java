/*
 * View holder that shows a ShopDataItem as a section with its own nested grid of similar items.
 * bind takes the SimilarItemsViewModel and sets up the nested RecyclerView with spacing, a grid
 * layout and a new ShippingAdapter filled with the model's similar items. It then binds the model
 * to the layout.
 */
package app.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import in.thebase.base.R;

import app.core.FragmentContext;

import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.decoration.GridSpacingDecoration;
import app.decoration.RecyclerHelper;

import ui.ShopSectionBinding;

public class ShopItemsViewHolder extends BaseViewHolder<ShopDataItem> {

    //region Static
    public static ShopItemsViewHolder create(FragmentContext logger, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(logger.getContext());
        ShopSectionBinding binding = ShopSectionBinding.inflate(inflater, parent, false);
        return new ShopItemsViewHolder(logger, binding);
    }
    //endregion

    //region Fields
    private ShopSectionBinding binding;
    //endregion

    //region Lifecycle
    private ShopItemsViewHolder(FragmentContext logger, ShopSectionBinding binding) {
        super(logger, binding.getRoot());
        this.binding = binding;
    }
    //endregion

    //region Protected
    protected void onPreBind() {}

    public void bind(ShopDataItem item) {
        onPreBind();

        SimilarItemsViewModel similarItemsViewModel = item.getData();

        //region Recycler
        GridSpacingDecoration.attach(binding.recyclerView, R.dimen.card_margin);
        // The column count comes from an integer resource, so resource qualifiers can change it
        // per configuration.
        int gridNum = context.getResources().getInteger(R.integer.shop_items_grid_num);
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridNum);
        // The helper is not stored; only what its constructor does to the RecyclerView remains.
        new RecyclerHelper(viewContext, binding.recyclerView, layoutManager);
        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // item's list.
        BaseItemAdapter adapter = new ShippingAdapter(viewContext);
        adapter.getItems().addAll(similarItemsViewModel.getSimilarItems());
        binding.recyclerView.setAdapter(adapter);

        //endregion

        binding.setViewModel(similarItemsViewModel);
        // Applies the bindings now rather than on the next frame, so a recycled view shows the new
        // data before it is drawn.
        binding.executePendingBindings();
    }

    //endregion
}
