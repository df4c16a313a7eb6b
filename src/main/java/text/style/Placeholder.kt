/*
 * Immutable placeholder size, with width and height as text units, plus its vertical alignment.
 */
package text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.PlaceholderVerticalAlign

public data class Placeholder(
    public val width: TextUnit,
    public val height: TextUnit,
    public val placeholderVerticalAlign: PlaceholderVerticalAlign
)
