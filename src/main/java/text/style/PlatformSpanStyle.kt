/*
 * A span style with no fields: every instance equals every other instance, each one hashes to 0,
 * and merge always returns the receiver and ignores its argument.
 */
package text.style

public class PlatformSpanStyle {
    public fun merge(other: PlatformSpanStyle?): PlatformSpanStyle {
        return this
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformSpanStyle) return false
        return true
    }

    public override fun hashCode(): Int {
        return 0
    }

    public override fun toString(): String {
        return "PlatformSpanStyle()"
    }

    companion object {
        public val Default: PlatformSpanStyle = PlatformSpanStyle()
    }
}
