package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Wraps content with the file-level color scheme, defaultValues and typography, so none of them is
 * rebuilt on recomposition.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) =
    MaterialTheme(
        // Only a light scheme exists, so dark mode uses it as well
        if (!darkTheme) LightColorScheme else LightColorScheme,
        defaultValues,
        typography,
        content
    )

/**
 * The 28 colors are positional, so each one's role comes from its place in lightColorScheme. Inserting or
 * reordering one shifts every color after it.
 */
private val LightColorScheme =
    lightColorScheme(
        Color(0xFF00B8C3),
        Color(0xFFFFFFFF),
        Color(0xFF79F4FF),
        Color(0xFF002022),
        Color(0xFF4AD9E4),
        Color(0xFF4A6365),
        Color(0xFFFFFFFF),
        Color(0xFFCCE8EA),
        Color(0xFF051F21),
        Color(0xFF4F5F7D),
        Color(0xFFFFFFFF),
        Color(0xFFD7E2FF),
        Color(0xFF0A1B36),
        Color(0xFFEDF0F0),
        Color(0xFF002022),
        Color(0xFFFFFFFF),
        Color(0xFF212129),
        Color(0xFFDAE4E5),
        Color(0xFF3F4849),
        Color(0xFF006970),
        Color(0xFF00363A),
        Color(0xFFC6FAFF),
        Color(0xFFFA5171),
        Color(0xFFFFFFFF),
        Color(0xFFFFDAD6),
        Color(0xFF410002),
        Color(0xFF6F797A),
        Color(0xFFDCDCDC),
    )
