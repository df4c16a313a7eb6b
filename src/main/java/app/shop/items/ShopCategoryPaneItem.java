package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.models.Shop;
import in.thebase.base.models.shop.ShopCategory;

import java.util.List;

import app.decoration.BaseDataItem;

/**
 * The strip of a shop's (child) categories above its item grid; a tap opens the category's items
 * of this shop.
 */
public class ShopCategoryPaneItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_category_pane;

    private final Shop shop;
    private final List<ShopCategory> categories;

    private ShopCategoryPaneItem(Shop shop, List<ShopCategory> categories) {
        super(VIEW_TYPE);
        this.shop = shop;
        this.categories = categories;
    }

    @NonNull
    public static ShopCategoryPaneItem create(@NonNull Shop shop, @NonNull List<ShopCategory> categories) {
        return new ShopCategoryPaneItem(shop, categories);
    }

    @NonNull
    public Shop getShop() {
        return shop;
    }

    @NonNull
    public List<ShopCategory> getCategories() {
        return categories;
    }
}
