package app.ui.theme

import androidx.compose.runtime.Composable
import h1.r1_2
import m0.a1_2
import m0.w_2
import u.m_2

/**
 * Wraps content with the file-level color scheme, defaultValues and typography, so none of them is
 * rebuilt on recomposition.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = m_2.a(),
    content: @Composable () -> Unit
) =
    a1_2.a(
        // Only a light scheme exists, so dark mode uses it as well
        if (!darkTheme) LightColorScheme else LightColorScheme,
        defaultValues,
        typography,
        content
    )

/**
 * The 28 colors are positional, so each one's role comes from its place in w_2.h. Inserting or
 * reordering one shifts every color after it.
 */
private val LightColorScheme =
    w_2.h(
        r1_2.d(0xFF00B8C3),
        r1_2.d(0xFFFFFFFF),
        r1_2.d(0xFF79F4FF),
        r1_2.d(0xFF002022),
        r1_2.d(0xFF4AD9E4),
        r1_2.d(0xFF4A6365),
        r1_2.d(0xFFFFFFFF),
        r1_2.d(0xFFCCE8EA),
        r1_2.d(0xFF051F21),
        r1_2.d(0xFF4F5F7D),
        r1_2.d(0xFFFFFFFF),
        r1_2.d(0xFFD7E2FF),
        r1_2.d(0xFF0A1B36),
        r1_2.d(0xFFEDF0F0),
        r1_2.d(0xFF002022),
        r1_2.d(0xFFFFFFFF),
        r1_2.d(0xFF212129),
        r1_2.d(0xFFDAE4E5),
        r1_2.d(0xFF3F4849),
        r1_2.d(0xFF006970),
        r1_2.d(0xFF00363A),
        r1_2.d(0xFFC6FAFF),
        r1_2.d(0xFFFA5171),
        r1_2.d(0xFFFFFFFF),
        r1_2.d(0xFFFFDAD6),
        r1_2.d(0xFF410002),
        r1_2.d(0xFF6F797A),
        r1_2.d(0xFFDCDCDC),
    )
