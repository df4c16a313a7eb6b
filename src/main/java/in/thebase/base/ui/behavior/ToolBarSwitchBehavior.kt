package `in`.thebase.base.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Watches the app bar beside the view it is set on: once the bar has scrolled up all the way the
 * toolbar switches (SWITCHED), and back to NORMAL when it comes down again. onChangeStatus hears
 * each change, not each scroll.
 */
class ToolBarSwitchBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    enum class ToolBarStatus {
        NORMAL,
        SWITCHED
    }

    var onChangeStatus: ((ToolBarStatus) -> Unit)? = null

    private var status = ToolBarStatus.NORMAL

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val appBar = dependency as AppBarLayout
        val range = appBar.totalScrollRange
        val newStatus = if (range > 0 && -appBar.top >= range) ToolBarStatus.SWITCHED else ToolBarStatus.NORMAL
        if (newStatus != status) {
            status = newStatus
            onChangeStatus?.invoke(newStatus)
        }
        return false
    }
}
