/*
 * Exposes the age verification screen's pieces as composable lambda values, so callers can hand
 * them to slot-taking layouts without touching the private renderer objects. Each public property
 * delegates to one private object's render(). The content slot reuses this object's own title and
 * closeIcon properties inside LoginScaffold, so changing either one also changes the content. The
 * submit slot has a RowScope receiver and can only be invoked inside a row-scoped slot.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText
import `in`.thebase.base.cart.R

object AgeVerificationContent {
    val title: @Composable () -> Unit = { AgeVerificationTitle.render() }

    val closeIcon: @Composable () -> Unit = { AgeCloseIcon.render() }

    val content: @Composable () -> Unit = { AgeContentLayout.render() }

    val submitButton: @Composable RowScope.() -> Unit =
        { AgeSubmitButton.render() }

    private object AgeVerificationTitle {
        @Composable
        fun render() {
            TitleText(stringResource(R.string.age_verification_title))
        }
    }

    private object AgeCloseIcon {
        @Composable
        fun render() {
            DrawerBackButton(R.drawable.ic_icon_close)
        }
    }

    private object AgeContentLayout {
        @Composable
        fun render() {
            // Passes the arguments by position, with an 8 dp shadow modifier between the title and
            // close icon lambdas.
            LoginScaffold(
                title,
                Modifier.shadow(8.dp),
                closeIcon
            )
        }
    }

    private object AgeSubmitButton {
        @Composable
        fun render() {
            Text(
                stringResource(R.string.age_verification_submit),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
