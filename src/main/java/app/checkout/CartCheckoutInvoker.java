/*
 * Holds every argument for one call of PurchaseSucceededScreenKt.bindCheckoutCartScreen2 and
 * repeats that call each time invoke runs, adding only the Composer and Integer the caller
 * supplies. The constructor fills fourteen public final fields once, and invoke reads them without
 * changing them, so each repeat sees the same use cases, callbacks, view model and int values.
 */
package app.checkout;

import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.HistoryItemsUseCase;

import checkout.CheckoutCartUseCase;

import in.thebase.base.api.ApiErrorHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Re-invokes PurchaseSucceededScreenKt.bindCheckoutCartScreen2 with the captured arguments. */
public final class CartCheckoutInvoker implements Function2 {

    /**
     * Each field keeps the reference it was given, so a mutable object such as the view model is
     * shared with whoever built this invoker rather than copied.
     */
    public final CheckoutCartUseCase f0;
    public final CartAmountUseCase f1;
    public final InputValidator f2;
    public final ErrorCodeMapperUseCase f3;
    public final HistoryItemsUseCase f4;
    public final ApiErrorHandler f5;
    public final Function3 f6;
    public final Function1 f7;
    public final Function1 f8;
    public final Function0 f9;
    public final CheckoutCartViewModel f10;
    /**
     * The three ints are forwarded unchanged on every invoke, and nothing here recomputes them.
     */
    public final int f11, f12, f13;

    public CartCheckoutInvoker(CheckoutCartUseCase f0, CartAmountUseCase f1, InputValidator f2,
                        ErrorCodeMapperUseCase f3, HistoryItemsUseCase f4, ApiErrorHandler f5,
                        Function3 f6, Function1 f7, Function1 f8, Function0 f9,
                        CheckoutCartViewModel f10, int f11, int f12, int f13) {
        // The assignments make no null checks, so a null argument is stored and later passed on as
        // null.
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
        this.f12 = f12;
        this.f13 = f13;
    }

    /**
     * Forwards f0 to f13 in field order, then the two call arguments, matching the parameter order
     * of bindCheckoutCartScreen2. If p1 is not an androidx.compose.runtime.Composer or p2 is not an Integer, the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return PurchaseSucceededScreenKt.bindCheckoutCartScreen2(
                f0,
                f1,
                f2,
                f3,
                f4,
                f5,
                f6,
                f7,
                f8,
                f9,
                f10,
                f11,
                f12,
                f13,
                (androidx.compose.runtime.Composer) p1,
                (Integer) p2
        );
    }
}
