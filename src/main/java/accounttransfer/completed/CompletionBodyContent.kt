/*
 * Builds the completion screen's top bar as a LoginScaffold with a title from a string resource.
 * It uses CloseIconButtonContent as the navigation icon and passes onBack through to it.
 */
package accounttransfer.completed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favoritefolder.LoginScaffold
import `in`.thebase.base.bnpl.R

class CompletionBodyContent(private val onBack: () -> Unit) {
    @Composable
    fun drawBody() {
        // The shadow comes before the half-dp bottom padding, so that padding sits inside the
        // shadowed bounds.
        LoginScaffold(
            title = { Text(text = stringResource(R.string.account_transfer_request_completed_title)) },
            modifier = Modifier.shadow(4.dp).padding(bottom = .5.dp),
            navigationIcon = { CloseIconButtonContent(onBack).drawCloseIcon() },
        )
    }
}
