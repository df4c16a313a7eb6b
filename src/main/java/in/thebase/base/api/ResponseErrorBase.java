/*
 * Lets ApiErrorHandler return either ResponseError or ResponseError1 through one nullable type.
 */
package in.thebase.base.api;

public abstract class ResponseErrorBase {
    // 空のクラスです。エラーレスポンスの共通の型として使います。
}
