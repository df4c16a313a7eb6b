/*
 * A lazy-list item lambda that shows the login prompt only when loginRequired was true at
 * construction; tapping the prompt calls moveToLoginDialog.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.ui.LoginPromptSection

internal class LoginPromptContent(
    private val loginRequired: Boolean,
    private val moveToLoginDialog: () -> Unit,
) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope) {
        // False emits nothing, leaving an empty item.
        if (loginRequired) {
            LoginPromptSection(onClick = { moveToLoginDialog() })
        }
    }
}
