package app.checkout;

import app.checkout.viewdata.CheckoutCartListViewData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Re-invokes PurchaseSucceededScreenKt.CheckoutCartScreen with the captured arguments. */
public final class PaymentInvoker implements Function2 {

    /**
     * All captured values are final, so every invoke passes the same eight values that were given
     * to the constructor.
     */
    public final Function1 f0;
    public final Function1 f1;
    public final Function1 f2;
    public final Function4 f3;
    public final Function3 f4;
    public final Function0 f5;
    public final CheckoutCartListViewData f6;
    public final int f7;

    public PaymentInvoker(Function1 f0, Function1 f1, Function1 f2, Function4 f3,
                          Function3 f4, Function0 f5, CheckoutCartListViewData f6, int f7) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
    }

    /**
     * The captured values go first, in constructor order, followed by the two call arguments. If
     * p1 is not an androidx.compose.runtime.Composer or p2 is not an Integer, the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return PurchaseSucceededScreenKt.CheckoutCartScreen(
                f0,
                f1,
                f2,
                f3,
                f4,
                f5,
                f6,
                f7,
                (androidx.compose.runtime.Composer) p1,
                (Integer) p2
        );
    }
}
