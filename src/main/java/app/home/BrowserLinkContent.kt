/*
 * Shows a browser link row for the emergency data and passes each tapped link to the listener.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.home.ui.BrowserLinkRow
import app.home2.EmergencyViewData

internal class BrowserLinkContent(
    private val state: State<EmergencyViewData?>,
    private val moveToBrowserListener: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Null data draws nothing; reading value here recomposes this when it changes.
        state.value?.let { data ->
            BrowserLinkRow(data = data, moveToBrowserListener = { link -> moveToBrowserListener(link) })
        }
    }
}
