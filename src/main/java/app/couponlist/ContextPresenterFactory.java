/*
 * Produces OrderHistoryListViewModel objects from five injected providers: a Context, an
 * AppNavigator, a CompositeDisposable, an ApiErrorHandler and an OrderHistoryApi. The constructor
 * and create() only keep the providers. get() resolves all five and passes them to
 * createPresenter, which can also be used directly with already-built values.
 */
package app.couponlist;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.api.ApiErrorHandler;

import javax.inject.Provider;

import app.navigation.AppNavigator;

import orderhistory.OrderHistoryApi;

/**
 * Raw Provider implementation; get() narrows the return type to OrderHistoryListViewModel.
 */
public final class ContextPresenterFactory implements Provider {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<AppNavigator> repositoryProvider;

    private final javax.inject.Provider<CompositeDisposable> cacheProvider;

    private final javax.inject.Provider<ApiErrorHandler> errorHandlerProvider;

    private final javax.inject.Provider<OrderHistoryApi> analyticsProvider;

    public ContextPresenterFactory(javax.inject.Provider<Context> contextProvider,
                                   javax.inject.Provider<AppNavigator> repositoryProvider,
                                   javax.inject.Provider<CompositeDisposable> cacheProvider,
                                   javax.inject.Provider<ApiErrorHandler> errorHandlerProvider,
                                   javax.inject.Provider<OrderHistoryApi> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Equivalent to calling the constructor; no provider is asked for a value at this point.
     */
    public static ContextPresenterFactory create(javax.inject.Provider<Context> contextProvider,
                                                 javax.inject.Provider<AppNavigator> repositoryProvider,
                                                 javax.inject.Provider<CompositeDisposable> cacheProvider,
                                                 javax.inject.Provider<ApiErrorHandler> errorHandlerProvider,
                                                 javax.inject.Provider<OrderHistoryApi> analyticsProvider) {
        return new ContextPresenterFactory(contextProvider, repositoryProvider, cacheProvider, errorHandlerProvider, analyticsProvider);
    }

    /**
     * Arguments are forwarded by position to the OrderHistoryListViewModel constructor, so both
     * this method and get() must follow any change to that signature.
     */
    public static OrderHistoryListViewModel createPresenter(Context context, AppNavigator repository, CompositeDisposable cache, ApiErrorHandler errorHandler, OrderHistoryApi analytics) {
        return new OrderHistoryListViewModel(context, repository, cache, errorHandler, analytics);
    }

    @Override
    public OrderHistoryListViewModel get() {
        // Pulls one value from each provider per call and returns a new view model each time.
        return createPresenter(contextProvider.get(), repositoryProvider.get(), cacheProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
    }
}
