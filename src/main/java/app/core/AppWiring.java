/*
 * Injects dependencies into a BASEApp by writing its fields directly. Each public static setter
 * takes the app and one collaborator and assigns it to one field, with no check and no return
 * value. Every setter writes a different field, so the order of calls does not matter, calling one
 * again replaces what it stored before, and a null argument is stored as given. The fields are
 * assigned from another package, so they must stay public on BASEApp. Several field names match
 * neither the setter nor the parameter type; the comments below say which field each one fills.
 */
package app.core;

import favorite.FavoriteItemsAllRepository;

import app.api.TorsaLorRepository;

import in.thebase.base.api.BaseClient;
import in.thebase.base.app.BASEApp;

import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

import app.client.NewsRepositoryImpl;

import app.notify.RemoteConfigAlarmScheduler;
import app.notify.SessionHelper;
import app.notify.StartupPresenter;

import app.chat.message.MessageActivityTracker;
import app.chat.message.UnreadCountManager;

import app.message.MessagesRepository;

import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.RemoteConfigVersionUseCase;

import app.push.PushNotifier;

import app.fcm.AnalyticsLogger;
import app.fcm.FcmTokenManager;

import app.data.FcmTokenRepository;

import app.deeplink.AppsFlyerTracker;

import app.account.SignOutRepository;

import app.realm.MallCategoryRealmCopyUseCase;
import app.realm.MallCategoryRealmManager;

import analytics.AnalyticsManager;
import analytics.CampaignTracker;

import app.prefs.NotificationPrefs;

import config.EnvironmentConfig;

import login.LogInLifecycleManager;
import app.user.login.LoginRepository;

public final class AppWiring {

    /**
     * Fills mallCategoryCacheUseCase with a MallCategoryRealmManager. The parameter is named like
     * the copy use case, but the copy use case itself goes through the next setter into
     * mallCategoryRealmCopyUseCase.
     */
    public static void setMallCategoryRealmManager(BASEApp baseApp,
                                                   MallCategoryRealmManager mallCategoryRealmCopyUseCase) {
        baseApp.mallCategoryCacheUseCase = mallCategoryRealmCopyUseCase;
    }

    public static void setMallCategoryRealmCopyUseCase(BASEApp baseApp,
                                                       MallCategoryRealmCopyUseCase mallCategoryRealmCopyUseCase) {
        baseApp.mallCategoryRealmCopyUseCase = mallCategoryRealmCopyUseCase;
    }

    public static void setRemoteConfigVersionUseCase(BASEApp baseApp,
                                                     RemoteConfigVersionUseCase remoteConfigVersionUseCase) {
        baseApp.remoteConfigVersionUseCase = remoteConfigVersionUseCase;
    }

    /**
     * The LoginRepository instance goes into dataManager, whatever the setter name says.
     */
    public static void setFetchLoginApiResponse(BASEApp baseApp,
                                                LoginRepository dataRepository) {
        baseApp.dataManager = dataRepository;
    }

    public static void setBaseBuildConfig(BASEApp baseApp,
                                          EnvironmentConfig environmentConfigImpl) {
        baseApp.baseBuildConfig = environmentConfigImpl;
    }

    /**
     * The CampaignTracker is stored as activateAppliEventHandler.
     */
    public static void setActivateAppliEventHandler(BASEApp baseApp,
                                                    CampaignTracker appsflyerImpl) {
        baseApp.activateAppliEventHandler = appsflyerImpl;
    }

    public static void setFaClient(BASEApp baseApp,
                                   AnalyticsManager faClient) {
        baseApp.faClient = faClient;
    }

    /**
     * The AnalyticsLogger goes into faEnabledController, a field separate from the faClient set by
     * the setter above.
     */
    public static void setFaEnabledController(BASEApp baseApp,
                                              AnalyticsLogger analyticsHelperImpl) {
        baseApp.faEnabledController = analyticsHelperImpl;
    }

    public static void setCartAmountUseCase(BASEApp baseApp,
                                            CartAmountUseCase cartAmmountRepository) {
        baseApp.cartAmountUseCase = cartAmmountRepository;
    }

    /**
     * Stores the caller's CompositeDisposable reference in the app; this setter neither creates
     * one nor disposes one.
     */
    public static void setCompositeDisposable(BASEApp baseApp,
                                              io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        baseApp.compositeDisposable = compositeDisposable;
    }

    public static void setBaseClient(BASEApp baseApp,
                                     BaseClient baseClient) {
        baseApp.baseClient = baseClient;
    }

    public static void setFavoriteItemsCountRepository(BASEApp baseApp,
                                                       FavoriteItemsAllRepository favoriteItemsCountRepository) {
        baseApp.favoriteItemsAllRepository = favoriteItemsCountRepository;
    }

    /**
     * A SessionHelper is held as statusManager. Keep it apart from messageStatusManager, which a
     * later setter fills with a MessageActivityTracker.
     */
    public static void setStatusManager(BASEApp baseApp,
                                        SessionHelper statusManager) {
        baseApp.statusManager = statusManager;
    }

    public static void setAppLifecycleTracker(BASEApp baseApp,
                                              ScreenMetrics appLifecycleTracker) {
        baseApp.appLifecycleTracker = appLifecycleTracker;
    }

    /**
     * The TorsaLorRepository is stored as followShopsAllRepository.
     */
    public static void setFollowShopsAllRepository(BASEApp baseApp,
                                                   TorsaLorRepository followShopsAllRepository) {
        baseApp.followShopsAllRepository = followShopsAllRepository;
    }

    public static void setMessageStatusManager(BASEApp baseApp,
                                               MessageActivityTracker messageStatusManager) {
        baseApp.messageStatusManager = messageStatusManager;
    }

    /**
     * The FcmTokenManager goes to firebaseManager. The UnreadCountManager taken by
     * setMessageFirebaseManager goes to the separate messageFirebaseManager.
     */
    public static void setFirebaseManager(BASEApp baseApp,
                                          FcmTokenManager firebaseManager) {
        baseApp.firebaseManager = firebaseManager;
    }

    public static void setAppsFlyerHelper(BASEApp baseApp,
                                          AppsFlyerTracker appsFlyerHelperImpl) {
        baseApp.appsFlyerHelper = appsFlyerHelperImpl;
    }

    public static void setMessageFirebaseManager(BASEApp baseApp,
                                                 UnreadCountManager messageFirebaseManager) {
        baseApp.messageFirebaseManager = messageFirebaseManager;
    }

    public static void setMessagesRepository(BASEApp baseApp,
                                             MessagesRepository messagesRepository) {
        baseApp.messagesRepository = messagesRepository;
    }

    /**
     * A PaySessionStore is held under autoBackupPreferences.
     */
    public static void setAutoBackupPreferences(BASEApp baseApp,
                                                PaySessionStore autoBackupPreferences) {
        baseApp.autoBackupPreferences = autoBackupPreferences;
    }

    /**
     * The ErrorCodeMapperUseCase fills errorCodeMapperUseCase; only its parameter carries a
     * different name.
     */
    public static void setErrorCodeMapperUseCase(BASEApp baseApp,
                                                 ErrorCodeMapperUseCase makeWishlistsRepository) {
        baseApp.errorCodeMapperUseCase = makeWishlistsRepository;
    }

    /**
     * A PushNotifier is stored as pushHelper.
     */
    public static void setPushHelper(BASEApp baseApp,
                                     PushNotifier gcmHelperImpl) {
        baseApp.pushHelper = gcmHelperImpl;
    }

    public static void setNewsGetNewsRepository(BASEApp baseApp,
                                                NewsRepositoryImpl newsRepository) {
        baseApp.newsGetNewsRepository = newsRepository;
    }

    /**
     * FcmTokenRepository is stored as appUserRepository, and the next setter stores a
     * SignOutRepository as appSettingsProvider.
     */
    public static void setAppUserRepository(BASEApp baseApp,
                                            FcmTokenRepository appUserRepositoryImpl) {
        baseApp.appUserRepository = appUserRepositoryImpl;
    }

    public static void setAppSettingsProvider(BASEApp baseApp,
                                              SignOutRepository appSettingsRepositoryImpl) {
        baseApp.appSettingsProvider = appSettingsRepositoryImpl;
    }

    public static void setRemoteConfigAlarmScheduler(BASEApp baseApp,
                                                     RemoteConfigAlarmScheduler remoteConfigAlarmScheduler) {
        baseApp.remoteConfigAlarmScheduler = remoteConfigAlarmScheduler;
    }

    /**
     * The app has two preference fields. This setter puts a PrefManager in prefManager, while
     * setBasePrefManager puts an AppPrefs in basePrefManager.
     */
    public static void setPrefManager(BASEApp baseApp,
                                      PrefManager prefManager) {
        baseApp.prefManager = prefManager;
    }

    /**
     * A StartupPresenter is stored as initialManager.
     */
    public static void setInitialManager(BASEApp baseApp,
                                         StartupPresenter initialManager) {
        baseApp.initialManager = initialManager;
    }

    /**
     * NotificationPrefs is stored as analyticsTracker.
     */
    public static void setAnalyticsTracker(BASEApp baseApp,
                                           NotificationPrefs analyticsTracker) {
        baseApp.analyticsTracker = analyticsTracker;
    }

    public static void setLogInLifecycleManager(BASEApp baseApp,
                                                LogInLifecycleManager logInLifecycleManager) {
        baseApp.logInLifecycleManager = logInLifecycleManager;
    }

    public static void setBasePrefManager(BASEApp baseApp,
                                          AppPrefs prefManager) {
        baseApp.basePrefManager = prefManager;
    }

}
