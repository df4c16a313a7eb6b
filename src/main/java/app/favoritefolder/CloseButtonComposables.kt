/*
 * Holds one composable lambda that draws the localized close label in bold; its RowScope receiver
 * fits Material button content slots.
 */
package app.favoritefolder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import `in`.thebase.base.util.ui.R

internal object CloseButtonComposables {
    val closeButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_close),
            fontWeight = FontWeight.Bold
        )
    }
}
