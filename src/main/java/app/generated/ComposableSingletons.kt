/*
 * Supplies two fixed composable lambdas for button content. Each draws a Text with 6dp padding at
 * 15sp, taking its label and color from app resources, and passes its RowScope receiver on to a
 * draw function.
 */
package app.generated

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.start.R

/**
 * Because the lambdas live in an object, each is created once and every caller gets the same
 * instance.
 */
internal object ComposableSingletons {

    object LoginButtonContent {
        @Composable
        fun drawLoginButton(scope: RowScope) {
            Text(
                stringResource(R.string.login_button),
                Modifier.padding(6.dp),
                colorResource(R.color.app_theme),
                15.sp
            )
        }
    }

    val loginButtonLambda: @Composable RowScope.() -> Unit = { LoginButtonContent.drawLoginButton(this) }


    object SkipButtonContent {
        @Composable
        fun drawSkipButton(scope: RowScope) {
            Text(
                stringResource(R.string.skip_button),
                Modifier.padding(6.dp),
                colorResource(R.color.base_accent),
                15.sp
            )
        }
    }

    /**
     * This has the same layout as the login content but shows the skip label in the base_accent
     * color.
     */
    val skipButtonLambda: @Composable RowScope.() -> Unit = { SkipButtonContent.drawSkipButton(this) }
}
