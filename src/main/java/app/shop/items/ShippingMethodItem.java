package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.models.payment_method_and_shipping.ShippingMethod;

import app.decoration.BaseDataItem;

/**
 * One shipping method row of the payment and shipping list (view type 4 of
 * PaymentShippingAdapter). The shop's shipping type decides how the fee is shown: one flat fee is
 * always shown; a fee by prefecture only when the method has one of its own.
 */
public class ShippingMethodItem extends BaseDataItem {
    public static final int VIEW_TYPE = 4;

    private static final String TYPE_FLAT = "flat";
    private static final String TYPE_PREFECTURE = "prefecture";

    private final String type;
    private final ShippingMethod shippingMethod;

    @NonNull
    public static ShippingMethodItem of(String type, @NonNull ShippingMethod shippingMethod) {
        return new ShippingMethodItem(type, shippingMethod);
    }

    private ShippingMethodItem(String type, ShippingMethod shippingMethod) {
        super(VIEW_TYPE);
        this.type = type;
        this.shippingMethod = shippingMethod;
    }

    @NonNull
    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public boolean isFeeAlwaysVisible() {
        return TYPE_FLAT.equals(type);
    }

    public boolean isFeeVisibleIfSet() {
        return TYPE_PREFECTURE.equals(type);
    }
}
