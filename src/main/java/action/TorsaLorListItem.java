package action;

import app.decoration.BaseDataItem;

import in.thebase.base.R;

/**
 * Thin layer for binding FollowListShopViewData to the views inside the
 * recyclerview
 */
public class TorsaLorListItem extends BaseDataItem {

    /**
     * This resource id also serves as the row's view type, which the adapter matches when creating
     * and binding rows.
     */
    final public static int viewType = R.id.recycler_follow_list_item;

    final public FollowListShopViewData shop;

    public TorsaLorListItem(FollowListShopViewData shop) {
        super(viewType);
        this.shop = shop;
    }
}
