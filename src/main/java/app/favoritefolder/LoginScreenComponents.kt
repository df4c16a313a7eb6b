/*
 * Provides top app bar building blocks for login screens: back-navigation icon buttons,
 * single-line title text, and two thin wrappers around Material 3 app bars. BackButton forwards
 * clicks to a callback from the caller, while DrawerBackButton sends them to the back dispatcher
 * found in the composition. ScreenTitle resolves a string resource and hands it to TitleText, so a
 * title renders the same way whether it is given as a resource or as a string. LoginScaffold and
 * LoginScaffoldSecondary pass all their arguments unchanged to TopAppBar and
 * CenterAlignedTopAppBar, and fill any omitted slots with empty lambdas from ScaffoldDefaults.
 */
package app.favoritefolder

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import `in`.thebase.base.util.ui.R

@Composable
fun BackButton(
    @DrawableRes iconRes: Int = R.drawable.ic_icon_vertical_arrow_back,
    onBackPressed: () -> Unit
) {
    // The icon keeps the same fixed content description whatever drawable is passed in iconRes.
    IconButton(onClick = { onBackPressed() }) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "back button",
        )
    }
}

@Composable
fun DrawerBackButton(
    @DrawableRes iconRes: Int = R.drawable.ic_icon_vertical_arrow_back
) {
    // Falls back to doing nothing when no dispatcher owner is provided
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The dispatcher runs the most recently added enabled back callback, or the default back
    // handling if no such callback exists.
    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "back button",
        )
    }
}

@Composable
fun ScreenTitle(
    @StringRes titleRes: Int,
) {
    TitleText(stringResource(id = titleRes))
}

@Composable
fun TitleText(title: String) {
    // The title is cut to one line with an ellipsis, so a long title cannot wrap and grow the
    // height of the bar.
    Text(
        title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScaffoldSecondary(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = ScaffoldDefaults.defaultSlotAlt,
    actions: @Composable RowScope.() -> Unit = ScaffoldDefaults.defaultBottomSlotAlt,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // This takes the same parameters as LoginScaffold but centres the title, and its default slots
    // come from the Alt pair in ScaffoldDefaults.
    CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScaffold(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = ScaffoldDefaults.defaultSlot,
    actions: @Composable RowScope.() -> Unit = ScaffoldDefaults.defaultBottomSlot,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // With a null scrollBehavior the bar keeps a fixed height and colours; passing one lets it
    // react to scrolled content.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}
