/*
 * Pairs an optional span style with an optional paragraph style, with equality and hashing over
 * both parts. A null part hashes as 0.
 */
package text.style

public class PlatformTextStyle(
    public val spanStyle: PlatformSpanStyle?,
    public val paragraphStyle: PlatformParagraphStyle?
) {
    /**
     * Shorthand that sets only the paragraph part, with the given font padding and default emoji
     * matching, and leaves spanStyle null.
     */
    public constructor(includeFontPadding: Boolean) : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(includeFontPadding)
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
