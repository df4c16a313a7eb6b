/*
 * Holds nineteen arguments for ChangePaymentScreenKt.PaymentMethodCardEntry and supplies them when
 * invoked. This lets the call be made later through the two-argument Kotlin Function2 interface,
 * with only the Composer and an int added.
 */
package bnpl.changepayment;

import b1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o0.Composer;

public final class BoundInvoker implements Function2 {
    public final Modifier source;
    public final PaymentMethodStatus kind;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String tag;
    public final String detail;
    public final int number;
    public final String code;
    public final String message;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final String footer;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int minValue;
    public final int midValue;
    public final int maxValue;

    /**
     * Stores every argument as given. Their order must stay in step with the parameter order of
     * PaymentMethodCardEntry, since invoke passes them by position.
     */
    public BoundInvoker(Modifier modifier, PaymentMethodStatus paymentMethodStatus, String title, String subtitle, String label, String tag, String detail, int number, String code, String message, String primaryText, String secondaryText, String tertiaryText, String footer, Function0 onClick, Function0 onDismiss, int minValue, int midValue, int maxValue) {
        this.source = modifier;
        this.kind = paymentMethodStatus;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.tag = tag;
        this.detail = detail;
        this.number = number;
        this.code = code;
        this.message = message;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footer = footer;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.minValue = minValue;
        this.midValue = midValue;
        this.maxValue = maxValue;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. Other types throw
     * ClassCastException, and a null second argument throws NullPointerException on unboxing. The
     * stored values are passed again on every call, so repeated invocations differ only in these
     * two arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChangePaymentScreenKt.PaymentMethodCardEntry(this.source, this.kind, this.title, this.subtitle, this.label, this.tag, this.detail, this.number, this.code, this.message, this.primaryText, this.secondaryText, this.tertiaryText, this.footer, this.onClick, this.onDismiss, this.minValue, this.midValue, this.maxValue, (Composer) obj, ((Integer) obj2).intValue());
    }
}
