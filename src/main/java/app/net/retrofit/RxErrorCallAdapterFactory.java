/*
 * Retrofit call adapter factory that reuses RxJava2's adapters and post-processes the Single they
 * return. Each emitted value passes through mapResponse, which turns a ResponseBase2 in
 * maintenance into an error after posting its url on the event bus. Every error, that one
 * included, is then converted by mapError into a RetrofitException built with the same Retrofit
 * instance.
 */
package app.net.retrofit;

import app.deeplink.EventBusHelper;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.contents_external.retrofit.RetrofitException;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A {@linkplain CallAdapter.Factory call adapter factory} which wraps the RxJava2 call adapters and provides common error handling
 *
 * <p>
 * Errors are converted to {@link RetrofitException}, and maintenance responses are reported and turned into errors.
 * <p>
 */
public class RxErrorCallAdapterFactory extends CallAdapter.Factory {

  private final RxJava2CallAdapterFactory rxAdapterFactory;

  private RxErrorCallAdapterFactory() {
    this.rxAdapterFactory = RxJava2CallAdapterFactory.create();
  }

  public static CallAdapter.Factory create() { return new RxErrorCallAdapterFactory(); }

  @Override
  public CallAdapter<?, Single<?>> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
    // Returning null when RxJava2 cannot adapt the return type lets Retrofit try its other
    // registered factories.
    final CallAdapter<?, ?> adapter = rxAdapterFactory.get(returnType, annotations, retrofit);
    if (adapter != null) {
      return new MaintenanceAwareCallAdapter(retrofit, adapter);
    } else {
      return null;
    }
  }

  private static class MaintenanceAwareCallAdapter implements CallAdapter {

    private final CallAdapter delegate;
    private final Retrofit retrofit;

    public MaintenanceAwareCallAdapter(final Retrofit retrofit, final CallAdapter delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    @Override
    public Single<?> adapt(final Call call) {

      // The cast relies on the delegate producing a Single; onErrorResumeNext sits after flatMap,
      // so it also wraps the maintenance error from mapResponse.
      return ((Single)delegate.adapt(call)).flatMap(MaintenanceAwareCallAdapter::mapResponse)
          .onErrorResumeNext(this::mapError);
    }

    private Object mapError(Object response) throws Exception {
      return Single.error(RetrofitException.fromThrowable((Throwable) response, this.retrofit));
    }

    @Override
    public Type responseType() {
      // Reports the delegate's type, so Retrofit converts the body exactly as the plain RxJava2
      // adapter would.
      return this.delegate.responseType();
    }

    /**
     * Only a maintenance response becomes an error: a ResponseBase2 that is neither successful nor
     * in maintenance, and any response of another type, still reaches the subscriber unchanged.
     */
    private static Object mapResponse(Object response) throws Exception {
      if (response instanceof ResponseBase2) {
        ResponseBase2 resultBase2 = (ResponseBase2) response;
        if (resultBase2.isSuccess()) {
          return Single.just(response);
        } else if (resultBase2.isMaintenance()) {
          EventBusHelper.postEvent(new EventBusHelper.UrlEvent(resultBase2.url));
          return Single.error(new Exception());
        }
      }
      return Single.just(response);
    }
  }

}
