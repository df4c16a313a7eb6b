/*
 * Runs the app's startup sequence as a chain of RxJava steps and reports at most one outcome to
 * its listener. start() fetches remote config, checks the OS level and the app version, and then
 * either registers a new app user or refreshes an existing token. Success stores identity data and
 * starts follow-up loads, while any error in the chain is mapped to an ErrorType by handleError.
 * All subscriptions share one CompositeDisposable that detach() clears, and the built-in callback
 * detaches before it acts, so a finished run cancels its own pending steps. getState exposes
 * progress as an InitState.
 */
package app.notify;

import app.chat.message.UnreadCountManager;
import app.data.FcmTokenRepository;
import app.deeplink.ApiLevel;
import app.deeplink.AppEventBus;
import app.deeplink.AppLog;
import app.deeplink.HideEvent;
import app.deeplink.IdEvent;
import app.deeplink.NetworkErrorEvent;
import app.deeplink.SessionStartedEvent;
import app.deeplink.LinkRouteA;
import app.deeplink.LinkRouteB;
import app.domain.CartAmountUseCase;
import app.domain.RemoteConfigVersionUseCase;
import app.fcm.AnalyticsLogger;
import app.fcm.FcmTokenManager;
import prefs.AppPrefs;
import prefs.PaySessionStore;
import app.provider.PushSettingsRepository;
import app.repository.FirebaseAuthRepository;
import app.repository.RepositoryHolder;

import analytics.AnalyticsManager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseError1;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.api.exceptions.BaseExceptionOldApi;
import in.thebase.base.api.responses.PaymentBaseAccountIdResponse;
import in.thebase.base.api.responses.PushSettingsGetResponse;
import in.thebase.base.api.responses.VersionCheckResponse;
import in.thebase.base.api.responses.app_users.RegisterResponse;
import in.thebase.base.contents_external.retrofit.RetrofitException;

public class StartupPresenter {

    private final BaseClient apiClient;
    private final ApiErrorHandler errorHandler;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final FcmTokenManager settingsStore;
    private final FcmTokenRepository userStore;
    private final UnreadCountManager firebaseAuth;
    private final AppPrefs userSession;
    private final PushSettingsRepository analyticsTracker;
    private final RemoteConfigVersionUseCase featureFlags;
    private final CartAmountUseCase pushHelper;

    private final AnalyticsManager pushSettings;
    private final PaySessionStore deviceHelper;

    private final RepositoryHolder sessionManager;
    private final AnalyticsLogger analyticsIdentity;

    private final FirebaseAuthRepository accountService;
    /**
     * Set only by start() to the built-in callback and nulled by detach(); while it is null,
     * results still update state but reach no one.
     */
    private Listener listener;
    private boolean finished = false;
    /**
     * BEFORE until start(), MIDDLE while running, and then one of the two FINISH values.
     */
    private InitState state = InitState.BEFORE;

    public StartupPresenter(BaseClient apiClient,
                            io.reactivex.disposables.CompositeDisposable disposables,
                            ApiErrorHandler errorHandler,
                            FcmTokenRepository userStore,
                            FcmTokenManager settingsStore,
                            UnreadCountManager firebaseAuth,
                            PaySessionStore deviceHelper,
                            CartAmountUseCase pushHelper,
                            RepositoryHolder sessionManager,
                            @NonNull PushSettingsRepository analyticsTracker,
                            @NonNull AnalyticsManager pushSettings,
                            @NonNull AppPrefs userSession,
                            @NonNull RemoteConfigVersionUseCase featureFlags,
                            @NonNull FirebaseAuthRepository accountService,
                            @NonNull AnalyticsLogger analyticsIdentity) {
        this.apiClient = apiClient;
        this.disposables = disposables;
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
     * Built-in listener installed by start(); both branches first call detach(), which clears
     * every subscription held in disposables at that moment.
     */
    private final Listener callback = new Listener() {

        @Override
        public void onSuccess() {
            // clear() keeps the CompositeDisposable usable, so the sign-in and pay-id
            // subscriptions added next are still tracked.
            detach();
            AppEventBus.post(new SessionStartedEvent());
            // Anonymous Firebase sign-in; the unread counter is started only when it yields a
            // user.
            disposables.add(
                    accountService.signInAnonymouslyRx()
                            .subscribe(this::onAuthUser, throwable -> onAuthError(throwable)));
            fetchPaymentBaseAccount();
        }

        private void onAuthUser(FirebaseUser firebaseUser) throws Exception {
            firebaseAuth.start();
        }

        // Sign-in failures end here with no logging and no change of state.
        private static void onAuthError(Throwable throwable) throws Exception {
        }

        @Override
        public void onError(@NonNull ErrorType errorType, String message) {
            detach();
            // Only four of the eight ErrorType values post an event; MAINTENANCE, SHOW_ERROR_WEB,
            // INVALID_USER and NOT_FOUND_PAY_ID detach with nothing posted.
            switch (errorType) {
                case NO_NETWORK:
                    AppEventBus.post(new NetworkErrorEvent());
                    break;
                case UNSUPPORTED_OS:
                    AppEventBus.post(new LinkRouteA());
                    break;
                case UNSUPPORTED_VERSION:
                    AppEventBus.post(new LinkRouteB());
                    break;
                case OTHER:
                    AppEventBus.post(new HideEvent());
                    break;
            }
        }
    };

    /**
     * State is set before the listener runs, so a getState() call made from onSuccess already sees
     * FINISH_SUCCESS.
     */
    private void notifySuccess() {
        finished = true;
        state = InitState.FINISH_SUCCESS;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Once the callback has run it has detached, so any later call only rewrites state.
     */
    private void notifyError(@NonNull ErrorType errorType, String message) {
        state = InitState.FINISH_ERROR;
        if (listener != null) {
            listener.onError(errorType, message);
        }
    }

    //region logic
    private void loadPayIdAccount() {
        // First step of the chain. onPermissionsChecked ignores the Boolean result and needs only
        // completion, while a failure goes to handleError like every later step.
        disposables.add(featureFlags.fetchRemoteConfigRx()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionsChecked,
                        this::handleError));
    }

    private void onPermissionsChecked(Boolean aBoolean) throws Exception {
        //バージョンチェック
        ensureSupportedOs();
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Local API-level gate; failing it ends the run with UNSUPPORTED_OS before any network call.
     */
    private void ensureSupportedOs() {
        if (!ApiLevel.isMinApiSupported()) {
            notifyError(ErrorType.UNSUPPORTED_OS, null);
        } else {
            checkVersion();
        }
    }

    private void checkVersion() {
        // checkVersionResponse runs inside map, so the exceptions it throws arrive at handleError
        // rather than at registerOrUpdate.
        disposables.add(apiClient.versionCheck()
                .map(this::checkVersionResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::registerOrUpdate, this::handleError));
    }

    /**
     * Returns true only for a response that is both successful and stable. A successful but
     * unstable response throws a version error. A failed response throws a maintenance error when
     * isMaintenance is set and an unexpected error otherwise; the exception's kind later picks the
     * ErrorType.
     */
    private boolean checkVersionResponse(@NonNull VersionCheckResponse response) throws BaseExceptionOldApi {
        if (response.isSuccess()) {
            if (response.isStable()) {
                return true;
            }
            throw BaseExceptionOldApi.versionError(response.getErrorReason(), response);
        } else {
            if (response.isMaintenance()) {
                throw BaseExceptionOldApi.maintenanceError(response.getErrorReason(), response);
            } else {
                throw BaseExceptionOldApi.unexpectedError(response.getErrorReason(), response);
            }
        }
    }

    /**
     * A locally stored token selects refreshStoredToken; with no token a new user is registered.
     */
    private void registerOrUpdate(boolean isSuccess) {
        if (!isSuccess) return;
        if (userStore.hasLocalToken()) {
            updateUser();
        } else {
            registerUser();
        }
    }

    private void registerUser() {
        disposables.add(userStore.register()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterResponse, this::handleError));
    }

    private void updateUser() {
        disposables.add(userStore.refreshStoredToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateResponse, this::handleError));
    }

    /**
     * Stores the returned unique key and hands the same value to analytics and to Crashlytics as
     * the user id before reporting success.
     */
    private void onRegisterResponse(RegisterResponse registerResponse) {
        if (registerResponse.isSuccess()) {
            userSession.setUniqueKey(registerResponse.getUniqueKey());
            analyticsIdentity.logUniqueKey(registerResponse.getUniqueKey());
            FirebaseCrashlytics.getInstance().setUserId(registerResponse.getUniqueKey());
            // notifySuccess triggers detach(), so the follow-up loads below must be subscribed
            // after it, or the clear would cancel them.
            notifySuccess();
            refreshSessions();
            fetchPushSettings();
            // The register path always fetches and registers the push token, unlike the update
            // path.
            attachSubscriptions();
        } else {
            notifyError(ErrorType.OTHER, registerResponse.getStatus() + " : unknown error register");
        }
    }

    private void onUpdateResponse(boolean isSuccess) {
        if (isSuccess) {
            notifySuccess();
            refreshSessions();
            fetchPushSettings();
            // On the update path the token is fetched and registered only when none is stored yet.
            if (settingsStore.loadStoredToken() == null) {
                //既存端末のTokenがnullの場合は、true
                attachSubscriptions();
            }
        } else {
            notifyError(ErrorType.OTHER, "unknown error update");
        }
    }

    private void attachSubscriptions() {
        settingsStore.fetchAndRegisterToken(disposables);
    }

    /**
     * fetch push setting if not saved locally
     */
    private void fetchPushSettings() {
        // A true flag means the push setting was already saved, so no request is made.
        if (userSession.isUserPropertySetting()) {
            return;
        }

        disposables.add(analyticsTracker.fetchPushSettings()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPushSettingsLoaded, AppLog::logFatal));
    }

    private void onPushSettingsLoaded(PushSettingsGetResponse response) {
        // A null value leaves the flag unset, so the fetch runs again on the next startup.
        final Boolean enable = response.getPushSettings().getPayIdNotification();
        if (enable == null) {
            return;
        }
        pushSettings.setPushPermissionBase(enable);
        userSession.setUserPropertySetting(true);
    }

    private void refreshSessions() {
        sessionManager.getFav().refresh();
        sessionManager.getFollow().refresh();
    }

    /**
     * Checks run in a fixed order and the first match wins: a network RetrofitException, then the
     * fields of a ResponseError, then a ResponseError1, then the kind of a BaseExceptionOldApi,
     * and finally a generic OTHER. Example: a RetrofitException of kind NETWORK becomes NO_NETWORK
     * even if errorHandler returned a ResponseError with maintenance set.
     */
    private void handleError(Throwable e) {
        AppLog.logError(new RuntimeException(e));
        // Computed for every error, but its result is unused when the network check below returns.
        final ResponseErrorBase errorBase = errorHandler.handleError(e);
        if (e instanceof RetrofitException) {
            final RetrofitException retrofitError = (RetrofitException) e;
            switch (retrofitError.getKind()) {
                case NETWORK:
                    notifyError(ErrorType.NO_NETWORK, retrofitError.getMessage());
                    return;
            }
        }
        if (errorBase != null) {
            if (errorBase instanceof ResponseError) {
                final ResponseError responseError = (ResponseError) errorBase;
                // A ResponseError whose getError() is null skips these checks and falls through to
                // the BaseExceptionOldApi check.
                if (responseError.getError() != null) {
                    if (responseError.getError().isMaintenance()) {
                        notifyError(ErrorType.MAINTENANCE, responseError.getError().url);
                        return;
                    }
                    if (responseError.getError().isInvalidUser()) {
                        notifyError(ErrorType.INVALID_USER,
                                responseError.getError().getUserMessage());
                        return;
                    }
                    if (responseError.getError().isNotFoundPayId()) {
                        notifyError(ErrorType.NOT_FOUND_PAY_ID, responseError.getError().getUserMessage());
                    }
                    if (!responseError.getError().isSuccess()) {
                        notifyError(ErrorType.OTHER, responseError.getError().getUserMessage());
                        return;
                    }
                    // Only an error body that reports success and carries a non-empty url becomes
                    // SHOW_ERROR_WEB; with an empty url it falls through to the checks below.
                    if (!TextUtils.isEmpty(responseError.getError().url)) {
                        notifyError(ErrorType.SHOW_ERROR_WEB, responseError.getError().url);
                        return;
                    }
                }
            } else if (errorBase instanceof ResponseError1) {
                final ResponseError1 error = (ResponseError1) errorBase;
                if (error.isMaintenance()) {
                    // The maintenance url is null when getMaintenance() returns null.
                    notifyError(ErrorType.MAINTENANCE,
                            error.getMaintenance() != null ? error.getMaintenance().getMaintenanceUrl() : null);
                    return;
                }
                if (!error.isSuccess()) {
                    notifyError(ErrorType.OTHER, error.getErrorReason());
                    return;
                }
            }
        }

        // Also handles the exceptions thrown by checkVersionResponse when none of the earlier
        // checks matched.
        if (e instanceof BaseExceptionOldApi) {
            final BaseExceptionOldApi errors = (BaseExceptionOldApi) e;
            switch (errors.getKind()) {
                case UNSUPPORTED_VERSION:
                    notifyError(ErrorType.UNSUPPORTED_VERSION, errors.getMessage());
                    break;
                case MAINTENANCE:
                    notifyError(ErrorType.MAINTENANCE, errors.getMessage());
                    break;
                case UNEXPECTED:
                    notifyError(ErrorType.OTHER, errors.getMessage());
                    break;
                default:
                    notifyError(ErrorType.OTHER, "unknown fatal error");
                    break;
            }
        } else {
            notifyError(ErrorType.OTHER, "unknown fatal error");
        }
    }

    private void logError(Throwable e) {
        AppLog.logError(e);
    }

    /**
     * Posts the id read back from userSession, so listeners see the value as it was stored.
     */
    private void onPayIdLoaded(PaymentBaseAccountIdResponse paymentBaseAccountIdResponse) {
        userSession.setPaymentBaseAccountId(paymentBaseAccountIdResponse.getPaymentBaseAccountId());
        AppEventBus.post(new IdEvent(userSession.getPaymentBaseAccountId()));
    }

    /**
     * Public and called from the callback's onSuccess. With no pay session id, the stored account
     * id is cleared and IdEvent(null) is posted. Fetch errors are only logged and leave the stored
     * id unchanged.
     */
    public void fetchPaymentBaseAccount() {
        if (!TextUtils.isEmpty(deviceHelper.getPaySessionId())) {
            disposables.add(apiClient.getPaymentBaseAccountId()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onPayIdLoaded, this::logError));
        } else {
            userSession.clearPaymentBaseAccountId();
            AppEventBus.post(new IdEvent(null));
        }
    }

    /**
     * Results are reported only after this runs, because listener is null before it.
     */
    public void start() {
        finished = false;
        state = InitState.MIDDLE;
        listener = callback;
        loadPayIdAccount();
    }

    public InitState getState() {
        return state;
    }

    /**
     * Cancels every subscription held by disposables, including the follow-up loads when called
     * after success; the container stays reusable.
     */
    public void detach() {
        listener = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The built-in callback detaches in both methods, so a run delivers at most one of them.
     */
    public interface Listener {
        void onSuccess();

        void onError(@NonNull ErrorType errorType, String message);
    }

    public enum InitState {
        BEFORE, MIDDLE, FINISH_SUCCESS, FINISH_ERROR
    }

    /**
     * message is a url for SHOW_ERROR_WEB and for a MAINTENANCE taken from an error body;
     * otherwise it is text or null.
     */
    public enum ErrorType {
        UNSUPPORTED_OS, UNSUPPORTED_VERSION, NO_NETWORK,
        MAINTENANCE, SHOW_ERROR_WEB, INVALID_USER, NOT_FOUND_PAY_ID, OTHER
    }
    //endregion
}
