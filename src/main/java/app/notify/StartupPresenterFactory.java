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

import app.inject.provider.c_2;

import yp.a_2;

/**
 * Builds a new StartupPresenter on each get(). Nothing is cached here, so each presenter has its
 * own state and listener.
 */
public final class StartupPresenterFactory implements c_2 {
    private final a_2<ApiErrorHandler> errorHandler;
    private final a_2<FcmTokenRepository> userStore;
    /**
     * Supplies the presenter's disposables parameter.
     */
    private final a_2<ho.a_2> tracker;
    private final a_2<FcmTokenManager> settingsStore;
    private final a_2<BaseClient> apiClient;
    private final a_2<UnreadCountManager> firebaseAuth;
    private final a_2<CartAmountUseCase> pushHelper;
    private final a_2<PaySessionStore> deviceHelper;
    private final a_2<RepositoryHolder> sessionManager;

    private final a_2<PushSettingsRepository> analyticsTracker;
    private final a_2<AnalyticsManager> pushSettings;
    private final a_2<AppPrefs> userSession;
    private final a_2<RemoteConfigVersionUseCase> featureFlags;
    private final a_2<FirebaseAuthRepository> accountService;
    private final a_2<AnalyticsLogger> analyticsIdentity;

    /**
     * Argument order is the same here, in create, in newInstance and in the StartupPresenter
     * constructor: apiClient, tracker, errorHandler, userStore, settingsStore, then the rest. Keep
     * all four in step when adding a dependency.
     */
    public StartupPresenterFactory(a_2<BaseClient> apiClient, a_2<ho.a_2> tracker, a_2<ApiErrorHandler> errorHandler, a_2<FcmTokenRepository> userStore, a_2<FcmTokenManager> settingsStore, a_2<UnreadCountManager> firebaseAuth, a_2<PaySessionStore> deviceHelper, a_2<CartAmountUseCase> pushHelper, a_2<RepositoryHolder> sessionManager, a_2<PushSettingsRepository> analyticsTracker, a_2<AnalyticsManager> pushSettings, a_2<AppPrefs> userSession, a_2<RemoteConfigVersionUseCase> featureFlags, a_2<FirebaseAuthRepository> accountService, a_2<AnalyticsLogger> analyticsIdentity) {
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

    public static StartupPresenterFactory create(a_2<BaseClient> apiClient, a_2<ho.a_2> tracker, a_2<ApiErrorHandler> errorHandler, a_2<FcmTokenRepository> userStore, a_2<FcmTokenManager> settingsStore, a_2<UnreadCountManager> firebaseAuth, a_2<PaySessionStore> deviceHelper, a_2<CartAmountUseCase> pushHelper, a_2<RepositoryHolder> sessionManager, a_2<PushSettingsRepository> analyticsTracker, a_2<AnalyticsManager> pushSettings, a_2<AppPrefs> userSession, a_2<RemoteConfigVersionUseCase> featureFlags, a_2<FirebaseAuthRepository> accountService, a_2<AnalyticsLogger> analyticsIdentity) {
        return new StartupPresenterFactory(apiClient, tracker, errorHandler, userStore, settingsStore, firebaseAuth, deviceHelper, pushHelper, sessionManager, analyticsTracker, pushSettings, userSession, featureFlags, accountService, analyticsIdentity);
    }

    public static StartupPresenter newInstance(BaseClient apiClient, ho.a_2 tracker, ApiErrorHandler errorHandler, FcmTokenRepository userStore, FcmTokenManager settingsStore, UnreadCountManager firebaseAuth, PaySessionStore deviceHelper, CartAmountUseCase pushHelper, RepositoryHolder sessionManager, PushSettingsRepository analyticsTracker, AnalyticsManager pushSettings, AppPrefs userSession, RemoteConfigVersionUseCase featureFlags, FirebaseAuthRepository accountService, AnalyticsLogger analyticsIdentity) {
        // Every parameter has a different declared type, which lets the compiler catch most
        // misordered arguments instead of silently wiring the wrong object.
        return new StartupPresenter(apiClient, tracker, errorHandler, userStore, settingsStore, firebaseAuth, deviceHelper, pushHelper, sessionManager, analyticsTracker, pushSettings, userSession, featureFlags, accountService, analyticsIdentity);
    }

    @Override
    public StartupPresenter get() {
        // Each call invokes all fifteen provider get() methods. Whatever scoping those providers
        // have decides whether presenters share a dependency.
        return newInstance(this.apiClient.get(), this.tracker.get(), this.errorHandler.get(), this.userStore.get(), this.settingsStore.get(), this.firebaseAuth.get(), this.deviceHelper.get(), this.pushHelper.get(), this.sessionManager.get(), this.analyticsTracker.get(), this.pushSettings.get(), this.userSession.get(), this.featureFlags.get(), this.accountService.get(), this.analyticsIdentity.get());
    }
}
