/*
 * Assembles a MyPageDataStore from a MyPageApi, an OpenApiHelper and a coroutine dispatcher using
 * AppModule.provideMyPageDataStore. The three providers are stored at construction and resolved
 * only inside get(), which forwards the values to the static provide. The MyPageApi input is the
 * type MyPageApiFactory produces, so each get() here asks that chain for an API again unless the
 * provider in between caches it.
 */
package app.di2;

import app.bnpl.MyPageDataStore;
import app.bnpl.OpenApiHelper;
import com.jaltavia.api.apis.MyPageApi;

public final class MyPageDataStoreFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<MyPageApi> myPageApiProvider;

  private final javax.inject.Provider<OpenApiHelper> openApiHelperProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider;

  public MyPageDataStoreFactory(AppModule module, javax.inject.Provider<MyPageApi> myPageApiProvider,
      javax.inject.Provider<OpenApiHelper> openApiHelperProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.myPageApiProvider = myPageApiProvider;
    this.openApiHelperProvider = openApiHelperProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MyPageDataStoreFactory create(AppModule module, javax.inject.Provider<MyPageApi> myPageApiProvider,
      javax.inject.Provider<OpenApiHelper> openApiHelperProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider) {
    return new MyPageDataStoreFactory(module, myPageApiProvider, openApiHelperProvider, coroutineDispatcherProvider);
  }

  public static MyPageDataStore provide(AppModule module, MyPageApi myPageApi,
      OpenApiHelper openApiHelper, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideMyPageDataStore(myPageApi, openApiHelper, coroutineDispatcher));
  }

  @Override
  public MyPageDataStore get() {
    // Resolution runs MyPageApi, then OpenApiHelper, then the dispatcher; if one provider throws,
    // the later ones are not requested and the module is not called.
    return provide(module, myPageApiProvider.get(), openApiHelperProvider.get(), coroutineDispatcherProvider.get());
  }
}
