/*
 * Creates RecommendedShopViewModel instances for dependency injection. get() reads one value from
 * each of four providers and passes them to the static provideRecommendedShop, which calls the
 * view-model constructor. Nothing is cached, so each get() returns a new view model.
 */
package app.inject.recommended;

import app.navigation.AppNavigator;

import app.notify.NavigationHelper;
import app.notify.SessionHelper;

import app.recommend2.ShopRecommendationApi;

import app.inject.provider.Factory;

public final class RecommendedShopFactory implements Factory {
    private final javax.inject.Provider<AppNavigator> navigatorProvider;

    /**
     * The field names do not match the types supplied. This one yields NavigationHelper,
     * paymentProvider yields SessionHelper and sessionProvider yields ShopRecommendationApi.
     */
    private final javax.inject.Provider<NavigationHelper> dependencyProvider;

    private final javax.inject.Provider<SessionHelper> paymentProvider;

    private final javax.inject.Provider<ShopRecommendationApi> sessionProvider;

    public RecommendedShopFactory(final javax.inject.Provider<AppNavigator> navigatorProvider, final javax.inject.Provider<NavigationHelper> dependencyProvider, final javax.inject.Provider<SessionHelper> paymentProvider, final javax.inject.Provider<ShopRecommendationApi> sessionProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dependencyProvider = dependencyProvider;
        this.paymentProvider = paymentProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RecommendedShopFactory create(final javax.inject.Provider<AppNavigator> navigatorProvider, final javax.inject.Provider<NavigationHelper> dependencyProvider, final javax.inject.Provider<SessionHelper> paymentProvider, final javax.inject.Provider<ShopRecommendationApi> sessionProvider) {
        return new RecommendedShopFactory(navigatorProvider, dependencyProvider, paymentProvider, sessionProvider);
    }

    /**
     * The four parameters all have different types, so a misordered call fails to compile rather
     * than mixing up dependencies.
     */
    public static RecommendedShopViewModel provideRecommendedShop(final AppNavigator navigator, final NavigationHelper dependencyHelper, final SessionHelper paymentService, final ShopRecommendationApi sessionApi) {
        //noinspection UnnecessaryLocalVariable
        final RecommendedShopViewModel viewModel = new RecommendedShopViewModel(navigator, dependencyHelper, paymentService, sessionApi);
        return viewModel;
    }

    @Override
    public RecommendedShopViewModel get() {
        // The providers are queried in constructor order, navigator first, each time get() runs.
        return provideRecommendedShop(navigatorProvider.get(), dependencyProvider.get(), paymentProvider.get(), sessionProvider.get());
    }
}
