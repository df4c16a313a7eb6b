/*
 * Animates a pager to a page unless it is already scrolling.
 */
package app.home

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend inline fun ScrollToItemSuspend(state: PagerState, position: Int) {
    // A request made during any scroll is dropped, not queued.
    if (!state.isScrollInProgress)
        state.animateScrollToPage(position, animationSpec = tween(400))
}
