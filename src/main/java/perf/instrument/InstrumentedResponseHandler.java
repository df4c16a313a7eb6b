/*
 * Wraps an Apache ResponseHandler. Before delegating, it passes a timer reading, the status code,
 * and the content length and content type to metrics, the last two only when d_2 returns a
 * non-null value. It then calls metrics.b and returns the wrapped handler's result. Exceptions
 * from the wrapped handler are not caught here.
 */
package perf.instrument;

import be.g_2;

import com.google.firebase.perf.util.Timer;

import perf.instrument.d_2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  private final ResponseHandler<? extends T> handler;
  private final Timer timer;
  private final g_2 metrics;

  public InstrumentedResponseHandler(
          ResponseHandler<? extends T> handler, Timer timer, g_2 builder) {
    this.handler = handler;
    this.timer = timer;
    this.metrics = builder;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    metrics.r(timer.c());

    metrics.k(response.getStatusLine().getStatusCode());

    Long responseContentLength = d_2.a(response);
    if (responseContentLength != null) {
      metrics.p(responseContentLength);
    }

    String contentType = d_2.b(response);
    if (contentType != null) {
      metrics.o(contentType);
    }

    metrics.b();

    // All metrics calls come before this line, so they run whatever the wrapped handler then does
    // or throws.
    return handler.handleResponse(response);
  }
}
