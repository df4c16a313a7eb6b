/*
 * Static setters that assign each injected dependency of FeatureActivity directly to its field.
 * They work because those fields are package-private and this class shares their package. The
 * activity's onCreate needs all five set through its activity component before it uses
 * errorHandler, webUrlChecker, disposables, featureService or appLinkHandler.
 */
package in.thebase.base.contents.feature;

import in.thebase.base.api.ApiErrorHandler;

import app.navigation.AppNavigator;

import services.FeatureService;

import app.dravilia.WebUrls;

public final class FeatureActivityInjector {

    /**
     * Each method only stores the given reference and performs no null check.
     */
    public static void injectErrorHandler(FeatureActivity activity, ApiErrorHandler errorHandler) {
        activity.errorHandler = errorHandler;
    }

    public static void injectWebUrlChecker(FeatureActivity activity, WebUrls webUrlChecker) {
        activity.webUrlChecker = webUrlChecker;
    }

    public static void injectDisposables(FeatureActivity activity, io.reactivex.disposables.CompositeDisposable disposables) {
        activity.disposables = disposables;
    }

    public static void injectFeatureService(FeatureActivity activity, FeatureService featureService) {
        activity.featureService = featureService;
    }

    public static void injectAppLinkHandler(FeatureActivity activity, AppNavigator appLinkHandler) {
        activity.appLinkHandler = appLinkHandler;
    }
}
