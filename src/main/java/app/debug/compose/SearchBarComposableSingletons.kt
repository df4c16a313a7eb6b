/*
 * Holds two composable lambdas for the debug module: a search icon drawn from a drawable resource
 * with no content description, and a slot showing DrawerBackButton.
 */
package app.debug.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.favoritefolder.DrawerBackButton
import `in`.thebase.base.debug.R

/** Composable lambdas used in the debug module. */
object SearchBarComposableSingletons {
  val searchIconContent: @Composable (() -> Unit) =
      { Icon(painter = painterResource(R.drawable.ic_search_scope), contentDescription = null) }
  val searchBarBlank: @Composable () -> Unit = { DrawerBackButton() }
}
