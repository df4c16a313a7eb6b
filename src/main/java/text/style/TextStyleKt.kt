/*
 * Combines, interpolates and resolves the paragraph attributes of a TextStyle. An unspecified or
 * null input never overrides a set value. Platform paragraph styles pass through private helpers,
 * so two nulls stay null and a single null gives way to the other side or to the default.
 */
package text.style

import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextAlign
import style.TextDirection
import style.TextIndent
import style.TextMotion
import style.lerp
import unit.LayoutDirection
import unit.TextUnit
import unit.isUnspecified

// Line height used when a resolved style leaves it unspecified.
private val UnspecifiedTextUnit: TextUnit = TextUnit.Unspecified

/**
 * Each unspecified or null argument keeps the receiver's value, and any set argument replaces it;
 * for example, passing only textAlign Center yields a copy that differs just in textAlign.
 */
public fun TextStyle.merge(
    textAlign: TextAlign,
    textDirection: TextDirection,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    hyphens: Hyphens,
    textMotion: TextMotion?
): TextStyle {
    // When every argument is unspecified or already equal to the receiver's value, the same
    // instance is returned and no new style is allocated.
    if ((textAlign == TextAlign.Unspecified || textAlign == this.textAlign) && (lineHeight.isUnspecified || lineHeight == this.lineHeight) && (textIndent == null || textIndent == this.textIndent) && (textDirection == TextDirection.Unspecified || textDirection == this.textDirection) && (platformStyle == null || platformStyle == this.platformStyle) && (lineHeightStyle == null || lineHeightStyle == this.lineHeightStyle) && (lineBreak == LineBreak.Unspecified || lineBreak == this.lineBreak) && (hyphens == Hyphens.Unspecified || hyphens == this.hyphens) && (textMotion == null || textMotion == this.textMotion)) {
        return this
    }
    // platformStyle goes through mergePlatformStyle, so a null on either side keeps the other
    // side's value.
    return TextStyle(textAlign = if (textAlign == TextAlign.Unspecified) this.textAlign else textAlign, textDirection = if (textDirection == TextDirection.Unspecified) this.textDirection else textDirection, lineHeight = if (lineHeight.isUnspecified) this.lineHeight else lineHeight, textIndent = textIndent ?: this.textIndent, platformStyle = mergePlatformStyle(platformStyle), lineHeightStyle = lineHeightStyle ?: this.lineHeightStyle, lineBreak = if (lineBreak == LineBreak.Unspecified) this.lineBreak else lineBreak, hyphens = if (hyphens == Hyphens.Unspecified) this.hyphens else hyphens, textMotion = textMotion ?: this.textMotion)
}

/**
 * lineHeight, textIndent and platformStyle use their own lerp, and every other attribute uses
 * lerpDiscrete. A null textIndent counts as TextIndent.None before blending.
 */
public fun lerp(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle {
    return TextStyle(textAlign = lerpDiscrete(start.textAlign, stop.textAlign, fraction), textDirection = lerpDiscrete(start.textDirection, stop.textDirection, fraction), lineHeight = lerp(start.lineHeight, stop.lineHeight, fraction), textIndent = lerp(start.textIndent ?: TextIndent.None, stop.textIndent ?: TextIndent.None, fraction), platformStyle = lerpPlatformStyle(start.platformStyle, stop.platformStyle, fraction), lineHeightStyle = lerpDiscrete(start.lineHeightStyle, stop.lineHeightStyle, fraction), lineBreak = lerpDiscrete(start.lineBreak, stop.lineBreak, fraction), hyphens = lerpDiscrete(start.hyphens, stop.hyphens, fraction), textMotion = lerpDiscrete(start.textMotion, stop.textMotion, fraction))
}

/**
 * Returns null only when both sides are null. A single null side becomes
 * PlatformParagraphStyle.Default, so the blend always has two styles.
 */
private fun lerpPlatformStyle(start: PlatformParagraphStyle?, stop: PlatformParagraphStyle?, fraction: Float): PlatformParagraphStyle? {
    if (start == null && stop == null) return null
    return lerp(start ?: PlatformParagraphStyle.Default, stop ?: PlatformParagraphStyle.Default, fraction)
}

/**
 * A null receiver style yields other, and a null other yields the receiver's style. Otherwise
 * PlatformParagraphStyle.merge applies, which returns other.
 */
private fun TextStyle.mergePlatformStyle(other: PlatformParagraphStyle?): PlatformParagraphStyle? {
    val style = platformStyle ?: return other
    if (other == null) return style
    return style.merge(other)
}

// Replaces the unspecified attributes of the style with their defaults for the given layout direction.
public fun resolveParagraphStyleDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
    // For example, an unspecified textAlign becomes Start, lineBreak becomes Simple and hyphens
    // becomes None, while a null textIndent becomes None and a null textMotion becomes Static.
    // textDirection is resolved against the layout direction, and platformStyle and
    // lineHeightStyle pass through unchanged.
    return TextStyle(textAlign = if (style.textAlign == TextAlign.Unspecified) TextAlign.Start else style.textAlign, textDirection = resolveTextDirection(direction, style.textDirection), lineHeight = if (style.lineHeight.isUnspecified) UnspecifiedTextUnit else style.lineHeight, textIndent = style.textIndent ?: TextIndent.None, platformStyle = style.platformStyle, lineHeightStyle = style.lineHeightStyle, lineBreak = if (style.lineBreak == LineBreak.Unspecified) LineBreak.Simple else style.lineBreak, hyphens = if (style.hyphens == Hyphens.Unspecified) Hyphens.None else style.hyphens, textMotion = style.textMotion ?: TextMotion.Static)
}
