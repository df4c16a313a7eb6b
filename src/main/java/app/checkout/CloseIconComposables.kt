package app.checkout

import androidx.compose.runtime.Composable
import app.favoritefolder.DrawerBackButton
import `in`.thebase.base.cart.R

/**
 * Holds one lambda instance, so every caller reuses the same close icon.
 */
object CloseIconComposables {
    /**
     * Shared composable that draws the close icon.
     */
    val closeIconComposable: @Composable () -> Unit = {
        DrawerBackButton(R.drawable.ic_icon_close)
    }
}
