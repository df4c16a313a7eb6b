/*
 * Checks two Retrofit error paths against an OkHttp MockWebServer that each test starts and shuts
 * down. api() builds the app's Retrofit through RetrofitModule.providesRetrofit, with a Gson that
 * reads Status through StatusDeserializer and a WebUrls whose base URL comes from the base.baseUrl
 * system property set in setUp. The test instance registers on the default EventBus, so onUrlEvent
 * records each UrlEvent a maintenance answer posts. The cart test builds its own Retrofit with
 * WebCartErrorCallAdapterFactory and Moshi instead, so only that factory turns an error body into
 * FailureCheckoutCartException.
 */
package app.net.retrofit

import app.cart.mapper.WebCartErrorsParser
import app.deeplink.EventBusHelper
import app.di2.RetrofitModule
import app.dravilia.WebUrls
import app.config2.RemoteConfigValues
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import config.BaseBuildConfig
import config.BuildEnvironment
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.Status
import `in`.thebase.base.api.StatusDeserializer
import `in`.thebase.base.cart.exception.FailureCheckoutCartException
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PrefManager
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

/**
 * The error handling that every API call goes through: the app's Retrofit (RetrofitModule)
 * on a base URL read from base.baseUrl, and the cart client's call adapter.
 */
@RunWith(RobolectricTestRunner::class)
class CallAdapterFactoriesTest {

    private interface Api {
        /**
         * The leading slash makes Retrofit resolve the path from the server root, whatever path
         * the base URL has.
         */
        @GET("/v2/check")
        suspend fun check(): ResponseBase2
    }

    private interface CartApi {
        /**
         * No leading slash: the path is resolved relative to the base URL, here the server's "/".
         */
        @GET("appli_cart/v1/carts")
        suspend fun carts(): Response<Map<String, Any>>
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and an empty
     * maintenanceUrls.
     */
    private val server = MockWebServer()
    private val maintenanceUrls = mutableListOf<String>()

    /**
     * EventBus's default thread mode calls this on the thread that posts the event.
     */
    @Subscribe
    fun onUrlEvent(event: EventBusHelper.UrlEvent) {
        maintenanceUrls.add(event.url)
    }

    @Before
    fun setUp() {
        server.start()
        // Must be set before api() builds WebUrls; server.url("/") ends in a slash, as a Retrofit
        // base URL must.
        System.setProperty("base.baseUrl", server.url("/").toString())
        // EventBus refuses to register an object without @Subscribe methods, which onUrlEvent
        // provides.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The default bus is process-wide, so unregistering keeps later tests' events away from
        // this instance.
        EventBus.getDefault().unregister(this)
        System.clearProperty("base.baseUrl")
        server.shutdown()
    }

    private fun api(): Api {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // LOWER_CASE_WITH_UNDERSCORES maps camelCase fields to snake_case JSON keys, such as a
        // field named fooBar to "foo_bar".
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Status::class.java, StatusDeserializer())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        val values = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), context)
        val webUrls = WebUrls(BaseBuildConfig(), AppPrefs(PrefManager(context)), BuildEnvironment(true), values,
            RemoteConfigRepository(values, gson))
        // A plain OkHttpClient, so only Retrofit's own factories shape the errors seen here.
        return RetrofitModule().providesRetrofit(webUrls, OkHttpClient(), gson).create(Api::class.java)
    }

    @Test
    fun answersPassThroughAndMaintenanceAndHttpErrorsFail() {
        val api = api()
        server.enqueue(MockResponse().setBody("""{"status": "yes"}"""))
        // A status of "yes" passes through as a successful answer.
        assertTrue(runBlocking { api.check() }.isSuccess())

        server.enqueue(MockResponse().setBody("""{"status": "maintenance", "url": "https://example.com/m"}"""))
        // fail throws an AssertionError, which the catch of Exception does not take, so a call
        // that returns still fails the test.
        try {
            runBlocking { api.check() }
            fail("a maintenance answer must fail the call")
        } catch (e: Exception) {
            // The maintenance URL reached the bus before the call failed.
            assertEquals(listOf("https://example.com/m"), maintenanceUrls)
        }

        // A 500 must come back as RetrofitException of kind HTTP; any other exception type escapes
        // the catch and fails the test.
        server.enqueue(MockResponse().setResponseCode(500))
        try {
            runBlocking { api.check() }
            fail("an HTTP error must fail the call")
        } catch (e: RetrofitException) {
            assertEquals(RetrofitException.ErrorKind.HTTP, e.kind)
        }
    }

    @Test
    fun cartErrorsComeBackAsFailureCheckoutCartException() {
        val cart = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addCallAdapterFactory(WebCartErrorCallAdapterFactory(WebCartErrorsParser()))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(CartApi::class.java)
        server.enqueue(MockResponse().setBody("""{"carts": []}"""))
        // A 200 answer comes back as the Response itself.
        assertTrue(runBlocking { cart.carts() }.isSuccessful)

        // A 422 with an errors body is parsed by WebCartErrorsParser into the exception; single()
        // also fails if more than one error came back.
        server.enqueue(MockResponse().setResponseCode(422)
            .setBody("""{"errors": [{"code": "E_STOCK", "sub_code": "1", "message": "在庫がありません"}]}"""))
        try {
            runBlocking { cart.carts() }
            fail("a cart error must fail the call")
        } catch (e: FailureCheckoutCartException) {
            assertEquals("E_STOCK", e.errors?.errors?.single()?.code)
        }
    }
}
