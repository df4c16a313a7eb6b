package app.net.retrofit;

import app.deeplink.EventBusHelper;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.contents_external.retrofit.RetrofitException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error handling of {@link RxErrorCallAdapterFactory} for the calls that are not RxJava
 * (suspend functions): errors become {@link RetrofitException}, and a maintenance response is
 * reported and turned into an error.
 */
public class ResponseBaseCallAdapterFactory extends CallAdapter.Factory {

  @Override
  public CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
    if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
      return null;
    }
    final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
    return new CallAdapter<Object, Call<Object>>() {
      @Override
      public Type responseType() {
        return responseType;
      }

      @Override
      public Call<Object> adapt(final Call<Object> call) {
        return new MaintenanceAwareCall<>(call, retrofit);
      }
    };
  }

  private static final class MaintenanceAwareCall<T> extends ResponseBaseCall<T> {

    private final Retrofit retrofit;

    MaintenanceAwareCall(final Call<T> delegate, final Retrofit retrofit) {
      super(delegate);
      this.retrofit = retrofit;
    }

    @Override
    Throwable check(final Response<T> response) {
      // A reply that is not 2xx fails as the Rx calls do, with the HTTP kind of RetrofitException.
      if (!response.isSuccessful()) {
        return RetrofitException.fromThrowable(new HttpException(response), retrofit);
      }
      final Object body = response.body();
      // As in RxErrorCallAdapterFactory, only a ResponseBase2 body in maintenance is an error.
      if (body instanceof ResponseBase2) {
        final ResponseBase2 resultBase2 = (ResponseBase2) body;
        if (!resultBase2.isSuccess() && resultBase2.isMaintenance()) {
          EventBusHelper.postEvent(new EventBusHelper.UrlEvent(resultBase2.url));
          return new Exception();
        }
      }
      return null;
    }

    @Override
    Throwable map(final Throwable t) {
      return RetrofitException.fromThrowable(t, retrofit);
    }

    @Override
    ResponseBaseCall<T> wrap(final Call<T> call) {
      return new MaintenanceAwareCall<>(call, retrofit);
    }
  }
}
