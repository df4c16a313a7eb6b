/*
 * Wraps any failure from a Retrofit call in one unchecked exception tagged with an ErrorKind, so
 * callers can branch on network, HTTP or unexpected failures. fromThrowable sorts a throwable into
 * one of three factories. Only the HTTP path keeps the response and the Retrofit instance, and
 * getErrorBody later needs both to convert the error body into a model class.
 */
package in.thebase.base.contents_external.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
  public static RetrofitException fromThrowable(
      final Throwable throwable,
      final Retrofit retrofit
  ) {
    // HttpException is checked first. The URL is read from the raw response's request, so the
    // response must be non-null here.
    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;
      final Response response = httpException.response();
      return httpError(
          response.raw().request().url().toString(),
          response,
          retrofit
      );
    }

    // Any I/O failure, such as a dropped connection or a socket timeout, becomes NETWORK. Anything
    // that is neither an HTTP nor an I/O error falls through to UNEXPECTED.
    if (throwable instanceof IOException) {
      return networkError((IOException) throwable);
    }

    return unexpectedError(throwable);
  }

  public enum ErrorKind {
    /** An {@link IOException} occurred while communicating to the server */
    NETWORK,
    /** A non-200 HTTP status occurred */
    HTTP,
    /** An internal error occurred while attempting to execute a request */
    UNEXPECTED
  }

  private final String url;
  private final Response response;
  private final ErrorKind kind;
  private final Retrofit retrofit;

  RetrofitException(
      final String message,
      final String url,
      final Response response,
      final ErrorKind kind,
      final Throwable cause,
      final Retrofit retrofit
  ) {
    super(message, cause);
    this.url = url;
    this.response = response;
    this.kind = kind;
    this.retrofit = retrofit;
  }

  public static RetrofitException httpError(
      final String url,
      final Response response,
      final Retrofit retrofit
  ) {
    // The message is the status code and reason phrase, so 404 with "Not Found" gives "404 Not
    // Found". No cause is set because the response itself carries the detail.
    final String message = response.code() + " " + response.message();
    return new RetrofitException(
        message,
        url,
        response,
        ErrorKind.HTTP, null,
        retrofit
    );
  }

  public static RetrofitException networkError(final IOException exception) {
    // Network and unexpected errors carry no URL, response or Retrofit. The original exception is
    // kept as the cause and also supplies the message.
    return new RetrofitException(
        exception.getMessage(),
        null,
        null,
        ErrorKind.NETWORK,
        exception,
        null
    );
  }

  public static RetrofitException unexpectedError(final Throwable exception) {
    return new RetrofitException(
        exception.getMessage(),
        null,
        null,
        ErrorKind.UNEXPECTED,
        exception,
        null
    );
  }

  /**
   * HTTPエラーボディをモデルにdeserializeして返します。
   * それ以外にnullを返す場合があります。
   *
   * @param <T>  モデルの型
   * @param cls  モデルのクラス
   * @return     モデル
   * @throws IOException モデルのメッセージのdeserializeに失敗した場合
   */
  public <T> T getErrorBody(final Class<T> cls) throws IOException {
    // This also covers the NETWORK and UNEXPECTED kinds, whose response is null, so the converter
    // below is only reached when a response exists.
    if (response == null || response.errorBody() == null) {
      return null;
    }
    // The converter is looked up with an empty annotation array, so the converter registered for
    // cls decodes the body. A body that doesn't fit the model throws IOException.
    return retrofit.<T>responseBodyConverter(cls, new Annotation[0])
        .convert(this.response.errorBody());
  }

  /** {@link ErrorKind} of exception. */
  public ErrorKind getKind() {
    return kind;
  }

  /**
   * Response object containing status code, headers, body, etc.
   * Only for {@link ErrorKind#HTTP} errors.
   */
  public Response getResponse() {
    return response;
  }

  /**
   * The Retrofit this request was executed on
   */
  public Retrofit getRetrofit() {
    return retrofit;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Copies every field of another RetrofitException and makes that exception the cause, keeping
   * its kind, URL and response while adding a new stack trace.
   */
  public RetrofitException(final RetrofitException exception) {
    this(
        exception.getMessage(),
        exception.getUrl(),
        exception.getResponse(),
        exception.getKind(),
        exception,
        exception.getRetrofit()
    );
  }
}
