/*
 * Defines the pages shown to returning users, in ordinal order as the pager shows them; the
 * Renewal page has no title or image, so both getters return null for it.
 */
package `in`.thebase.base.start

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * WalkThroughのページ定義
 */
internal enum class WalkThroughPage {
    Renewal, Intro1, Intro2, Intro3;

    @DrawableRes
    fun getImageResId(): Int? = when (this) {
        Renewal -> null
        Intro1 -> R.drawable.img_onboarding1
        Intro2 -> R.drawable.img_onboarding2
        Intro3 -> R.drawable.img_onboarding3
    }

    @StringRes
    fun getTitleResId(): Int? = when (this) {
        Renewal -> null
        Intro1 -> R.string.intro1_title
        Intro2 -> R.string.intro2_title
        Intro3 -> R.string.intro3_title
    }

    fun isRenewal(): Boolean = this == Renewal

    companion object {
        /**
         * Out-of-range ordinals fall back to Intro1.
         */
        fun fromOrdinal(ordinal: Int): WalkThroughPage =
            values().find { it.ordinal == ordinal } ?: Intro1
    }
}
