/*
 * Static helpers each write one dependency into a public field of a CheckoutCartWebViewActivity,
 * covering eleven fields with one method apiece. Every assignment replaces the previous value with
 * no null check. The parameter type and target field, not the method name, tell what each helper
 * sets; injectUrls, for instance, writes a WebMessageParser into webMessageMapper.
 */
package app.checkout;

import app.cart.mapper.WebMessageParser;

import app.deeplink.AutoBackupState;
import app.deeplink.DeepLinkHandler;

import analytics.AnalyticsManager;

import app.domain.CartAmountUseCase;
import app.domain.RejectPreferenceUseCase;

import app.user.login.LoginRepository;

import checkout.CheckoutCartErrorUseCase;
import checkout.CheckoutCartUseCase;
import checkout.ShareReminder;

import config.EnvironmentConfig;

import in.thebase.base.cart.CheckoutCartWebViewActivity;

/**
 * Field injectors for CheckoutCartWebViewActivity.
 */
public final class CheckoutCartWebViewInjector {

    public static void injectLoader(CheckoutCartWebViewActivity activity, EnvironmentConfig environmentConfig) {
        activity.baseBuildConfig = environmentConfig;
    }

    public static void injectCallbacks(CheckoutCartWebViewActivity activity, CartAmountUseCase cartAmountUseCase) {
        activity.cartAmountUseCase = cartAmountUseCase;
    }

    public static void injectClient(CheckoutCartWebViewActivity activity,
            CheckoutCartErrorUseCase checkoutCartErrorUseCase) {
        activity.checkoutCartErrorUseCase = checkoutCartErrorUseCase;
    }

    public static void injectWebModel(CheckoutCartWebViewActivity activity, CheckoutCartUseCase checkoutCartUseCase) {
        activity.checkoutCartUseCase = checkoutCartUseCase;
    }

    public static void injectRouter(CheckoutCartWebViewActivity activity, ShareReminder shareReminder) {
        // checkoutCartWebUseCase is a separate field from checkoutCartUseCase and takes a
        // ShareReminder, so the two helpers for them are not interchangeable.
        activity.checkoutCartWebUseCase = shareReminder;
    }

    public static void injectTheme(CheckoutCartWebViewActivity activity, AnalyticsManager analyticsManager) {
        activity.faClient = analyticsManager;
    }

    public static void injectSession(CheckoutCartWebViewActivity activity, DeepLinkHandler deepLinkHandler) {
        activity.legacyNavigationHelper = deepLinkHandler;
    }

    public static void injectConfig(CheckoutCartWebViewActivity activity, LoginRepository loginRepository) {
        activity.loginRepository = loginRepository;
    }

    public static void injectBridge(CheckoutCartWebViewActivity activity, AutoBackupState autoBackupState) {
        // The AutoBackupState lands in paySessionIdHelper, and the next helper puts a
        // RejectPreferenceUseCase into permissionUseCase. When tracing where these are set, search
        // by field name rather than helper name.
        activity.paySessionIdHelper = autoBackupState;
    }

    public static void injectStrings(CheckoutCartWebViewActivity activity,
            RejectPreferenceUseCase rejectPreferenceUseCase) {
        activity.permissionUseCase = rejectPreferenceUseCase;
    }

    public static void injectUrls(CheckoutCartWebViewActivity activity, WebMessageParser webMessageParser) {
        activity.webMessageMapper = webMessageParser;
    }
}
