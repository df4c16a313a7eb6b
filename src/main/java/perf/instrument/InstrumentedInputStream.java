/*
 * Wraps an InputStream and forwards every call to it, passing progress into a g_2 object. After
 * each read or skip it adds the count to a running total and passes that total to metrics.p. The
 * first end-of-stream from a read passes the end time to metrics.r and then calls metrics.b, and
 * close does the same with the end time it kept. Any IOException from available, close, read,
 * reset or skip passes the current timer reading to metrics.r and metrics to d_2.d before it is
 * rethrown.
 */
package perf.instrument;

import be.g_2;

import com.google.firebase.perf.util.Timer;

import perf.instrument.d_2;

import java.io.IOException;
import java.io.InputStream;

public final class InstrumentedInputStream extends InputStream {

  private final InputStream inputStream;
  private final g_2 metrics;
  private final Timer timer;
  /**
   * Holds -1 until the first end-of-stream or close, and only that first value is kept.
   */
  private long endTime = -1;
  /**
   * Holds -1 until the first read or skip, so close passes it to metrics.p only if something was
   * read.
   */
  private long bytesRead = -1;
  private long startTime;

  public InstrumentedInputStream(
          final InputStream inputStream, g_2 networkMetricBuilder, Timer timer) {
    this.timer = timer;
    this.inputStream = inputStream;
    this.metrics = networkMetricBuilder;
    // Starts from metrics.e(). If that returns -1, the first read or skip sets startTime to that
    // call's timer reading instead.
    startTime = networkMetricBuilder.e();
  }

  @Override
  public int available() throws IOException {
    try {
      return inputStream.available();
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    // The timer is read before the wrapped stream is closed. endTime takes this reading only if no
    // end-of-stream was seen earlier.
    long localEndTime = timer.c();
    if (endTime == -1) {
      endTime = localEndTime;
    }
    try {
      inputStream.close();
      if (bytesRead != -1) {
        metrics.p(bytesRead);
      }
      if (startTime != -1) {
        metrics.s(startTime);
      }
      metrics.r(endTime);
      metrics.b();
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void mark(int readlimit) {
    // mark and markSupported are forwarded with no timing or error handling.
    inputStream.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return inputStream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      int result = inputStream.read();
      long localEndTime = timer.c();

      if (startTime == -1) {
        startTime = localEndTime;
      }
      // Only the first -1 result sets endTime. On this branch the byte total is left unchanged.
      if (result == -1 && endTime == -1) {
        endTime = localEndTime;
        metrics.r(endTime);
        metrics.b();
      } else {
        // Each single-byte read adds 1, so three reads pass the totals 1, 2 and 3 to metrics.p.
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + 1;
        metrics.p(bytesRead);
      }
      return result;
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public void reset() throws IOException {
    try {
      inputStream.reset();
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public long skip(long n) throws IOException {
    try {
      long result = inputStream.skip(n);
      long localEndTime = timer.c();

      if (startTime == -1) {
        startTime = localEndTime;
      }
      // Matches the read methods except that this branch does not call metrics.b.
      if (result == -1 && endTime == -1) {
        endTime = localEndTime;
        metrics.r(endTime);
      } else {
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + result;
        metrics.p(bytesRead);
      }
      return result;
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    try {
      int result = inputStream.read(b, off, len);
      long localEndTime = timer.c();

      if (startTime == -1) {
        startTime = localEndTime;
      }
      if (result == -1 && endTime == -1) {
        endTime = localEndTime;
        metrics.r(endTime);
        metrics.b();
      } else {
        // Adds the count returned by each call. Example: reads that return 100 and then 50 pass
        // the totals 100 and then 150 to metrics.p.
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + result;
        metrics.p(bytesRead);
      }
      return result;
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }

  @Override
  public int read(byte[] b) throws IOException {
    try {
      int result = inputStream.read(b);
      long localEndTime = timer.c();

      if (startTime == -1) {
        startTime = localEndTime;
      }
      if (result == -1 && endTime == -1) {
        endTime = localEndTime;
        metrics.r(endTime);
        metrics.b();
      } else {
        bytesRead = (bytesRead == -1 ? 0 : bytesRead) + result;
        metrics.p(bytesRead);
      }
      return result;
    } catch (IOException e) {
      metrics.r((timer.c()));
      d_2.d(metrics);
      throw e;
    }
  }
}
