/*
 * Captures all twenty-four arguments of one PurchaseSucceededScreenKt.CheckoutRecordScreen call so
 * that invoke can repeat it with only a Composer and an Integer from the caller. The constructor
 * writes each public final field once, and invoke forwards them all unchanged. Fields f0 to f14
 * are Function0, Function1, Function3 and Function4 objects, f15 to f18 and f20 are state types
 * nested in CheckoutCartViewModel, and f21 to f23 are plain ints.
 */
package app.checkout;

import ct.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Re-invokes PurchaseSucceededScreenKt.CheckoutRecordScreen with the captured arguments. */
public final class CheckoutRecordInvoker implements Function2 {

    /**
     * The function types are raw, so no check here ties their parameter types to what
     * CheckoutRecordScreen expects. A wrong argument type would surface only when the function is
     * actually called.
     */
    public final Function3 f0;
    public final Function1 f1;
    public final Function1 f2;
    public final Function4 f3;
    public final Function3 f4;
    public final Function3 f5;
    public final Function1 f6;
    public final Function0 f7;
    public final Function0 f8;
    public final Function1 f9;
    public final Function0 f10;
    public final Function3 f11;
    public final Function0 f12;
    public final Function0 f13;
    public final Function0 f14;
    /**
     * The state objects are held by reference, so if their contents change after construction, a
     * repeated call sees the changed contents.
     */
    public final CheckoutCartViewModel.CartScreenState f15;
    public final CheckoutCartViewModel.CartErrorState f16;
    public final CheckoutCartViewModel.CartDialogState f17;
    public final CheckoutCartViewModel.AgeVerificationState f18;
    public final z_2 f19;
    public final CheckoutCartViewModel.CartEventState f20;
    /**
     * The ints are fixed at construction and forwarded as they are on each call.
     */
    public final int f21, f22, f23;

    public CheckoutRecordInvoker(
            Function3 f0, Function1 f1, Function1 f2, Function4 f3, Function3 f4, Function3 f5,
            Function1 f6, Function0 f7, Function0 f8, Function1 f9, Function0 f10, Function3 f11,
            Function0 f12, Function0 f13, Function0 f14, CheckoutCartViewModel.CartScreenState f15,
            CheckoutCartViewModel.CartErrorState f16, CheckoutCartViewModel.CartDialogState f17,
            CheckoutCartViewModel.AgeVerificationState f18, z_2 f19,
            CheckoutCartViewModel.CartEventState f20, int f21, int f22, int f23
    ) {
        // No null checks are made here; a null argument is kept and forwarded as null.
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
        this.f14 = f14;
        this.f15 = f15;
        this.f16 = f16;
        this.f17 = f17;
        this.f18 = f18;
        this.f19 = f19;
        this.f20 = f20;
        this.f21 = f21;
        this.f22 = f22;
        this.f23 = f23;
    }

    /**
     * Forwards f0 to f23 in field order, then the two call arguments. The order must match the
     * parameter list of CheckoutRecordScreen, since many neighbouring fields share a Function type
     * and a swap would still compile. If p1 is not an androidx.compose.runtime.Composer or p2 is not an Integer, the casts
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return PurchaseSucceededScreenKt.CheckoutRecordScreen(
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
                f14,
                f15,
                f16,
                f17,
                f18,
                f19,
                f20,
                f21,
                f22,
                f23,
                (androidx.compose.runtime.Composer) p1,
                (Integer) p2
        );
    }
}
