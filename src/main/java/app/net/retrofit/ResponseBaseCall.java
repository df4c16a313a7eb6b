package app.net.retrofit;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Call that hands everything to the wrapped call and lets check() turn a response into a
 * failure, and map() change a failure's throwable, before the callback sees them.
 */
abstract class ResponseBaseCall<T> implements Call<T> {

  private final Call<T> delegate;

  ResponseBaseCall(final Call<T> delegate) {
    this.delegate = delegate;
  }

  /** Returns the throwable to fail with, or null to deliver the response as it is. */
  abstract Throwable check(Response<T> response);

  abstract Throwable map(Throwable t);

  abstract ResponseBaseCall<T> wrap(Call<T> call);

  @Override
  public Response<T> execute() throws IOException {
    final Response<T> response;
    try {
      response = delegate.execute();
    } catch (IOException e) {
      throw new IOException(map(e));
    }
    final Throwable failure = check(response);
    if (failure instanceof RuntimeException) {
      throw (RuntimeException) failure;
    } else if (failure != null) {
      throw new IOException(failure);
    }
    return response;
  }

  @Override
  public void enqueue(@NonNull final Callback<T> callback) {
    delegate.enqueue(new Callback<T>() {
      @Override
      public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        final Throwable failure = check(response);
        if (failure != null) {
          callback.onFailure(ResponseBaseCall.this, failure);
        } else {
          callback.onResponse(ResponseBaseCall.this, response);
        }
      }

      @Override
      public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        callback.onFailure(ResponseBaseCall.this, map(t));
      }
    });
  }

  @Override
  public boolean isExecuted() {
    return delegate.isExecuted();
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public boolean isCanceled() {
    return delegate.isCanceled();
  }

  @NonNull
  @Override
  public Call<T> clone() {
    return wrap(delegate.clone());
  }

  @NonNull
  @Override
  public Request request() {
    return delegate.request();
  }

  @NonNull
  @Override
  public Timeout timeout() {
    return delegate.timeout();
  }
}
