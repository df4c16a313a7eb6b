package app.mypage

import androidx.compose.foundation.ScrollState as s0_2
import kotlinx.coroutines.CoroutineScope as k0_2

internal suspend fun k0_2.MyPageLoadEffect(
    scrollState: s0_2,
) {
    // Passes the fixed argument 0 each time this effect runs.
    scrollState.scrollTo(0)
}
