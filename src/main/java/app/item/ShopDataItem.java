/*
 * List item that carries one SimilarItemsViewModel under the view type
 * R.id.recycler_item_shop_data, which ShopItemsViewHolder binds. The private constructor makes of
 * the only way to build one, and the final field keeps the data fixed afterwards.
 */
package app.item;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import app.decoration.BaseDataItem;

public class ShopDataItem extends BaseDataItem {

    //region Static
    public static final int VIEW_TYPE = R.id.recycler_item_shop_data;

    @NonNull
    public static ShopDataItem of(@NonNull SimilarItemsViewModel data) {
        return new ShopDataItem(data);
    }
    //endregion

    //region Fields
    private final SimilarItemsViewModel data;
    //endregion

    //region Lifecycle
    private ShopDataItem(SimilarItemsViewModel data) {
        super(VIEW_TYPE);
        this.data = data;
    }
    //endregion

    //region Public
    @NonNull
    public SimilarItemsViewModel getData() {
        return data;
    }
    //endregion
}
