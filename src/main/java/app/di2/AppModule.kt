/*
 * Builds the app's objects by hand: each method constructs one dependency from the parameters it
 * is handed, so whatever calls these methods must build those parameters first and decides whether
 * results are reused or rebuilt. Network access takes two routes: a Gson-based Retrofit setup for
 * some service interfaces, and a Moshi-based ApiClient that creates the generated API interfaces.
 * Both run on OkHttpClient instances built here. Those APIs feed data stores, data stores feed
 * repositories that take a CoroutineDispatcher, and repositories feed use cases. The only state
 * the class holds is the Application, the build config and the navigator given to its constructor.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import androidx.room.Room
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jaltavia.api.apis.AppUserApi
import com.jaltavia.api.apis.BnplApi
import com.jaltavia.api.apis.CouponApi
import com.jaltavia.api.apis.HomeApi
import com.jaltavia.api.apis.MyPageApi
import com.jaltavia.api.apis.RecommendApi
import com.jaltavia.cart.apis.CartApi
import com.jaltavia.cart.apis.ErrorCodeMapperApi
import com.jaltavia.cart.apis.ShopApi
import `in`.thebase.base.api.BaseApiService
import `in`.thebase.base.api.BaseApiV1Service
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.BaseInterceptor
import `in`.thebase.base.api.EnumRetrofitConverterFactory
import `in`.thebase.base.api.Status
import `in`.thebase.base.api.StatusDeserializer
import `in`.thebase.base.enums.CouponType
import `in`.thebase.base.enums.CouponTypeDeserializer
import `in`.thebase.base.infra.datastore.api.BaseApiTrackService
import `in`.thebase.base.infra.repository.FlagRepository
import `in`.thebase.base.infra.repository.OsPushSettingsRepository
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.infra.repository.RemoteConfigVersionRepository
import `in`.thebase.base.repository.trend_keyword.GarviVioDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import analytics.AnalyticsManager
import analytics.CampaignTracker
import analytics.FirebaseEventSender
import analytics.TrackEventSender
import app.fcm.AnalyticsLogger
import app.repository.FirebaseAuthRepository
import app.repository.RepositoryHolder
import app.repository.SearchRepository
import app.trend.GarviVioRepository
import favorite.FavoriteItemsAllRepository
import config.BuildEnvironment
import config.EnvironmentConfig
import app.checkout.ErrorCodeMapperApiDataStore
import app.checkout.ErrorCodeMapperCacheDataStore
import app.checkout.ErrorCodeMapperRepository
import app.checkout.InputValidator
import app.checkout.CheckoutCartDataStore
import app.checkout.CheckoutCartRepository
import app.home.HomeDataStore
import app.home.HomeRepository
import app.api.TorsaLorRepository
import app.cart.moshi.ApiClient
import app.cart.moshi.MoshiProvider
import app.cart.ItemClient
import app.cart.mapper.WebCartErrorsParser
import app.cart.mapper.WebMessageParser
import auth.HttpBearerAuth
import app.net.interceptor.NoCacheInterceptor
import app.net.retrofit.WebCartErrorCallAdapterFactory
import app.dravilia.WebUrls
import app.navigation3.AppNavigator
import app.history.HistoryItemsRepository
import prefs.AppPrefs
import prefs.PrefManager
import prefs.PaySessionStore
import notification.NotificationStatus
import app.remoteconfig.RemoteConfigVersionDataStore
import app.orderhistory.OrderHistoryDetailRepository
import app.realm.MallCategoryRealmCopyUseCase
import app.realm.MallCategoryRealmManager
import app.realm.RealmManager
import app.config2.RemoteConfigValues
import app.config2.RemoteConfigFetcher
import app.payment.PaymentMethodRepository
import coupon.data.CouponDataStore
import coupon.data.CouponRepository
import app.pushsettings.PushSettingsHandler
import app.prefs.NotificationPrefs
import app.notify.SessionHelper
import app.notify.RemoteConfigAlarmScheduler
import app.core.UnreadRoomCountTracker
import app.core.ScreenMetrics
import app.core.ScreenTracker
import app.core.createShowkaseIntent
import app.showkase.ShowkaseTarget
import api.ReviewApi
import app.bnpl.BnplDataStore
import app.bnpl.BnplUsageRepository
import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.BeldeLorRepository
import app.bnpl.DeviceInfo2
import app.bnpl.MonthlyBillingRepository
import app.bnpl.MyPageDataStore
import app.bnpl.OpenApiHelper
import app.bnpl.PaymentMethodDetailRepository
import app.bnpl.RenretecDataStore
import app.bnpl.RenretecRepository
import app.account.SignOutRepository
import app.chat.message.UnreadCountManager
import app.chat.message.MessageActivityTracker
import app.pushsettings2.PushSettingsRepositoryImpl
import app.message.MessagesRemoteDataSource
import app.domain.ErrorCodeMapperUseCase
import app.domain.HistoryItemsUseCase
import app.domain.RejectPreferenceUseCase
import app.domain.RemoteConfigVersionUseCase
import app.push.PushNotifier
import app.client2.TermsOfServiceRepository
import app.deeplink.AutoBackupState
import app.deeplink.MaintenanceGate
import app.deeplink.DeepLinkHandler
import app.deeplink.AppsFlyerTracker
import app.deeplink.ApiEnvironmentSettings
import base.recommend.RecommendDataStore
import base.recommend.RecommendRepository
import base.law.LawDataStore
import io.reactivex.disposables.CompositeDisposable
import app.search.RelatedWordRepository
import login.LogInLifecycleManager
import checkout.CheckoutCartErrorUseCase
import checkout.CheckoutCartUseCase
import checkout.ShareReminder

/**
 * provideBuildConfig and provideNavigation return two of the constructor values unchanged. The
 * Application is used directly wherever a method here needs a Context or resources without taking
 * one as a parameter.
 */
internal class AppModule(
    private val application: Application,
    private val baseBuildConfig: EnvironmentConfig,
    private val navigation: AppNavigator,
) {

    fun provideCartCache() = InputValidator()

    fun provideBuildConfig() = baseBuildConfig

    /**
     * A staging build counts as production; any other build has the debug menu.
     */
    fun provideDebugMenuEnable(baseBuildConfig: EnvironmentConfig) =
        BuildEnvironment(baseBuildConfig.isStaging)

    /**
     * PrefManager wraps the Application, and provideBasePrefManager layers AppPrefs on top of it;
     * many methods below take that AppPrefs.
     */
    fun providePrefManager() = PrefManager(application)

    fun provideBasePrefManager(prefManager: PrefManager) = AppPrefs(prefManager)

    /**
     * Any SharedPreferences works here; provideDefaultSharedPreferences supplies the app-wide
     * default file.
     */
    fun provideBasePreferences(preferences: SharedPreferences) = NotificationPrefs(preferences)

    fun provideAutoBackupPreferences() = PaySessionStore(application)

    /**
     * The default file is named after the package, so every getDefaultSharedPreferences caller in
     * the process reads and writes the same data as the object built from this one.
     */
    fun provideDefaultSharedPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Returns the process-wide instance for the default Firebase app, so every call yields the
     * same object. The default FirebaseApp must already be initialised, or getInstance throws.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun provideAppContext(): Context = application.applicationContext

    /**
     * Builds a fresh Retrofit on the given client for each call. Retrofit uses the first converter
     * factory that returns a converter, and GsonConverterFactory answers for every request and
     * response body, so bodies always go through the given Gson. EnumRetrofitConverterFactory is
     * reached only for conversions that Gson's factory does not offer, such as turning parameters
     * into strings. The base URL is read from WebUrls once, here, so a later change to it needs a
     * new service.
     */
    fun provideBaseApiV1Service(okHttpClient: OkHttpClient, gson: Gson, baseApiWebUrls: WebUrls): BaseApiV1Service {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseApiWebUrls.baseUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(EnumRetrofitConverterFactory())
            .build()
            .create(BaseApiV1Service::class.java)
    }

    /**
     * Uses whatever Retrofit it is handed; that instance's base URL, client and converters decide
     * how BaseApiService calls behave.
     */
    fun provideBaseApiService(retrofit: Retrofit): BaseApiService =
        retrofit.create(BaseApiService::class.java)

    fun provideWebCartErrorMapper(): WebCartErrorsParser = WebCartErrorsParser()

    fun provideWebCartErrorCache(): WebMessageParser = WebMessageParser()

    /**
     * This service's base URL comes from locale on the build config, not from WebUrls.
     * Retrofit's baseUrl throws if the value is not an http(s) URL, or if it has a path that does
     * not end in '/'.
     */
    fun provideTrackApi(okHttpClient: OkHttpClient, gson: Gson, baseBuildConfig: EnvironmentConfig): BaseApiTrackService {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseBuildConfig.locale)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(EnumRetrofitConverterFactory())
            .build()
            .create(BaseApiTrackService::class.java)
    }

    /**
     * Names are mapped in snake case: a Kotlin field couponType reads and writes the JSON key
     * coupon_type. Status and CouponType are parsed by their own deserializers instead of Gson's
     * reflection-based handling.
     */
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Status::class.java, StatusDeserializer())
        builder.registerTypeAdapter(CouponType::class.java, CouponTypeDeserializer())
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return builder.create()
    }

    /**
     * Goes through the Moshi ApiClient, not the Gson Retrofit, so BnplApi follows that client's
     * base URL, auth and serializer.
     */
    fun provideBnplApi(apiClient: ApiClient): BnplApi {
        return apiClient.createService(BnplApi::class.java)
    }

    /**
     * newBuilder copies the given client's settings, interceptors included, and shares its
     * connection pool and dispatcher, so this client starts with the same timeouts and interceptor
     * chain. MoshiProvider.moshi.newBuilder starts from the shared Moshi without changing it. The
     * bearer auth is registered under the name AccessToken.
     */
    fun provideApiClient(baseApiWebUrls: WebUrls, okHttpClient: OkHttpClient): ApiClient {
        return ApiClient(
            baseUrl = baseApiWebUrls.baseUrl(),
            okHttpClientBuilder = okHttpClient.newBuilder(),
            serializerBuilder = MoshiProvider.moshi.newBuilder()
        ).addAuthorization("AccessToken", HttpBearerAuth("bearer"))
    }

    /**
     * Application interceptors run in the order they are added. BaseInterceptor changes the
     * request first, the logger then sees that changed request, and NoCacheInterceptor runs last
     * among them. Every service and ApiClient built on this client inherits the chain.
     */
    fun provideHttpClient(interceptor: BaseInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // The value is in milliseconds, so 30_000 gives 30 seconds, used alike for connect, read
        // and write. Each is a separate limit, so one slow call can take longer than 30 seconds in
        // total.
        val networkTimeout = 30_000L
        return OkHttpClient.Builder()
            .connectTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(NoCacheInterceptor())
            .build()
    }

    /**
     * Level NONE keeps the logger silent. provideHttpClient and provideHttpClientNoAuth both take
     * an HttpLoggingInterceptor, so a higher level set here reaches each client that is given this
     * instance.
     */
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    /**
     * A pure pass-through. The arguments are positional, so their order must match
     * AnalyticsManager's constructor.
     */
    fun provideAnalyticsTracker(
        firebaseAnalytics: FirebaseAnalytics,
        screenNameManager: ScreenTracker,
        faEventLogSender: FirebaseEventSender,
        trackEventLogSender: TrackEventSender,
        basePrefManager: AppPrefs,
        autoBackupPreferences: PaySessionStore,
        baseBuildConfig: EnvironmentConfig
    ): AnalyticsManager {
        return AnalyticsManager(
            firebaseAnalytics,
            screenNameManager,
            faEventLogSender,
            trackEventLogSender,
            basePrefManager,
            autoBackupPreferences,
            baseBuildConfig
        )
    }

    fun provideAuthDataStore(basePrefManager: AppPrefs) = ShareReminder(basePrefManager)

    /**
     * Takes the cart-package AppUserApi from provideCartAppUserApi, not the api-package one from
     * provideAppUserApi. The two are different types, so passing the wrong one does not compile.
     */
    fun provideCheckoutCartDataStore(apiClient: ApiClient, appUserApi: com.jaltavia.cart.apis.AppUserApi, cartApi: CartApi, shopApi: ShopApi, baseBuildConfig: EnvironmentConfig) : CheckoutCartDataStore =
        CheckoutCartDataStore(apiClient, appUserApi, cartApi, shopApi, baseBuildConfig)

    fun provideCheckoutCartRepositoryImpl(basePrefManager: AppPrefs, autoBackupPreferences: PaySessionStore, checkoutCartDataStore: CheckoutCartDataStore, dispatcher: CoroutineDispatcher) : CheckoutCartRepository =
        CheckoutCartRepository(basePrefManager, autoBackupPreferences, checkoutCartDataStore, dispatcher)

    /**
     * Pairs the API-backed store with the store from provideErrorCodeCacheStore. Both
     * provideErrorCodeMapperUseCase and provideCheckoutCartErrorMapperStore take a repository of
     * this type, so they share its data stores only when the caller passes them the same instance.
     */
    fun provideErrorCodeMapperRepository(errorCodeMapperApiDataStore: ErrorCodeMapperApiDataStore, errorCodeMapperCacheDataStore: ErrorCodeMapperCacheDataStore) : ErrorCodeMapperRepository = ErrorCodeMapperRepository(errorCodeMapperApiDataStore, errorCodeMapperCacheDataStore)

    fun provideErrorCodeMapperUseCase(errorCodeMapperRepository: ErrorCodeMapperRepository) = ErrorCodeMapperUseCase(errorCodeMapperRepository)

    fun provideCheckoutCartUseCase(checkoutCartRepository: CheckoutCartRepository) : CheckoutCartUseCase = CheckoutCartUseCase(checkoutCartRepository)

    fun provideCheckoutCartErrorMapperStore(errorCodeMapperRepository: ErrorCodeMapperRepository) = CheckoutCartErrorUseCase(errorCodeMapperRepository)

    /**
     * Each createService call here gives a service bound to whichever ApiClient is passed. Passing
     * the customer client from provideCustomerApiClient instead of provideApiClient's would switch
     * the base URL, auth and error handling.
     */
    fun provideCartApi(apiClient: ApiClient) = apiClient.createService(CartApi::class.java)

    fun provideAutoBackupRepository(autoBackupPreferences: PaySessionStore) = AutoBackupState(autoBackupPreferences)

    fun provideShopApi(apiClient: ApiClient) = apiClient.createService(ShopApi::class.java)

    /**
     * Two different AppUserApi interfaces exist. This one is from com.jaltavia.api.apis, and the
     * one below is from com.jaltavia.cart.apis.
     */
    fun provideAppUserApi(apiClient: ApiClient) = apiClient.createService(AppUserApi::class.java)

    fun provideCartAppUserApi(apiClient: ApiClient) = apiClient.createService(com.jaltavia.cart.apis.AppUserApi::class.java)

    fun provideRecommendApi(apiClient: ApiClient) = apiClient.createService(RecommendApi::class.java)

    fun provideMyPageApi(apiClient: ApiClient) = apiClient.createService(MyPageApi::class.java)

    fun provideHomeApi(apiClient: ApiClient) = apiClient.createService(HomeApi::class.java)

    fun provideCouponApi(apiClient: ApiClient) = apiClient.createService(CouponApi::class.java)


    fun provideErrorCodeMapperApi(apiClient: ApiClient) = apiClient.createService(ErrorCodeMapperApi::class.java)

    fun provideErrorCodeApiStore(errorCodeMapperApi: ErrorCodeMapperApi) : ErrorCodeMapperApiDataStore = ErrorCodeMapperApiDataStore(errorCodeMapperApi)

    fun provideErrorCodeCacheStore() : ErrorCodeMapperCacheDataStore = ErrorCodeMapperCacheDataStore()

    /**
     * BnplUsageRepository is built here on the MyPage data store, so its data source is MyPageApi,
     * not BnplApi.
     */
    fun provideMyPageRepository(myPageDataStore: MyPageDataStore, coroutineDispatcher: CoroutineDispatcher) = BnplUsageRepository(myPageDataStore, coroutineDispatcher)

    fun provideMyPageDataStore(myPageApi: MyPageApi, openApiHelper: OpenApiHelper, coroutineDispatcher: CoroutineDispatcher) = MyPageDataStore(myPageApi, openApiHelper, coroutineDispatcher)

    fun provideRecommendDataStore(recommendApi: RecommendApi, openApiHelper: OpenApiHelper) = RecommendDataStore(recommendApi, openApiHelper)

    fun provideRecommendRepository(recommendDataStore: RecommendDataStore, coroutineDispatcher: CoroutineDispatcher) = RecommendRepository(recommendDataStore, coroutineDispatcher)

    /**
     * Copies trackingId and versionCode out of the build config at construction, so OpenApiHelper
     * holds those values rather than the config object. The MyPage, recommend, BNPL, home and
     * coupon data stores all take this helper type.
     */
    fun provideOpenApiHelper(autoBackupPreferences: PaySessionStore, basePrefManager: AppPrefs, baseBuildConfig: EnvironmentConfig, deviceInfo: DeviceInfo2): OpenApiHelper = OpenApiHelper(
        autoBackupPreferences,
        basePrefManager,
        baseBuildConfig.trackingId,
        baseBuildConfig.versionCode,
        deviceInfo
    )

    fun provideDeviceInfo(context: Context) = DeviceInfo2(context)

    /**
     * WebUrls combines the build config, saved prefs, BuildEnvironment and two remote config
     * sources. It supplies baseUrl for the Retrofit and Moshi clients and cartApiUrl for the
     * customer client, so the remote config chain (provideRemoteConfigDataStore, then
     * provideRemoteConfigRepository) must be built before it.
     */
    fun provideApiWebUrls(
        baseBuildConfig: EnvironmentConfig,
        basePrefManager: AppPrefs,
        debugMenuEnable: BuildEnvironment,
        remoteConfigDataStore: RemoteConfigValues,
        remoteConfigRepository: RemoteConfigRepository
    ) = WebUrls(baseBuildConfig, basePrefManager, debugMenuEnable, remoteConfigDataStore, remoteConfigRepository)

    /**
     * Uses the same 30-second timeouts and logger as provideHttpClient but leaves out
     * BaseInterceptor, so only the logger and NoCacheInterceptor touch requests.
     */
    fun provideHttpClientNoAuth(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val networkTimeout = 30_000L
        return OkHttpClient.Builder()
            .connectTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(networkTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(NoCacheInterceptor())
            .build()
    }

    /**
     * The same ApiClient class and MoshiProvider as provideApiClient uses. This client differs
     * from provideApiClient only in its
     * base path, the host-rewriting interceptor, the error call adapter and its auth setup.
     */
    fun provideCustomerApiClient(okHttpClient: OkHttpClient, basePrefManager: AppPrefs, baseApiWebUrls: WebUrls, webCartErrorMapper: WebCartErrorsParser): ApiClient {
        // Rewrites the request host to the cart API host when it can be parsed
        val customInterceptor = Interceptor {
            // The property is read anew for each request, so if WebUrls returns a different value
            // later, later calls follow it without rebuilding the client.
            val urlString = baseApiWebUrls.cartApiUrl
            val uri = Uri.parse(urlString)
            // A value with no authority, such as a bare path, parses to a null host; the request
            // then goes out with its original URL.
            val newHost = uri.host ?: return@Interceptor it.proceed(it.request())
            // Only the host is replaced. Scheme, port, path and query stay as the request had
            // them, so a cart URL on another port or scheme changes nothing but the host.
            val newUrl = it.request().url.newBuilder()
                .host(newHost)
                .build()
            return@Interceptor it.proceed(it.request().newBuilder().url(newUrl).build())
        }
        // The rewrite interceptor is appended after any interceptors the given client already has,
        // so it runs last. Those earlier interceptors, the logger among them when present, see the
        // URL before the host is rewritten.
        return ApiClient(
            baseUrl = baseApiWebUrls.cartApiUrl,
            okHttpClientBuilder = okHttpClient.newBuilder().addInterceptor(customInterceptor),
            serializerBuilder = MoshiProvider.moshi.newBuilder(),
            callAdapterFactories = listOf(WebCartErrorCallAdapterFactory(webCartErrorMapper))
        ).apply {
            val bearer = HttpBearerAuth("bearer")
            addAuthorization("CustomerToken", bearer)
            // opaqueToken is read once, here, when the client is built, so a later change to the
            // stored token is not picked up by this expression.
            withBearerToken(basePrefManager.opaqueToken)
        }
    }

    /**
     * FlagRepository is built on this fetcher in provideRemoteConfigSettingRepository, and
     * RemoteConfigVersionUseCase takes that FlagRepository, so the fetcher sits at the bottom of
     * that chain.
     */
    fun provideRemoteConfigStore(firebaseRemoteConfig: FirebaseRemoteConfig) = RemoteConfigFetcher(firebaseRemoteConfig)

    fun provideRemoteConfigDataStore(firebaseRemoteConfig: FirebaseRemoteConfig, context: Context) =
        RemoteConfigValues(firebaseRemoteConfig, context)

    fun provideRemoteConfigRepository(remoteConfigDataStore: RemoteConfigValues, gson: Gson) =
        RemoteConfigRepository(remoteConfigDataStore, gson)

    fun provideRemoteConfigSettingRepository(dataStore: RemoteConfigFetcher) = FlagRepository(dataStore)

    fun provideRemoteConfigVersionStore(baseBuildConfig: EnvironmentConfig) =
        RemoteConfigVersionDataStore(baseBuildConfig)

    /**
     * Needs FirebaseAuthRepository, which provideFirebaseAuthRepository builds with no arguments.
     * The result feeds RemoteConfigVersionUseCase in provideRemoteConfigSettings.
     */
    fun provideRemoteConfigVersionRepository(
        remoteConfigVersionDataStore: RemoteConfigVersionDataStore,
        firebaseAuthRepository: FirebaseAuthRepository
    ) = RemoteConfigVersionRepository(remoteConfigVersionDataStore, firebaseAuthRepository)

    fun provideRemoteConfigSettings(
        repository: RemoteConfigVersionRepository,
        remoteConfigSettingRepository: FlagRepository,
    ) =
        RemoteConfigVersionUseCase(repository, remoteConfigSettingRepository)

    fun provideRemoteConfigAnalytics(
        firebaseAnalytics: FirebaseAnalytics,
        remoteConfigRepository: RemoteConfigRepository,
    ) = AnalyticsLogger(firebaseAnalytics, remoteConfigRepository)

    /**
     * One BnplDataStore type serves the four repositories below and RenretecRepository. They share
     * its state only if the caller passes each of them the same instance.
     */
    fun provideBnplApiStore(
        bnplApi: BnplApi,
        openApiHelper: OpenApiHelper
    ) = BnplDataStore(bnplApi, openApiHelper)

    fun provideBnplHistoryStore(
        bnplDataStore: BnplDataStore,
        coroutineDispatcher: CoroutineDispatcher
    ) = PaymentMethodDetailRepository(bnplDataStore, coroutineDispatcher)

    fun provideBnplLocalStore(
        bnplDataStore: BnplDataStore,
        coroutineDispatcher: CoroutineDispatcher
    ) = BeldeLorRepository(bnplDataStore, coroutineDispatcher)

    fun provideBnplCartStore(
        bnplDataStore: BnplDataStore,
        coroutineDispatcher: CoroutineDispatcher
    ) = ChangePaymentCvsRepository(bnplDataStore, coroutineDispatcher)

    fun provideBnplCheckoutStore(
        bnplDataStore: BnplDataStore,
        coroutineDispatcher: CoroutineDispatcher
    ) = MonthlyBillingRepository(bnplDataStore, coroutineDispatcher)

    fun provideBnplRenretecStore() = RenretecDataStore()

    /**
     * Unlike the four BNPL repositories above it, this one takes no dispatcher; it combines
     * RenretecDataStore with a BnplDataStore.
     */
    fun provideBnplRenretecRepository(
        renretecDataStore: RenretecDataStore,
        bnplDataStore: BnplDataStore
    ) = RenretecRepository(renretecDataStore, bnplDataStore)

    fun provideNavigation(): AppNavigator = navigation

    fun provideSessionStore() = ScreenMetrics(application)

    /**
     * UnreadCountManager needs SessionHelper, provideStatusManager builds SessionHelper from a
     * PushNotifier, and provideYkRepository builds PushNotifier from an ItemClient, so that whole
     * chain must exist first.
     */
    fun provideStatusRepository(
        baseStatusManager: SessionHelper,
        baseBuildConfig: EnvironmentConfig,
        firebaseAuthRepository: FirebaseAuthRepository
    ) = UnreadCountManager(baseStatusManager, baseBuildConfig, firebaseAuthRepository)

    fun provideScreenNameManager(): ScreenTracker = ScreenTracker()

    fun provideFirebaseAuthRepository() = FirebaseAuthRepository()

    /**
     * The database file name is read from a string resource by its id. Each call builds a new
     * database object, and Room opens the file only on first use.
     */
    fun provideGarviVioDatabase(): GarviVioDatabase {
        return Room.databaseBuilder(
            application,
            GarviVioDatabase::class.java,
            application.resources.getString(2131887285)
        ).build()
    }

    fun provideAppSettingsPreferences(basePrefManager: AppPrefs): CampaignTracker {
        return CampaignTracker(basePrefManager)
    }

    fun provideShowkaseBrowserIntent(context: Context): Intent =
        createShowkaseIntent(ShowkaseTarget.DEFAULT, context)

    /**
     * Returns null when the app's resources hold no Firebase application id.
     */
    fun provideFirebaseApp(): FirebaseOptions? = FirebaseOptions.fromResource(application)

    fun provideApiEnvironmentSettings(
        prefManager: PrefManager,
        buildConfig: EnvironmentConfig,
        firebaseOptions: FirebaseOptions?
    ): ApiEnvironmentSettings {
        // applicationId is read only when options exist; otherwise ApiEnvironmentSettings receives null.
        return ApiEnvironmentSettings(prefManager, buildConfig, firebaseOptions?.applicationId)
    }

    /**
     * getInstance returns the same FirebaseAnalytics on every call in the process, so
     * AnalyticsManager, FirebaseEventSender and AnalyticsLogger share it when given this result.
     */
    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)

        return firebaseAnalytics
    }

    fun provideFaEventLogSender(firebaseAnalytics: FirebaseAnalytics) =
        FirebaseEventSender(firebaseAnalytics)

    /**
     * UnreadRoomCountTracker and MessagesRemoteDataSource both take a BaseClient and the
     * Application, in opposite argument order. The caller supplies the BaseClient.
     */
    fun provideAppIdentityStore(baseClient: BaseClient): UnreadRoomCountTracker {
        return UnreadRoomCountTracker(application, baseClient)
    }

    fun provideOneTimeNoticeStore(): MessageActivityTracker {
        return MessageActivityTracker()
    }

    fun provideAppSettingsStore(baseClient: BaseClient): MessagesRemoteDataSource {
        return MessagesRemoteDataSource(baseClient, application)
    }

    fun providePushSettingsStore(): NotificationStatus {
        return NotificationStatus(application)
    }

    /**
     * The return type is declared as PushSettingsHandler while PushSettingsRepositoryImpl is
     * built, so callers see only the PushSettingsHandler type. The scheduler comes from
     * provideLocalNotificationManager.
     */
    fun provideLocalNotificationRepository(
        baseClient: BaseClient,
        localNotificationManager: RemoteConfigAlarmScheduler
    ): PushSettingsHandler {
        return PushSettingsRepositoryImpl(baseClient, localNotificationManager)
    }

    fun provideOsPushSettingsRepository(osPushSettingsDataStore: NotificationStatus): OsPushSettingsRepository {
        return OsPushSettingsRepository(osPushSettingsDataStore)
    }

    /**
     * Bundles eleven repositories and APIs into RepositoryHolder positionally, so the argument
     * order must follow RepositoryHolder's constructor.
     */
    fun provideAccountRepository(
        fav: FavoriteItemsAllRepository,
        follow: TorsaLorRepository,
        relatedWord: RelatedWordRepository,
        search: SearchRepository,
        shopReviewPost: ReviewApi,
        termsOfServiceRepository: TermsOfServiceRepository,
        orderHistoryDetailRepository: OrderHistoryDetailRepository,
        signOutRepository: SignOutRepository,
        tokushoRepository: LawDataStore,
        paymentMethodAndShippingRepository: PaymentMethodRepository,
        garviVioRepository: GarviVioRepository
    ): RepositoryHolder =
        RepositoryHolder(
            fav,
            follow,
            relatedWord,
            search,
            shopReviewPost,
            termsOfServiceRepository,
            orderHistoryDetailRepository,
            signOutRepository,
            tokushoRepository,
            paymentMethodAndShippingRepository,
            garviVioRepository
        )

    /**
     * Needs a PushNotifier, as provideStatusManager does. Each gets whatever instance the caller
     * passes, so one PushNotifier may be shared or two may be built.
     */
    fun provideLocalNotificationManager(baseBuildConfig: EnvironmentConfig, pushHelper: PushNotifier): RemoteConfigAlarmScheduler {
        return RemoteConfigAlarmScheduler(baseBuildConfig, pushHelper)
    }

    fun provideHomeDataStore(homeApi: HomeApi, openApiHelper: OpenApiHelper): HomeDataStore {
        return HomeDataStore(homeApi, openApiHelper)
    }

    /**
     * Dispatchers.IO is a shared pool meant for blocking work. The repositories and data stores
     * here that take a CoroutineDispatcher receive this pool when it is what the caller passes.
     */
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideHomeRepository(homeDataStore: HomeDataStore, coroutineDispatcher: CoroutineDispatcher): HomeRepository {
        return HomeRepository(homeDataStore, coroutineDispatcher)
    }

    fun provideStatusManager(
        context: Context,
        basePrefManager: AppPrefs,
        basePreferences: NotificationPrefs,
        autoBackupPreferences: PaySessionStore,
        pushHelper: PushNotifier
    ): SessionHelper {
        return SessionHelper(
            context,
            basePrefManager,
            basePreferences,
            autoBackupPreferences,
            pushHelper
        )
    }

    fun provideMaintenanceGate(): MaintenanceGate {
        return MaintenanceGate()
    }

    fun provideNavigationStore(navigation: AppNavigator): DeepLinkHandler {
        return DeepLinkHandler(navigation)
    }

    fun provideAppConfigStore(baseBuildConfig: EnvironmentConfig): AppsFlyerTracker {
        return AppsFlyerTracker(baseBuildConfig)
    }

    fun provideStatusBadge(statusManager: SessionHelper): LogInLifecycleManager {
        return LogInLifecycleManager(statusManager)
    }

    fun provideHistoryRepository(historyItemsRepository: HistoryItemsRepository): HistoryItemsUseCase {
        return HistoryItemsUseCase(historyItemsRepository)
    }

    /**
     * PushNotifier is built from an ItemClient and the build config. SessionHelper and
     * RemoteConfigAlarmScheduler both take it, so it must be built before either of them.
     */
    fun provideYkRepository(repository: ItemClient, baseBuildConfig: EnvironmentConfig): PushNotifier {
        return PushNotifier(repository, baseBuildConfig)
    }

    /**
     * Wraps the manager from provideMallCategoryRealmManager together with a dispatcher; the
     * manager itself takes no arguments.
     */
    fun provideMallCategoryRepository(mallCategoryRealmManager: MallCategoryRealmManager, dispatcher: CoroutineDispatcher): MallCategoryRealmCopyUseCase {
        return MallCategoryRealmCopyUseCase(mallCategoryRealmManager, dispatcher)
    }

    fun provideMallCategoryRealmManager(): MallCategoryRealmManager {
        return MallCategoryRealmManager()
    }

    fun provideQiStore() = RealmManager()

    fun provideCouponDataStore(couponApi: CouponApi, openApiHelper: OpenApiHelper) = CouponDataStore(couponApi, openApiHelper)

    /**
     * Coupons follow the same pattern as home and recommend: an API plus OpenApiHelper go into a
     * data store, then that data store plus a dispatcher go into a repository.
     */
    fun provideCouponRepository(couponDataStore: CouponDataStore, coroutineDispatcher: CoroutineDispatcher) = CouponRepository(couponDataStore, coroutineDispatcher)

    fun provideYiPrefStore(basePrefManager: AppPrefs): RejectPreferenceUseCase {
        return RejectPreferenceUseCase(basePrefManager)
    }

    /**
     * Returns a new CompositeDisposable on each call, so subscriptions added to it are cleared
     * only by whoever holds that instance. Once it is disposed, RxJava disposes anything added
     * later right away.
     */
    fun provideHoStore(): CompositeDisposable {
        return CompositeDisposable()
    }
}
