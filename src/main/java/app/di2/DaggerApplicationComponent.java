/*
 * Builds and holds the app's dependency graph, then hands its objects to the application,
 * activities, fragments, services and feature screens. create() makes the two modules and runs
 * initialize(), which only assigns provider fields; each provider's lambda runs on its first get()
 * and reads other fields at that moment, so objects come into being on first demand. Private
 * getters either return a provider's kept object or build a new one on each call. The inner
 * injector and component classes reach those getters through the enclosing instance, so every
 * screen shares the same app-wide objects. Screens bound to one activity get their navigators from
 * that activity's holder.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.jaltavia.api.apis.AppUserApi;
import com.jaltavia.api.apis.BnplApi;
import com.jaltavia.api.apis.CouponApi;
import com.jaltavia.api.apis.HomeApi;
import com.jaltavia.api.apis.MyPageApi;
import com.jaltavia.api.apis.RecommendApi;
import com.jaltavia.cart.apis.CartApi;
import com.jaltavia.cart.apis.ErrorCodeMapperApi;
import com.jaltavia.cart.apis.ShopApi;

import activity.BriraRaComponent;
import activity.ExternalLinksInjector;

import analytics.AnalyticsManager;
import analytics.CampaignTracker;
import analytics.FirebaseEventSender;
import analytics.TrackEventSender;

import api.ReviewApi;
import api.ShopApi2;

import app.account.SignOutRepository;
import app.api.TorsaLorRepository;
import app.bnpl.BeldeLorRepository;
import app.bnpl.BnplComponent;
import app.bnpl.BnplDataStore;
import app.bnpl.BnplUsageRepository;
import app.bnpl.ChangePaymentCvsRepository;
import app.bnpl.DeviceInfo2;
import app.bnpl.MonthlyBillingRepository;
import app.bnpl.MyPageDataStore;
import app.bnpl.OpenApiHelper;
import app.bnpl.PaymentMethodDetailRepository;
import app.bnpl.RenretecDataStore;
import app.bnpl.RenretecRepository;
import app.cart.ItemClient;
import app.cart.mapper.WebCartErrorsParser;
import app.cart.mapper.WebMessageParser;
import app.cart.moshi.ApiClient;
import app.chat.MessageImageFetcher;
import app.chat.message.MessageActivityTracker;
import app.chat.message.UnreadCountManager;
import app.checkout.CheckoutCartDataStore;
import app.checkout.CheckoutCartRepository;
import app.checkout.ErrorCodeMapperApiDataStore;
import app.checkout.ErrorCodeMapperCacheDataStore;
import app.checkout.ErrorCodeMapperRepository;
import app.checkout.InputValidator;
import app.client.NewArrivalRepository;
import app.client.NewsRepositoryImpl;
import app.client2.TermsOfServiceRepository;
import app.config2.RemoteConfigFetcher;
import app.config2.RemoteConfigValues;
import app.core.AppWiring;
import app.core.ScreenMetrics;
import app.core.ScreenTracker;
import app.core.UnreadRoomCountTracker;
import app.data.FcmTokenLocalDataSource;
import app.data.FcmTokenRemoteDataSource;
import app.data.FcmTokenRepository;
import app.data.ReviewRemoteDataSource;
import app.deeplink.ApiEnvironmentSettings;
import app.deeplink.AppsFlyerTracker;
import app.deeplink.AutoBackupState;
import app.deeplink.DeepLinkHandler;
import app.deeplink.MaintenanceGate;
import app.domain.CartAmountUseCase;
import app.domain.ErrorCodeMapperUseCase;
import app.domain.FavoriteFolderUseCase;
import app.domain.HistoryItemsUseCase;
import app.domain.RejectPreferenceUseCase;
import app.domain.RemoteConfigVersionUseCase;
import app.domain.UnreadRoomCountUseCase;
import app.dravilia.WebUrls;
import app.fcm.AnalyticsLogger;
import app.fcm.FcmTokenManager;
import app.fcm.MessagingServiceFactory;
import app.history.HistoryItemsRepository;
import app.home.HomeDataStore;
import app.home.HomeRepository;
import app.inject.activity.RouterFactory;
import app.inject.activity.StringResources;
import app.inject.provider.DoubleCheckProvider;
import app.message.MessagesRemoteDataSource;
import app.message.MessagesRepository;
import app.message.ReviewDetailProvider;
import app.message.ReviewListApiProvider;
import app.message.ReviewRepositoryProvider;
import app.message.ReviewSourceProvider;
import app.navigation.NavigatorFactory;
import app.navigation2.FragmentHandler;
import app.navigation2.HandlerFactory;
import app.notification.IxveNorNotificationRepository;
import app.notify.ContextServiceFactory;
import app.notify.FeatureServiceFactory;
import app.notify.ItemFlagStore;
import app.notify.NavigationHelper;
import app.notify.PresenterInjector;
import app.notify.RemoteConfigAlarmScheduler;
import app.notify.SessionHelper;
import app.notify.StartupPresenter;
import app.notify.StartupPresenterFactory;
import app.notify.ToolbarController;
import app.orderhistory.OrderHistoryDetailRepository;
import app.payment.PaymentMethodRepository;
import app.prefs.NotificationPrefs;
import app.provider.PushSettingsRepository;
import app.push.PushNotifier;
import app.pushsettings.PushSettingsHandler;
import app.realm.MallCategoryRealmCopyUseCase;
import app.realm.MallCategoryRealmManager;
import app.realm.RealmManager;
import app.remoteconfig.RemoteConfigVersionDataStore;
import app.repository.FirebaseAuthRepository;
import app.repository.MallCategoryLocalDataSource;
import app.repository.MallCategoryRepository;
import app.repository.PrivacyPolicyRemote;
import app.repository.PrivacyPolicyRepository;
import app.repository.RepositoryHolder;
import app.repository.SearchAutocompleteRemote;
import app.repository.SearchAutocompleteRepository;
import app.repository.SearchHistoryLocalDataSource;
import app.repository.SearchHistoryRepository;
import app.repository.SearchHistoryRepository2;
import app.repository.SearchRemote;
import app.repository.SearchRepository;
import app.search.RelatedWordRepository;
import app.shop.data.ShopRemote;
import app.shop.data.ShopRepository;
import app.shopapi.ShopApiService;
import app.track.ApiTrackerProvider;
import app.track.TrackLogSender;
import app.trend.GarviVioRepository;
import app.user.login.AppUserDataStore;
import app.user.login.LoginRepository;

import base.law.LawDataStore;
import base.recommend.RecommendDataStore;
import base.recommend.RecommendRepository;

import cart.CartComponent;

import checkout.CheckoutCartErrorUseCase;
import checkout.CheckoutCartUseCase;
import checkout.ShareReminder;

import config.BuildEnvironment;
import config.EnvironmentConfig;

import coupon.data.CouponDataStore;


import favorite.FavoriteItemsAllRepository;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.ApiErrorHandler_Factory;
import in.thebase.base.api.BaseApiService;
import in.thebase.base.api.BaseApiV1Service;
import in.thebase.base.api.BaseClient;
import in.thebase.base.api.BaseClient_Factory;
import in.thebase.base.api.BaseInterceptor;
import in.thebase.base.api.BaseInterceptor_Factory;
import in.thebase.base.app.BASEApp;
import in.thebase.base.infra.datastore.api.BaseApiTrackService;
import in.thebase.base.infra.repository.AutoRecommendedItemsRepository;
import in.thebase.base.infra.repository.BaseClientRepositoryFactory;
import in.thebase.base.infra.repository.BaseClientSecondRepositoryFactory;
import in.thebase.base.infra.repository.BaseClientThirdRepositoryFactory;
import in.thebase.base.infra.repository.ConfigRepositoryFactory;
import in.thebase.base.infra.repository.EventTracker;
import in.thebase.base.infra.repository.FavoriteFolderRepository;
import in.thebase.base.infra.repository.FlagRepository;
import in.thebase.base.infra.repository.ItemPriceRepository;
import in.thebase.base.infra.repository.OsPushSettingsRepository;
import in.thebase.base.infra.repository.RemoteConfigRepository;
import in.thebase.base.infra.repository.RemoteConfigVersionRepository;
import in.thebase.base.repository.trend_keyword.GarviVioDatabase;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import login.LogInLifecycleManager;

import network.RetrofitComponent;

import notification.NotificationStatus;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import orderhistory.OrderHistoryApi;

import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

import provider.ProviderComponent;

import retrofit2.Retrofit;

import services.FeatureService;

import shop.ShopComponent;

import usecase.StartUseCase;

/**
 * The application's object graph, written by hand in the form of the generated code beside it:
 * one AppModule and one RetrofitModule, the factories in this package for the module's bindings
 * and the classes' own factories for the rest, app-wide bindings kept once (DoubleCheckProvider),
 * and one nested class per child component and injector. BASEApp builds it once.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Passed as the first argument to almost every factory and provide method below, so it is in
   * effect the source of most bindings. It is built in the constructor before initialize() runs,
   * and every lambda reads it when it runs, not when it is assigned.
   */
  private final AppModule appModule;
  /**
   * Read in one place only: the Retrofit binding hands it to RetrofitProvider together with the
   * URLs, the authenticated HTTP client and Gson.
   */
  private final RetrofitModule retrofitModule;

  /**
   * Every provider field from here down is assigned once in initialize() and never reassigned.
   * Each holds the wrapper made by single(), so the first get() runs the factory lambda and later
   * get() calls return that same object to every caller.
   */
  private Provider<EnvironmentConfig> environmentConfigProvider;
  private Provider<Context> contextProvider;
  private Provider<PrefManager> prefManagerProvider;
  private Provider<AppPrefs> appPrefsProvider;
  private Provider<PaySessionStore> paySessionStoreProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<NotificationPrefs> notificationPrefsProvider;
  private Provider<BuildEnvironment> buildEnvironmentProvider;
  /**
   * Feeds both RemoteConfigValues and RemoteConfigFetcher, so the values reader and the fetcher
   * share one remote config object.
   */
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  private Provider<RemoteConfigValues> remoteConfigValuesProvider;
  private Provider<Gson> gsonProvider;
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;
  private Provider<FlagRepository> flagRepositoryProvider;
  private Provider<WebUrls> webUrlsProvider;
  private Provider<ScreenTracker> screenTrackerProvider;
  private Provider<ScreenMetrics> screenMetricsProvider;
  /**
   * One logging interceptor serves both HTTP clients; its lambda runs on whichever client is built
   * first, and the other client reuses the kept interceptor.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  /**
   * The authenticated client, carrying both the interceptor from baseInterceptor() and the logging
   * interceptor. Retrofit, the v1 service, both ApiClients and the web fragment are all built on
   * this one object.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  /**
   * A second client built with the logging interceptor only. The tracking service is the one
   * binding built on it, so tracking calls skip the interceptor that baseInterceptor() supplies.
   */
  private Provider<OkHttpClient> okHttpClientNoAuthProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<BaseApiService> baseApiServiceProvider;
  private Provider<BaseApiV1Service> baseApiV1ServiceProvider;
  private Provider<BaseApiTrackService> baseApiTrackServiceProvider;
  /**
   * General-purpose ApiClient. The Home, Recommend, Coupon, MyPage, BNPL and login APIs are made
   * from it.
   */
  private Provider<ApiClient> apiClientProvider;
  private Provider<WebCartErrorsParser> webCartErrorsParserProvider;
  private Provider<WebMessageParser> webMessageParserProvider;
  /**
   * Same type as apiClientProvider but a different object: besides the client and URLs it takes
   * appPrefs and the cart errors parser. The cart, shop, cart-side user and error-code APIs, and
   * the debug prefs fragment, use this one.
   */
  private Provider<ApiClient> cartApiClientProvider;
  private Provider<DeviceInfo2> deviceInfo2Provider;
  private Provider<OpenApiHelper> openApiHelperProvider;
  /**
   * One dispatcher shared by the coroutine-based repositories and data stores (home, recommend,
   * coupon, MyPage, BNPL, checkout, mall category and login).
   */
  private Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider;
  private Provider<HomeRepository> homeRepositoryProvider;
  private Provider<RecommendRepository> recommendRepositoryProvider;
  private Provider<coupon.data.CouponRepository> distributionCouponRepositoryProvider;
  private Provider<BnplUsageRepository> bnplUsageRepositoryProvider;
  /**
   * A single BNPL data store that the five BNPL repositories below read through
   * bnplDataStoreProvider, so they all work on the same store and the same BnplApi.
   */
  private Provider<BnplDataStore> bnplDataStoreProvider;
  private Provider<BeldeLorRepository> beldeLorRepositoryProvider;
  private Provider<MonthlyBillingRepository> monthlyBillingRepositoryProvider;
  private Provider<ChangePaymentCvsRepository> changePaymentCvsRepositoryProvider;
  private Provider<PaymentMethodDetailRepository> paymentMethodDetailRepositoryProvider;
  private Provider<RenretecRepository> renretecRepositoryProvider;
  private Provider<CheckoutCartRepository> checkoutCartRepositoryProvider;
  private Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider;
  /**
   * Built from the pay session store; screens that ask for the pay session id holder receive this
   * object.
   */
  private Provider<AutoBackupState> autoBackupStateProvider;
  /**
   * The newer navigator type, kept app-wide. It is a different type from the
   * app.navigation.AppNavigator that the per-activity injectors build through NavigatorFactory.
   */
  private Provider<app.navigation3.AppNavigator> appNavigatorProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<MaintenanceGate> maintenanceGateProvider;
  private Provider<ApiErrorHandler> apiErrorHandlerProvider;
  /**
   * The client that most repositories and screens wrap. It combines the v1 and regular API
   * services with the pay session store, app prefs and environment config.
   */
  private Provider<BaseClient> baseClientProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<AnalyticsManager> analyticsManagerProvider;
  private Provider<AnalyticsLogger> analyticsLoggerProvider;
  private Provider<CampaignTracker> campaignTrackerProvider;
  private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
  private Provider<ApiEnvironmentSettings> apiEnvironmentSettingsProvider;
  private Provider<PushNotifier> pushNotifierProvider;
  private Provider<SessionHelper> sessionHelperProvider;
  private Provider<LogInLifecycleManager> logInLifecycleManagerProvider;
  private Provider<TorsaLorRepository> torsaLorRepositoryProvider;
  private Provider<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider;
  private Provider<ItemFlagStore> itemFlagStoreProvider;
  private Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;
  private Provider<UnreadCountManager> unreadCountManagerProvider;
  private Provider<MessageActivityTracker> messageActivityTrackerProvider;
  private Provider<UnreadRoomCountTracker> unreadRoomCountTrackerProvider;
  private Provider<RealmManager> realmManagerProvider;
  private Provider<MallCategoryRealmManager> mallCategoryRealmManagerProvider;
  private Provider<MallCategoryRealmCopyUseCase> mallCategoryRealmCopyUseCaseProvider;
  private Provider<HistoryItemsRepository> historyItemsRepositoryProvider;
  private Provider<MessagesRepository> messagesRepositoryProvider;
  private Provider<FcmTokenRepository> fcmTokenRepositoryProvider;
  private Provider<FcmTokenManager> fcmTokenManagerProvider;
  private Provider<RemoteConfigAlarmScheduler> remoteConfigAlarmSchedulerProvider;
  private Provider<RemoteConfigVersionUseCase> remoteConfigVersionUseCaseProvider;
  private Provider<CartAmountUseCase> cartAmountUseCaseProvider;
  private Provider<GarviVioDatabase> garviVioDatabaseProvider;
  /**
   * Holds eleven repositories for the startup presenter; its own inputs are built inside its
   * lambda, so the holder keeps the copies it was given.
   */
  private Provider<RepositoryHolder> repositoryHolderProvider;
  /**
   * Shared by the application object and the main activity: both read this provider, so they
   * receive one presenter.
   */
  private Provider<StartupPresenter> startupPresenterProvider;
  private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;
  private Provider<SearchAutocompleteRepository> searchAutocompleteRepositoryProvider;

  /**
   * The modules must exist before initialize() because the lambdas it stores read appModule and
   * retrofitModule when they run. Since the constructor calls initialize() before it returns, no
   * provider can be asked while a field is still null.
   */
  private DaggerApplicationComponent(Application application, EnvironmentConfig environmentConfig) {
    // The core.AppNavigator created here is the only one this class creates; the module receives
    // it together with the application and the environment config.
    this.appModule = new AppModule(application, environmentConfig, new core.AppNavigator());
    this.retrofitModule = new RetrofitModule();
    initialize();
  }

  /**
   * The constructor is private, so this is the way in. Each call builds a separate graph with its
   * own kept objects, so two calls would give two app prefs, two HTTP clients and so on.
   */
  public static DaggerApplicationComponent create(Application application,
      EnvironmentConfig environmentConfig) {
    return new DaggerApplicationComponent(application, environmentConfig);
  }

  /**
   * Adapts a javax.inject.Provider to DoubleCheckProvider: the factory is turned into the app's
   * own Provider type and wrapped, and the wrapper is returned as a javax.inject.Provider again.
   * Nothing is built here; the factory lambda runs when the wrapper is first asked.
   */
  private static <T> Provider<T> single(Provider<T> factory) {
    // A method reference, not a call: factory.get() is not invoked until the delegate is.
    app.inject.provider.Provider<T> delegate = factory::get;
    return DoubleCheckProvider.of(delegate);
  }

  /**
   * Only assigns fields; no provider is asked here. Because each lambda reads provider fields when
   * it runs, the order of these assignments does not decide the order objects are built in; the
   * order of first get() calls does.
   */
  private void initialize() {
    // Read through the module that received the config given to create(); a large share of the
    // bindings below take it.
    this.environmentConfigProvider = single(() -> EnvironmentConfigFactory.provide(appModule));
    this.contextProvider = single(() -> ContextFactory.provideContext(appModule));
    this.prefManagerProvider = single(() -> PrefManagerFactory.providePrefManager(appModule));
    // A first appPrefs() call runs this lambda, which calls prefManager(), which builds
    // PrefManager; later appPrefs() calls reach neither lambda.
    this.appPrefsProvider = single(() -> AppPrefsFactory.provide(appModule, prefManager()));
    this.paySessionStoreProvider = single(() -> PaySessionStoreFactory.providePaySessionStore(appModule));
    // The default shared preferences; notificationPrefs is the one binding that reads them.
    this.sharedPreferencesProvider = single(() -> appModule.provideDefaultSharedPreferences());
    // Reads the shared preferences provider directly rather than through a getter; the result is
    // the same kept object.
    this.notificationPrefsProvider = single(() -> NotificationPrefsFactory.provide(appModule, sharedPreferencesProvider.get()));
    this.buildEnvironmentProvider = single(() -> AltServiceProvider.provideAltService(appModule, environmentConfig()));
    this.firebaseRemoteConfigProvider = single(() -> RemoteConfigProvider.provideRemoteConfig(appModule));
    // Traced on a first call: firebaseRemoteConfig() builds the remote config object, then
    // context() builds the context, and the values object is made from both; each of the three is
    // then kept.
    this.remoteConfigValuesProvider = single(() -> RemoteConfigValuesFactory.provideRemoteConfigValues(appModule, firebaseRemoteConfig(), context()));
    this.gsonProvider = single(() -> GsonProvider.provideGson(appModule));
    // Wraps the remote config values with Gson. Search, the web URLs, analytics logging and many
    // screens read this repository.
    this.remoteConfigRepositoryProvider = single(() -> RemoteConfigRepositoryFactory.provideRemoteConfigRepository(appModule, remoteConfigValuesProvider.get(), gson()));
    this.remoteConfigFetcherProvider = single(() -> RemoteConfigFetcherFactory.provideRemoteConfigFetcher(appModule, firebaseRemoteConfig()));
    // Built on the fetcher; its one reader is the remote config version use case.
    this.flagRepositoryProvider = single(() -> FlagRepositoryFactory.provide(appModule, remoteConfigFetcherProvider.get()));
    // Java evaluates arguments left to right, so a first webUrls() call builds, in order, the
    // environment config, app prefs (and PrefManager), the build environment, the remote config
    // values (and remote config and context) and the remote config repository (and Gson). Any of
    // these already built are reused.
    this.webUrlsProvider = single(() -> WebUrlsFactory.provide(appModule, environmentConfig(), appPrefs(), buildEnvironment(), remoteConfigValuesProvider.get(), remoteConfigRepository()));
    this.screenTrackerProvider = single(() -> ScreenTrackerFactory.provide(appModule));
    this.screenMetricsProvider = single(() -> ScreenMetricsFactory.provideScreenMetrics(appModule));
    this.httpLoggingInterceptorProvider = single(() -> appModule.provideHttpLoggingInterceptor());
    // baseInterceptor() is called from this lambda alone, so the new BaseInterceptor it makes is
    // created once, together with the client.
    this.okHttpClientProvider = single(() -> appModule.provideHttpClient(baseInterceptor(), httpLoggingInterceptorProvider.get()));
    this.okHttpClientNoAuthProvider = single(() -> appModule.provideHttpClientNoAuth(httpLoggingInterceptorProvider.get()));
    // Retrofit over the web URLs, the authenticated client and Gson; baseApiService is the one
    // binding built from it.
    this.retrofitProvider = single(() -> RetrofitProvider.provideRetrofit(retrofitModule, webUrls(), okHttpClient(), gson()));
    this.baseApiServiceProvider = single(() -> BaseApiServiceFactory.provide(appModule, retrofitProvider.get()));
    // Built from the client, Gson and URLs directly, not from retrofitProvider, yet it shares the
    // same client object with the Retrofit-based service.
    this.baseApiV1ServiceProvider = single(() -> BaseApiV1ServiceProvider.provideBaseApiV1Service(appModule, okHttpClient(), gson(), webUrls()));
    // The tracking service is the one binding that uses the client without the BaseInterceptor.
    this.baseApiTrackServiceProvider = single(() -> BaseApiTrackServiceFactory.provideBaseApiTrack(appModule, okHttpClientNoAuthProvider.get(), gson(), environmentConfig()));
    this.apiClientProvider = single(() -> BaseApiClientProvider.provideBaseApiClient(appModule, webUrls(), okHttpClient()));
    // The cart errors parser is needed only by cartApiClient.
    this.webCartErrorsParserProvider = single(() -> SecondaryServiceProvider.provideSecondaryService(appModule));
    // The message parser reaches only the checkout web view screen.
    this.webMessageParserProvider = single(() -> TertiaryServiceProvider.provideTertiaryService(appModule));
    // Asks the module rather than a factory class; the errors parser is read through its provider,
    // so one parser serves the cart client.
    this.cartApiClientProvider = single(() -> appModule.provideCustomerApiClient(okHttpClient(), appPrefs(), webUrls(), webCartErrorsParserProvider.get()));
    this.deviceInfo2Provider = single(() -> DeviceInfo2Factory.provideDeviceInfo2(appModule, context()));
    // Combines pay session, app prefs, environment config and device info. The Home, Recommend,
    // Coupon, MyPage, BNPL and login data stores all take this one object.
    this.openApiHelperProvider = single(() -> CompositeRepositoryProvider.provideRepository(appModule, paySessionStore(), appPrefs(), environmentConfig(), deviceInfo2Provider.get()));
    this.coroutineDispatcherProvider = single(() -> DispatcherProvider.provideDispatcher(appModule));
    // homeDataStore() runs inside this lambda, so its HomeApi and data store are made once,
    // together with the repository.
    this.homeRepositoryProvider = single(() -> HomeDataProvider.provideHomeData(appModule, homeDataStore(), coroutineDispatcher()));
    this.recommendRepositoryProvider = single(() -> RecommendRepositoryFactory.provideRecommendRepository(appModule, recommendDataStore(), coroutineDispatcher()));
    this.distributionCouponRepositoryProvider = single(() -> CouponRepositoryFactory.provideCouponRepository(appModule, couponDataStore(), coroutineDispatcher()));
    // Despite the module method's name, this is the BNPL usage repository; its MyPage data store
    // is built once here.
    this.bnplUsageRepositoryProvider = single(() -> appModule.provideMyPageRepository(myPageDataStore(), coroutineDispatcher()));
    // The BnplApi is built inline from the general ApiClient, so it exists once, inside the shared
    // store.
    this.bnplDataStoreProvider = single(() -> appModule.provideBnplApiStore(BnplApiFactory.provide(appModule, apiClient()), openApiHelper()));
    this.beldeLorRepositoryProvider = single(() -> BeldeLorRepositoryFactory.provideBeldeLorRepository(appModule, bnplDataStoreProvider.get(), coroutineDispatcher()));
    this.monthlyBillingRepositoryProvider = single(() -> MonthlyBillingRepositoryFactory.provide(appModule, bnplDataStoreProvider.get(), coroutineDispatcher()));
    this.changePaymentCvsRepositoryProvider = single(() -> DualInputServiceProvider.provideDualInputService(appModule, bnplDataStoreProvider.get(), coroutineDispatcher()));
    this.paymentMethodDetailRepositoryProvider = single(() -> SecondaryRepositoryProvider.provideSecondaryRepository(appModule, bnplDataStoreProvider.get(), coroutineDispatcher()));
    // The Renretec data store is made inline and belongs to this repository alone; the repository
    // also reads the shared BNPL store.
    this.renretecRepositoryProvider = single(() -> RenretecRepositoryProvider.provideRenretecRepository(appModule, RenretecDataStoreProvider.provideRenretecDataStore(appModule), bnplDataStoreProvider.get()));
    // checkoutCartDataStore() runs once here, so its three cart APIs are built once; the cart
    // amount use case and the checkout screens read this repository.
    this.checkoutCartRepositoryProvider = single(() -> ComposedServiceProvider.provideComposedService(appModule, appPrefs(), paySessionStore(), checkoutCartDataStore(), coroutineDispatcher()));
    // Both the API-backed and the cache-backed error-code stores are made once, inside the
    // repository.
    this.errorCodeMapperRepositoryProvider = single(() -> ErrorCodeMapperRepositoryFactory.provide(appModule, errorCodeMapperApiDataStore(), ErrorCodeMapperCacheDataStoreFactory.provide(appModule)));
    this.autoBackupStateProvider = single(() -> AuxiliaryServiceProvider.provideAuxiliaryService(appModule, paySessionStore()));
    this.appNavigatorProvider = single(() -> AppNavigatorFactory.provide(appModule));
    // The deep link handler is built over the kept app navigator; the per-activity navigators in
    // turn take this handler.
    this.deepLinkHandlerProvider = single(() -> DeepLinkHandlerFactory.provideDeepLinkHandler(appModule, appNavigator()));
    this.maintenanceGateProvider = single(() -> MaintenanceGateFactory.provideMaintenanceGate(appModule));
    // Takes the maintenance gate, so every screen given the error handler, BaseActivity and the
    // maintenance dialog share one gate object.
    this.apiErrorHandlerProvider = single(() -> ApiErrorHandler_Factory.newInstance(environmentConfig(), maintenanceGate()));
    // Reads both API services through their providers, so building this client may build Retrofit,
    // the authenticated client and Gson first.
    this.baseClientProvider = single(() -> BaseClient_Factory.newInstance(baseApiV1ServiceProvider.get(), baseApiServiceProvider.get(), paySessionStore(), appPrefs(), environmentConfig()));
    this.firebaseAnalyticsProvider = single(() -> appModule.provideFirebaseAnalytics());
    // Firebase analytics is passed twice: once directly and once inside a FirebaseEventSender made
    // here. trackEventSender() also runs only here, so its tracking chain over the no-auth client
    // is made once.
    this.analyticsManagerProvider = single(() -> AnalyticsManagerFactory.provide(appModule, firebaseAnalytics(), screenTracker(), FirebaseEventSenderFactory.provide(appModule, firebaseAnalytics()), trackEventSender(), appPrefs(), paySessionStore(), environmentConfig()));
    this.analyticsLoggerProvider = single(() -> AnalyticsLoggerFactory.provide(appModule, firebaseAnalytics(), remoteConfigRepository()));
    this.campaignTrackerProvider = single(() -> CampaignTrackerFactory.provideCampaignTracker(appModule, appPrefs()));
    this.appsFlyerTrackerProvider = single(() -> AppsFlyerTrackerFactory.provideAppsFlyerTracker(appModule, environmentConfig()));
    // firebaseOptions() is not kept by a provider; this lambda is its one caller, so it runs once.
    this.apiEnvironmentSettingsProvider = single(() -> ApiEnvironmentSettingsFactory.provideApiEnvironmentSettings(appModule, prefManager(), environmentConfig(), firebaseOptions()));
    // itemClient() makes a new ItemClient on each call; the one made here belongs to the notifier.
    this.pushNotifierProvider = single(() -> PushNotifierFactory.providePushNotifier(appModule, itemClient(), environmentConfig()));
    // A first sessionHelper() call can reach far: the notifier needs an ItemClient, which needs
    // the base client, which needs both API services, Retrofit, the HTTP client and the
    // interceptor.
    this.sessionHelperProvider = single(() -> SessionHelperFactory.provide(appModule, context(), appPrefs(), notificationPrefs(), paySessionStore(), pushNotifier()));
    // The login lifecycle manager depends on the session helper alone, and the favorites and
    // TorsaLor repositories depend on it.
    this.logInLifecycleManagerProvider = single(() -> LogInLifecycleManagerFactory.provideLogInLifecycleManager(appModule, sessionHelper()));
    this.torsaLorRepositoryProvider = single(() -> app.api.ClientServiceFactory.provideService(baseClient(), logInLifecycleManager()));
    // Made with new rather than a factory, from the same two inputs as the TorsaLor repository.
    this.favoriteItemsAllRepositoryProvider = single(() -> new FavoriteItemsAllRepository(baseClient(), logInLifecycleManager()));
    // The item flag store is built over the shared favorites repository, so flag changes and
    // favorite counts go through one repository object.
    this.itemFlagStoreProvider = single(() -> FeatureServiceFactory.newInstance(favoriteItemsAllRepository()));
    this.firebaseAuthRepositoryProvider = single(() -> appModule.provideFirebaseAuthRepository());
    // Combines the session helper, environment config and Firebase auth repository; the
    // application object and the startup presenter take this manager.
    this.unreadCountManagerProvider = single(() -> UnreadCountManagerFactory.provideUnreadCountManager(appModule, sessionHelper(), environmentConfig(), firebaseAuthRepository()));
    this.messageActivityTrackerProvider = single(() -> MessageActivityTrackerFactory.provideMessageActivityTracker(appModule));
    // Built over the base client; the main activity, toolbar controller and account menu read it.
    this.unreadRoomCountTrackerProvider = single(() -> BaseClientProviderFactory.provideUnreadRoomCountTracker(appModule, baseClient()));
    this.realmManagerProvider = single(() -> RealmManagerFactory.provideRealmManager(appModule));
    this.mallCategoryRealmManagerProvider = single(() -> MallCategoryRealmManagerFactory.provideMallCategoryRealmManager(appModule));
    // Copies mall categories with the kept Realm manager on the shared dispatcher; only injectApp
    // takes it.
    this.mallCategoryRealmCopyUseCaseProvider = single(() -> MallCategoryRealmCopyUseCaseFactory.provideMallCategoryRealmCopyUseCase(appModule, mallCategoryRealmManager(), coroutineDispatcher()));
    // Made with new over Gson and the general Realm manager.
    this.historyItemsRepositoryProvider = single(() -> new HistoryItemsRepository(gson(), realmManager()));
    // Four parts are built once inside this lambda: a remote source over the base client and three
    // Realm-backed pieces, two of which also take Gson.
    this.messagesRepositoryProvider = single(() -> ReviewDetailProvider.newInstance(
        MessagesRemoteDataSourceFactory.provide(appModule, baseClient()),
        ReviewRepositoryProvider.newInstance(realmManager(), gson()),
        ReviewListApiProvider.newInstance(realmManager()),
        ReviewSourceProvider.newInstance(realmManager(), gson())));
    // Combines a remote source over the base client with a local source over app prefs, and also
    // takes app prefs directly.
    this.fcmTokenRepositoryProvider = single(() -> new FcmTokenRepository(new FcmTokenRemoteDataSource(baseClient()), new FcmTokenLocalDataSource(appPrefs()), appPrefs()));
    // The token manager wraps the kept token repository, so the application, the startup presenter
    // and the messaging service share one.
    this.fcmTokenManagerProvider = single(() -> MessagingServiceFactory.newInstance(fcmTokenRepository(), appPrefs()));
    // Takes the environment config and the push notifier; the application, the main activity and
    // the push settings handler read it.
    this.remoteConfigAlarmSchedulerProvider = single(() -> RemoteConfigAlarmSchedulerFactory.provideRemoteConfigAlarmScheduler(appModule, environmentConfig(), pushNotifier()));
    // The version data store, the version repository (with the Firebase auth repository) and the
    // use case are built in one chain, once; the flag repository is the one shared input.
    this.remoteConfigVersionUseCaseProvider = single(() -> RemoteConfigVersionUseCaseFactory.provide(appModule,
        RemoteConfigVersionRepositoryFactory.provide(appModule, RemoteConfigVersionDataStoreFactory.provide(appModule, environmentConfig()), firebaseAuthRepository()),
        flagRepositoryProvider.get()));
    // Made with new over the kept checkout cart repository.
    this.cartAmountUseCaseProvider = single(() -> new CartAmountUseCase(checkoutCartRepository()));
    this.garviVioDatabaseProvider = single(() -> GarviVioDatabaseProvider.provideGarviVioDatabase(appModule));
    // Eleven inputs; those that getters build with new, such as signOutRepository() and
    // lawDataStore(), are made here for the holder, and other callers of those getters receive
    // different objects.
    this.repositoryHolderProvider = single(() -> RepositoryHolderFactory.provide(appModule, favoriteItemsAllRepository(), torsaLorRepository(), relatedWordRepository(), searchRepository(), reviewApi(), termsOfServiceRepository(), orderHistoryDetailRepository(), signOutRepository(), lawDataStore(), paymentMethodRepository(), garviVioRepository()));
    // Fifteen inputs, so the first get() of this provider builds a large part of the graph. The
    // repository holder is read straight from its provider, since no getter exists for it.
    this.startupPresenterProvider = single(() -> StartupPresenterFactory.newInstance(baseClient(), disposableBag(), apiErrorHandler(), fcmTokenRepository(), fcmTokenManager(), unreadCountManager(), paySessionStore(), cartAmountUseCase(), repositoryHolderProvider.get(), pushSettingsRepository(), analyticsManager(), appPrefs(), remoteConfigVersionUseCase(), firebaseAuthRepository(), analyticsLogger()));
    // A kept search history repository over a local source made with new over the Realm manager.
    this.searchHistoryRepositoryProvider = single(() -> new SearchHistoryRepository(new SearchHistoryLocalDataSource(realmManager())));
    // The autocomplete repository combines a second search history type and a remote source, both
    // tied to the mall category Realm manager.
    this.searchAutocompleteRepositoryProvider = single(() -> new SearchAutocompleteRepository(new SearchHistoryRepository2(realmManager(), mallCategoryRealmManager()), new SearchAutocompleteRemote(baseClient(), mallCategoryRealmManager())));
  }

  // region App-wide bindings

  private EnvironmentConfig environmentConfig() { return environmentConfigProvider.get(); }

  /**
   * Getters like this one return the provider field's kept object, so every caller shares it.
   * Getters that instead build with new or a factory on each call are noted where they appear.
   */
  private Context context() { return contextProvider.get(); }

  private PrefManager prefManager() { return prefManagerProvider.get(); }

  private AppPrefs appPrefs() { return appPrefsProvider.get(); }

  private PaySessionStore paySessionStore() { return paySessionStoreProvider.get(); }

  private NotificationPrefs notificationPrefs() { return notificationPrefsProvider.get(); }

  private BuildEnvironment buildEnvironment() { return buildEnvironmentProvider.get(); }

  private FirebaseRemoteConfig firebaseRemoteConfig() { return firebaseRemoteConfigProvider.get(); }

  private Gson gson() { return gsonProvider.get(); }

  private RemoteConfigRepository remoteConfigRepository() { return remoteConfigRepositoryProvider.get(); }

  private WebUrls webUrls() { return webUrlsProvider.get(); }

  private ScreenTracker screenTracker() { return screenTrackerProvider.get(); }

  private ScreenMetrics screenMetrics() { return screenMetricsProvider.get(); }

  /**
   * Builds a new interceptor on every call from the screen tracker, environment config and app
   * prefs. Its one caller is the authenticated client's lambda, so in this class it runs once.
   */
  private BaseInterceptor baseInterceptor() {
    return BaseInterceptor_Factory.newInstance(screenTracker(), environmentConfig(), appPrefs());
  }

  /**
   * The authenticated client, not the no-auth one.
   */
  private OkHttpClient okHttpClient() { return okHttpClientProvider.get(); }

  /**
   * The general ApiClient; compare cartApiClient() for the cart side.
   */
  private ApiClient apiClient() { return apiClientProvider.get(); }

  /**
   * The cart-side ApiClient, the object built with app prefs and the cart errors parser.
   */
  private ApiClient cartApiClient() { return cartApiClientProvider.get(); }

  private OpenApiHelper openApiHelper() { return openApiHelperProvider.get(); }

  private kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher() { return coroutineDispatcherProvider.get(); }

  /**
   * Builds a new HomeApi and data store on each call; its one caller is the home repository
   * lambda, so this happens once.
   */
  private HomeDataStore homeDataStore() {
    HomeApi homeApi = HomeApiProvider.provideHomeApi(appModule, apiClient());
    return HomeRepositoryProvider.provideHomeRepository(appModule, homeApi, openApiHelper());
  }

  /**
   * Builds a new API and store per call; only the recommend repository lambda calls it.
   */
  private RecommendDataStore recommendDataStore() {
    RecommendApi recommendApi = RecommendApiFactory.provideRecommendApi(appModule, apiClient());
    return RecommendDataStoreFactory.provideRecommendDataStore(appModule, recommendApi, openApiHelper());
  }

  /**
   * Builds a new API and store per call; only the distribution coupon repository lambda calls it.
   */
  private CouponDataStore couponDataStore() {
    CouponApi couponApi = CouponApiFactory.provideCouponApi(appModule, apiClient());
    return CouponDataStoreFactory.provideCouponDataStore(appModule, couponApi, openApiHelper());
  }

  /**
   * Like the others, plus the dispatcher; only the BNPL usage repository lambda calls it.
   */
  private MyPageDataStore myPageDataStore() {
    MyPageApi myPageApi = MyPageApiFactory.provide(appModule, apiClient());
    return MyPageDataStoreFactory.provide(appModule, myPageApi, openApiHelper(), coroutineDispatcher());
  }

  /**
   * Each cartApiClient() call returns the same kept client; three cart APIs are built on it and
   * composed with the environment config. Its one caller is the checkout cart repository lambda.
   */
  private CheckoutCartDataStore checkoutCartDataStore() {
    com.jaltavia.cart.apis.AppUserApi cartAppUserApi = AppUserApiFactory.provideAppUserApi(appModule, cartApiClient());
    CartApi cartApi = CartApiProvider.provideCartApi(appModule, cartApiClient());
    ShopApi shopApi = appModule.provideShopApi(cartApiClient());
    return ShopCompositeApiProvider.provideCompositeApi(appModule, cartApiClient(), cartAppUserApi, cartApi, shopApi, environmentConfig());
  }

  private CheckoutCartRepository checkoutCartRepository() { return checkoutCartRepositoryProvider.get(); }

  /**
   * A new use case on each call, over the kept repository; both cart screens take one.
   */
  private CheckoutCartUseCase checkoutCartUseCase() {
    return ComposedHelperProvider.provideComposedHelper(appModule, checkoutCartRepository());
  }

  /**
   * Builds the error-code API on the cart client; called once, from the error-code repository
   * lambda.
   */
  private ErrorCodeMapperApiDataStore errorCodeMapperApiDataStore() {
    ErrorCodeMapperApi errorCodeMapperApi = ErrorCodeMapperFactory.provide(appModule, cartApiClient());
    return ErrorCodeMapperApiFactory.provideErrorCodeMapperApiDataStore(appModule, errorCodeMapperApi);
  }

  /**
   * A new use case per call over the kept error-code repository, as is checkoutCartErrorUseCase()
   * below; both wrap one repository object.
   */
  private ErrorCodeMapperUseCase errorCodeMapperUseCase() {
    return ErrorCodeMapperUseCaseFactory.provide(appModule, errorCodeMapperRepositoryProvider.get());
  }

  private CheckoutCartErrorUseCase checkoutCartErrorUseCase() {
    return WrappedServiceProvider.provideWrappedService(appModule, errorCodeMapperRepositoryProvider.get());
  }

  private AutoBackupState autoBackupState() { return autoBackupStateProvider.get(); }

  private app.navigation3.AppNavigator appNavigator() { return appNavigatorProvider.get(); }

  private DeepLinkHandler deepLinkHandler() { return deepLinkHandlerProvider.get(); }

  private MaintenanceGate maintenanceGate() { return maintenanceGateProvider.get(); }

  private ApiErrorHandler apiErrorHandler() { return apiErrorHandlerProvider.get(); }

  private BaseClient baseClient() { return baseClientProvider.get(); }

  private FirebaseAnalytics firebaseAnalytics() { return firebaseAnalyticsProvider.get(); }

  /**
   * A three-step chain over the tracking service: log sender, event tracker, then the sender. Its
   * one caller is the analytics manager lambda.
   */
  private TrackEventSender trackEventSender() {
    TrackLogSender trackLogSender = ApiTrackerProvider.provideTracker(baseApiTrackServiceProvider.get());
    EventTracker eventTracker = ConfigRepositoryFactory.createRepository(trackLogSender);
    return new TrackEventSender(eventTracker);
  }

  private AnalyticsManager analyticsManager() { return analyticsManagerProvider.get(); }

  private AnalyticsLogger analyticsLogger() { return analyticsLoggerProvider.get(); }

  /**
   * Not kept; each call asks the module again.
   */
  private FirebaseOptions firebaseOptions() { return FirebaseAppProvider.provideFirebaseApp(appModule); }

  /**
   * New on every call: the push notifier and the message activity each receive their own
   * ItemClient.
   */
  private ItemClient itemClient() { return new ItemClient(baseClient()); }

  private PushNotifier pushNotifier() { return pushNotifierProvider.get(); }

  private SessionHelper sessionHelper() { return sessionHelperProvider.get(); }

  private LogInLifecycleManager logInLifecycleManager() { return logInLifecycleManagerProvider.get(); }

  private TorsaLorRepository torsaLorRepository() { return torsaLorRepositoryProvider.get(); }

  private FavoriteItemsAllRepository favoriteItemsAllRepository() { return favoriteItemsAllRepositoryProvider.get(); }

  private ItemFlagStore itemFlagStore() { return itemFlagStoreProvider.get(); }

  private FirebaseAuthRepository firebaseAuthRepository() { return firebaseAuthRepositoryProvider.get(); }

  private UnreadCountManager unreadCountManager() { return unreadCountManagerProvider.get(); }

  private UnreadRoomCountTracker unreadRoomCountTracker() { return unreadRoomCountTrackerProvider.get(); }

  private RealmManager realmManager() { return realmManagerProvider.get(); }

  private MallCategoryRealmManager mallCategoryRealmManager() { return mallCategoryRealmManagerProvider.get(); }

  private HistoryItemsRepository historyItemsRepository() { return historyItemsRepositoryProvider.get(); }

  private HistoryItemsUseCase historyItemsUseCase() {
    return HistoryItemsUseCaseFactory.provideHistoryItemsUseCase(appModule, historyItemsRepository());
  }

  private MessagesRepository messagesRepository() { return messagesRepositoryProvider.get(); }

  private FcmTokenRepository fcmTokenRepository() { return fcmTokenRepositoryProvider.get(); }

  private FcmTokenManager fcmTokenManager() { return fcmTokenManagerProvider.get(); }

  /**
   * A new push settings repository per call over the kept base client.
   */
  private PushSettingsRepository pushSettingsRepository() {
    return app.provider.ApiServiceFactory.create(baseClient());
  }

  private RemoteConfigAlarmScheduler remoteConfigAlarmScheduler() { return remoteConfigAlarmSchedulerProvider.get(); }

  /**
   * A new handler per call; its one caller is the push settings fragment.
   */
  private PushSettingsHandler pushSettingsHandler() {
    return PushSettingsHandlerFactory.provide(appModule, baseClient(), remoteConfigAlarmScheduler());
  }

  /**
   * Builds a notification status object, then a local repository over it, on every call.
   */
  private OsPushSettingsRepository osPushSettingsRepository() {
    NotificationStatus notificationStatus = PrimaryServiceProvider.providePrimaryService(appModule);
    return LocalRepositoryProvider.provideLocalRepository(appModule, notificationStatus);
  }

  private RemoteConfigVersionUseCase remoteConfigVersionUseCase() { return remoteConfigVersionUseCaseProvider.get(); }

  private CartAmountUseCase cartAmountUseCase() { return cartAmountUseCaseProvider.get(); }

  /**
   * A new use case per call over app prefs; only the checkout web view takes it.
   */
  private RejectPreferenceUseCase rejectPreferenceUseCase() {
    return RejectPreferenceUseCaseProvider.provideRejectPreferenceUseCase(appModule, appPrefs());
  }

  /**
   * Not held in a field, so each call asks the module again. Injectors that call it twice, such as
   * the mall category filter and coupon list, get one object only if the module's provide method
   * returns one.
   */
  private CompositeDisposable disposableBag() { return BaseServiceProvider.provideBaseService(appModule); }

  /**
   * The repositories from here to garviVioRepository() are made with new or a factory on every
   * call, each over the kept base client.
   */
  private SignOutRepository signOutRepository() { return new SignOutRepository(baseClient()); }

  private RelatedWordRepository relatedWordRepository() { return new RelatedWordRepository(baseClient()); }

  private SearchRepository searchRepository() {
    return new SearchRepository(new SearchRemote(baseClient()), remoteConfigRepository());
  }

  private ReviewApi reviewApi() { return api.ApiServiceFactory.provideApi(baseClient()); }

  private TermsOfServiceRepository termsOfServiceRepository() {
    return app.client2.ApiClientProvider.wrap(baseClient());
  }

  private OrderHistoryDetailRepository orderHistoryDetailRepository() {
    return new OrderHistoryDetailRepository(baseClient());
  }

  private LawDataStore lawDataStore() { return new LawDataStore(baseClient()); }

  private PaymentMethodRepository paymentMethodRepository() { return new PaymentMethodRepository(baseClient()); }

  /**
   * The repository is new on each call, but the database it takes is read from its provider and is
   * kept.
   */
  private GarviVioRepository garviVioRepository() {
    return new GarviVioRepository(baseClient(), garviVioDatabaseProvider.get(), appPrefs());
  }

  private SearchHistoryRepository searchHistoryRepository() { return searchHistoryRepositoryProvider.get(); }

  private SearchAutocompleteRepository searchAutocompleteRepository() { return searchAutocompleteRepositoryProvider.get(); }

  /**
   * New per call; the local source takes the kept mall category Realm manager and the shared
   * dispatcher.
   */
  private MallCategoryRepository mallCategoryRepository() {
    return new MallCategoryRepository(new MallCategoryLocalDataSource(mallCategoryRealmManager(), coroutineDispatcher()));
  }

  /**
   * Two repositories are made per call through factories; the favorites repository is the kept
   * one.
   */
  private FavoriteFolderUseCase favoriteFolderUseCase() {
    FavoriteFolderRepository favoriteFolderRepository = BaseClientRepositoryFactory.createRepository(baseClient());
    AutoRecommendedItemsRepository autoRecommendedItemsRepository = BaseClientThirdRepositoryFactory.createRepository(baseClient());
    return new FavoriteFolderUseCase(favoriteFolderRepository, autoRecommendedItemsRepository, favoriteItemsAllRepository());
  }

  private ItemPriceRepository itemPriceRepository() {
    return BaseClientSecondRepositoryFactory.createRepository(baseClient());
  }

  /**
   * ShopApi2 from the base client, per call; the review screens use it.
   */
  private ShopApi2 shopApi2() { return api.ClientFactory.provideClient(baseClient()); }

  /**
   * A different type from coupon.data.CouponRepository: this one is made per call from the base
   * client, while the distribution coupon repository is kept.
   */
  private app.injection.CouponRepository couponRepository() {
    return app.injection.ApiServiceFactory.newInstance(baseClient());
  }

  /**
   * New per call, with a new ShopApiService; the start screens take it.
   */
  private StartUseCase startUseCase() { return new StartUseCase(new ShopApiService(baseClient()), baseClient()); }

  /**
   * The user API here is built on the general ApiClient, not the cart-side user API used by
   * checkout.
   */
  private LoginRepository loginRepository() {
    AppUserApi appUserApi = AppUserApiProvider.provideAppUserApi(appModule, apiClient());
    return new LoginRepository(new AppUserDataStore(appUserApi, openApiHelper()), coroutineDispatcher());
  }

  /**
   * The intent is made per call from the module and context; only the account menu takes it.
   */
  private Intent showkaseIntent() { return appModule.provideShowkaseBrowserIntent(context()); }

  // endregion

  @Override
  public void injectApp(BASEApp app) {
    // The first object requested here is built first, as the getter's provider runs now if nothing
    // has asked it yet. This method must be called after create() has returned.
    AppWiring.setMallCategoryRealmManager(app, mallCategoryRealmManager());
    // The copy use case is read straight from its provider, since no getter exists.
    AppWiring.setMallCategoryRealmCopyUseCase(app, mallCategoryRealmCopyUseCaseProvider.get());
    AppWiring.setRemoteConfigVersionUseCase(app, remoteConfigVersionUseCase());
    AppWiring.setFetchLoginApiResponse(app, loginRepository());
    AppWiring.setBaseBuildConfig(app, environmentConfig());
    // The campaign tracker has no getter, so it is read from its provider; the main activity does
    // the same and receives the same object.
    AppWiring.setActivateAppliEventHandler(app, campaignTrackerProvider.get());
    AppWiring.setFaClient(app, analyticsManager());
    AppWiring.setFaEnabledController(app, analyticsLogger());
    AppWiring.setCartAmountUseCase(app, cartAmountUseCase());
    // disposableBag() asks the module again here; see that getter.
    AppWiring.setCompositeDisposable(app, disposableBag());
    AppWiring.setBaseClient(app, baseClient());
    AppWiring.setFavoriteItemsCountRepository(app, favoriteItemsAllRepository());
    AppWiring.setStatusManager(app, sessionHelper());
    AppWiring.setAppLifecycleTracker(app, screenMetrics());
    AppWiring.setFollowShopsAllRepository(app, torsaLorRepository());
    AppWiring.setMessageStatusManager(app, messageActivityTrackerProvider.get());
    AppWiring.setFirebaseManager(app, fcmTokenManager());
    AppWiring.setAppsFlyerHelper(app, appsFlyerTrackerProvider.get());
    AppWiring.setMessageFirebaseManager(app, unreadCountManager());
    AppWiring.setMessagesRepository(app, messagesRepository());
    AppWiring.setAutoBackupPreferences(app, paySessionStore());
    AppWiring.setErrorCodeMapperUseCase(app, errorCodeMapperUseCase());
    AppWiring.setPushHelper(app, pushNotifier());
    // A new news repository made here for the application, separate from the one each news
    // fragment's service wraps.
    AppWiring.setNewsGetNewsRepository(app, new NewsRepositoryImpl(baseClient()));
    AppWiring.setAppUserRepository(app, fcmTokenRepository());
    AppWiring.setAppSettingsProvider(app, signOutRepository());
    AppWiring.setRemoteConfigAlarmScheduler(app, remoteConfigAlarmScheduler());
    AppWiring.setPrefManager(app, prefManager());
    // The same kept startup presenter that injectMainActivity hands to the main activity.
    AppWiring.setInitialManager(app, startupPresenterProvider.get());
    AppWiring.setAnalyticsTracker(app, notificationPrefs());
    AppWiring.setLogInLifecycleManager(app, logInLifecycleManager());
    AppWiring.setBasePrefManager(app, appPrefs());
  }

  @Override
  public ActivityComponent.Factory getActivityComponentFactory() {
    // Each use of the factory makes a new ActivityComponentImpl. As an inner class it reads the
    // enclosing component's providers, so all activity components share the app-wide objects.
    return ActivityComponentImpl::new;
  }

  @Override
  public BnplComponent.Factory getPaymentComponentFactory() {
    return BnplComponentImpl::new;
  }

  @Override
  public ShopComponent.Factory getShopComponentFactory() {
    return ShopComponentImpl::new;
  }

  @Override
  public follow.FragmentNavigator.Factory getFollowComponentFactory() {
    return FollowComponentImpl::new;
  }

  @Override
  public RouterFactory.Provider getAuthComponentFactory() {
    return RouterFactoryImpl::new;
  }

  @Override
  public ProviderComponent.Factory getMessageComponentFactory() {
    // An anonymous ProviderComponent that adds no members; the factory returns a new one per call.
    // The retrofit, notification and analytics factories below work the same way.
    return () -> new ProviderComponent() {};
  }

  @Override
  public RetrofitComponent.Factory getRetrofitComponentFactory() {
    return () -> new RetrofitComponent() {};
  }

  @Override
  public CartComponent.Factory getCartComponentFactory() {
    return CartComponentImpl::new;
  }

  @Override
  public notification.NotificationComponent.Factory getNotificationComponentFactory() {
    return () -> new notification.NotificationComponent() {};
  }

  @Override
  public BriraRaComponent.Factory getCouponComponentFactory() {
    return BriraRaComponentImpl::new;
  }

  @Override
  public analytics.AnalyticsComponent.Factory getAnalyticsComponentFactory() {
    return () -> new analytics.AnalyticsComponent() {};
  }

  @Override
  public search.SearchComponent.Factory getSearchComponentFactory() {
    return SearchComponentImpl::new;
  }

  /** The start screens' component (walk-through, login branch, shops to follow). */
  public injection.ActivityComponent.Factory getStartComponentFactory() {
    // A new start component per call; the injectors it makes read the enclosing component's
    // providers.
    return StartComponentImpl::new;
  }

  /** The Home tab's handler factory. */
  public HandlerFactory getHandlerFactory() {
    // A new handler factory per call; each handler it makes is bound to the activity holder it is
    // given.
    return new HandlerFactoryImpl();
  }

  // region Activity scope

  private final class ActivityComponentImpl implements ActivityComponent {

    @Override
    public ActivityInjector createActivityInjector(ActivityHolder module) {
      // A new injector per activity, holding that activity's holder.
      return new ActivityInjectorImpl(module);
    }

    @Override
    public ViewInjector createViewInjector(ViewModule module) {
      // The injector builds nothing from the view module.
      return new ViewInjectorImpl();
    }

    @Override
    public ServiceInjector createServiceInjector(ServiceModule module) {
      // Only the messaging service is injected through this.
      return new ServiceInjectorImpl();
    }

    @Override
    public void injectBnplBannerActivity(in.thebase.base.contents.item3.BnplBannerActivity activity) {
      // The banner activity takes app-wide objects only, so it is injected at component level, not
      // per activity.
      app.item.BnplBannerInjector.setRemoteConfigRepository(activity, remoteConfigRepository());
      app.item.BnplBannerInjector.setNavigation(activity, appNavigator());
      app.item.BnplBannerInjector.setBaseBuildConfig(activity, environmentConfig());
    }
  }

  /** One per activity instance: the bindings that need the activity are made from its holder. */
  private final class ActivityInjectorImpl implements ActivityInjector {
    /**
     * Kept so every per-activity binding below is made from the same activity.
     */
    private final ActivityHolder holder;

    ActivityInjectorImpl(ActivityHolder holder) {
      this.holder = holder;
    }

    /**
     * Reads the activity from the holder on each call rather than caching it.
     */
    private AppCompatActivity activity() {
      return holder.getActivity();
    }

    /**
     * Asks NavigatorFactory on each call with the current activity and the kept deep link handler;
     * nothing here keeps the result, so injectMainActivity asks for one inside injectBaseActivity
     * and again for its own setter.
     */
    private app.navigation.AppNavigator legacyNavigator() {
      return NavigatorFactory.provideNavigator(activity(), deepLinkHandler());
    }

    /**
     * Builds a new controller on each call and fills seven fields through PresenterInjector, two
     * of them navigators: the per-activity one and the kept app navigator. Both injectBaseActivity
     * and the shop detail fragment call this, so they receive separate controllers.
     */
    private ToolbarController toolbarController() {
      ToolbarController controller = app.notify.MainPresenterFactory.newPresenter(activity());
      PresenterInjector.setTracker(controller, disposableBag());
      PresenterInjector.setUserService(controller, searchAutocompleteRepository());
      PresenterInjector.setOrderService(controller, searchHistoryRepository());
      PresenterInjector.setNetworkCache(controller, legacyNavigator());
      PresenterInjector.setConfigStore(controller, appNavigator());
      PresenterInjector.setSettingsProvider(controller, analyticsManager());
      PresenterInjector.setPushHandler(controller, unreadRoomCountTracker());
      return controller;
    }

    /**
     * A new helper per call from the activity and a per-activity navigator; the web, search result
     * and recommended shop fragments take it.
     */
    private NavigationHelper navigationHelper() {
      return ContextServiceFactory.newInstance(activity(), legacyNavigator());
    }

    @Override
    public void injectMessageRoomListActivity(in.thebase.base.contents.message.MessageRoomListActivity activity) {
      // All four objects are app-wide; the session helper is handed in as the room repository.
      app.chat.message.MessageRoomListActivityInjector.setErrorHandler(activity, apiErrorHandler());
      app.chat.message.MessageRoomListActivityInjector.setRoomRepository(activity, sessionHelper());
      app.chat.message.MessageRoomListActivityInjector.setClient(activity, baseClient());
      app.chat.message.MessageRoomListActivityInjector.setMediaUploader(activity, messagesRepository());
    }

    @Override
    public void injectSafetyActivity(in.thebase.base.contents.item3.SafetyActivity activity) {
      app.item.SafetyActivityInjector.setBaseApiWebUrls(activity, webUrls());
      app.item.SafetyActivityInjector.setLegacyNavigationHelper(activity, deepLinkHandler());
      app.item.SafetyActivityInjector.setBaseBuildConfig(activity, environmentConfig());
    }

    @Override
    public void injectShippingWebViewActivity(in.thebase.base.contents.item3.ShippingWebViewActivity activity) {
      app.item.ShippingWebViewInjector.setBaseApiWebUrls(activity, webUrls());
      app.item.ShippingWebViewInjector.setBaseBuildConfig(activity, environmentConfig());
    }

    @Override
    public void injectFavoriteFolderItemActivity(in.thebase.base.view.ui.activity.FavoriteFolderItemActivity activity) {
      // BaseActivity's fields are set first, then the two fields of this activity itself.
      injectBaseActivity(activity);
      activity.useCase = favoriteFolderUseCase();
      activity.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public void injectIxveNorActivity(in.thebase.base.contents.shop_push.IxveNorActivity activity) {
      app.ixvenor.IxveNorActivityInjector.setPresenter(activity, notificationPrefs());
    }

    @Override
    public void injectSearchResultActivity(in.thebase.base.contents.search.result.SearchResultActivity activity) {
      // Five app-wide objects through the search result injector; the mall category repository is
      // new per call.
      app.search3.SearchResultInjector.injectViewModel(activity, disposableBag());
      app.search3.SearchResultInjector.injectTrackingHelper(activity, appNavigator());
      app.search3.SearchResultInjector.injectNewsRepository(activity, remoteConfigRepository());
      app.search3.SearchResultInjector.injectConfig(activity, mallCategoryRepository());
      app.search3.SearchResultInjector.injectSearchRepository(activity, searchHistoryRepository());
    }

    @Override
    public void injectUrlImagePreviewActivity(in.thebase.base.contents.message.UrlImagePreviewActivity activity) {
      // A new image fetcher over the kept messages repository on each injection.
      app.chat.message.UrlImagePreviewActivityInjector.setPreviewImage(activity, new MessageImageFetcher(messagesRepository()));
      app.chat.message.UrlImagePreviewActivityInjector.setEventTracker(activity, appNavigator());
    }

    @Override
    public void injectPostReviewActivity(in.thebase.base.review.PostReviewActivity activity) {
      // A new review post service per injection over the review API.
      activity.shopReviewPostService = new review.ShopReviewPostService(reviewApi());
      activity.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public void injectUnreviewedItemsActivity(in.thebase.base.review.UnreviewedItemsActivity activity) {
      // Same post service construction as the post review screen, with the navigator in place of
      // the error handler.
      activity.shopReviewPostService = new review.ShopReviewPostService(reviewApi());
      activity.navigation = appNavigator();
    }

    @Override
    public void injectMessageActivity(in.thebase.base.contents.message.MessageActivity activity) {
      // Seven setters; the ItemClient given here is new, not the one the push notifier holds.
      app.chat.message.MessageActivityInjector.setErrorHandler(activity, apiErrorHandler());
      app.chat.message.MessageActivityInjector.setClient(activity, baseClient());
      app.chat.message.MessageActivityInjector.setMessageStore(activity, appPrefs());
      app.chat.message.MessageActivityInjector.setUnreadCounter(activity, itemClient());
      app.chat.message.MessageActivityInjector.setMediaUploader(activity, messagesRepository());
      app.chat.message.MessageActivityInjector.setEventTracker(activity, appNavigator());
      app.chat.message.MessageActivityInjector.setRoomRepository(activity, sessionHelper());
    }

    @Override
    public void injectShopReviewResultActivity(in.thebase.base.contents.shop_review.ShopReviewResultActivity activity) {
      in.thebase.base.contents.shop_review.ShopReviewResultAccessor.setDisposables(activity, disposableBag());
      // The view model provider gets the review API and a per-activity navigator.
      in.thebase.base.contents.shop_review.ShopReviewResultAccessor.setRepository(activity,
          app.review.ShopViewModelProvider.newInstance(shopApi2(), legacyNavigator()));
    }

    @Override
    public void injectShopCategoryActivity(in.thebase.base.contents.shop2.ShopCategoryActivity activity) {
      // All three objects are app-wide.
      shop3.ShopCategoryActivityInjector.injectBaseBuildConfig(activity, environmentConfig());
      shop3.ShopCategoryActivityInjector.injectDeviceStatusManager(activity, screenMetrics());
      shop3.ShopCategoryActivityInjector.injectNavigation(activity, appNavigator());
    }

    @Override
    public void injectSearchAutocompleteActivity(in.thebase.base.contents.search.autocomplete.SearchAutocompleteActivity activity) {
      activity.navigation = appNavigator();
    }

    @Override
    public FragmentInjector createFragmentComponent(FragmentModule module) {
      // Passes this, so the fragment injector builds its navigators from the same activity as this
      // activity injector.
      return new FragmentInjectorImpl(this, module);
    }

    @Override
    public void injectMainActivity(in.thebase.base.contents.main.MainActivity mainActivity) {
      // BaseActivity's six fields come first; the twenty setters that follow fill the main
      // activity's own fields, two of them from providers that have no getter.
      injectBaseActivity(mainActivity);
      in.thebase.base.contents.main.MainActivityFieldSetters.setAdjustTracker(mainActivity, campaignTrackerProvider.get());
      in.thebase.base.contents.main.MainActivityFieldSetters.setAppSettings(mainActivity, unreadRoomCountTracker());
      in.thebase.base.contents.main.MainActivityFieldSetters.setStartupController(mainActivity, startupPresenterProvider.get());
      in.thebase.base.contents.main.MainActivityFieldSetters.setDeepLinkSubscriber(mainActivity, appsFlyerTrackerProvider.get());
      in.thebase.base.contents.main.MainActivityFieldSetters.setFeatureFlags(mainActivity, environmentConfig());
      in.thebase.base.contents.main.MainActivityFieldSetters.setUserSession(mainActivity, appPrefs());
      in.thebase.base.contents.main.MainActivityFieldSetters.setAccountManager(mainActivity, notificationPrefs());
      in.thebase.base.contents.main.MainActivityFieldSetters.setTabRouter(mainActivity, cartAmountUseCase());
      in.thebase.base.contents.main.MainActivityFieldSetters.setServerSwitcher(mainActivity, apiEnvironmentSettingsProvider.get());
      in.thebase.base.contents.main.MainActivityFieldSetters.setBottomTabSelector(mainActivity, errorCodeMapperUseCase());
      in.thebase.base.contents.main.MainActivityFieldSetters.setCartManager(mainActivity, favoriteItemsAllRepository());
      in.thebase.base.contents.main.MainActivityFieldSetters.setSessionManager(mainActivity, torsaLorRepository());
      in.thebase.base.contents.main.MainActivityFieldSetters.setDeepLinkHandler(mainActivity, deepLinkHandler());
      in.thebase.base.contents.main.MainActivityFieldSetters.setAnalyticsTracker(mainActivity, remoteConfigAlarmScheduler());
      in.thebase.base.contents.main.MainActivityFieldSetters.setPermissionHelper(mainActivity, appNavigator());
      in.thebase.base.contents.main.MainActivityFieldSetters.setAlertDialogs(mainActivity, legacyNavigator());
      in.thebase.base.contents.main.MainActivityFieldSetters.setPushNotifier(mainActivity, autoBackupState());
      in.thebase.base.contents.main.MainActivityFieldSetters.setPreferences(mainActivity, prefManager());
      in.thebase.base.contents.main.MainActivityFieldSetters.setIntentRouter(mainActivity, pushNotifier());
      in.thebase.base.contents.main.MainActivityFieldSetters.setTabNavigator(mainActivity, remoteConfigVersionUseCase());
    }

    @Override
    public void injectFeatureActivity(in.thebase.base.contents.feature.FeatureActivity featureActivity) {
      in.thebase.base.contents.feature.FeatureActivityInjector.injectErrorHandler(featureActivity, apiErrorHandler());
      in.thebase.base.contents.feature.FeatureActivityInjector.injectWebUrlChecker(featureActivity, webUrls());
      in.thebase.base.contents.feature.FeatureActivityInjector.injectDisposables(featureActivity, disposableBag());
      // A new FeatureService per injection over the kept base client.
      in.thebase.base.contents.feature.FeatureActivityInjector.injectFeatureService(featureActivity, new FeatureService(baseClient()));
      in.thebase.base.contents.feature.FeatureActivityInjector.injectAppLinkHandler(featureActivity, legacyNavigator());
    }

    /**
     * Six setters; the toolbar controller and the per-activity navigator are made fresh for this
     * call. The main activity and favorite folder item activity call this before their own fields.
     */
    @Override
    public void injectBaseActivity(in.thebase.base.view.activity.BaseActivity baseActivity) {
      in.thebase.base.view.activity.BaseActivityAccessor.setDrawerController(baseActivity, screenMetrics());
      in.thebase.base.view.activity.BaseActivityAccessor.setSecondaryHelper(baseActivity, analyticsManager());
      in.thebase.base.view.activity.BaseActivityAccessor.setAuxController(baseActivity, analyticsLogger());
      in.thebase.base.view.activity.BaseActivityAccessor.setProgressState(baseActivity, maintenanceGate());
      in.thebase.base.view.activity.BaseActivityAccessor.setWebController(baseActivity, legacyNavigator());
      in.thebase.base.view.activity.BaseActivityAccessor.setToolbarController(baseActivity, toolbarController());
    }

    @Override
    public void injectItemInfoActivity(in.thebase.base.contents.item3.ItemInfoActivity3 itemInfoActivity) {
      // All three objects are app-wide.
      app.item.ItemInfoInjector3.setShareHelper(itemInfoActivity, notificationPrefs());
      app.item.ItemInfoInjector3.setBaseBuildConfig(itemInfoActivity, environmentConfig());
      app.item.ItemInfoInjector3.setNavigation(itemInfoActivity, appNavigator());
    }
  }

  // endregion

  // region Fragment scope

  /** One per fragment: its context and string lookups come from the fragment's module. */
  private final class FragmentInjectorImpl implements FragmentInjector {
    /**
     * Kept so the fragment's navigator, navigation helper, toolbar controller and activity come
     * from its host activity's injector.
     */
    private final ActivityInjectorImpl activityInjector;
    private final FragmentModule module;

    FragmentInjectorImpl(ActivityInjectorImpl activityInjector, FragmentModule module) {
      this.activityInjector = activityInjector;
      this.module = module;
    }

    /**
     * Taken from the fragment's module, not from the activity holder.
     */
    private Context fragmentContext() {
      return ContextFromComponentFactory.provideContextFromComponent(module);
    }

    /**
     * String lookups from the fragment's module; the favorite folder list and item info factory
     * take them.
     */
    private StringResources stringResources() {
      return StringResourcesFactory.provideStringResources(module);
    }

    /**
     * Delegates to the host activity's injector, so the fragment's navigator is built from its
     * activity.
     */
    private app.navigation.AppNavigator legacyNavigator() {
      return activityInjector.legacyNavigator();
    }

    @Override
    public void injectFavoriteFolderDeleteDialogFragment(app.favoritefolder2.FavoriteFolderDeleteDialogFragment fragment) {
      // Both objects are set as fields; the use case is new per call.
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.useCase = favoriteFolderUseCase();
    }

    @Override
    public void injectFeatureFragment(app.feature2.FeatureFragment fragment) {
      // A new view model per injection, with a new FeatureService, a per-activity navigator, the
      // session helper and the item flag store.
      fragment.viewModel = new app.feature2.FeatureViewModel(new FeatureService(baseClient()), legacyNavigator(), sessionHelper(), itemFlagStore());
      fragment.favRepository = favoriteItemsAllRepository();
      fragment.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public void injectShopReviewResultFragment(app.review.ShopReviewResultFragment fragment) {
      app.review.ReviewFragmentInjector.injectErrorHandler(fragment, apiErrorHandler());
      app.review.ReviewFragmentInjector.injectDisposables(fragment, disposableBag());
      // The list view model receives the per-activity navigator three times: directly, inside a
      // disposer and inside a text holder, each built by separate legacyNavigator() calls.
      app.review.ReviewFragmentInjector.injectViewModel(fragment, app.review.ReviewListViewModelProvider.newInstance(
          shopApi2(), legacyNavigator(),
          app.review.ReviewDisposerProvider.newInstance(legacyNavigator()),
          app.review.ReviewTextHolderProvider.newInstance(legacyNavigator())));
    }

    @Override
    public void injectFavoriteFolderSelectDialogFragment(app.favoritefolder2.FavoriteFolderSelectDialogFragment fragment) {
      fragment.useCase = favoriteFolderUseCase();
      fragment.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public void injectWebResultFragment(app.inject.members.WebResultFragment fragment) {
      // Receives both the pay session store and the holder built over it.
      app.inject.members.WebFragmentInjector.injectPaySessionInfo(fragment, paySessionStore());
      app.inject.members.WebFragmentInjector.injectUrls(fragment, webUrls());
      app.inject.members.WebFragmentInjector.injectUserInfo(fragment, appPrefs());
      app.inject.members.WebFragmentInjector.injectPaySessionStore(fragment, autoBackupState());
    }

    @Override
    public void injectFavoriteFolderFragment(app.config.FavoriteFolderFragment fragment) {
      // Six setters, the last a per-activity navigator.
      app.config.ClientDependencyInjector.setErrorHandler(fragment, apiErrorHandler());
      app.config.ClientDependencyInjector.setAuthProvider(fragment, sessionHelper());
      app.config.ClientDependencyInjector.setCacheManager(fragment, analyticsManager());
      app.config.ClientDependencyInjector.setSessionStore(fragment, itemFlagStore());
      app.config.ClientDependencyInjector.setLogger(fragment, favoriteFolderUseCase());
      app.config.ClientDependencyInjector.setInterceptor(fragment, legacyNavigator());
    }

    @Override
    public void injectSearchResultFragment(app.search.result.SearchResultFragment fragment) {
      // Eleven fields set directly; the search, related word and favorite folder objects are new
      // per call, the rest are kept or per-activity.
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.navigator = legacyNavigator();
      fragment.baseStatusManager = sessionHelper();
      fragment.faClient = analyticsManager();
      fragment.favManager = itemFlagStore();
      fragment.favRepo = favoriteItemsAllRepository();
      fragment.searchHistoryRepository = searchHistoryRepository();
      fragment.remoteConfigRepository = remoteConfigRepository();
      fragment.searchRepository = searchRepository();
      fragment.relatedWordRepository = relatedWordRepository();
      fragment.navigation = appNavigator();
    }

    @Override
    public void injectFavoriteFolderListFragment(app.config.FavoriteFolderListFragment fragment) {
      // Eight setters, including string lookups from the fragment's module and a per-activity
      // navigator.
      app.config.ServiceDependencyInjector.setErrorHandler(fragment, apiErrorHandler());
      app.config.ServiceDependencyInjector.setAuthProvider(fragment, sessionHelper());
      app.config.ServiceDependencyInjector.setCacheManager(fragment, analyticsManager());
      app.config.ServiceDependencyInjector.setSessionStore(fragment, itemFlagStore());
      app.config.ServiceDependencyInjector.setLogger(fragment, favoriteFolderUseCase());
      app.config.ServiceDependencyInjector.setRetryPolicy(fragment, favoriteItemsAllRepository());
      app.config.ServiceDependencyInjector.setListener(fragment, stringResources());
      app.config.ServiceDependencyInjector.setInterceptor(fragment, legacyNavigator());
    }

    /**
     * Thirteen setters: a per-call coupon repository, a new navigation helper from the host
     * activity, the kept authenticated HTTP client and Gson, and a per-activity navigator.
     */
    @Override
    public void injectWebFragment(in.thebase.base.view.fragment.WebFragment fragment) {
      in.thebase.base.view.fragment.WebFragmentInjector.injectErrorHandler(fragment, apiErrorHandler());
      in.thebase.base.view.fragment.WebFragmentInjector.injectExternalLinkChecker(fragment, webUrls());
      in.thebase.base.view.fragment.WebFragmentInjector.injectAppConfig(fragment, environmentConfig());
      in.thebase.base.view.fragment.WebFragmentInjector.injectDisposables(fragment, disposableBag());
      in.thebase.base.view.fragment.WebFragmentInjector.injectCouponRepository(fragment, couponRepository());
      in.thebase.base.view.fragment.WebFragmentInjector.injectAnalytics(fragment, analyticsManager());
      in.thebase.base.view.fragment.WebFragmentInjector.injectItemFavoriteUseCase(fragment, itemFlagStore());
      in.thebase.base.view.fragment.WebFragmentInjector.injectShopFollowUseCase(fragment, activityInjector.navigationHelper());
      in.thebase.base.view.fragment.WebFragmentInjector.injectGson(fragment, gson());
      in.thebase.base.view.fragment.WebFragmentInjector.injectDeepLinkHandler(fragment, deepLinkHandler());
      in.thebase.base.view.fragment.WebFragmentInjector.injectItemNavigator(fragment, appNavigator());
      in.thebase.base.view.fragment.WebFragmentInjector.injectDialogHelper(fragment, legacyNavigator());
      in.thebase.base.view.fragment.WebFragmentInjector.injectHttpClient(fragment, okHttpClient());
    }

    @Override
    public void injectFavoriteFragment(favorite3.FavoriteFragment fragment) {
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.compositeDisposable = disposableBag();
      fragment.eventTracker = favoriteFolderUseCase();
      fragment.viewTracker = analyticsManager();
      fragment.favManager = itemFlagStore();
      // A new view model per injection with its own FavoriteItemsRepository made with new over the
      // base client.
      fragment.viewModel = new favorite3.FavoriteViewModel(legacyNavigator(), sessionHelper(), itemFlagStore(), new favorite2.FavoriteItemsRepository(baseClient()));
    }

    @Override
    public void injectSearchResultListFragment(search.result.SearchResultFragment fragment) {
      // The follow manager comes from the host activity's injector; the search repository is new
      // per call.
      fragment.navigator = legacyNavigator();
      fragment.statusManager = sessionHelper();
      fragment.followManager = activityInjector.navigationHelper();
      fragment.faClient = analyticsManager();
      fragment.followRepo = torsaLorRepository();
      fragment.searchHistoryRepository = searchHistoryRepository();
      fragment.relatedWordRepository = relatedWordRepository();
      fragment.remoteConfigRepository = remoteConfigRepository();
      fragment.searchRepository = searchRepository();
      fragment.deviceStatusManager = screenMetrics();
      fragment.navigation = appNavigator();
    }

    @Override
    public void injectItemHistoryFragment(history2.ItemHistoryFragment fragment) {
      // The history list view model is built with the fragment's context, not the activity's.
      history2.HistoryFragmentInjector.setViewModel(fragment, history2.HistoryViewModelFactory.newInstance(
          historyItemsRepository(), legacyNavigator(), new app.inquiry.ui.HistoryListViewModel(fragmentContext())));
    }

    @Override
    public void injectShopReportFragment(shop3.ShopReportFragment fragment) {
      // Both fields are set directly.
      fragment.notificationPrefs = notificationPrefs();
      fragment.baseClient = baseClient();
    }

    @Override
    public void injectOrderHistoryDetailFragment(app.orderhistory.detail.OrderHistoryDetailFragment fragment) {
      // Nine fields, including per-call push settings repositories for the server side and the OS
      // side.
      fragment.navigator = legacyNavigator();
      fragment.navigation = appNavigator();
      fragment.canReviewRepository = new ReviewRemoteDataSource(baseClient());
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.orderHistoryDetailRepository = orderHistoryDetailRepository();
      fragment.pushSettingsRepository = pushSettingsRepository();
      fragment.osPushSettingsRepository = osPushSettingsRepository();
      fragment.remoteConfigRepository = remoteConfigRepository();
      fragment.baseStatusManager = sessionHelper();
    }

    @Override
    public void injectItemInfoFragment(in.thebase.base.contents.item3.ItemInfoFragment fragment) {
      // The item info screen takes thirteen inputs through its injector, the view model factory
      // included.
      app.item.ItemInfoInjector.setTracker(fragment, notificationPrefs());
      app.item.ItemInfoInjector.setBannerStore(fragment, analyticsManager());
      app.item.ItemInfoInjector.setItemStore(fragment, historyItemsRepository());
      app.item.ItemInfoInjector.setShopStore(fragment, legacyNavigator());
      app.item.ItemInfoInjector.setLoader(fragment, appPrefs());
      app.item.ItemInfoInjector.setRouter(fragment, sessionHelper());
      // The factory gets twenty inputs, several made fresh for this injection: a shop review
      // manager, a shop repository, an item info use case, a review data source and a mall
      // category repository, plus the fragment's context and strings.
      app.item.ItemInfoInjector.setListener(fragment, new app.cart.ItemInfoViewModel.ViewModelFactory(
          sessionHelper(), fragmentContext(), legacyNavigator(), appNavigator(), paymentMethodRepository(), new app.notify.ShopReviewManager(),
          itemFlagStore(), prefManager(), appPrefs(), stringResources(), itemClient(),
          new ShopRepository(new ShopRemote(baseClient())), apiErrorHandler(), favoriteItemsAllRepository(),
          torsaLorRepository(), new app.cart.ItemInfoUseCase(checkoutCartRepository()),
          new ReviewRemoteDataSource(baseClient()), remoteConfigRepository(), mallCategoryRepository(),
          errorCodeMapperUseCase()));
      // The remaining setters hand over kept objects only.
      app.item.ItemInfoInjector.setSyncStore(fragment, autoBackupState());
      app.item.ItemInfoInjector.setCartStore(fragment, itemFlagStore());
      app.item.ItemInfoInjector.setPaymentClient(fragment, favoriteItemsAllRepository());
      app.item.ItemInfoInjector.setApiClient(fragment, baseClient());
      app.item.ItemInfoInjector.setErrorHandler(fragment, apiErrorHandler());
      app.item.ItemInfoInjector.setRepository(fragment, remoteConfigRepository());
    }

    @Override
    public void injectTorsaLorListFragment(action.TorsaLorListFragment fragment) {
      // Two different navigators reach this fragment: the kept app navigator and a per-activity
      // one, plus another per-activity one inside its view model.
      action.TorsaLorFragmentFields.setDisposables(fragment, disposableBag());
      action.TorsaLorFragmentFields.setFollowService(fragment, torsaLorRepository());
      action.TorsaLorFragmentFields.setShopNavigator(fragment, appNavigator());
      action.TorsaLorFragmentFields.setNavigator(fragment, legacyNavigator());
      action.TorsaLorFragmentFields.setViewModel(fragment, action.TorsaLorViewModelFactory.newInstance(legacyNavigator(), sessionHelper()));
    }

    @Override
    public void injectItemBelreNixFragment(app.item.ShopItemsFragment itemBelreNixFragment) {
      // Two objects: a new payment method repository and the kept remote config repository.
      app.item.FragmentInjector.setApiClient(itemBelreNixFragment, paymentMethodRepository());
      app.item.FragmentInjector.setItemRepository(itemBelreNixFragment, remoteConfigRepository());
    }

    @Override
    public void injectShopDetailFragment(shop3.ShopDetailFragment fragment) {
      // Thirteen setters. Several are built fresh here, each from its own legacyNavigator() call:
      // a shop repository, a review disposer and a shop info model.
      shop3.ShopFragmentInjector.setErrorHandler(fragment, apiErrorHandler());
      shop3.ShopFragmentInjector.setShopUrlProvider(fragment, environmentConfig());
      shop3.ShopFragmentInjector.setClient(fragment, baseClient());
      shop3.ShopFragmentInjector.setInsets(fragment, screenMetrics());
      shop3.ShopFragmentInjector.setAnalytics(fragment, analyticsManager());
      shop3.ShopFragmentInjector.setRouter(fragment, favoriteItemsAllRepository());
      shop3.ShopFragmentInjector.setUserSession(fragment, torsaLorRepository());
      shop3.ShopFragmentInjector.setFollowManager(fragment, new ShopRepository(new ShopRemote(baseClient())));
      shop3.ShopFragmentInjector.setShopActions(fragment, appNavigator());
      shop3.ShopFragmentInjector.setLocationProvider(fragment, legacyNavigator());
      shop3.ShopFragmentInjector.setItemRepository(fragment, app.review.ReviewDisposerProvider.newInstance(legacyNavigator()));
      shop3.ShopFragmentInjector.setTracker(fragment, new shop3.ShopInfoModel(legacyNavigator()));
      // A toolbar controller made for this fragment, separate from the one its activity received
      // in injectBaseActivity.
      shop3.ShopFragmentInjector.setToolbarHelper(fragment, activityInjector.toolbarController());
    }

    @Override
    public void injectFeatureDetailFragment(app.feature2.FeatureDetailFragment fragment) {
      fragment.webUrls = webUrls();
      fragment.navigation = appNavigator();
    }

    @Override
    public void injectDSharedPreferencesFragment(in.thebase.base.debug.DSharedPreferencesFragment fragment) {
      // Debug screen; it reads the cart-side ApiClient and the stored preferences objects.
      app.debug.compose.DebugFragmentInjector.injectApiClient(fragment, cartApiClient());
      app.debug.compose.DebugFragmentInjector.injectPaySessionStore(fragment, paySessionStore());
      app.debug.compose.DebugFragmentInjector.injectAppPrefs(fragment, appPrefs());
      app.debug.compose.DebugFragmentInjector.injectNotificationPrefs(fragment, notificationPrefs());
      app.debug.compose.DebugFragmentInjector.injectPrefManager(fragment, prefManager());
    }

    @Override
    public void injectNotificationTestFragment(in.thebase.base.debug.NotificationTestFragment fragment) {
      // Gets the kept push notifier, the same object the application holds.
      app.debug.compose.DebugDialogInjector.injectPushNotifier(fragment, pushNotifier());
    }

    @Override
    public void injectDApiEnvFragment(in.thebase.base.debug.DApiEnvFragment fragment) {
      // Receives the API environment settings straight from its provider, the same object the main
      // activity receives.
      app.debug.compose.DebugRepositoryInjector.injectWebUrls(fragment, webUrls());
      app.debug.compose.DebugRepositoryInjector.injectApiEnvironmentSettings(fragment, apiEnvironmentSettingsProvider.get());
      app.debug.compose.DebugRepositoryInjector.injectAppPrefs(fragment, appPrefs());
      app.debug.compose.DebugRepositoryInjector.injectRepository(fragment, remoteConfigRepository());
    }

    @Override
    public void injectStatusFragment(in.thebase.base.debug.StatusFragment fragment) {
      // Debug status screen; all five objects are app-wide.
      app.debug.compose.DebugActivityInjector.injectWebUrls(fragment, webUrls());
      app.debug.compose.DebugActivityInjector.injectEnvironmentConfig(fragment, environmentConfig());
      app.debug.compose.DebugActivityInjector.injectPaySessionStore(fragment, paySessionStore());
      app.debug.compose.DebugActivityInjector.injectAppPrefs(fragment, appPrefs());
      app.debug.compose.DebugActivityInjector.injectPrefManager(fragment, prefManager());
    }

    @Override
    public void injectVariationOptionDialog(app.dialogs.VariationOptionDialog dialog) {
      // The item price repository is new per call over the base client.
      app.dialogs.ApiFragmentInjector.setErrorHandler(dialog, apiErrorHandler());
      app.dialogs.ApiFragmentInjector.setTracker(dialog, screenMetrics());
      app.dialogs.ApiFragmentInjector.setRepository(dialog, itemPriceRepository());
    }

    @Override
    public void injectLoginDialogFragment(app.dialogs.LoginDialogFragment dialog) {
      // Six setters; the pay session holder is the same object the BNPL and settings screens
      // receive.
      app.dialogs.LoginDialogFragmentInjector.setLoginConfig(dialog, webUrls());
      app.dialogs.LoginDialogFragmentInjector.setDebugConfig(dialog, environmentConfig());
      app.dialogs.LoginDialogFragmentInjector.setUserStore(dialog, appPrefs());
      app.dialogs.LoginDialogFragmentInjector.setTracker(dialog, screenMetrics());
      app.dialogs.LoginDialogFragmentInjector.setEventLogger(dialog, analyticsManager());
      app.dialogs.LoginDialogFragmentInjector.setPaySessionStore(dialog, autoBackupState());
    }

    @Override
    public void injectAgeVerificationDialog(app.config.AgeVerificationDialog dialog) {
      // Only the screen metrics object is injected.
      app.config.SessionFieldInjector.setHandler(dialog, screenMetrics());
    }

    @Override
    public void injectOrderListFragment(in.thebase.base.contents.order.list.OrderHistoryFragment fragment) {
      // The presenter gets the fragment's context, a per-activity navigator and a new order
      // history API over the base client.
      fragment.viewModel = app.couponlist.ContextPresenterFactory.createPresenter(fragmentContext(), legacyNavigator(),
          disposableBag(), apiErrorHandler(), new OrderHistoryApi(baseClient()));
      fragment.baseStatusManager = sessionHelper();
      fragment.navigator = legacyNavigator();
    }

    @Override
    public void injectSettingsFragment(in.thebase.base.contents.settings.AppAboutFragment fragment) {
      // Two app-wide objects.
      app.inject.members.SettingsInjector.setBaseBuildConfig(fragment, environmentConfig());
      app.inject.members.SettingsInjector.setNavigation(fragment, appNavigator());
    }

    @Override
    public void injectItem3Fragment(in.thebase.base.contents.item3.ItemImagesFragment fragment) {
      // Two separate per-activity navigators: one set directly, one inside the adapter.
      app.item.ContentsInjector.setImageLoader(fragment, legacyNavigator());
      app.item.ContentsInjector.setViewModel(fragment, app.item.AdapterFactory.newInstance(legacyNavigator()));
    }

    @Override
    public void injectSettingsDetailFragment(in.thebase.base.contents.settings.AccountSettingsFragment settingsFragment) {
      // The sign-out repository handed here is new per call.
      app.inject.members.SettingsFragmentInjector.injectTracker(settingsFragment, appNavigator());
      app.inject.members.SettingsFragmentInjector.injectPaymentSessionStore(settingsFragment, autoBackupState());
      app.inject.members.SettingsFragmentInjector.injectAnalytics(settingsFragment, signOutRepository());
    }

    @Override
    public void injectPrivacyPolicyFragment(in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyFragment fragment) {
      // disposableBag() is asked twice: once for the fragment and once for the policy object.
      privacypolicy.PrivacyPolicyFieldSetter.bindPolicyState(fragment, disposableBag());
      privacypolicy.PrivacyPolicyFieldSetter.bindPolicyView(fragment, privacypolicy.PrivacyPolicyFactory.createPolicy(
          new PrivacyPolicyRepository(new PrivacyPolicyRemote(baseClient())), disposableBag()));
    }

    @Override
    public void injectSelectImageSourceDialog(in.thebase.base.contents.message.ImageSourceDialogFragment selectImageSourceDialogFragment) {
      // Only the kept app navigator.
      app.chat.message.MessageFragmentInjector.setEventTracker(selectImageSourceDialogFragment, appNavigator());
    }

    @Override
    public void injectNewsItemFragment(in.thebase.base.contents.news_item.NewItemsListFragment fragment) {
      // Seven setters; the presenter combines a new item model over a per-activity navigator and a
      // service created over the base client.
      app.newarrival.NewsItemInjector.setErrorHandler(fragment, apiErrorHandler());
      app.newarrival.NewsItemInjector.setTracker(fragment, sessionHelper());
      app.newarrival.NewsItemInjector.setImageLoader(fragment, disposableBag());
      app.newarrival.NewsItemInjector.setSettings(fragment, itemFlagStore());
      app.newarrival.NewsItemInjector.setRepository(fragment, favoriteItemsAllRepository());
      app.newarrival.NewsItemInjector.setNavigator(fragment, legacyNavigator());
      app.newarrival.NewsItemInjector.setPresenter(fragment, app.newarrival.ItemControllerFactory.newInstance(
          app.newarrival.ItemModelFactory.newInstance(legacyNavigator()),
          app.client.ClientFactory.createService(baseClient())));
    }

    @Override
    public void injectRecommendedShopFragment(in.thebase.base.contents.recommended_shop.RecommendedShopListFragment fragment) {
      // The shop state combines a per-activity navigator, a new navigation helper, the session
      // helper and a new recommendation API.
      app.inject.recommended.RecommendedShopInjector.setShopClient(fragment, torsaLorRepository());
      app.inject.recommended.RecommendedShopInjector.setShopState(fragment, app.inject.recommended.RecommendedShopFactory.provideRecommendedShop(
          legacyNavigator(), activityInjector.navigationHelper(), sessionHelper(), new app.recommend2.ShopRecommendationApi(baseClient())));
    }

    @Override
    public void injectRecommendedItemFragment(in.thebase.base.contents.recommended_item.RecommendedItemListFragment fragment) {
      // The recommend repository is read straight from its provider, since no getter exists.
      fragment.viewModel = new app.recommend.RecItemsViewModel(legacyNavigator(), sessionHelper(), itemFlagStore(), recommendRepositoryProvider.get());
      fragment.favRepository = favoriteItemsAllRepository();
    }

    @Override
    public void injectFilteringSortFragment(in.thebase.base.contents.search.filtering.FilteringSortFragment fragment) {
      // A new sort section with the fragment's context and a per-activity navigator.
      fragment.listViewModel = new search2.SearchSortSection(fragmentContext(), legacyNavigator(), remoteConfigRepository());
    }

    @Override
    public void injectFilteringMallCategoryFragment(in.thebase.base.contents.search.filtering.FilteringMallCategoryFragment fragment) {
      // disposableBag() is asked twice here too: once for the view model and once for the
      // fragment's own field.
      fragment.listViewModel = new search2.CategoryFilterListViewModel(fragmentContext(), mallCategoryRepository(), disposableBag(), legacyNavigator());
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.compositeDisposable = disposableBag();
    }

    @Override
    public void injectFilteringStockFragment(in.thebase.base.contents.search.filtering.FilteringStockFragment fragment) {
      // A new stock filter section with the fragment's context.
      fragment.listViewModel = new search2.StockFilteringSection(fragmentContext(), legacyNavigator());
    }

    @Override
    public void injectSearchFilteringFragment(in.thebase.base.contents.search.filtering.SearchFilteringFragment fragment) {
      // Three fields set directly.
      fragment.apiErrorHandler = apiErrorHandler();
      fragment.compositeDisposable = disposableBag();
      fragment.navigator = legacyNavigator();
    }

    @Override
    public void injectCouponFragment(in.thebase.base.contents.coupon.CouponListFragment fragment) {
      // Unlike the order list, this presenter gets the host activity itself rather than the
      // fragment's context, plus a per-call coupon repository.
      fragment.viewModel = app.couponlist.ActivityPresenterFactory.createPresenter(activityInjector.activity(), legacyNavigator(),
          disposableBag(), apiErrorHandler(), couponRepository());
      fragment.compositeDisposable = disposableBag();
      fragment.faClient = analyticsManager();
    }

    @Override
    public void injectItemReportFragment(in.thebase.base.contents.item3.ItemReportFragment fragment) {
      // The notification prefs object is handed in as the navigator.
      app.item.ItemDetailInjector.setNavigator(fragment, notificationPrefs());
      app.item.ItemDetailInjector.setBaseClient(fragment, baseClient());
    }

    @Override
    public void injectInquiryFragment(in.thebase.base.contents.inquiry.InquiryFragment fragment) {
      // The view model takes the fragment's context and two new repositories over the base client,
      // among nine inputs.
      fragment.listViewModel = new in.thebase.base.contents.inquiry.InquiryViewModel(fragmentContext(), disposableBag(),
          new app.inquiry.ShopContactRepository(baseClient()), new app.inquiry.InquiryRepository(baseClient()), apiErrorHandler(),
          legacyNavigator(), paySessionStore(), appPrefs(), environmentConfig());
      fragment.client = baseClient();
      fragment.errorHandler = apiErrorHandler();
    }

    @Override
    public void injectTokushoFragment(in.thebase.base.contents.shop.tokusho.TokushoFragment tokushoFragment) {
      // The law data store is new per call.
      shop2.ShopTokushoInjector.injectLawDataStore(tokushoFragment, lawDataStore());
      shop2.ShopTokushoInjector.injectNavigator(tokushoFragment, appNavigator());
    }

    @Override
    public void injectAutocompleteFragment(in.thebase.base.contents.search.autocomplete.SearchAutocompleteFragment fragment) {
      // The GarviVio view model gets a new repository, the kept search history and a per-activity
      // navigator.
      fragment.garviVioViewModel = new garvivio.GarviVioViewModel(garviVioRepository(), searchHistoryRepository(), legacyNavigator());
      fragment.searchAutocompleteRepository = searchAutocompleteRepository();
      fragment.searchHistoryRepository = searchHistoryRepository();
      fragment.navigator = legacyNavigator();
      fragment.faClient = analyticsManager();
    }

    @Override
    public void injectTermsFragment(in.thebase.base.contents.settings.TermsFragment termsFragment) {
      // The terms repository is made per call from the base client.
      app.inject.members.SettingsSubInjector.injectShopSettings(termsFragment, termsOfServiceRepository());
    }

    @Override
    public void injectIxveNorFragment(in.thebase.base.contents.shop_push.IxveNorFragment fragment) {
      app.ixvenor.IxveNorFragmentInjector.setPushRegistry(fragment, analyticsManager());
      // The presenter takes eight inputs, including a new notification repository and a per-call
      // coupon repository.
      app.ixvenor.IxveNorFragmentInjector.setPushPresenter(fragment, app.ixvenor.IxveNorPresenterFactory.newInstance(
          disposableBag(), new IxveNorNotificationRepository(baseClient()), couponRepository(), apiErrorHandler(),
          legacyNavigator(), sessionHelper(), itemFlagStore(), analyticsManager()));
    }

    @Override
    public void injectHelpInquiryFragment(in.thebase.base.contents.settings.help_inquiry.HelpInquiryFragment fragment) {
      // Two fields set directly.
      fragment.remoteConfigRepository = remoteConfigRepository();
      fragment.navigator = legacyNavigator();
    }

    @Override
    public void injectMembershipDialog(in.thebase.base.contents.item3.ItemReportHelpSheet membershipDialogFragment) {
      // Only the kept app navigator.
      app.item.ItemDetailInjector2.setNavigation(membershipDialogFragment, appNavigator());
    }

    @Override
    public void injectShopCategoryFragment(shop3.ShopItemsFragment shopCategoryFragment) {
      // Three app-wide objects.
      shop3.ShopItemsFragmentInjector.setErrorHandler(shopCategoryFragment, apiErrorHandler());
      shop3.ShopItemsFragmentInjector.setClient(shopCategoryFragment, baseClient());
      shop3.ShopItemsFragmentInjector.setItemEventHandler(shopCategoryFragment, appNavigator());
    }

    @Override
    public void injectMaintenanceDialog(app.dialogs.MaintenanceDialogFragment maintenanceDialogFragment) {
      // Receives the kept maintenance gate, the same object the error handler and BaseActivity
      // hold.
      app.dialogs.MaintenanceDialogFragmentInjector.setCallback(maintenanceDialogFragment, maintenanceGate());
    }

    @Override
    public void injectPushSettingsFragment(in.thebase.base.contents.settings.push_settings.PushSettingsFragment fragment) {
      // Five setters, then the handler field set directly with a handler made for this injection.
      app.pushsettings.PushSettingsInjector.setPushGroup(fragment, analyticsManager());
      app.pushsettings.PushSettingsInjector.setPushChannel(fragment, environmentConfig());
      app.pushsettings.PushSettingsInjector.setPushSound(fragment, appNavigator());
      app.pushsettings.PushSettingsInjector.setPushBadge(fragment, pushNotifier());
      app.pushsettings.PushSettingsInjector.setPushPreview(fragment, pushSettingsRepository());
      fragment.listener = pushSettingsHandler();
    }
  }

  // endregion

  // region Service and view injectors

  private final class ServiceInjectorImpl implements ServiceInjector {
    @Override
    public void injectFirebaseMessagingService(in.thebase.base.contents_external.firebase.BASEFirebaseMessagingService service) {
      // Four app-wide objects; the message activity tracker is read from its provider, the same
      // object the application holds.
      app.fcm.MessagingServiceInjector.injectMessageHandler(service, analyticsManager());
      app.fcm.MessagingServiceInjector.injectSettings(service, fcmTokenManager());
      app.fcm.MessagingServiceInjector.injectTokenStore(service, messageActivityTrackerProvider.get());
      app.fcm.MessagingServiceInjector.injectNotifier(service, pushNotifier());
    }
  }

  private final class ViewInjectorImpl implements ViewInjector {
    @Override
    public void injectView(itemdetail.ItemDetailNavigator view) {
      // The navigator takes nothing from the graph.
    }
  }

  // endregion

  // region Feature components

  private final class BnplComponentImpl implements BnplComponent {
    @Override
    public void inject(in.thebase.base.bnpl.BnplActivity activity) {
      // The five BNPL repositories are read straight from their providers; all share one BNPL data
      // store.
      activity.beldeLorRepository = beldeLorRepositoryProvider.get();
      activity.monthlyBillingRepository = monthlyBillingRepositoryProvider.get();
      activity.renretecRepository = renretecRepositoryProvider.get();
      activity.paymentMethodDetailRepository = paymentMethodDetailRepositoryProvider.get();
      activity.changePaymentCvsRepository = changePaymentCvsRepositoryProvider.get();
      activity.faClient = analyticsManager();
      activity.navigation = appNavigator();
      activity.paySessionIdHelper = autoBackupState();
      activity.baseApiWebUrls = webUrls();
      activity.baseBuildConfig = environmentConfig();
      activity.remoteConfigRepository = remoteConfigRepository();
    }
  }

  private final class CartComponentImpl implements CartComponent {
    @Override
    public void inject(in.thebase.base.cart.CheckoutCartActivity activity) {
      // A new input validator from the module on each injection.
      app.checkout.CheckoutCartInjector.injectState(activity, InputValidatorFactory.provideInputValidator(appModule));
      app.checkout.CheckoutCartInjector.injectErrorHandler(activity, apiErrorHandler());
      app.checkout.CheckoutCartInjector.injectRepository(activity, cartAmountUseCase());
      app.checkout.CheckoutCartInjector.injectCartModel(activity, checkoutCartUseCase());
      app.checkout.CheckoutCartInjector.injectPresenter(activity, errorCodeMapperUseCase());
      app.checkout.CheckoutCartInjector.injectNavigator(activity, analyticsManager());
      app.checkout.CheckoutCartInjector.injectTracker(activity, historyItemsUseCase());
      app.checkout.CheckoutCartInjector.injectResolver(activity, appNavigator());
    }

    @Override
    public void inject(in.thebase.base.cart.CheckoutCartWebViewActivity activity) {
      app.checkout.CheckoutCartWebViewInjector.injectLoader(activity, environmentConfig());
      app.checkout.CheckoutCartWebViewInjector.injectCallbacks(activity, cartAmountUseCase());
      app.checkout.CheckoutCartWebViewInjector.injectClient(activity, checkoutCartErrorUseCase());
      app.checkout.CheckoutCartWebViewInjector.injectWebModel(activity, checkoutCartUseCase());
      // A new share reminder over app prefs per injection.
      app.checkout.CheckoutCartWebViewInjector.injectRouter(activity, ShareReminderProvider.provideShareReminder(appModule, appPrefs()));
      app.checkout.CheckoutCartWebViewInjector.injectTheme(activity, analyticsManager());
      app.checkout.CheckoutCartWebViewInjector.injectSession(activity, deepLinkHandler());
      app.checkout.CheckoutCartWebViewInjector.injectConfig(activity, loginRepository());
      app.checkout.CheckoutCartWebViewInjector.injectBridge(activity, autoBackupState());
      app.checkout.CheckoutCartWebViewInjector.injectStrings(activity, rejectPreferenceUseCase());
      // The web message parser is read straight from its provider; this screen is its one reader.
      app.checkout.CheckoutCartWebViewInjector.injectUrls(activity, webMessageParserProvider.get());
    }
  }

  private final class ShopComponentImpl implements ShopComponent {
    @Override
    public void inject(app.follow.shops.TorsaLorItemsFragment fragment) {
      // A new FollowModule is made on each injection to provide the database from the app context.
      fragment.followItemsRepository = new follow.FollowItemsRepository(baseClient());
      fragment.favoriteItemsAllRepository = favoriteItemsAllRepository();
      fragment.torsaLorItemDatabase = new follow.FollowModule().provideDatabase(context());
      fragment.navigation = appNavigator();
      fragment.tracker = analyticsManager();
    }
  }

  /** The follow screens' injector, reached through the application as follow.NavigatorProvider. */
  private final class FollowComponentImpl implements follow.FragmentNavigator {
    @Override
    public void showFragment(app.follow.shops.TorsaLorItemsFragment fragment) {
      // A new shop component for each call, so this fragment receives exactly the fields
      // ShopComponent.inject sets.
      new ShopComponentImpl().inject(fragment);
    }

    @Override
    public void showSheet(app.follow.shops.FollowTabFragment fragment) {
      // Three kept objects set directly.
      fragment.followShopsAllRepository = torsaLorRepository();
      fragment.statusManager = sessionHelper();
      fragment.navigation = appNavigator();
    }
  }

  /** The news tabs' router factory: one router per activity. */
  private final class RouterFactoryImpl implements RouterFactory {
    @Override
    public app.inject.activity.FragmentRouter createFragmentRouter(app.inject.activity.ActivityHolder module) {
      // A new router per activity holder.
      return new FragmentRouterImpl(module);
    }
  }

  private final class FragmentRouterImpl implements app.inject.activity.FragmentRouter {
    private final app.inject.activity.ActivityHolder holder;

    /**
     * Kept so each router builds its navigators from one activity.
     */
    FragmentRouterImpl(app.inject.activity.ActivityHolder holder) {
      this.holder = holder;
    }

    /**
     * Asks NavigatorFactory on each call with this router's activity; the result is not kept.
     */
    private app.navigation.AppNavigator legacyNavigator() {
      return NavigatorFactory.provideNavigator(holder.getActivity(), deepLinkHandler());
    }

    /**
     * A new service and repository per call, so the two news fragments get separate services.
     */
    private app.news2.NewsFeedService newsFeedService() {
      return new app.news2.NewsFeedService(new NewsRepositoryImpl(baseClient()));
    }

    @Override
    public void showFirst(in.thebase.base.news.NewsTabFragment fragment) {
      // Only the kept app navigator.
      fragment.navigation = appNavigator();
    }

    @Override
    public void showSecond(in.thebase.base.news.NewsFragment fragment) {
      // Seven fields; the news service is new for this fragment.
      fragment.navigator = legacyNavigator();
      fragment.faClient = analyticsManager();
      fragment.baseStatusManager = sessionHelper();
      fragment.pushHelper = pushNotifier();
      fragment.basePrefManager = appPrefs();
      fragment.newsUseCase = newsFeedService();
      fragment.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public void showThird(in.thebase.base.news.NewsFragment2 fragment) {
      // Six fields; both navigator types are set.
      fragment.newsUseCase = newsFeedService();
      fragment.remoteConfigRepository = remoteConfigRepository();
      fragment.navigation = appNavigator();
      fragment.basePrefManager = appPrefs();
      fragment.navigator = legacyNavigator();
      fragment.statusManager = sessionHelper();
    }
  }

  /** The Home tab's handler: one per activity. */
  private final class FragmentHandlerImpl implements FragmentHandler {
    /**
     * The holder type here comes from app.navigation2, not the app.inject.activity type used by
     * the router.
     */
    private final app.navigation2.ActivityHolder holder;

    FragmentHandlerImpl(app.navigation2.ActivityHolder holder) {
      this.holder = holder;
    }

    @Override
    public void inject(app.home.HomeFragment fragment) {
      // Built once per inject and handed to the fragment through setNavigator.
      app.navigation.AppNavigator navigator = NavigatorFactory.provideNavigator(holder.getActivity(), deepLinkHandler());
      app.home.ScreenInjector.setListener(fragment, appPrefs());
      // Thirteen setters; the emergency repository, the favorite folder repository and the
      // FavoriteItemsRepository are new per injection.
      app.home.ScreenInjector.setFormatter(fragment, new emergency.EmergencyRepository(baseClient()));
      app.home.ScreenInjector.setPresenter(fragment, analyticsManager());
      app.home.ScreenInjector.setRepository(fragment, BaseClientRepositoryFactory.createRepository(baseClient()));
      app.home.ScreenInjector.setMapper(fragment, favoriteItemsAllRepository());
      app.home.ScreenInjector.setAnalytics(fragment, new favorite2.FavoriteItemsRepository(baseClient()));
      app.home.ScreenInjector.setClient(fragment, torsaLorRepository());
      // The home repository is read straight from its provider; this is its one reader.
      app.home.ScreenInjector.setState(fragment, homeRepositoryProvider.get());
      app.home.ScreenInjector.setRouter(fragment, historyItemsUseCase());
      app.home.ScreenInjector.setDialogHelper(fragment, deepLinkHandler());
      app.home.ScreenInjector.setPreferences(fragment, appNavigator());
      app.home.ScreenInjector.setNavigator(fragment, navigator);
      app.home.ScreenInjector.setFactory(fragment, sessionHelper());
    }
  }

  private final class HandlerFactoryImpl implements HandlerFactory {
    @Override
    public FragmentHandler createHandler(app.navigation2.ActivityHolder module) {
      // A new handler per activity holder.
      return new FragmentHandlerImpl(module);
    }
  }

  /** The auto-distributed coupon screen and the external-links screens. */
  private final class BriraRaComponentImpl implements BriraRaComponent {
    @Override
    public void inject(in.thebase.base.others.auto_distribute_coupon.BriraRaActivity activity) {
      // Two coupon repositories of different types: the kept distribution one and a new one from
      // couponRepository().
      activity.distributionCouponRepository = distributionCouponRepositoryProvider.get();
      activity.couponRepository = couponRepository();
      activity.navigation = appNavigator();
      activity.apiErrorHandler = apiErrorHandler();
    }

    @Override
    public ExternalLinksInjector plus(activity.ActivityModule module) {
      // A new external-links injector per activity module.
      return new ExternalLinksInjectorImpl(module);
    }
  }

  private final class ExternalLinksInjectorImpl implements ExternalLinksInjector {
    private final activity.ActivityModule module;

    ExternalLinksInjectorImpl(activity.ActivityModule module) {
      this.module = module;
    }

    @Override
    public void inject(in.thebase.base.others.ExternalLinksFragment fragment) {
      // Two app-wide objects.
      app.mypage.ExternalLinksInjector.setTracker(fragment, appNavigator());
      app.mypage.ExternalLinksInjector.setLinkRepository(fragment, remoteConfigRepository());
    }

    @Override
    public void inject(in.thebase.base.others.ExternalLinksActivity activity) {
      // Only the kept remote config repository.
      app.mypage.ExternalLinksActivityInjector.setLinkRepository(activity, remoteConfigRepository());
    }

    @Override
    public void injectFragment(app.mypage.AccountMenuFragment fragment) {
      // Eight setters; the BNPL usage repository is read from its provider, and the unread room
      // count use case is made new over the kept tracker.
      app.mypage.ScreenInjector.setAppCallback(fragment, bnplUsageRepositoryProvider.get());
      app.mypage.ScreenInjector.setResultHandler(fragment, buildEnvironment());
      app.mypage.ScreenInjector.setNavigator(fragment, analyticsManager());
      app.mypage.ScreenInjector.setActionTracker(fragment, appNavigator());
      app.mypage.ScreenInjector.setPaymentSessionStore(fragment, autoBackupState());
      app.mypage.ScreenInjector.setLinkRepository(fragment, remoteConfigRepository());
      app.mypage.ScreenInjector.setIntent(fragment, showkaseIntent());
      app.mypage.ScreenInjector.setErrorHandler(fragment, new UnreadRoomCountUseCase(unreadRoomCountTracker()));
    }
  }

  /** The search screens for shops. */
  private final class SearchComponentImpl implements search.SearchComponent {
    @Override
    public void inject(in.thebase.base.search.SearchShopAutocompleteFragment fragment) {
      // Three app-wide objects.
      fragment.searchAutocompleteRepository = searchAutocompleteRepository();
      fragment.navigation = appNavigator();
      fragment.tracker = analyticsManager();
    }

    @Override
    public search.SearchComponent.ActivityInjector plus(injection.ActivityModule module) {
      // The returned injector is a lambda that sets one field, the kept app navigator.
      return activity -> activity.navigation = appNavigator();
    }
  }

  /** The start screens: walk-through, login branch and the shops to follow. */
  private final class StartComponentImpl implements injection.ActivityComponent {
    @Override
    public injection.FragmentInjector createInjector(injection.ActivityModule module) {
      // A new start fragment injector per call.
      return new StartFragmentInjectorImpl();
    }
  }

  private final class StartFragmentInjectorImpl implements injection.FragmentInjector {
    @Override
    public void inject(in.thebase.base.start.PopularShopFollowFragment fragment) {
      // The start use case is new per call; this, the login branch and purchased shop fragments
      // each get their own.
      fragment.startUseCase = startUseCase();
    }

    @Override
    public void inject(in.thebase.base.start.WalkThroughFragment fragment) {
      // Three app-wide objects, including the pay session holder.
      fragment.basePrefManager = appPrefs();
      fragment.paySessionIdHelper = autoBackupState();
      fragment.navigation = appNavigator();
    }

    @Override
    public void inject(in.thebase.base.start.LoginBranchFragment fragment) {
      // Four fields; the start use case is new for this fragment.
      fragment.navigation = appNavigator();
      fragment.startUseCase = startUseCase();
      fragment.basePrefManager = appPrefs();
      fragment.faClient = analyticsManager();
    }

    @Override
    public void inject(in.thebase.base.start.PurchasedShopFragment fragment) {
      // A new start use case for this fragment.
      fragment.startUseCase = startUseCase();
    }
  }

  // endregion
}
