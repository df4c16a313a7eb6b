/*
 * Holds platform paragraph options, font padding and emoji matching, with value equality and
 * hashing over both fields. Every constructor sets both fields, and omitted values fall back to
 * EmojiSupportMatch.Default and no font padding. Merging lets the other style win as a whole, so
 * fields are never combined one by one.
 */
package text.style

import androidx.compose.ui.text.EmojiSupportMatch

public class PlatformParagraphStyle {
    val includeFontPadding: Boolean
    public val emojiSupportMatch: EmojiSupportMatch

    public constructor(
        emojiSupportMatch: EmojiSupportMatch,
        includeFontPadding: Boolean
    ) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = emojiSupportMatch
    }

    public constructor(includeFontPadding: Boolean) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = EmojiSupportMatch.Default
    }

    public constructor() : this(EmojiSupportMatch.Default, includeFontPadding = false)

    /**
     * A non-null other replaces this style entirely, and null keeps this style; for example,
     * merge(null) returns the receiver itself.
     */
    public fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle {
        return other ?: this
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false
        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    public override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, emojiSupportMatch=$emojiSupportMatch)"
    }

    public companion object {
        /**
         * Shared instance with default emoji matching and includeFontPadding set to false.
         */
        public val Default: PlatformParagraphStyle = PlatformParagraphStyle()
    }
}
