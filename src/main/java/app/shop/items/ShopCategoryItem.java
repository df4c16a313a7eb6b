/*
 * Wraps one ShopCategory as a chip row of view type recycler_shop_category; createList turns a
 * whole category list into chips.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.models.shop.ShopCategory;

import java.util.ArrayList;
import java.util.List;

import app.decoration.BaseDataItem;

/**
 * One category chip of a shop's category pane.
 */
public class ShopCategoryItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_category;

    private final ShopCategory category;

    public ShopCategoryItem(@NonNull ShopCategory category) {
        super(VIEW_TYPE);
        this.category = category;
    }

    /**
     * One chip per category, in the order given.
     */
    @NonNull
    public static List<ShopCategoryItem> createList(@NonNull List<ShopCategory> categories) {
        // Each call builds a new list. An empty input gives an empty list, and a category that
        // appears twice gets two chips, one for each entry.
        List<ShopCategoryItem> items = new ArrayList<>();
        for (ShopCategory category : categories) {
            items.add(new ShopCategoryItem(category));
        }
        return items;
    }

    @NonNull
    public ShopCategory getCategory() {
        return category;
    }
}
