/*
 * Statuses for a review request, each paired with the string in type; the inline comments give
 * each meaning.
 */
package base.enums

enum class ReviewRequestStatus(val type: String) {
    ALREADY_REVIEWED("already_reviewed"),              // 既にレビュー済み
    EXISTING("existing"),                              // 既にレビュー依頼済み
    NO_REQUEST("no_request"),                          // レビュー依頼リクエストしてない
    OTHER_ERRORS_OCCURRED("other_errors_occurred"),    // その他想定外エラー発生
}
