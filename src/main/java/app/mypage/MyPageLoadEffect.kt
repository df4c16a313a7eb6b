/*
 * Scrolls the given state back to the top, suspending until the scroll completes.
 */
package app.mypage

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.MyPageLoadEffect(
    scrollState: ScrollState,
) {
    scrollState.scrollTo(0)
}
