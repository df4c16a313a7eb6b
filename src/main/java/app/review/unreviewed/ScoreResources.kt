/*
 * Maps each ReviewScore to its Android resource IDs for color, filled icon, outline icon and
 * label. Each when has no else branch, so adding an enum value fails compilation until every
 * mapping handles it. UNKNOWN yields 0, which is never a valid resource ID.
 */
package app.review.unreviewed

import base.enums.ReviewScore
import `in`.thebase.base.review.R

/**
 * スコア色のリソース取得
 */
internal fun getScoreColor(score: ReviewScore): Int {
    return when (score) {
        ReviewScore.good -> R.color.base_red
        ReviewScore.normal -> R.color.neutral
        ReviewScore.bad -> R.color.negative
        // Callers must check for 0 before passing this to colorResource, which throws on an
        // unknown ID.
        ReviewScore.UNKNOWN -> 0 // デフォルト色
    }
}

/**
 * スコアアイコンのリソース取得
 */
internal fun getScoreIcon(score: ReviewScore): Int {
    return when (score) {
        ReviewScore.good -> R.drawable.ic_good
        ReviewScore.normal -> R.drawable.ic_normal
        ReviewScore.bad -> R.drawable.ic_bad
        // The icon gets the same 0 fallback as the color, so UNKNOWN has no drawable to show.
        ReviewScore.UNKNOWN -> 0 // デフォルトアイコン
    }
}

/**
 * スコアアイコンのリソース取得（枠線のみ）
 */
internal fun getScoreOffIcon(score: ReviewScore): Int {
    return when (score) {
        ReviewScore.good -> R.drawable.ic_good_off
        ReviewScore.normal -> R.drawable.ic_normal_off
        ReviewScore.bad -> R.drawable.ic_bad_off
        // Outline icons mirror the filled ones; UNKNOWN again maps to 0.
        ReviewScore.UNKNOWN -> 0 // デフォルトアイコン
    }
}

/**
 * スコアラベルのリソース取得
 */
internal fun getScoreLabel(score: ReviewScore): Int {
    return when (score) {
        ReviewScore.good -> R.string.good
        ReviewScore.normal -> R.string.normal
        ReviewScore.bad -> R.string.bad
        // stringResource cannot take 0, so UNKNOWN has no label text.
        ReviewScore.UNKNOWN -> 0
    }
}
