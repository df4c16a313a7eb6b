/*
 * Builds the application object graph behind AppComponent. Builder collects optional module
 * instances, and build() fills in defaults before creating AppComponentImpl. Its initialize method
 * wires one javax.inject Provider per dependency, creating each provider after the providers it
 * takes as input. The AppComponent accessors then read those providers, except sessionStore and
 * analyticsTracker, which call a static factory method on a stored module each time.
 */
package app.di;

import android.app.Application;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import analytics.AnalyticsTracker;

import auth.TokenProvider;

import data.LoginRepository;
import data.LoginRepositoryFactory;
import data.InterceptorSet;
import data.InterceptorFactory;
import data.Retrofit2;
import data.HttpConfig;
import data.AuthManager;
import data.SessionManager2;
import data.ConverterFactory;
import data.ServiceProvider;
import data.ConverterProvider;
import data.ApiClient;
import data.ErrorHandler;

import db.LocalDatabase;

import image.ImageLoader;

import modules.ApiFactory;
import modules.ApiModule;
import modules.ApiProvidesFactory;
import modules.ApiServiceFactory;
import modules.AuthInterceptorFactory;
import modules.AuthModule;
import modules.CacheModule;
import modules.CacheModuleFactory;
import modules.CacheProvidesFactory;
import modules.ComponentFactory;
import modules.ConnectionFactory;
import modules.ContextFactory;
import modules.ContextModule;
import modules.ExecutorFactory;
import modules.ExecutorProvider;
import modules.NetworkModule;
import modules.PageFactory;
import modules.PageModule;
import modules.PageProvidesFactory;
import modules.RepositoryFactory;
import modules.RepositoryModule;
import modules.RepositoryProvidesFactory;
import modules.ResourceFactory;
import modules.ResourceModule;
import modules.ApplicationFactory;
import modules.ServiceFactory;
import modules.ServiceModule;
import modules.SessionFactory;
import modules.StorageFactory;
import modules.StorageModule;
import modules.StorageProviderFactory;
import modules.StorageProvidesFactory;
import modules.ViewModelModule;

import session.SessionCoordinator;
import session.SessionStore;

import source.Source;

public final class DaggerAppComponent {
    /**
     * Each call returns a fresh Builder, so separate builds share no module instances unless the
     * caller passes the same ones.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters exist only for the cache, page, context, resource and repository modules; the api,
     * auth, network, storage, view-model and service modules cannot be supplied and are always
     * created in build().
     */
    public static final class Builder {
        private ApiModule apiModule;

        private AuthModule authModule;

        private NetworkModule networkModule;

        private StorageModule storageModule;

        private ContextModule contextModule;

        private RepositoryModule repositoryModule;

        private CacheModule cacheModule;

        private PageModule pageModule;

        private ViewModelModule viewModelModule;

        private ResourceModule resourceModule;

        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * Modules still null receive a default instance; the context, repository, page and
         * resource modules get no default, so they are non-null only when their setters ran before
         * build().
         */
        public AppComponent build() {
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            // Module and class go to bd.d_2.a here, as they do for the repository, page and
            // resource modules, none of which is defaulted.
            bd.d_2.a(this.contextModule, ContextModule.class);
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            bd.d_2.a(this.repositoryModule, RepositoryModule.class);
            if (this.cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.authModule == null) {
                this.authModule = new AuthModule();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            bd.d_2.a(this.pageModule, PageModule.class);
            bd.d_2.a(this.resourceModule, ResourceModule.class);
            // Arguments follow the AppComponentImpl constructor order, which differs from the
            // field order above, so a new module must be added at the matching position in both.
            return new AppComponentImpl(this.serviceModule, this.storageModule, this.contextModule, this.networkModule, this.repositoryModule, this.cacheModule, this.apiModule, this.authModule, this.viewModelModule, this.pageModule, this.resourceModule);
        }

        /**
         * Returns this so setters can be chained before build(); a later call replaces the earlier
         * module.
         */
        public Builder setCacheModule(CacheModule aCacheModule) {
            this.cacheModule = bd.d_2.b(aCacheModule);
            return this;
        }

        public Builder setPageModule(PageModule aPageModule) {
            this.pageModule = bd.d_2.b(aPageModule);
            return this;
        }

        public Builder setContextModule(ContextModule aContextModule) {
            this.contextModule = bd.d_2.b(aContextModule);
            return this;
        }

        public Builder setResourceModule(ResourceModule aResourceModule) {
            this.resourceModule = bd.d_2.b(aResourceModule);
            return this;
        }

        public Builder setRepositoryModule(RepositoryModule aRepositoryModule) {
            this.repositoryModule = bd.d_2.b(aRepositoryModule);
            return this;
        }
    }

    /**
     * Holds the wired providers; only the view-model and auth modules are kept as fields, because
     * the sessionStore and analyticsTracker accessors use them after construction.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final ViewModelModule viewModelModule;

        private final AppComponentImpl self = this;

        /**
         * Provider fields are assigned once in initialize and read by the accessors; they stay
         * null until the constructor's initialize call completes.
         */
        private javax.inject.Provider<Application> applicationProvider;

        private javax.inject.Provider<TokenProvider> tokenProviderProvider;

        private javax.inject.Provider<SessionManager2> sessionManagerProvider;

        private javax.inject.Provider<String> baseUrlProvider;

        private javax.inject.Provider<Scheduler> ioSchedulerProvider;

        private javax.inject.Provider<Scheduler> computationSchedulerProvider;

        private javax.inject.Provider<Scheduler> newThreadSchedulerProvider;

        private javax.inject.Provider<InterceptorSet> interceptorSetProvider;

        private javax.inject.Provider<Source<String>> baseUrlSourceProvider;

        private javax.inject.Provider<Source<String>> apiKeySourceProvider;

        private javax.inject.Provider<Retrofit2> retrofitProvider;

        private javax.inject.Provider<LocalDatabase> localDatabaseProvider;

        private javax.inject.Provider<ApiClient> apiClientProvider;

        private javax.inject.Provider<Source<String>> apiKeyProvider;

        private javax.inject.Provider<ImageLoader> imageLoaderProvider;

        private javax.inject.Provider<AuthManager> authManagerProvider;

        private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

        private javax.inject.Provider<Executor> uiExecutorProvider;

        private javax.inject.Provider<ErrorHandler> errorHandlerProvider;

        private javax.inject.Provider<HttpConfig> httpConfigProvider;

        private javax.inject.Provider<Executor> mainExecutorProvider;

        private javax.inject.Provider<Executor> backgroundExecutorProvider;

        private javax.inject.Provider<AuthManager> sessionAuthManagerProvider;

        private javax.inject.Provider<ConverterFactory> converterFactoryProvider;

        private javax.inject.Provider<SessionCoordinator> sessionCoordinatorProvider;

        private javax.inject.Provider<AuthManager> sessionAuthManagerSourceProvider;

        private javax.inject.Provider<LoginRepository> loginRepositoryProvider;

        private final AuthModule authModule;

        /**
         * Module fields are assigned before initialize runs; initialize itself reads only its
         * parameters and provider fields it has already set.
         */
        private AppComponentImpl(ServiceModule serviceModule, StorageModule storageModule, ContextModule contextModule, NetworkModule networkModule, RepositoryModule repositoryModule, CacheModule cacheModule, ApiModule apiModule, AuthModule authModule, ViewModelModule viewModelModule, PageModule pageModule, ResourceModule resourceModule) {
            this.authModule = authModule;
            this.viewModelModule = viewModelModule;
            initialize(serviceModule, storageModule, contextModule, networkModule, repositoryModule, cacheModule, apiModule, authModule, viewModelModule, pageModule, resourceModule);
        }

        /**
         * Order matters because each factory captures provider fields that must already be set:
         * application before the session manager and auth managers, baseUrlProvider before
         * tokenProviderProvider, mainExecutorProvider before httpConfigProvider, the three
         * schedulers before interceptorSetProvider, and localDatabaseProvider before
         * apiClientProvider. Moving a line above its inputs would pass a null provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServiceModule serviceModule, final StorageModule storageModule, final ContextModule contextModule, final NetworkModule networkModule, final RepositoryModule repositoryModule, final CacheModule cacheModule, final ApiModule apiModule, final AuthModule authModule, final ViewModelModule viewModelModule, final PageModule pageModule, final ResourceModule resourceModule) {
            // Every provider assigned here, except analyticsTrackerProvider, is passed through
            // bd.a_2.a.
            this.applicationProvider = bd.a_2.a(ApplicationFactory.create(contextModule));
            this.sessionManagerProvider = bd.a_2.a(ServiceProvider.create(this.applicationProvider));
            this.baseUrlProvider = bd.a_2.a(ConnectionFactory.create(serviceModule));
            this.tokenProviderProvider = bd.a_2.a(ServiceFactory.create(serviceModule, this.baseUrlProvider));
            this.mainExecutorProvider = bd.a_2.a(ResourceFactory.create(resourceModule));
            this.httpConfigProvider = bd.a_2.a(ContextFactory.create(contextModule, this.mainExecutorProvider));
            // These three Scheduler providers come from the storage module and are read only by
            // interceptorSetProvider.
            this.ioSchedulerProvider = bd.a_2.a(StorageProvidesFactory.create(storageModule));
            this.computationSchedulerProvider = bd.a_2.a(StorageFactory.create(storageModule));
            this.newThreadSchedulerProvider = bd.a_2.a(StorageProviderFactory.create(storageModule));
            this.interceptorSetProvider = bd.a_2.a(InterceptorFactory.create(this.ioSchedulerProvider, this.computationSchedulerProvider, this.newThreadSchedulerProvider));
            // Distinct from baseUrlProvider: this one, built from the network module and the
            // Application, is what baseUrl() returns, while baseUrlProvider only feeds
            // tokenProviderProvider.
            this.baseUrlSourceProvider = bd.a_2.a(SessionFactory.create(networkModule, this.applicationProvider));
            this.apiKeySourceProvider = bd.a_2.a(RepositoryFactory.create(repositoryModule));
            this.retrofitProvider = bd.a_2.a(RepositoryProvidesFactory.create(repositoryModule));
            this.localDatabaseProvider = bd.a_2.a(PageFactory.create(pageModule));
            this.apiClientProvider = bd.a_2.a(CacheProvidesFactory.create(cacheModule, this.localDatabaseProvider));
            // Depends on apiClientProvider, which in turn depends on localDatabaseProvider, so
            // these three lines must stay in this order.
            this.apiKeyProvider = bd.a_2.a(CacheModuleFactory.create(cacheModule, this.apiClientProvider));
            this.imageLoaderProvider = bd.a_2.a(PageProvidesFactory.create(pageModule));
            // Three AuthManager providers come from the api module through different factories:
            // this one feeds errorHandlerProvider, sessionAuthManagerProvider feeds
            // converterFactoryProvider, and sessionAuthManagerSourceProvider feeds
            // loginRepositoryProvider.
            this.authManagerProvider = bd.a_2.a(ApiFactory.create(apiModule, this.applicationProvider));
            // Not scoped: a new tracker is provided on every request.
            this.analyticsTrackerProvider = AuthInterceptorFactory.create(authModule);
            // Must follow analyticsTrackerProvider, authManagerProvider and applicationProvider,
            // all three of which it captures.
            this.errorHandlerProvider = bd.a_2.a(data.ErrorHandlerFactory.create(this.authManagerProvider, this.applicationProvider, this.analyticsTrackerProvider));
            // uiExecutorProvider backs uiExecutor(); mainExecutorProvider, from a different
            // resource-module factory, is used only to build httpConfigProvider.
            this.uiExecutorProvider = bd.a_2.a(ExecutorFactory.create(resourceModule));
            this.backgroundExecutorProvider = bd.a_2.a(ExecutorProvider.create(resourceModule));
            this.sessionAuthManagerProvider = bd.a_2.a(ApiProvidesFactory.create(apiModule, this.applicationProvider));
            this.converterFactoryProvider = bd.a_2.a(ConverterProvider.create(this.sessionAuthManagerProvider));
            this.sessionCoordinatorProvider = bd.a_2.a(session.SessionCoordinatorFactory.create());
            this.sessionAuthManagerSourceProvider = bd.a_2.a(ApiServiceFactory.create(apiModule, this.applicationProvider));
            // Created last because it needs both sessionAuthManagerSourceProvider and
            // analyticsTrackerProvider.
            this.loginRepositoryProvider = bd.a_2.a(LoginRepositoryFactory.create(this.sessionAuthManagerSourceProvider, this.analyticsTrackerProvider));
        }

        @Override
        public Application application() {
            // Accessors call get() on the stored provider each time; whether the same instance
            // comes back depends on the provider built in initialize.
            return this.applicationProvider.get();
        }

        @Override
        public SessionManager2 sessionManager() {
            return this.sessionManagerProvider.get();
        }

        @Override
        public TokenProvider tokenProvider() {
            return this.tokenProviderProvider.get();
        }

        @Override
        public Source<String> baseUrl() {
            // Reads baseUrlSourceProvider, not baseUrlProvider.
            return this.baseUrlSourceProvider.get();
        }

        @Override
        public Retrofit2 retrofit() {
            return this.retrofitProvider.get();
        }

        @Override
        public Source<String> apiKey() {
            // Reads apiKeySourceProvider, which comes from the repository module.
            return this.apiKeySourceProvider.get();
        }

        @Override
        public LocalDatabase localDatabase() {
            return this.localDatabaseProvider.get();
        }

        @Override
        public ApiClient apiClient() {
            return this.apiClientProvider.get();
        }

        @Override
        public ImageLoader imageLoader() {
            return this.imageLoaderProvider.get();
        }

        @Override
        public HttpConfig httpConfig() {
            return this.httpConfigProvider.get();
        }

        @Override
        public ConverterFactory converterFactory() {
            return this.converterFactoryProvider.get();
        }

        @Override
        public InterceptorSet interceptorSet() {
            return this.interceptorSetProvider.get();
        }

        @Override
        public ErrorHandler errorHandler() {
            return this.errorHandlerProvider.get();
        }

        @Override
        public LoginRepository loginRepository() {
            return this.loginRepositoryProvider.get();
        }

        @Override
        public SessionStore sessionStore() {
            // No provider is stored for this binding; the static method is called with the kept
            // view-model module on every invocation.
            return ComponentFactory.provideSessionStore(this.viewModelModule);
        }

        @Override
        public Executor uiExecutor() {
            // Both Executor accessors draw on resourceModule, through ExecutorFactory for the UI
            // executor and ExecutorProvider for the background one.
            return this.uiExecutorProvider.get();
        }

        @Override
        public Executor backgroundExecutor() {
            return this.backgroundExecutorProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            // Calls the factory's static method directly with the kept auth module instead of
            // going through analyticsTrackerProvider.
            return AuthInterceptorFactory.provideAnalyticsTracker(this.authModule);
        }
    }
}
