/*
 * Starts the application. onCreate creates the Dagger application component with a new
 * BaseBuildConfig, lets it inject the public fields, and builds each subcomponent once. It then
 * starts the work that uses those fields. Activities and fragments reach the subcomponents through
 * the provider getters, which return the same instances for the life of the process.
 * getWorkManagerConfiguration builds a TokenWorkerFactory from two injected fields, which are null
 * until injectApp has run.
 */
package in.thebase.base.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import activity.BriraRaComponent;

import analytics.AnalyticsManager;
import analytics.CampaignTracker;

import app.account.SignOutRepository;
import app.api.TorsaLorRepository;
import app.bnpl.BnplComponent;
import app.bnpl.BnplComponentProvider;
import app.chat.message.MessageActivityTracker;
import app.chat.message.UnreadCountManager;
import app.client.NewsRepositoryImpl;
import app.core.ScreenMetrics;
import app.data.FcmTokenRepository;
import app.deeplink.AppsFlyerTracker;
import app.di2.ActivityComponent;
import app.di2.ApplicationComponent;
import app.di2.ComponentOwner;
import app.di2.DaggerApplicationComponent;
import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.RemoteConfigVersionUseCase;
import app.fcm.AnalyticsLogger;
import app.fcm.FcmTokenManager;
import app.fcm.ShareLinkHelper;
import app.fcm.TokenWorkerFactory;
import app.inject.activity.ConnectivityAccess;
import app.inject.activity.RouterFactory;
import app.message.MessagesRepository;
import app.navigation2.HandlerFactory;
import app.navigation2.HandlerFactoryOwner;
import app.notify.RemoteConfigAlarmScheduler;
import app.notify.SessionHelper;
import app.notify.StartupPresenter;
import app.prefs.NotificationPrefs;
import app.push.PushNotifier;
import app.realm.MallCategoryRealmCopyUseCase;
import app.realm.MallCategoryRealmManager;
import app.user.login.LoginRepository;

import cart.CartComponent;

import config.EnvironmentConfig;

import favorite.FavoriteItemsAllRepository;

import injection.SearchComponentProvider;

import in.thebase.base.api.BaseClient;
import in.thebase.base.cart.injection.CartComponentProvider;

import login.LogInLifecycleManager;

import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

import search.SearchComponent;

/**
 * The Application. It builds the object graph, lets the graph fill the fields below (through
 * app.core.AppWiring), and hands the graph's components to the activities and fragments that cast
 * it to their provider interfaces. WorkManager is initialized on demand with the worker factory
 * that builds TokenWorker.
 */
public class BASEApp extends Application implements ComponentOwner, injection.ComponentProvider,
        activity.ComponentProvider, HandlerFactoryOwner, HandlerFactory.HandlerFactoryProvider,
        RouterFactory.Provider, BnplComponentProvider, SearchComponentProvider, CartComponentProvider,
        Configuration.Provider, follow.NavigatorProvider {

    /**
     * injectApp fills these public fields in onCreate, and each is null before then. Dagger field
     * injection needs the fields to be non-private.
     */
    public MallCategoryRealmManager mallCategoryCacheUseCase;
    public MallCategoryRealmCopyUseCase mallCategoryRealmCopyUseCase;
    public RemoteConfigVersionUseCase remoteConfigVersionUseCase;
    public LoginRepository dataManager;
    public EnvironmentConfig baseBuildConfig;
    public CampaignTracker activateAppliEventHandler;
    public AnalyticsManager faClient;
    public AnalyticsLogger faEnabledController;
    public CartAmountUseCase cartAmountUseCase;
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public BaseClient baseClient;
    public FavoriteItemsAllRepository favoriteItemsAllRepository;
    public SessionHelper statusManager;
    public ScreenMetrics appLifecycleTracker;
    public TorsaLorRepository followShopsAllRepository;
    public MessageActivityTracker messageStatusManager;
    public FcmTokenManager firebaseManager;
    public AppsFlyerTracker appsFlyerHelper;
    public UnreadCountManager messageFirebaseManager;
    public MessagesRepository messagesRepository;
    public PaySessionStore autoBackupPreferences;
    public ErrorCodeMapperUseCase errorCodeMapperUseCase;
    public PushNotifier pushHelper;
    public NewsRepositoryImpl newsGetNewsRepository;
    public FcmTokenRepository appUserRepository;
    public SignOutRepository appSettingsProvider;
    public RemoteConfigAlarmScheduler remoteConfigAlarmScheduler;
    public PrefManager prefManager;
    public StartupPresenter initialManager;
    public NotificationPrefs analyticsTracker;
    public LogInLifecycleManager logInLifecycleManager;
    public AppPrefs basePrefManager;

    /**
     * Each component below is created once in onCreate and returned as-is by its getter. A getter
     * called before onCreate returns null.
     */
    private DaggerApplicationComponent applicationComponent;
    private ActivityComponent activityComponent;
    private injection.ActivityComponent startComponent;
    private BriraRaComponent briraRaComponent;
    private BnplComponent bnplComponent;
    private SearchComponent searchComponent;
    private CartComponent cartComponent;
    private follow.FragmentNavigator navigator;
    private HandlerFactory handlerFactory;
    private RouterFactory routerFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectivityAccess.Holder.init(this);
        // Remote Config's fetch interval and its in-app defaults (res/xml/remote_config_defaults.xml), before any screen reads a value.
        ShareLinkHelper.fetchRemoteConfig(false);
        // The graph receives this application and a new BaseBuildConfig. Its base URLs therefore
        // come from the base.baseUrl and base.shopUrl system properties when they are set.
        applicationComponent = DaggerApplicationComponent.create(this, new config.BaseBuildConfig());
        // Injection must happen before the launch and the calls below, because they use
        // mallCategoryRealmCopyUseCase, pushHelper, followShopsAllRepository,
        // favoriteItemsAllRepository and messageStatusManager. Each of those is null until this
        // call.
        applicationComponent.injectApp(this);
        // Every subcomponent is made from the same application component, so they all draw on one
        // graph.
        activityComponent = applicationComponent.getActivityComponentFactory().create();
        startComponent = applicationComponent.getStartComponentFactory().build();
        briraRaComponent = applicationComponent.getCouponComponentFactory().build();
        bnplComponent = applicationComponent.getPaymentComponentFactory().create();
        searchComponent = applicationComponent.getSearchComponentFactory().create();
        cartComponent = applicationComponent.getCartComponentFactory().create();
        // This factory's create returns the FragmentNavigator itself, not a component.
        // getNavigator hands it out.
        navigator = applicationComponent.getFollowComponentFactory().create();
        handlerFactory = applicationComponent.getHandlerFactory();
        // Only the auth component's factory is kept. getFactory returns it.
        routerFactory = applicationComponent.getAuthComponentFactory().getFactory();
        // The bundled mall categories are copied into the app's files when no filled copy is there yet.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> mallCategoryRealmCopyUseCase.copyRealmFile(this, continuation));
        // The channel that PushNotifier posts to must exist before the first notification.
        pushHelper.createChannel(this);
        // Follow and favourite requests posted from any screen (TorsaLorRepository.follow,
        // FavoriteItemsAllRepository.favorite) are carried out by the application's repositories.
        followShopsAllRepository.observeEvents();
        // start is called once, here. The repository is held by this application for the life of
        // the process.
        favoriteItemsAllRepository.start();
        // Message banners follow the resumed activity; a room that is open holds back its pushes.
        registerActivityLifecycleCallbacks(messageStatusManager.getActivityLifecycleCallbacks());
        // Both message hooks stay in place for the life of the process, since nothing in this
        // class unregisters them.
        messageStatusManager.subscribeToEvents();
    }

    /**
     * Returns the same object as the DaggerApplicationComponent field, typed as
     * ApplicationComponent.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public ActivityComponent getComponent() {
        // getComponent and getComponent2 return two different objects: the app.di2 activity
        // component and the injection start component.
        return activityComponent;
    }

    @Override
    public injection.ActivityComponent getComponent2() {
        return startComponent;
    }

    @Override
    public BriraRaComponent component() {
        return briraRaComponent;
    }

    @Override
    public HandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    @Override
    public RouterFactory getFactory() {
        return routerFactory;
    }

    @Override
    public BnplComponent provideBnplComponent() {
        return bnplComponent;
    }

    @Override
    public SearchComponent searchComponent() {
        return searchComponent;
    }

    @Override
    public CartComponent cartComponent() {
        return cartComponent;
    }

    @NonNull
    @Override
    public follow.FragmentNavigator getNavigator() {
        return navigator;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A new Configuration is built on each call. Its factory captures appUserRepository and
        // basePrefManager as they are at that moment, so a call before injectApp would give the
        // factory null values.
        return new Configuration.Builder()
                .setWorkerFactory(new TokenWorkerFactory(appUserRepository, basePrefManager))
                .build();
    }
}
