/*
 * Collects the create-folder dialog's text composables as stored lambdas: a title, a name-field
 * placeholder, and bold cancel and create labels. As object properties, each lambda is created
 * once and can be passed straight into dialog, text-field or button slots.
 */
package app.favoritefolder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import `in`.thebase.base.util.ui.R

internal object CreateFolderDialogComposables {
    /**
     * The title uses a fixed ARGB color, not a theme color, so it does not follow theme changes.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_create_folder),
            color = Color(0xFF212129)
        )
    }

    /**
     * This uses another fixed color at 18sp and sets no weight, so it stays regular, unlike the
     * action labels.
     */
    val namePlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_create_name_placeholder),
            color = Color(0xFF8C95A3),
            fontSize = 18.sp
        )
    }

    /**
     * Both action labels set no color, so they take the content color that the enclosing button
     * provides.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            fontWeight = FontWeight.Bold
        )
    }

    val createButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_create_folder_action),
            fontWeight = FontWeight.Bold
        )
    }
}
