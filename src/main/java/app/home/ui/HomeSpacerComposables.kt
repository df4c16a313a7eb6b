/*
 * Holds a SeeMoreRow fixed at 135 by 225 dp as a reusable composable lambda; its click handler
 * does nothing.
 */
package app.home.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HomeSpacerComposables {
    val content: @Composable () -> Unit = {
        SeeMoreRow(
            modifier = Modifier
                .width(135.dp)
                .height(225.dp),
            onClick = { }
        )
    }
}
