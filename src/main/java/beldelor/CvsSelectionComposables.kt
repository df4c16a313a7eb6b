package beldelor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.ScreenTitle
import `in`.thebase.base.bnpl.R
import app.bnpl.PreviewData

/**
 * Contains composable functions for the CVS selection screen UI
 */
object CvsSelectionComposables {
    // Content for the app bar title
    val titleComposable: @Composable () -> Unit = {
        ScreenTitle(R.string.cvs_selection_title)
    }

    // Back button in the header
    val headerComposable: @Composable () -> Unit = {
        DrawerBackButton()
    }

    // Main content with CVS options
    val clickableComposable: @Composable () -> Unit = {
        ClickableContent.render()
    }

    // Network error content
    val actionComposable: @Composable () -> Unit = {
        ActionContent.render()
    }

    // Scaffold with the title and the back button
    val labelComposable: @Composable () -> Unit = {
        LabelContent.render()
    }

    /**
     * Renders the CVS options with preview state
     */
    private object ClickableContent {
        @Composable
        fun render() {
            // Uses the fixed PreviewData.tabState instead of live state and ignores selection, so
            // tapping an option changes nothing.
            BeldeLorBody(
                state = PreviewData.tabState,
                onCvsSelected = { /* Default no-op action */ }
            )
        }
    }

    /**
     * Renders the network error content
     */
    private object ActionContent {
        @Composable
        fun render() {
            // Retry is ignored, so the error view stays shown after a tap.
            ShowNetworkError(
                onRetryClicked = { /* Default no-op action */ }
            )
        }
    }

    /**
     * Renders the scaffold with the title and the back button
     */
    private object LabelContent {
        @Composable
        fun render() {
            // Title and back button reuse the composables above. Shadow comes before padding, so
            // it is drawn around the full bounds, including the half-dp bottom padding.
            LoginScaffold(
                topBarTitle = titleComposable,
                modifier = Modifier
                    .shadow(4.dp)
                    .padding(bottom = 0.5.dp),
                topBarNavigationIcon = headerComposable,
            )
        }
    }
}
