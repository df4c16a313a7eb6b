/*
 * Smooth-scrolls only the first interim step toward the target, then jumps straight there.
 */
package app.follow.shops

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class OneShotSmoothScroller(recyclerView: RecyclerView) :
  LinearSmoothScroller(recyclerView.context) {
  private var hasScrolled = false

  override fun updateActionForInterimTarget(action: Action) {
    if (hasScrolled) {
      // Every later interim update skips animation.
      action.jumpTo(targetPosition)
    } else {
      super.updateActionForInterimTarget(action)
      hasScrolled = true
    }
  }
}
