package app.shop.items;

import androidx.annotation.NonNull;

import app.decoration.BaseDataItem;

/**
 * Description text row of the payment and shipping list (view type 2 of PaymentShippingAdapter).
 */
public class DescriptionItem extends BaseDataItem {
    public static final int VIEW_TYPE = 2;

    private final String text;

    @NonNull
    public static DescriptionItem of(String text) {
        return new DescriptionItem(text);
    }

    private DescriptionItem(String text) {
        super(VIEW_TYPE);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
