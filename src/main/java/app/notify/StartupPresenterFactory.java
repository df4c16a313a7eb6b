/*
 * Builds StartupPresenter instances for injection from fifteen providers. The constructor and
 * create only store the providers. Each get() calls all fifteen once, in constructor order, and
 * passes the results to newInstance, which forwards them to StartupPresenter's constructor in the
 * same positions. The provider field named tracker supplies the CompositeDisposable that the
 * presenter keeps as disposables, so whether presenters share one container depends on what that
 * provider returns.
 */
package app.notify;

import analytics.AnalyticsManager;

import app.chat.message.UnreadCountManager;
import app.data.FcmTokenRepository;
import app.domain.CartAmountUseCase;
import app.domain.RemoteConfigVersionUseCase;
import app.fcm.AnalyticsLogger;
import app.fcm.FcmTokenManager;
import prefs.AppPrefs;
import prefs.PaySessionStore;
import app.provider.PushSettingsRepository;
import app.repository.FirebaseAuthRepository;
import app.repository.RepositoryHolder;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class StartupPresenterFactory implements Factory {
    /**
     * Field declaration order differs from parameter order; only the parameter positions in the
     * constructor, create and newInstance have to line up with StartupPresenter's constructor.
     */
    private final Provider<ApiErrorHandler> errorHandler;
    private final Provider<FcmTokenRepository> userStore;
    /**
     * Supplies the presenter's CompositeDisposable, whose clear() in detach cancels pending
     * startup steps.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> tracker;
    private final Provider<FcmTokenManager> settingsStore;
    private final Provider<BaseClient> apiClient;
    private final Provider<UnreadCountManager> firebaseAuth;
    private final Provider<CartAmountUseCase> pushHelper;
    private final Provider<PaySessionStore> deviceHelper;
    private final Provider<RepositoryHolder> sessionManager;

    private final Provider<PushSettingsRepository> analyticsTracker;
    private final Provider<AnalyticsManager> pushSettings;
    private final Provider<AppPrefs> userSession;
    private final Provider<RemoteConfigVersionUseCase> featureFlags;
    private final Provider<FirebaseAuthRepository> accountService;
    private final Provider<AnalyticsLogger> analyticsIdentity;

    /**
     * Providers are stored as given; a null provider only surfaces as a NullPointerException when
     * get() calls it.
     */
    public StartupPresenterFactory(Provider<BaseClient> apiClient, Provider<io.reactivex.disposables.CompositeDisposable> tracker, Provider<ApiErrorHandler> errorHandler, Provider<FcmTokenRepository> userStore, Provider<FcmTokenManager> settingsStore, Provider<UnreadCountManager> firebaseAuth, Provider<PaySessionStore> deviceHelper, Provider<CartAmountUseCase> pushHelper, Provider<RepositoryHolder> sessionManager, Provider<PushSettingsRepository> analyticsTracker, Provider<AnalyticsManager> pushSettings, Provider<AppPrefs> userSession, Provider<RemoteConfigVersionUseCase> featureFlags, Provider<FirebaseAuthRepository> accountService, Provider<AnalyticsLogger> analyticsIdentity) {
        this.apiClient = apiClient;
        this.tracker = tracker;
        this.errorHandler = errorHandler;
        this.userStore = userStore;
        this.settingsStore = settingsStore;
        this.firebaseAuth = firebaseAuth;
        this.deviceHelper = deviceHelper;
        this.pushHelper = pushHelper;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
        this.pushSettings = pushSettings;
        this.userSession = userSession;
        this.featureFlags = featureFlags;
        this.accountService = accountService;
        this.analyticsIdentity = analyticsIdentity;
    }

    /**
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static StartupPresenterFactory create(Provider<BaseClient> apiClient, Provider<io.reactivex.disposables.CompositeDisposable> tracker, Provider<ApiErrorHandler> errorHandler, Provider<FcmTokenRepository> userStore, Provider<FcmTokenManager> settingsStore, Provider<UnreadCountManager> firebaseAuth, Provider<PaySessionStore> deviceHelper, Provider<CartAmountUseCase> pushHelper, Provider<RepositoryHolder> sessionManager, Provider<PushSettingsRepository> analyticsTracker, Provider<AnalyticsManager> pushSettings, Provider<AppPrefs> userSession, Provider<RemoteConfigVersionUseCase> featureFlags, Provider<FirebaseAuthRepository> accountService, Provider<AnalyticsLogger> analyticsIdentity) {
        return new StartupPresenterFactory(apiClient, tracker, errorHandler, userStore, settingsStore, firebaseAuth, deviceHelper, pushHelper, sessionManager, analyticsTracker, pushSettings, userSession, featureFlags, accountService, analyticsIdentity);
    }

    public static StartupPresenter newInstance(BaseClient apiClient, io.reactivex.disposables.CompositeDisposable tracker, ApiErrorHandler errorHandler, FcmTokenRepository userStore, FcmTokenManager settingsStore, UnreadCountManager firebaseAuth, PaySessionStore deviceHelper, CartAmountUseCase pushHelper, RepositoryHolder sessionManager, PushSettingsRepository analyticsTracker, AnalyticsManager pushSettings, AppPrefs userSession, RemoteConfigVersionUseCase featureFlags, FirebaseAuthRepository accountService, AnalyticsLogger analyticsIdentity) {
        return new StartupPresenter(apiClient, tracker, errorHandler, userStore, settingsStore, firebaseAuth, deviceHelper, pushHelper, sessionManager, analyticsTracker, pushSettings, userSession, featureFlags, accountService, analyticsIdentity);
    }

    @Override
    public StartupPresenter get() {
        // Java evaluates arguments left to right, so apiClient's provider is called first and
        // analyticsIdentity's last.
        return newInstance(this.apiClient.get(), this.tracker.get(), this.errorHandler.get(), this.userStore.get(), this.settingsStore.get(), this.firebaseAuth.get(), this.deviceHelper.get(), this.pushHelper.get(), this.sessionManager.get(), this.analyticsTracker.get(), this.pushSettings.get(), this.userSession.get(), this.featureFlags.get(), this.accountService.get(), this.analyticsIdentity.get());
    }
}
