package app.shop.items;

import androidx.annotation.NonNull;

import app.decoration.BaseDataItem;

/**
 * Section title row of the payment and shipping list (view type 1 of PaymentShippingAdapter).
 */
public class TitleItem extends BaseDataItem {
    public static final int VIEW_TYPE = 1;

    private final String title;

    @NonNull
    public static TitleItem of(String title) {
        return new TitleItem(title);
    }

    private TitleItem(String title) {
        super(VIEW_TYPE);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
