/*
 * Hosts the bottom-tab main screen and drives app startup: it checks Play services, injects
 * dependencies, builds the tab navigator and listens on the app event bus for startup outcomes
 * that open error, update or permission dialogs. Startup runs in stages through an InitStateHolder
 * whose registered callbacks prepare the session and then route the intent to onboarding, a push
 * payload or a deep link URI. Links come from the intent data, Firebase Dynamic Links and
 * AppsFlyer. Deep link state (current URI, ignored URI, ignored push id, replay flag) is shared by
 * these callbacks and saved across recreation. onNewIntent repeats link resolution for the new
 * intent and makes the next routeResumeIntent call return early.
 */
package in.thebase.base.contents.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import analytics.CampaignTracker;

import app.api.TorsaLorRepository;

import config.EnvironmentConfig;

import app.core.UnreadRoomCountTracker;

import app.deeplink.ApiEnvironmentSettings;
import app.deeplink.AppEventBus;
import app.deeplink.AppLog;
import app.deeplink.AppUtils;
import app.deeplink.AppsFlyerTracker;
import app.deeplink.CancelEvent;
import app.deeplink.DateUtils;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkParser;
import app.deeplink.Event;
import app.deeplink.EventBusHelper;
import app.deeplink.HideEvent;
import app.deeplink.LinkRouteA;
import app.deeplink.LinkRouteB;
import app.deeplink.LinkRouteC;
import app.deeplink.LinkRouteD;
import app.deeplink.NetworkErrorEvent;
import app.deeplink.PurchaseEvent;
import app.push.PushNotifier;
import app.deeplink.SessionStartedEvent;


import app.domain.ErrorCodeMapperUseCase;
import app.notify.RemoteConfigAlarmScheduler;
import app.domain.RemoteConfigVersionUseCase;

import favorite.FavoriteItemsAllRepository;

import app.navigation4.MainNavigator;
import app.navigation4.NotificationPermissionRequester;
import app.navigation4.UnreadViewModel;

import app.navigation3.AppNavigator;

import app.prefs.NotificationPrefs;

import app.domain.CartAmountUseCase;
import app.notify.ScreenNames;
import app.notify.StartupPresenter;
import app.notify.ToolbarController;

import prefs.AppPrefs;
import prefs.PrefManager;

import app.deeplink.AutoBackupState;

import app.fcm.ShareLinkHelper;

import app.order.BottomNavigationViewData;
import app.order.FavoriteTab;

import in.thebase.base.R;
import in.thebase.base.view.activity.BaseActivity;

public class MainActivity extends BaseActivity {

    protected FavoriteItemsAllRepository cartManager;
    protected PushNotifier intentRouter;
    /**
     * Created lazily by initMainScreen or onSessionInitialized with the same three callbacks, and
     * nulled in onDestroy. Its first, second and on-new-intent states are run as each startup
     * stage finishes.
     */
    private InitStateHolder mainScreenRouter;
    private MainNavigator bottomNavController;
    protected StartupPresenter startupController;

    protected AutoBackupState pushNotifier;

    protected DeepLinkHandler deepLinkHandler;
    /**
     * Latest accepted deep link. A null input to either setter leaves it unchanged and only sets
     * deepLinkIgnored.
     */
    private Uri deepLinkUri = null;
    /**
     * Only assigned from saved state. onSaveInstanceState writes the current deepLinkUri here when
     * none is set, so after recreation setDeepLinkUriChecked drops that same URI.
     */
    private Uri ignoredDeepLinkUri = null;
    /**
     * Holds the first non-null push unique id that was handled. A later push carrying the same id
     * returns early in handlePushIntent.
     */
    private String ignoredPushId = null;
    /**
     * While true, handleUriClick returns without handling deepLinkUri.
     */
    private Boolean deepLinkIgnored = false;
    /**
     * Set when a link arrives while a walk-through flag is on. onResume clears it and replays
     * handleDeepLinkIntent once.
     */
    private boolean startDeepLinkAfterWalkThrough = false;
    /**
     * Set by onNewIntent and consumed by the next routeResumeIntent, which then returns without
     * routing.
     */
    private boolean ignoreNextIntent = false;
    private String deepLinkValue = null;

    private GoogleApiClient googleApiClient;
    /**
     * Set by a startup event and not cleared in this class, so every onResume shows the dialog
     * again until the activity finishes.
     */
    private boolean showMinApiDialog = false;
    private boolean showUpdateDialog = false;
    /**
     * True when the Play services check failed and onCreate returned before building the layout.
     * onResume then stops before touching bottomNavController.
     */
    private boolean gpsNotAvailable = false;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable(); // 目的:メインから離れたra系が全削除

    /**
     * Posting here defers work until the current main-thread message has finished.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NotificationPermissionRequester walkThroughRouter; // 目的:権限要求クラス
    private UnreadViewModel tabViewModel;
    protected AppsFlyerTracker deepLinkSubscriber;

    protected RemoteConfigAlarmScheduler analyticsTracker;
    protected CampaignTracker adjustTracker;
    protected UnreadRoomCountTracker appSettings;
    protected AppPrefs userSession;
    protected NotificationPrefs accountManager;
    protected RemoteConfigVersionUseCase tabNavigator;          // 未使用
    protected CartAmountUseCase tabRouter;

    protected ApiEnvironmentSettings serverSwitcher;

    protected ErrorCodeMapperUseCase bottomTabSelector;
    protected TorsaLorRepository sessionManager;
    protected AppNavigator permissionHelper;

    protected app.navigation.AppNavigator alertDialogs;
    protected PrefManager preferences;
    protected EnvironmentConfig featureFlags;

    /**
     * Used on the onNewIntent path. Results go to onDeepLinkResultB, which runs the on-new-intent
     * state.
     */
    private void subscribeDeepLinkFromRouter() {
        deepLinkSubscriber.subscribeDeepLink(this::onDeepLinkResultB);
    }

    /**
     * Acts only while a walk-through flag is on. It marks the link for replay in onResume and, if
     * the URI yields a referrer, posts saving it as the ad type.
     */
    private void processDeepLinkUri() {
        if (isShopOwner() || isLoggedIn()) {
            startDeepLinkAfterWalkThrough = true;
            this.deepLinkValue = DeepLinkParser.getReferrer(deepLinkUri);
            if (deepLinkValue != null) {
                mainHandler.post(this::applyDeepLinkValue);
            }
        }
    }
    /**
     * Skipped while finishing or when no dialog helper is injected. Closing this dialog always
     * schedules finish, and so do the network and min API dialogs below.
     */
    private void showUnknownErrorDialog() {
        if (!isFinishing() && alertDialogs != null) {
            alertDialogs.showConfirmDialog(getString(R.string.error_unknown_text), getString(R.string.app_finish), null, false, this::onUnknownErrorClosed);
        }
    }
    private void showNetworkErrorDialog() {
        if (!isFinishing() && alertDialogs != null) {
            alertDialogs.showConfirmDialog(getString(R.string.error_network), getString(R.string.app_finish), null, false, this::onNetworkErrorClosed);
        }
    }
    private void showMinApiLevelDialog() {
        if (isFinishing() || alertDialogs == null) return;
        // The message text comes from the remote string for the min API key.
        String message = ShareLinkHelper.getRemoteString("and_min_api_level_message");
        alertDialogs.showDialog(null, message, getString(R.string.ok), false, this::onMinApiClosed);
    }
    private void showUpdateDialog() {
        if (!isFinishing() && alertDialogs != null) {
            alertDialogs.showConfirmDialog(getString(R.string.version_do_update), getString(R.string.ok), null, false, this::onUpdateClosed);
        }
    }
    /**
     * Opens onboarding when either walk-through flag is set, passing true for the
     * isShowWalkThrough case. Returning true stops the caller's routing, and processDeepLinkUri
     * may already have flagged the link for replay in onResume.
     */
    private boolean handleAuthRedirect() {
        if (isShopOwner()) {
            permissionHelper.openOnboarding(this, true);
            return true;
        }
        if (isLoggedIn()) {
            permissionHelper.openOnboarding(this, false);
            return true;
        }
        return false;
    }

    /**
     * Resets the first state before deciding. FINISH_SUCCESS runs it at once, MIDDLE does nothing
     * here, and any other state, including BEFORE when no controller exists, starts the startup
     * controller.
     */
    private void initMainScreen() {
        if (mainScreenRouter == null) {
            mainScreenRouter = new InitStateHolder();
            mainScreenRouter.registerCallbacks(
                    this::onSessionReady,
                    this::routeResumeIntent,
                    this::routeLaunchIntent
            );
        }
        restartMainScreen();
        if (getStartupState() == StartupPresenter.InitState.FINISH_SUCCESS) {
            mainScreenRouter.getFirstInitState().run();
        } else if (getStartupState() != StartupPresenter.InitState.MIDDLE) {
            startupController.start();
        }
        // These two events are posted after every init; handleStartupEvent has no branch for
        // either type.
        AppEventBus.post(new LinkRouteC());
        AppEventBus.post(new LinkRouteD());
    }

    private void handlePushIntent(Intent intent) {
        String category = intent.getStringExtra("category");
        String uniqueId = intent.getStringExtra("unique_id");
        // Example: a push with unique_id x is handled and x is stored; the same intent delivered
        // again carries x and returns here. A null id never matches and leaves ignoredPushId
        // unchanged.
        if (uniqueId != null && uniqueId.equals(ignoredPushId)) return;
        if (ignoredPushId == null) ignoredPushId = uniqueId;

        ScreenNames.setStartupCategoryAndUniqueId(category, uniqueId);
        deepLinkHandler.handlePushIntent(this, intent);

        String link = intent.getStringExtra("link");
        adjustTracker.trackPush(link);
        // Clearing the intent makes later routing callbacks stop at their null-intent check, so
        // this push is not routed again.
        setIntent(null);
    }
    /**
     * A push intent takes priority over a URI. Returns true whenever deepLinkUri is non-null, even
     * if handleUriClick then drops it because deepLinkIgnored is set.
     */
    private boolean handleDeepLinkIntent(Intent intent) { //deeplinkがあれば処理しtrue
        if (intentRouter.isPushIntent(intent)) {
            handlePushIntent(intent);
            return true;
        }
        if (deepLinkUri != null) {
            handleUriClick(deepLinkUri);
            return true;
        }
        return false;
    }

    /**
     * Inside MainActivity the tab is posted to the view model observed in onCreate. From anywhere
     * else it starts MainActivity with the tab as an extra, which onNewIntent reads.
     */
    public static void openOthersTab(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).tabViewModel.postUnreadType(FavoriteTab.Others);
        } else {
            Intent intent = createMainIntent(context);
            intent.putExtra("key_move_to_bottom_tab", FavoriteTab.Others);
            context.startActivity(intent);
        }
    }

    /**
     * Same routing as openOthersTab, for the Follow tab.
     */
    public static void openFollowTab(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).tabViewModel.postUnreadType(FavoriteTab.Follow);
        } else {
            Intent intent = createMainIntent(context);
            intent.putExtra("key_move_to_bottom_tab", FavoriteTab.Follow);
            context.startActivity(intent);
        }
    }
    /**
     * Same routing as openOthersTab, for the Home tab.
     */
    public static void openHomeTab(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).tabViewModel.postUnreadType(FavoriteTab.Home);
        } else {
            Intent intent = createMainIntent(context);
            intent.putExtra("key_move_to_bottom_tab", FavoriteTab.Home);
            context.startActivity(intent);
        }
    }

    private void handleUriClick(Uri uriData) {
        if (deepLinkIgnored) return;
        // Stores the URI's track id as the startup track id before the handler processes the URI.
        ScreenNames.setStartupTrackId(DeepLinkParser.getTrackId(uriData));
        deepLinkHandler.handleUri(this, uriData);
    }

    private void selectBottomTab(FavoriteTab destination) {
        if (destination != null) {
            bottomNavController.selectTab(destination);
        } else {
            AppLog.logDebug("遷移先のページが指定されていません。");
        }
    }

    /**
     * Any result other than SUCCESS shows the services dialog for that code, or schedules finish
     * when no dialog helper is injected. A false return makes onCreate stop early.
     */
    private boolean checkPlayServices() { //Google Play Services 利用可能かチェック
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (alertDialogs == null) {
                scheduleFinish();
            } else {
                alertDialogs.showIndexDialog(result);
            }
            return false;
        }
        return true;
    }


    private static Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes activities stacked above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void restartMainScreen() {
        setToolbarElevation(true);
        // Resetting the first state lets initMainScreen run it again for this screen.
        if (mainScreenRouter != null) mainScreenRouter.getFirstInitState().reset();
    }

    private boolean isLoggedIn() {
        return userSession.isShowUpdateWalkThrough();
    }
    private boolean isShopOwner() {
        return userSession.isShowWalkThrough();
    }

    /**
     * Runs on the main thread through the subscription made in onCreate. PurchaseEvent and
     * CancelEvent both lead to the notification permission check, and unmatched event types are
     * ignored.
     */
    private void handleStartupEvent(Event event) throws Exception {
        if (event instanceof SessionStartedEvent) {
            onSessionInitialized();
        } else if (event instanceof LinkRouteA) {
            onMinApiRequired();
        } else if (event instanceof LinkRouteB) {
            onUpdateRequired();
        } else if (event instanceof NetworkErrorEvent) {
            showNetworkErrorDialog();
        } else if (event instanceof HideEvent) {
            showUnknownErrorDialog();
        } else if (event instanceof PurchaseEvent) {
            showWalkThroughIfNeeded();
        } else if (event instanceof CancelEvent) {
            showWalkThroughIfNeeded();
        }
    }

    private void handleTabEvent(BottomNavigationViewData data) {
        selectBottomTab(data.getType());
    }

    /**
     * AppsFlyer result on the launch path. A FOUND link is parsed, accepted through the checked
     * setter and tracked, and a parse failure is logged. The second state runs for every status.
     */
    private void onDeepLinkResultC(DeepLinkResult deepLinkResult) {
        if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
            DeepLink deepLink = deepLinkResult.getDeepLink();
            if (deepLink != null) {
                try {
                    Uri value = Uri.parse(deepLink.getDeepLinkValue());
                    setDeepLinkUriChecked(value);
                    adjustTracker.trackOneLink(value);
                } catch (Exception e) {
                    AppLog.logFatalWithMessage(e, "subscribeForDeepLink: onFailure");
                }
            }
            mainScreenRouter.getSecondInitState().run();
        } else {
            mainScreenRouter.getSecondInitState().run();
        }
    }

    /**
     * Same as onDeepLinkResultC for the onNewIntent path, but it runs the on-new-intent state
     * instead.
     */
    private void onDeepLinkResultB(DeepLinkResult deepLinkResult) {
        if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
            DeepLink deepLink = deepLinkResult.getDeepLink();
            if (deepLink != null) {
                try {
                    Uri value = Uri.parse(deepLink.getDeepLinkValue());
                    setDeepLinkUriChecked(value);
                    adjustTracker.trackOneLink(value);
                } catch (Exception e) {
                    AppLog.logFatalWithMessage(e, "subscribeForDeepLink: onFailure");
                }
            }
            mainScreenRouter.getFromOnNewIntentState().run();
        } else {
            mainScreenRouter.getFromOnNewIntentState().run();
        }
    }

    /**
     * Runs from the main-thread queue after processDeepLinkUri has stored deepLinkValue.
     */
    private void applyDeepLinkValue() {
        userSession.setAdType(deepLinkValue);
    }
    private void onUnknownErrorClosed(boolean confirmed){
        scheduleFinish();
    }
    private void onNetworkErrorClosed(boolean confirmed){
        // Outside staging, a fixed pair of API base addresses is saved and a notice shown before
        // finishing. Staging builds only finish.
        if (!featureFlags.isStaging()) {
            serverSwitcher.saveApiEnvironment("https://dt.storefront.example", "https://cart-alb.storefront.example");
            Toast.makeText(this, getString(R.string.debug_text_connect_production_server), Toast.LENGTH_SHORT).show();
        }
        scheduleFinish();
    }
    private void onMinApiClosed(boolean confirmed){
        scheduleFinish();
    }
    private void onUpdateClosed(boolean confirmed){
        // Confirming opens the market through AppUtils, and the activity is scheduled to finish
        // either way.
        if (confirmed) {
            AppUtils.openMarket(this);
        }
        scheduleFinish();
    }
    /**
     * The order matters: startup ids and defaults are reset before the intent data is accepted,
     * and only then do the Firebase and AppsFlyer lookups start. With a null intent, only the
     * remote config notification is set.
     */
    private void onSessionReady() {
        analyticsTracker.setRemoteConfigNotification(this, DateUtils.currentMillis());
        if (getIntent() == null) return;
        ScreenNames.setStartupCategoryAndUniqueId(null, null);
        ScreenNames.clearStartup();
        resetLocalCache();
        setDeepLinkUriChecked(getIntent().getData());
        loadDynamicLinkForCart();
        subscribeDeepLinkToRouter();
        deepLinkSubscriber.start2(this);
    }

    /**
     * Tries onboarding first, then push or URI handling, and posts a ClearCacheEvent when neither
     * applies.
     */
    private void routeLaunchIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        if (handleAuthRedirect()) return;
        if (handleDeepLinkIntent(intent)) return;
        EventBusHelper.postEvent(new EventBusHelper.ClearCacheEvent());
    }

    /**
     * Same as routeLaunchIntent, except it returns once without routing right after onNewIntent.
     */
    private void routeResumeIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        if (handleAuthRedirect()) return;
        if (ignoreNextIntent) {
            ignoreNextIntent = false;//breakするのでここでクリア
            return;
        }
        if (handleDeepLinkIntent(intent)) return;
        EventBusHelper.postEvent(new EventBusHelper.ClearCacheEvent());
    }

    private void resetLocalCache() {
        AppUtils.registerDefaults();
    }

    /**
     * Requests notification permission only when neither walk-through flag is set and the user has
     * not rejected the permission before.
     */
    private void showWalkThroughIfNeeded() {//権限設定画面へを導入
        if (!isShopOwner() && !isLoggedIn()) {
            if (!userSession.isRejectPermissionPostNotification()) {
                walkThroughRouter.requestNotificationPermission(this);
            }
        }
    }

    /**
     * Example: with a restored ignoredDeepLinkUri u, launching with u sets deepLinkIgnored and
     * keeps the old deepLinkUri. A different URI v is stored, logged and passed to
     * processDeepLinkUri.
     */
    private void setDeepLinkUriChecked(Uri data) {
        if (data == null){
            deepLinkIgnored = true;
        }else if(ignoredDeepLinkUri != null && ignoredDeepLinkUri.equals(data)){
            deepLinkIgnored = true;
        }else{
            deepLinkIgnored = false;
            deepLinkUri = data;
            AppLog.logInfo("deeplink:" + deepLinkUri);
            processDeepLinkUri();
        }
    }
    /**
     * Same as the checked setter but never compares with ignoredDeepLinkUri, so the onNewIntent
     * paths accept a link even if it was marked ignored.
     */
    private void setDeepLinkUriUnchecked(Uri data) {
        if (data == null){
            deepLinkIgnored = true;
        }else{
            deepLinkIgnored = false;
            deepLinkUri = data;
            AppLog.logInfo("deeplink:" + deepLinkUri);
            processDeepLinkUri();
        }
    }

    private void loadDynamicLinkForCart() {
        // Intent data with the fixed one-link prefix skips the Firebase lookup, leaving the second
        // state to onDeepLinkResultC. Otherwise both success and failure run the second state,
        // except a success that arrives while finishing.
        if(getIntent().getData() != null && getIntent().getData().toString().startsWith("https://links.storefront.example/ONELINK_ID")){

        }else {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            if (isFinishing()) return;
                            if (pendingDynamicLinkData != null) {
                                setDeepLinkUriChecked(pendingDynamicLinkData.getLink());
                                adjustTracker.trackDynamicLink(pendingDynamicLinkData.getLink());
                            }
                            mainScreenRouter.getSecondInitState().run();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            AppLog.logFatalWithMessage(e, "getDynamicLink: onFailure");
                            mainScreenRouter.getSecondInitState().run();
                        }
                    });
        }
    }

    /**
     * New-intent counterpart of loadDynamicLinkForCart. It uses the unchecked setter and runs the
     * on-new-intent state.
     */
    private void loadDynamicLinkForBranchB() {
        if(getIntent().getData() != null && getIntent().getData().toString().startsWith("https://links.storefront.example/ONELINK_ID")){

        }else {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            if (isFinishing()) return;
                            if (pendingDynamicLinkData != null) {
                                setDeepLinkUriUnchecked(pendingDynamicLinkData.getLink());
                                adjustTracker.trackDynamicLink(pendingDynamicLinkData.getLink());
                            }
                            mainScreenRouter.getFromOnNewIntentState().run();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            AppLog.logFatalWithMessage(e, "getDynamicLink: onFailure");
                            mainScreenRouter.getFromOnNewIntentState().run();
                        }
                    });
        }
    }

    /**
     * Launch path: results go to onDeepLinkResultC.
     */
    private void subscribeDeepLinkToRouter() {
        deepLinkSubscriber.subscribeDeepLink(this::onDeepLinkResultC);
    }

    public StartupPresenter.InitState getStartupState() {
        // Reports BEFORE when no controller was injected.
        return startupController == null ? StartupPresenter.InitState.BEFORE : startupController.getState();
    }
    /**
     * Starts the campaign session even while finishing, then runs the first state. If the holder
     * is null, it is created first with the same callbacks as initMainScreen.
     */
    public void onSessionInitialized() {
        adjustTracker.startSession();
        if (isFinishing()) return;
        if (mainScreenRouter == null) {
            mainScreenRouter = new InitStateHolder();
            mainScreenRouter.registerCallbacks(
                    this::onSessionReady,
                    this::routeResumeIntent,
                    this::routeLaunchIntent
            );
        }
        mainScreenRouter.getFirstInitState().run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because everything below reads injected fields.
        getActivityComponent().injectMainActivity(this);
        tabViewModel = new ViewModelProvider(this).get(UnreadViewModel.class);
        // Restored before the Play services check, so onSaveInstanceState can write this state
        // back even when onCreate stops early.
        if (savedInstanceState != null) {
            deepLinkUri = savedInstanceState.getParcelable("key_uri_deep_link");
            ignoredDeepLinkUri = (Uri) savedInstanceState.getParcelable("key_ignored_deep_link");
            ignoredPushId = savedInstanceState.getString("key_ignored_push_unique_id", ignoredPushId);
            startDeepLinkAfterWalkThrough = savedInstanceState.getBoolean("key_is_start_deep_link_after_walk_through");
        }
        if (!checkPlayServices()) {
            gpsNotAvailable = true;
            return;
        }
        // The theme must be applied before the layout is inflated for the views to use it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);
        initMainScreen();
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_bar);
        bottomNavController = new MainNavigator(this, bottomNavigationView, getSupportFragmentManager(), permissionHelper);
        bottomNavController.setToolbarManager(toolbarController);
        // A fresh start initializes the tabs; a recreation restores their saved state instead.
        if (savedInstanceState == null) {
            bottomNavController.initialize();
        } else {
            bottomNavController.restoreState(savedInstanceState);
        }
        walkThroughRouter = new NotificationPermissionRequester(this, userSession);
        // Runs once per install: the flag stays true afterwards, so the first-launch time is
        // written only on the first run.
        if (preferences.getBoolean("PrefInstall", false) == false) {//install直後にsave
            preferences.putBoolean("PrefInstall", true);
            preferences.putLong("PrefFirstTime", DateUtils.currentMillis());
        }
        // Events are delivered on the main thread. The subscription is kept in disposables and
        // cleared in onDestroy.
        io.reactivex.disposables.Disposable disposable = AppEventBus.observeEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(this::handleStartupEvent);
        disposables.add(disposable);
        showWalkThroughIfNeeded();
        // Tab requests from openOthersTab and its sibling methods arrive here and select that tab.
        tabViewModel.getUnreadState().observe(this, this::handleTabEvent);
    }

    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        disposables.clear(); // 目的:メインから離れたra系が全削除
        mainScreenRouter = null;
        super.onDestroy();
    }

    /**
     * ダイアログを閉じた時のイベント
     *
     * @param dialog DialogInterface
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        bottomNavController.onDialogDismissed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so the getIntent-based routing and the Firebase lookup read
        // the new intent. After that, ignoreNextIntent makes the next routeResumeIntent skip
        // routing, and a tab extra selects its tab.
        setIntent(intent);
        ScreenNames.clearStartup();
        setDeepLinkUriUnchecked(intent.getData());
        loadDynamicLinkForBranchB();
        subscribeDeepLinkFromRouter();
        deepLinkSubscriber.start2(this);
        ignoreNextIntent = true;
        FavoriteTab destination = (FavoriteTab) intent.getSerializableExtra("key_move_to_bottom_tab");
        if(destination != null) {
            selectBottomTab(destination);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        gpsNotAvailable = savedInstanceState.getBoolean("key_gps_not_available");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The min API dialog takes precedence over the update dialog, and either one skips the
        // rest of onResume.
        if (showMinApiDialog) {
            showMinApiLevelDialog();
            return;
        }
        if (showUpdateDialog) {
            showUpdateDialog();
            return;
        }
        if (gpsNotAvailable) {
            return;
        }
        secondaryHelper.setPushPermissionOs(intentRouter.areNotificationsEnabled(MainActivity.this));//通知許可有無
        // Replays routing once for a link that arrived during a walk-through.
        if (startDeepLinkAfterWalkThrough) {
            startDeepLinkAfterWalkThrough = false;
            handleDeepLinkIntent(getIntent());
        }
        bottomNavController.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("key_gps_not_available", gpsNotAvailable);
        outState.putParcelable("key_uri_deep_link", deepLinkUri);
        outState.putString("key_ignored_push_unique_id", ignoredPushId);
        outState.putBoolean("key_is_start_deep_link_after_walk_through", startDeepLinkAfterWalkThrough);

        // Play Services が使えず onCreate が途中で終わった場合は未生成
        if (bottomNavController != null) {
            bottomNavController.saveState(outState);
        }
        // When no URI is marked ignored, the current deepLinkUri is saved as ignored, so after
        // recreation the checked setter drops that same link.
        if(ignoredDeepLinkUri != null) {
            outState.putParcelable("key_ignored_deep_link", ignoredDeepLinkUri);
        }else{
            outState.putParcelable("key_ignored_deep_link", deepLinkUri);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    // ======== Event Handlers ========
    public void onMinApiRequired() {
        // The flag is set before the finishing check, so onResume can show the dialog again later;
        // onUpdateRequired follows the same pattern.
        showMinApiDialog = true;
        if (isFinishing()) return;
        showMinApiLevelDialog();
    }
    public void onUpdateRequired() {
        showUpdateDialog = true;
        if (isFinishing()) return;
        showUpdateDialog();
    }

    @Override
    protected void setupToolbar(ToolbarController toolbar) {
        super.setupToolbar(toolbar);
        setBackButtonVisible(false);
        // Adds the cart pane and, once the tab navigator exists, restores its toolbar state.
        toolbar.addSidePane(ToolbarController.PaneType.CART);
        if(bottomNavController != null) {
            bottomNavController.restoreToolbar();
        }
    }
}
