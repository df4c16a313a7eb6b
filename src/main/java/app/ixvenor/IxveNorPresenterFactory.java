/*
 * Supplies IxveNorPresenter to the injection graph from eight providers. create and the
 * constructor only store the providers; get draws one value from each and hands them to
 * newInstance, which passes them to the presenter constructor in that same order. newInstance can
 * also be called directly with ready values, skipping the providers.
 */
package app.ixvenor;

import analytics.AnalyticsManager;

import app.inject.provider.Factory;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.api.ApiErrorHandler;

import javax.inject.Provider;

import app.injection.CouponRepository;

import app.navigation.AppNavigator;

import app.notification.IxveNorNotificationRepository;

import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

/**
 * Injection factory. Every get() builds a new IxveNorPresenter, and nothing is cached here.
 */
public final class IxveNorPresenterFactory implements Factory<IxveNorPresenter> {

    /**
     * Providers are stored, not their values, so nothing is resolved until get runs, and a null
     * provider fails only there.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    /**
     * Becomes the presenter's shopApi, which load uses to fetch the notification.
     */
    private final Provider<IxveNorNotificationRepository> ixveNorRepositoryProvider;
    /**
     * Becomes couponApi, used only by the coupon stock request.
     */
    private final Provider<CouponRepository> couponRepositoryProvider;
    /**
     * Becomes errorHandler, which maps coupon request failures to a user message.
     */
    private final Provider<ApiErrorHandler> apiErrorHandlerProvider;
    /**
     * Becomes the dialogs field, used both for dialogs and for screen navigation.
     */
    private final Provider<AppNavigator> navigatorProvider;
    /**
     * Becomes userRepository, which the presenter passes to ItemCardViewModel.createList.
     */
    private final Provider<SessionHelper> sessionHelperProvider;
    /**
     * Becomes stockRepository, which supplies the favorited flags and is also handed to the card
     * view models.
     */
    private final Provider<ItemFlagStore> itemFlagStoreProvider;
    /**
     * Becomes couponRegistrar, used only for the coupon tap event.
     */
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public IxveNorPresenterFactory(
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IxveNorNotificationRepository> ixveNorRepositoryProvider,
            Provider<CouponRepository> couponRepositoryProvider,
            Provider<ApiErrorHandler> apiErrorHandlerProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<SessionHelper> sessionHelperProvider,
            Provider<ItemFlagStore> itemFlagStoreProvider,
            Provider<AnalyticsManager> analyticsManagerProvider
    ) {
        this.disposablesProvider = disposablesProvider;
        this.ixveNorRepositoryProvider = ixveNorRepositoryProvider;
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.itemFlagStoreProvider = itemFlagStoreProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static IxveNorPresenterFactory create(
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IxveNorNotificationRepository> ixveNorRepositoryProvider,
            Provider<CouponRepository> couponRepositoryProvider,
            Provider<ApiErrorHandler> apiErrorHandlerProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<SessionHelper> sessionHelperProvider,
            Provider<ItemFlagStore> itemFlagStoreProvider,
            Provider<AnalyticsManager> analyticsManagerProvider
    ) {
        return new IxveNorPresenterFactory(disposablesProvider, ixveNorRepositoryProvider,
                couponRepositoryProvider, apiErrorHandlerProvider, navigatorProvider,
                sessionHelperProvider, itemFlagStoreProvider, analyticsManagerProvider);
    }

    /**
     * Arguments are passed positionally, so their order must match the IxveNorPresenter
     * constructor.
     */
    public static IxveNorPresenter newInstance(
            CompositeDisposable disposables, IxveNorNotificationRepository ixveNorRepository,
            CouponRepository couponRepository, ApiErrorHandler apiErrorHandler, AppNavigator navigator,
            SessionHelper sessionHelper, ItemFlagStore itemFlagStore, AnalyticsManager analyticsManager
    ) {
        return new IxveNorPresenter(
                disposables,
                ixveNorRepository,
                couponRepository,
                apiErrorHandler,
                navigator,
                sessionHelper,
                itemFlagStore,
                analyticsManager);
    }

    /**
     * Each call asks every provider again. Whether presenters share a CompositeDisposable depends on
     * that provider, and a shared bag is cleared by any presenter's detach.
     */
    @Override
    public IxveNorPresenter get() {
        // Providers are queried in parameter order; if one throws, the later ones are not called
        // and no presenter is built.
        return newInstance(
                disposablesProvider.get(),
                ixveNorRepositoryProvider.get(),
                couponRepositoryProvider.get(),
                apiErrorHandlerProvider.get(),
                navigatorProvider.get(),
                sessionHelperProvider.get(),
                itemFlagStoreProvider.get(),
                analyticsManagerProvider.get());
    }
}
