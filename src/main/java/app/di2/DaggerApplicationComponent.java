package app.di2;

import android.app.Application;
import android.content.Context;

import activity.BriraRaComponent;

import analytics.AnalyticsManager;
import analytics.CampaignTracker;
import analytics.FirebaseEventSender;
import analytics.TrackEventSender;

import app.account.SignOutRepository;
import app.api.TorsaLorRepository;
import app.core.AppWiring;
import app.core.ScreenMetrics;
import app.core.ScreenTracker;
import app.deeplink.ApiEnvironmentSettings;
import app.deeplink.AppsFlyerTracker;
import app.deeplink.AutoBackupState;
import app.deeplink.DeepLinkHandler;
import app.deeplink.MaintenanceGate;
import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.RemoteConfigVersionUseCase;
import app.fcm.AnalyticsLogger;
import app.inject.activity.RouterFactory;
import app.inject.provider.DoubleCheckProvider;
import app.navigation2.HandlerFactory;
import app.notify.RemoteConfigAlarmScheduler;
import app.notify.SessionHelper;
import app.notify.StartupPresenter;
import app.notify.ToolbarController;
import app.prefs.NotificationPrefs;
import app.push.PushNotifier;

import config.EnvironmentConfig;

import favorite.FavoriteItemsAllRepository;

import in.thebase.base.api.BaseClient;
import in.thebase.base.app.BASEApp;
import in.thebase.base.contents.main.MainActivity;
import in.thebase.base.contents.main.MainActivityFieldSetters;
import in.thebase.base.view.activity.BaseActivity;
import in.thebase.base.view.activity.BaseActivityAccessor;

import inject.Provider;

import login.LogInLifecycleManager;

import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

/**
 * The application's object graph, written by hand in the form the generated factories beside it
 * expect: one AppModule, a provider per binding (app-wide bindings kept once through
 * DoubleCheckProvider), and one nested class per child component. Built once by BASEApp.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  private final Application application;
  private final AppModule appModule;

  private Provider<EnvironmentConfig> environmentConfigProvider;
  private Provider<Context> contextProvider;
  private Provider<PrefManager> prefManagerProvider;
  private Provider<AppPrefs> appPrefsProvider;
  private Provider<PaySessionStore> paySessionStoreProvider;
  private Provider<app.navigation3.AppNavigator> appNavigatorProvider;
  private Provider<MaintenanceGate> maintenanceGateProvider;
  private Provider<ScreenMetrics> screenMetricsProvider;
  private Provider<ScreenTracker> screenTrackerProvider;
  private Provider<CampaignTracker> campaignTrackerProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<AutoBackupState> autoBackupStateProvider;

  private DaggerApplicationComponent(Application application, EnvironmentConfig environmentConfig) {
    this.application = application;
    this.appModule = new AppModule(application, environmentConfig, new core.AppNavigator());
    initialize();
  }

  public static DaggerApplicationComponent create(Application application,
      EnvironmentConfig environmentConfig) {
    return new DaggerApplicationComponent(application, environmentConfig);
  }

  private static <T> Provider<T> single(Provider<T> factory) {
    return DoubleCheckProvider.of(factory::get);
  }

  private void initialize() {
    this.environmentConfigProvider = single(() -> EnvironmentConfigFactory.provide(appModule));
    this.contextProvider = single(() -> ContextFactory.provideContext(appModule));
    this.prefManagerProvider = single(() -> PrefManagerFactory.providePrefManager(appModule));
    this.appPrefsProvider = single(() -> AppPrefsFactory.provideAppPrefs(appModule, prefManagerProvider.get()));
    this.paySessionStoreProvider = single(() -> PaySessionStoreFactory.providePaySessionStore(appModule));
    this.appNavigatorProvider = single(() -> AppNavigatorFactory.provide(appModule));
    this.maintenanceGateProvider = single(() -> MaintenanceGateFactory.provideMaintenanceGate(appModule));
    this.screenMetricsProvider = single(() -> ScreenMetricsFactory.provideScreenMetrics(appModule));
    this.screenTrackerProvider = single(() -> ScreenTrackerFactory.provide(appModule));
    this.campaignTrackerProvider = single(() -> CampaignTrackerFactory.provideCampaignTracker(appModule, appPrefsProvider.get()));
    this.deepLinkHandlerProvider = single(() -> DeepLinkHandlerFactory.provideDeepLinkHandler(appModule, appNavigatorProvider.get()));
    this.autoBackupStateProvider = single(() -> AuxiliaryServiceProvider.provideAuxiliaryService(appModule, paySessionStoreProvider.get()));
  }

  @Override
  public void injectApp(BASEApp app) {
    AppWiring.setBaseBuildConfig(app, environmentConfigProvider.get());
    AppWiring.setPrefManager(app, prefManagerProvider.get());
    AppWiring.setBasePrefManager(app, appPrefsProvider.get());
    AppWiring.setAutoBackupPreferences(app, paySessionStoreProvider.get());
    AppWiring.setAppLifecycleTracker(app, screenMetricsProvider.get());
    AppWiring.setActivateAppliEventHandler(app, campaignTrackerProvider.get());
  }

  /** The activity-scoped injectors: one ActivityInjector per activity instance. */
  private final class ActivityComponentImpl implements ActivityComponent {

    @Override
    public ActivityInjector createActivityInjector(ActivityHolder module) {
      return new ActivityInjectorImpl(module);
    }
  }

  private final class ActivityInjectorImpl implements ActivityInjector {
    private final ActivityHolder holder;

    ActivityInjectorImpl(ActivityHolder holder) {
      this.holder = holder;
    }

    private ToolbarController toolbarController() {
      return new ToolbarController(holder.getActivity());
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      BaseActivityAccessor.setDrawerController(baseActivity, screenMetricsProvider.get());
      BaseActivityAccessor.setProgressState(baseActivity, maintenanceGateProvider.get());
      BaseActivityAccessor.setWebController(baseActivity,
          new app.navigation.AppNavigator(holder.getActivity(), deepLinkHandlerProvider.get()));
      BaseActivityAccessor.setToolbarController(baseActivity, toolbarController());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      MainActivityFieldSetters.setAdjustTracker(mainActivity, campaignTrackerProvider.get());
      MainActivityFieldSetters.setUserSession(mainActivity, appPrefsProvider.get());
      MainActivityFieldSetters.setFeatureFlags(mainActivity, environmentConfigProvider.get());
      MainActivityFieldSetters.setPreferences(mainActivity, prefManagerProvider.get());
      MainActivityFieldSetters.setDeepLinkHandler(mainActivity, deepLinkHandlerProvider.get());
      MainActivityFieldSetters.setPermissionHelper(mainActivity, appNavigatorProvider.get());
      MainActivityFieldSetters.setPushNotifier(mainActivity, autoBackupStateProvider.get());
    }
  }
}
