/*
 * Shows a fixed drawable inside a Box that takes the caller's modifier; the image has no content
 * description.
 */
package app.favoritefolder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import `in`.thebase.base.util.ui.R

@Composable
fun PayIdIcon(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Image(painterResource(id = R.drawable.atobarai_payid), null)
    }
}
