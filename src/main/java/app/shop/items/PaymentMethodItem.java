/*
 * Wraps one AvailablePaymentMethod as a row of view type 3. The private constructor leaves of as
 * the only way to make one, and the method must not be null.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.models.payment_method_and_shipping.AvailablePaymentMethod;

import app.decoration.BaseDataItem;

/**
 * One payment method row of the payment and shipping list (view type 3 of PaymentShippingAdapter).
 */
public class PaymentMethodItem extends BaseDataItem {
    /**
     * This is a plain number, not a resource id, so it must differ from the list's other row types
     * 1, 2, 4, 5 and 6.
     */
    public static final int VIEW_TYPE = 3;

    private final AvailablePaymentMethod paymentMethod;

    @NonNull
    public static PaymentMethodItem of(@NonNull AvailablePaymentMethod paymentMethod) {
        return new PaymentMethodItem(paymentMethod);
    }

    private PaymentMethodItem(AvailablePaymentMethod paymentMethod) {
        super(VIEW_TYPE);
        this.paymentMethod = paymentMethod;
    }

    @NonNull
    public AvailablePaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
