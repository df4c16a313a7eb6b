/*
 * Captures all twenty-three arguments of one
 * CheckoutCartWebViewScreenKt.showCheckoutCartWebViewScreen call so invoke can repeat it, adding
 * only a Composer and an Integer from the caller. Public final fields are set once by the
 * constructor and read unchanged on each invoke, so repeats reuse the same strings, repositories,
 * use cases, callbacks and CheckoutCartWebViewModel.
 */
package app.checkout;

import app.cart.mapper.WebMessageParser;

import app.deeplink.AutoBackupState;

import app.domain.CartAmountUseCase;
import app.domain.RejectPreferenceUseCase;

import app.user.login.LoginRepository;

import checkout.CheckoutCartErrorUseCase;
import checkout.CheckoutCartUseCase;
import checkout.ShareReminder;

import config.EnvironmentConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-invokes CheckoutCartWebViewScreenKt.showCheckoutCartWebViewScreen with the captured arguments. */
public final class WebViewCheckoutInvoker implements Function2 {

    /**
     * f0 to f2 are three adjacent Strings, so the compiler cannot catch them being swapped here,
     * in the constructor or in invoke. A swap would silently hand the target the wrong text.
     */
    public final String f0;
    public final String f1;
    public final String f2;
    public final LoginRepository f3;
    public final AutoBackupState f4;
    public final WebMessageParser f5;
    public final EnvironmentConfig f6;
    public final CheckoutCartUseCase f7;
    public final ShareReminder f8;
    public final CheckoutCartErrorUseCase f9;
    public final CartAmountUseCase f10;
    public final RejectPreferenceUseCase f11;
    /**
     * The same holds for the adjacent Function0 pair f12 and f13 and the Function1 pair f16 and
     * f17, since only position tells them apart.
     */
    public final Function0 f12;
    public final Function0 f13;
    public final Function1 f14;
    public final Function0 f15;
    public final Function1 f16;
    public final Function1 f17;
    public final Function0 f18;
    public final CheckoutCartWebViewModel f19;
    /**
     * The three ints are forwarded unchanged after f19 and before the two call arguments.
     */
    public final int f20, f21, f22;

    public WebViewCheckoutInvoker(
            String f0, String f1, String f2, LoginRepository f3, AutoBackupState f4, WebMessageParser f5,
            EnvironmentConfig f6, CheckoutCartUseCase f7, ShareReminder f8, CheckoutCartErrorUseCase f9,
            CartAmountUseCase f10, RejectPreferenceUseCase f11, Function0 f12, Function0 f13, Function1 f14,
            Function0 f15, Function1 f16, Function1 f17, Function0 f18, CheckoutCartWebViewModel f19,
            int f20, int f21, int f22
    ) {
        // References are kept without null checks, so a null String or dependency passes straight
        // through to the target.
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
    }

    /**
     * Forwards f0 to f22 in field order, then the two call arguments. The order must match the
     * parameter list of showCheckoutCartWebViewScreen. If p1 is not an androidx.compose.runtime.Composer or p2 is not an
     * Integer, the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return CheckoutCartWebViewScreenKt.showCheckoutCartWebViewScreen(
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
                (androidx.compose.runtime.Composer) p1,
                (Integer) p2
        );
    }
}
