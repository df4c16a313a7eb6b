package app.couponlist;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.api.ApiErrorHandler;

import inject.Provider;

import app.navigation3.AppNavigator;

import orderhistory.OrderHistoryApi;

/**
 * Provider that builds a new OrderHistoryListViewModel on every get(). It holds providers, not
 * instances, so each dependency is resolved when get() is called.
 */
public final class ContextPresenterFactory implements Provider {
    private final provider.Provider<Context> contextProvider;

    private final provider.Provider<AppNavigator> repositoryProvider;

    private final provider.Provider<CompositeDisposable> cacheProvider;

    private final provider.Provider<ApiErrorHandler> errorHandlerProvider;

    private final provider.Provider<OrderHistoryApi> analyticsProvider;

    public ContextPresenterFactory(provider.Provider<Context> contextProvider,
                                   provider.Provider<AppNavigator> repositoryProvider,
                                   provider.Provider<CompositeDisposable> cacheProvider,
                                   provider.Provider<ApiErrorHandler> errorHandlerProvider,
                                   provider.Provider<OrderHistoryApi> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static equivalent of the constructor. It only stores the five providers and calls none of
     * them.
     */
    public static ContextPresenterFactory create(provider.Provider<Context> contextProvider,
                                                 provider.Provider<AppNavigator> repositoryProvider,
                                                 provider.Provider<CompositeDisposable> cacheProvider,
                                                 provider.Provider<ApiErrorHandler> errorHandlerProvider,
                                                 provider.Provider<OrderHistoryApi> analyticsProvider) {
        return new ContextPresenterFactory(contextProvider, repositoryProvider, cacheProvider, errorHandlerProvider, analyticsProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, bypassing the providers.
     * The argument order must match the view model's constructor.
     */
    public static OrderHistoryListViewModel createPresenter(Context context, AppNavigator repository, CompositeDisposable cache, ApiErrorHandler errorHandler, OrderHistoryApi analytics) {
        return new OrderHistoryListViewModel(context, repository, cache, errorHandler, analytics);
    }

    @Override
    public OrderHistoryListViewModel get() {
        // Calls each provider once per get(), in field order. Whether a dependency is shared or
        // new is decided by its own provider.
        return createPresenter(contextProvider.get(), repositoryProvider.get(), cacheProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
    }
}
