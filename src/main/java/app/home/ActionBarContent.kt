/*
 * Renders a snackbar host for the given SnackbarHostState as a composable lambda object, drawing
 * each snackbar with the content from BaseBuildConfig.snackbarContent().
 */
package app.home

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ActionBarContent(
    private val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = BaseBuildConfig.snackbarContent(),
        )
    }
}
