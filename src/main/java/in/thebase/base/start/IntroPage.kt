/*
 * Lists the three onboarding pages in display order and maps each one to its image and title
 * resources.
 */
package `in`.thebase.base.start

enum class IntroPage {
    Intro1,
    Intro2,
    Intro3;

    fun getImageRes(): Int = when (this) {
        Intro1 -> R.drawable.img_onboarding1
        Intro2 -> R.drawable.img_onboarding2
        Intro3 -> R.drawable.img_onboarding3
    }

    fun getTitleRes(): Int = when (this) {
        Intro1 -> R.string.intro1_title
        Intro2 -> R.string.intro2_title
        Intro3 -> R.string.intro3_title
    }

    companion object {
        /**
         * An ordinal outside 0..2, such as -1 or 3, falls back to Intro1 instead of throwing.
         */
        fun fromOrdinal(ordinal: Int): IntroPage =
            values().firstOrNull { it.ordinal == ordinal } ?: Intro1
    }
}
