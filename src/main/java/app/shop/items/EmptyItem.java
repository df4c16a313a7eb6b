package app.shop.items;

import androidx.annotation.NonNull;

import app.decoration.BaseDataItem;

/**
 * Separator row of the payment and shipping list (view type 5 of PaymentShippingAdapter).
 */
public class EmptyItem extends BaseDataItem {
    public static final int VIEW_TYPE = 5;

    @NonNull
    public static EmptyItem of() {
        return new EmptyItem();
    }

    private EmptyItem() {
        super(VIEW_TYPE);
    }
}
