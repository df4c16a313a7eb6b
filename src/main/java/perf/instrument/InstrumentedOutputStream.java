/*
 * Wraps an OutputStream and forwards every call to it. After each write that returns normally it
 * adds the written length to a running total and passes that total to metrics.m. Any IOException
 * passes the current timer reading to metrics.r and metrics to d_2.d before it is rethrown.
 */
package perf.instrument;

import be.g_2;

import com.google.firebase.perf.util.Timer;

import perf.instrument.d_2;

import java.io.IOException;
import java.io.OutputStream;

public final class InstrumentedOutputStream extends OutputStream {

  private final OutputStream out;
  g_2 metrics;
  private final Timer timer;
  /**
   * Holds -1 until the first write that succeeds, so close passes it to metrics.m only if
   * something was written.
   */
  long bytesWritten = -1;

  public InstrumentedOutputStream(
          OutputStream out, g_2 metrics, Timer timer) {
    this.out = out;
    this.metrics = metrics;
    this.timer = timer;
  }

  @Override
  public void close() throws IOException {
    if (bytesWritten != -1) {
      metrics.m(bytesWritten);
    }
    // Called with a timer reading before out.close, so it runs even if the close then throws.
    metrics.q(timer.c());
    try {
      out.close();
    } catch (IOException e) {
      metrics.r(timer.c());
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void flush() throws IOException {
    try {
      out.flush();
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void write(int oneByte) throws IOException {
    try {
      out.write(oneByte);
      if (bytesWritten == -1) bytesWritten = 0;
      bytesWritten += 1;
      metrics.m(bytesWritten);
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    try {
      out.write(buffer);
      if (bytesWritten == -1) bytesWritten = 0;
      // The count is added only after the wrapped write returns, so a write that throws is not
      // counted. Example: writing a 10-byte array and then write(buffer, 2, 5) passes 10 and then
      // 15.
      bytesWritten += buffer.length;
      metrics.m(bytesWritten);
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    try {
      out.write(buffer, offset, length);
      if (bytesWritten == -1) bytesWritten = 0;
      bytesWritten += length;
      metrics.m(bytesWritten);
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }
}
