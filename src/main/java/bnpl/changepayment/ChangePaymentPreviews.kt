/*
 * Keeps the change-payment header pieces as stored composable lambdas: a dark title string, a
 * DrawerBackButton, and a grey semi-bold cancel text meant for a row. A shadowed bar hands the
 * title and section lambdas to LoginScaffold. Each lambda calls a nested object's Content
 * function, so callers can pass the pieces around as values.
 */
package bnpl.changepayment

import `in`.thebase.base.bnpl.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold

object ChangePaymentPreviews {

    val titleContent: @Composable () -> Unit = {
        TitleTextPreview.Content()
    }
    val sectionContent: @Composable () -> Unit = {
        SectionTextPreview.Content()
    }
    val dividerContent: @Composable () -> Unit = {
        DividerPreview.Content()
    }
    /**
     * Content is an extension on RowScope declared inside CancelButtonPreview. Calling it needs
     * that object as the dispatch receiver, which with supplies, and this lambda's RowScope as the
     * extension receiver.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        with(CancelButtonPreview) { Content() }
    }

    object TitleTextPreview {
        @Composable
        fun Content() {
            Text(
                text = stringResource(R.string.change_payment_text_title),
                color = Color(0xFF212129),
            )
        }
    }

    object SectionTextPreview {
        @Composable
        fun Content() {
            DrawerBackButton()
        }
    }

    /**
     * Reads the titleContent and sectionContent vals of this object, so changing those lambdas
     * changes the bar too. Because shadow comes before padding in the modifier chain, the 0.5dp
     * bottom inset sits inside the shadowed bounds.
     */
    object DividerPreview {
        @Composable
        fun Content() {
            // Title and section content placed inside a shadowed bar
            LoginScaffold(
                titleContent,
                Modifier.shadow(4.dp).padding(bottom = 0.5.dp),
                sectionContent,
            )
        }
    }

    object CancelButtonPreview {
        @Composable
        fun RowScope.Content() {
            // Nothing from RowScope is used here. The receiver only lets this text be called from
            // a row-scoped lambda such as buttonContent.
            Text(
                text = stringResource(R.string.change_payment_text_cancel),
                modifier = Modifier.padding(6.dp),
                color = Color(0xFF8C95A3),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
