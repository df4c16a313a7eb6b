/*
 * Static helpers each store one dependency into one public field of a CheckoutCartActivity and
 * return nothing. Pick a helper by its parameter type and the field it writes, not by its name:
 * injectNavigator, for example, writes an AnalyticsManager into faClient.
 */
package app.checkout;

import analytics.AnalyticsManager;

import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.HistoryItemsUseCase;

import checkout.CheckoutCartUseCase;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.cart.CheckoutCartActivity;

import app.navigation3.AppNavigator;

/**
 * Field injectors for CheckoutCartActivity.
 */
public final class CheckoutCartInjector {

    public static void injectState(CheckoutCartActivity activity, InputValidator inputValidator) {
        // The InputValidator goes into ageVerificationUseCase; the assignment overwrites any
        // earlier value and stores null if null is passed.
        activity.ageVerificationUseCase = inputValidator;
    }

    public static void injectErrorHandler(CheckoutCartActivity activity, ApiErrorHandler apiErrorHandler) {
        activity.apiErrorHandler = apiErrorHandler;
    }

    public static void injectRepository(CheckoutCartActivity activity, CartAmountUseCase cartAmountUseCase) {
        activity.cartAmountUseCase = cartAmountUseCase;
    }

    public static void injectCartModel(CheckoutCartActivity activity, CheckoutCartUseCase checkoutCartUseCase) {
        activity.checkoutCartUseCase = checkoutCartUseCase;
    }

    public static void injectPresenter(CheckoutCartActivity activity, ErrorCodeMapperUseCase errorCodeMapperUseCase) {
        activity.errorCodeMapperUseCase = errorCodeMapperUseCase;
    }

    public static void injectNavigator(CheckoutCartActivity activity, AnalyticsManager analyticsManager) {
        activity.faClient = analyticsManager;
    }

    public static void injectTracker(CheckoutCartActivity activity, HistoryItemsUseCase historyItemsUseCase) {
        activity.itemHistoryUseCase = historyItemsUseCase;
    }

    public static void injectResolver(CheckoutCartActivity activity, AppNavigator appNavigator) {
        // Each call replaces the field outright, so calling a helper twice leaves only the second
        // dependency in place.
        activity.navigation = appNavigator;
    }
}
