package app.shop.items;

import in.thebase.base.R;

import app.decoration.BaseDataItem;

/**
 * The notice shown in place of a shop's items while the shop can't do business; the detail is
 * the reason given.
 */
public class UnableToBusinessItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_unable_to_business;

    private final String detail;

    public UnableToBusinessItem(String detail) {
        super(VIEW_TYPE);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
