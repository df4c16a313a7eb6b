/*
 * Static setters that each write one protected dependency field of a given MainActivity; this
 * works because the class sits in the same package. Every setter stores its value exactly as
 * passed, with no null check, so a setter that is never called leaves its field null for the
 * MainActivity code that reads it. The field names do not always match the types they hold, so
 * match each setter by its parameter type.
 */
package in.thebase.base.contents.main;

import analytics.CampaignTracker;

import app.api.TorsaLorRepository;

import config.EnvironmentConfig;

import app.core.UnreadRoomCountTracker;

import app.deeplink.ApiEnvironmentSettings;
import app.deeplink.AppsFlyerTracker;
import app.deeplink.DeepLinkHandler;
import app.push.PushNotifier;


import app.domain.ErrorCodeMapperUseCase;
import app.notify.RemoteConfigAlarmScheduler;
import app.domain.RemoteConfigVersionUseCase;

import favorite.FavoriteItemsAllRepository;

import app.navigation3.AppNavigator;

import app.prefs.NotificationPrefs;

import app.domain.CartAmountUseCase;
import app.notify.StartupPresenter;

import prefs.AppPrefs;
import prefs.PrefManager;

import app.deeplink.AutoBackupState;

/**
 * MainActivity の依存フィールドを設定する。
 */
public final class MainActivityFieldSetters {

    /**
     * MainActivity uses this tracker to start the campaign session and to record push, one-link
     * and dynamic-link opens.
     */
    public static void setAdjustTracker(MainActivity instance, CampaignTracker tracker) {
        instance.adjustTracker = tracker;
    }

    public static void setAppSettings(MainActivity instance, UnreadRoomCountTracker appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * When this is left null, MainActivity's getStartupState reports BEFORE.
     */
    public static void setStartupController(MainActivity instance, StartupPresenter controller) {
        instance.startupController = controller;
    }

    /**
     * MainActivity uses this on every launch and new intent, both to subscribe to deep link
     * results and to start them.
     */
    public static void setDeepLinkSubscriber(MainActivity instance, AppsFlyerTracker subscriber) {
        instance.deepLinkSubscriber = subscriber;
    }

    /**
     * MainActivity checks this only when the network error dialog closes, to decide whether to
     * save API addresses.
     */
    public static void setFeatureFlags(MainActivity instance, EnvironmentConfig environmentConfig) {
        instance.featureFlags = environmentConfig;
    }

    /**
     * MainActivity reads this for the walk-through flags, the notification rejection flag and the
     * stored ad type.
     */
    public static void setUserSession(MainActivity instance, AppPrefs helper) {
        instance.userSession = helper;
    }

    public static void setAccountManager(MainActivity instance, NotificationPrefs manager) {
        instance.accountManager = manager;
    }

    public static void setTabRouter(MainActivity instance, CartAmountUseCase router) {
        instance.tabRouter = router;
    }

    public static void setServerSwitcher(MainActivity instance, ApiEnvironmentSettings switcher) {
        instance.serverSwitcher = switcher;
    }

    public static void setBottomTabSelector(MainActivity instance, ErrorCodeMapperUseCase selector) {
        instance.bottomTabSelector = selector;
    }

    public static void setCartManager(MainActivity instance, FavoriteItemsAllRepository manager) {
        instance.cartManager = manager;
    }

    public static void setSessionManager(MainActivity instance, TorsaLorRepository manager) {
        instance.sessionManager = manager;
    }

    public static void setDeepLinkHandler(MainActivity instance, DeepLinkHandler handler) {
        instance.deepLinkHandler = handler;
    }

    public static void setAnalyticsTracker(MainActivity instance, RemoteConfigAlarmScheduler tracker) {
        instance.analyticsTracker = tracker;
    }

    public static void setPermissionHelper(MainActivity instance, AppNavigator helper) {
        instance.permissionHelper = helper;
    }

    /**
     * Unlike most fields, MainActivity null-checks this one: dialogs are skipped when it is null,
     * and a failed Play services check then schedules finish.
     */
    public static void setAlertDialogs(MainActivity instance, app.navigation.AppNavigator dialogs) {
        instance.alertDialogs = dialogs;
    }

    public static void setPushNotifier(MainActivity instance, AutoBackupState notifier) {
        instance.pushNotifier = notifier;
    }

    public static void setPreferences(MainActivity instance, PrefManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * MainActivity uses this to detect push intents and to read whether notifications are enabled.
     */
    public static void setIntentRouter(MainActivity instance, PushNotifier router) {
        instance.intentRouter = router;
    }

    public static void setTabNavigator(MainActivity instance, RemoteConfigVersionUseCase navigator) {
        instance.tabNavigator = navigator;
    }
}
