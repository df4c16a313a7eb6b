package app.di2;

import app.bnpl.MyPageDataStore;
import app.bnpl.OpenApiHelper;
import com.jaltavia.api.apis.MyPageApi;

/**
 * Supplies MyPageDataStore from AppModule.provideMyPageDataStore using MyPageApi, OpenApiHelper
 * and the value from coroutineDispatcherProvider.
 */
public final class MyPageDataStoreFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<MyPageApi> myPageApiProvider;

  private final yp.a_2<OpenApiHelper> openApiHelperProvider;

  private final yp.a_2<zs.g0_2> coroutineDispatcherProvider;

  public MyPageDataStoreFactory(AppModule module, yp.a_2<MyPageApi> myPageApiProvider,
      yp.a_2<OpenApiHelper> openApiHelperProvider, yp.a_2<zs.g0_2> coroutineDispatcherProvider) {
    this.module = module;
    this.myPageApiProvider = myPageApiProvider;
    this.openApiHelperProvider = openApiHelperProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MyPageDataStoreFactory create(AppModule module, yp.a_2<MyPageApi> myPageApiProvider,
      yp.a_2<OpenApiHelper> openApiHelperProvider, yp.a_2<zs.g0_2> coroutineDispatcherProvider) {
    return new MyPageDataStoreFactory(module, myPageApiProvider, openApiHelperProvider, coroutineDispatcherProvider);
  }

  public static MyPageDataStore provide(AppModule module, MyPageApi myPageApi,
      OpenApiHelper openApiHelper, zs.g0_2 coroutineDispatcher) {
    // Arguments follow the module method's order: the API, then the helper, then the dispatcher
    // value.
    return rf.b_2.e(module.provideMyPageDataStore(myPageApi, openApiHelper, coroutineDispatcher));
  }

  @Override
  public MyPageDataStore get() {
    // All three providers are asked on every call, left to right.
    return provide(module, myPageApiProvider.get(), openApiHelperProvider.get(), coroutineDispatcherProvider.get());
  }
}
