/*
 * Adapts every Retrofit method that returns Call<T> so that its calls run through WebCartCall. The
 * get method reads T from the return type and gives each adapted call the Retrofit instance and
 * the cart error parser. WebCartCall turns a non-2xx reply into a FailureCheckoutCartException
 * built from the parsed error body. A failure with no reply becomes a RetrofitException.
 */
package app.net.retrofit;

import app.cart.mapper.WebCartErrorsParser;

import in.thebase.base.cart.exception.FailureCheckoutCartException;
import in.thebase.base.contents_external.retrofit.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter factory of the cart API client: a reply that is not 2xx fails with
 * {@link FailureCheckoutCartException} carrying the cart errors of its body; a call that gets no
 * reply fails with {@link RetrofitException}.
 */
public class WebCartErrorCallAdapterFactory extends CallAdapter.Factory {

  private final WebCartErrorsParser webCartErrorMapper;

  public WebCartErrorCallAdapterFactory(final WebCartErrorsParser webCartErrorMapper) {
    this.webCartErrorMapper = webCartErrorMapper;
  }

  @Override
  public CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
    // Returning null lets Retrofit ask the next factory in line; a raw Call with no type argument
    // is refused the same way.
    if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
      return null;
    }
    // For Call<CartResponse> this is CartResponse, and for Call<? extends Foo> it is the upper
    // bound Foo.
    final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
    return new CallAdapter<Object, Call<Object>>() {
      @Override
      public Type responseType() {
        return responseType;
      }

      @Override
      public Call<Object> adapt(final Call<Object> call) {
        return new WebCartCall<>(call, retrofit, webCartErrorMapper);
      }
    };
  }

  private static final class WebCartCall<T> extends ResponseBaseCall<T> {

    private final Retrofit retrofit;
    private final WebCartErrorsParser parser;

    WebCartCall(final Call<T> delegate, final Retrofit retrofit, final WebCartErrorsParser parser) {
      super(delegate);
      this.retrofit = retrofit;
      this.parser = parser;
    }

    @Override
    Throwable check(final Response<T> response) {
      if (response.isSuccessful()) {
        return null;
      }
      final ResponseBody errorBody = response.errorBody();
      try {
        // The error body is read whole as a string here; when there is no error body, the parser
        // gets null.
        return new FailureCheckoutCartException(parser.parse(errorBody != null ? errorBody.string() : null));
      } catch (IOException | RuntimeException e) {
        // A body that can't be read or parsed still fails the call, without details.
        return new FailureCheckoutCartException(null);
      }
    }

    @Override
    Throwable map(final Throwable t) {
      return RetrofitException.fromThrowable(t, retrofit);
    }

    @Override
    ResponseBaseCall<T> wrap(final Call<T> call) {
      // The new call over another delegate keeps the same Retrofit instance and parser, so its
      // errors map the same way.
      return new WebCartCall<>(call, retrofit, parser);
    }
  }
}
