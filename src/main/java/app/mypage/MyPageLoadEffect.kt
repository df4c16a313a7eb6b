package app.mypage

import u.s0_2
import zs.k0_2

private suspend fun app.mypage.MyPageLoadEffect(
    scrollState: s0_2,
) {
    // Passes the fixed argument 0 each time this effect runs.
    scrollState.l(0)
}
