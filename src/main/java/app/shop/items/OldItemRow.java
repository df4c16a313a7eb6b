/*
 * Wraps an ItemCardViewModel as one row of view type recycler_old_item_row; the card is bound from
 * the view model that getItem returns.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import app.couponlist.ItemCardViewModel;
import app.decoration.BaseDataItem;

/**
 * One item card bound through its ItemCardViewModel (similar and related items).
 */
public class OldItemRow extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_old_item_row;

    private final ItemCardViewModel item;

    public OldItemRow(@NonNull ItemCardViewModel item) {
        super(VIEW_TYPE);
        this.item = item;
    }

    @NonNull
    public ItemCardViewModel getItem() {
        return item;
    }
}
