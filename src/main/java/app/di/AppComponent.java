/*
 * Declares the application-wide object graph: accessors for the Application, session, networking,
 * storage, image, error-handling and analytics objects, plus two Executors. DaggerAppComponent's
 * builder creates the implementation, and callers obtain dependencies through these methods rather
 * than constructing them.
 */
package app.di;

import android.app.Application;

import java.util.concurrent.Executor;

import analytics.AnalyticsTracker;

import auth.TokenProvider;

import data.ApiClient;
import data.ErrorHandler;
import data.LoginRepository;
import data.InterceptorSet;
import data.Retrofit2;
import data.HttpConfig;
import data.SessionManager2;
import data.ConverterFactory;

import db.LocalDatabase;

import image.ImageLoader;

import qualifier.Background;
import qualifier.UiThread;

import session.SessionStore;

import source.Source;

public interface AppComponent {
    Application application();

    SessionManager2 sessionManager();

    TokenProvider tokenProvider();

    Source<String> baseUrl();

    Retrofit2 retrofit();

    Source<String> apiKey();

    LocalDatabase localDatabase();

    ApiClient apiClient();

    ImageLoader imageLoader();

    HttpConfig httpConfig();

    ConverterFactory converterFactory();

    InterceptorSet interceptorSet();

    ErrorHandler errorHandler();

    LoginRepository loginRepository();

    SessionStore sessionStore();

    /**
     * The UiThread and Background qualifiers keep the two Executor bindings of the same type
     * apart.
     */
    @UiThread
    Executor uiExecutor();

    @Background
    Executor backgroundExecutor();

    AnalyticsTracker analyticsTracker();
}
