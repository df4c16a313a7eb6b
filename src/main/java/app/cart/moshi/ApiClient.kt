/*
 * Builds Retrofit service instances for the cart API from a base URL, an optional OkHttp builder
 * or call factory, and converter and call-adapter factories. The constructor stores its arguments
 * and appends a trailing slash to the base URL, while the Retrofit builder and the OkHttp builder
 * are created lazily on first use. Authorization interceptors from addAuthorization go onto the
 * shared OkHttp builder, so they reach only clients that createService builds afterwards. Without
 * a supplied builder, a logging client forwards full request and response logs to the error
 * listener.
 */
package app.cart.moshi

import auth.HttpBearerAuth
import com.squareup.moshi.Moshi
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

public class ApiClient(
    baseUrl: String = defaultBasePath,
    okHttpClientBuilder: OkHttpClient.Builder? = null,
    serializerBuilder: Moshi.Builder = MoshiProvider.moshiBuilder,
    callFactory: Call.Factory? = null,
    callAdapterFactories: List<CallAdapter.Factory> = emptyList(),
    converterFactories: List<Converter.Factory> = listOf(
          ScalarsConverterFactory.create(),
          MoshiConverterFactory.create(serializerBuilder.build())
      )
) {
  private var baseUrl: String;
  private var errorListener: ((String) -> Unit)? = null;

  private val okHttpClientBuilder: OkHttpClient.Builder?;
  private val serializerBuilder: Moshi.Builder;
  private val callFactory: Call.Factory?;
  private val callAdapterFactories: List<CallAdapter.Factory>;
  private val converterFactories: List<Converter.Factory>;

  // Setup authentications (key: authentication name, value: authentication).
  private val authorizations: MutableMap<String, Interceptor> = mutableMapOf();

  /**
   * Lazy, so baseUrl is read on first use, after init has already added the trailing slash.
   */
  private val retrofitBuilderProvider: Lazy<Retrofit.Builder> = lazy {
    Retrofit.Builder().baseUrl(this.baseUrl).apply {
      this@ApiClient.callAdapterFactories.forEach { it -> addCallAdapterFactory(it); }
      this@ApiClient.converterFactories.forEach { it -> addConverterFactory(it); }
    };
  };

  private val httpClientProvider: Lazy<OkHttpClient.Builder> = lazy {
    // A caller-supplied builder replaces the logging client entirely, so no logging interceptor is
    // added to it.
    this.okHttpClientBuilder ?: loggingClient;
  };

  private val loggingClientProvider: Lazy<OkHttpClient.Builder> = lazy {
    val builder = OkHttpClient().newBuilder()
    // The listener is looked up for each log line, so it always uses whatever listener is current
    // when the line is logged.
    val loggingInterceptor = HttpLoggingInterceptor { it -> getErrorListener()?.invoke(it) };
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY;
    builder.addInterceptor(loggingInterceptor);
  };

  init {
    this.baseUrl = baseUrl;
    this.okHttpClientBuilder = okHttpClientBuilder;
    this.serializerBuilder = serializerBuilder;
    this.callFactory = callFactory;
    this.callAdapterFactories = callAdapterFactories;
    this.converterFactories = converterFactories;
    ensureTrailingSlash();
  }

  /**
   * Sets ApiClient to use this authorization when making HTTP requests
   *
   * @param authName Authentication name
   * @param authorization Authorization
   * @return ApiClient this client
   */
  public fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
    // Rejecting a duplicate name keeps the same interceptor from being added to the client twice.
    if (authorizations.containsKey(authName)) {
      throw RuntimeException("auth name $authName already in api authorizations");
    }

    authorizations[authName] = authorization;
    // Services created before this call keep their already built client and do not get this
    // interceptor.
    httpClient.addInterceptor(authorization);

    return this;
  }

  /**
   * Creates a [retrofit2.Retrofit] API service based on this ApiClient. The created service
   * will use this ApiClient for making HTTP requests.
   * @param <S> API service class
   * @param serviceClass API service class
   * @return API service
   */
  public fun <S> createService(serviceClass: Class<S>): S {
    // A supplied callFactory wins, and then the interceptors from addAuthorization are not used.
    // Otherwise each call builds a new client from the shared builder.
    val callFactory = callFactory ?: httpClient.build();
    return retrofitBuilder.callFactory(callFactory).build().create(serviceClass);
  }

  /**
   * Returns the listener that receives HTTP log messages.
   */
  public fun getErrorListener(): ((String) -> Unit)? {
    return this.errorListener;
  }

  /**
   * Sets the bearer token on the first bearer authorization.
   */
  public fun withBearerToken(bearerToken: String): ApiClient {
    // The map keeps insertion order, so only the earliest added HttpBearerAuth gets the token.
    // With none, this does nothing.
    for (authentication in authorizations.values) {
      when(authentication) {
        is HttpBearerAuth -> {
          authentication.setBearerToken(bearerToken);
          break;
        }
      }
    }

    return this;
  }

  private fun ensureTrailingSlash() {
    if (!baseUrl.endsWith("/")) {
      baseUrl += "/";
    }
  }

  private val retrofitBuilder: Retrofit.Builder
    private get() = retrofitBuilderProvider.value;

  private val httpClient: OkHttpClient.Builder
    private get() {
      return httpClientProvider.value;
    }

  private val loggingClient: OkHttpClient.Builder
    private get() {
      return loggingClientProvider.value;
    }

  public companion object {
    protected val baseUrlPropertyName: String = "com.jaltavia.cart.baseUrl";

    private val defaultBasePathProvider: Lazy<String> = lazy {
      // The system property, when set, overrides the built-in default. Being lazy, it is read
      // once.
      System.getProperties().getProperty(baseUrlPropertyName, "https://cart.example");
    };

    public val defaultBasePath: String
      public get() {
        return defaultBasePathProvider.value;
      }
  }
}
