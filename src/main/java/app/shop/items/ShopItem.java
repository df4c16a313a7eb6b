/*
 * Wraps a ShopImagesViewModel, a shop card with its item images, as one row of view type
 * recycler_shop_item.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import app.couponlist.ShopImagesViewModel;
import app.decoration.BaseDataItem;

/**
 * A shop card with its item images.
 */
public class ShopItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_item;

    private final ShopImagesViewModel item;

    public ShopItem(@NonNull ShopImagesViewModel item) {
        super(VIEW_TYPE);
        this.item = item;
    }

    @NonNull
    public ShopImagesViewModel getItem() {
        return item;
    }
}
