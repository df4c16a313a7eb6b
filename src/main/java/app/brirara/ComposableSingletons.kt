/*
 * Defines the title, navigation icon, top bar and OK-button label for the coupon screen as shared
 * composable values. The top bar reuses the title and navigation lambdas.
 */
package app.brirara

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText
import `in`.thebase.base.others.R
import `in`.thebase.base.util.ui.R as UiR

// Shared composable lambdas of the auto-distribute coupon screen.
object BriraRaScreenSingletons {
    val title: @Composable () -> Unit = {
        TitleText(title = stringResource(R.string.shop_push_title))
    }

    val navigation: @Composable () -> Unit = {
        DrawerBackButton(iconRes = UiR.drawable.ic_close)
    }

    val topBar: @Composable () -> Unit = {
        LoginScaffold(
            title = title,
            modifier = Modifier.shadow(4.dp).padding(0.5.dp),
            navigationIcon = navigation,
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed directly as the content slot of a Row-based
     * button.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }
}
