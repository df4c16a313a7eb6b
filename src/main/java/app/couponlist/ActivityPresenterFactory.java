/*
 * Builds CouponListViewModel objects from five injected providers. The constructor and the static
 * create() only store the providers; nothing is resolved until get(). get() asks each provider for
 * a value and hands the five results, in fixed order, to createPresenter, which calls the view
 * model's constructor. createPresenter can also be called on its own with ready values, bypassing
 * the providers.
 */
package app.couponlist;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.CouponRepository;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.api.ApiErrorHandler;

import javax.inject.Provider;

import app.navigation.AppNavigator;

/**
 * Implements the raw Provider interface, which lets get() narrow its return type to
 * CouponListViewModel; code typed against the raw interface receives Object.
 */
public final class ActivityPresenterFactory implements Provider {
    private final javax.inject.Provider<AppCompatActivity> activityProvider;

    private final javax.inject.Provider<AppNavigator> repositoryProvider;

    private final javax.inject.Provider<CompositeDisposable> cacheProvider;

    private final javax.inject.Provider<ApiErrorHandler> errorHandlerProvider;

    private final javax.inject.Provider<CouponRepository> analyticsProvider;

    public ActivityPresenterFactory(javax.inject.Provider<AppCompatActivity> activityProvider,
                                    javax.inject.Provider<AppNavigator> repositoryProvider,
                                    javax.inject.Provider<CompositeDisposable> cacheProvider,
                                    javax.inject.Provider<ApiErrorHandler> errorHandlerProvider,
                                    javax.inject.Provider<CouponRepository> analyticsProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ActivityPresenterFactory create(javax.inject.Provider<AppCompatActivity> activityProvider,
                                                  javax.inject.Provider<AppNavigator> repositoryProvider,
                                                  javax.inject.Provider<CompositeDisposable> cacheProvider,
                                                  javax.inject.Provider<ApiErrorHandler> errorHandlerProvider,
                                                  javax.inject.Provider<CouponRepository> analyticsProvider) {
        return new ActivityPresenterFactory(activityProvider, repositoryProvider, cacheProvider, errorHandlerProvider, analyticsProvider);
    }

    /**
     * Each argument goes to the same position in the CouponListViewModel constructor, so a change
     * to that constructor's signature must be mirrored here and in get().
     */
    public static CouponListViewModel createPresenter(AppCompatActivity activity, AppNavigator repository, CompositeDisposable cache, ApiErrorHandler errorHandler, CouponRepository analytics) {
        return new CouponListViewModel(activity, repository, cache, errorHandler, analytics);
    }

    @Override
    public CouponListViewModel get() {
        // Every call resolves all five providers afresh, so each get() yields a new view model;
        // whether its dependencies are shared depends on how each provider is scoped.
        return createPresenter(activityProvider.get(), repositoryProvider.get(), cacheProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
    }
}
