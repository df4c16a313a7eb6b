/*
 * Holds empty composable lambdas used as the default app bar slots, so an omitted navigation icon
 * or actions slot renders nothing.
 */
package app.favoritefolder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ScaffoldDefaults {
    val defaultSlot: @Composable () -> Unit = {}
    val defaultBottomSlot: @Composable RowScope.() -> Unit = {}
    val defaultSlotAlt: @Composable () -> Unit = {}
    val defaultBottomSlotAlt: @Composable RowScope.() -> Unit = {}
}
