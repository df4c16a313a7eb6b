/*
 * Clips everything its children draw to a rounded rectangle covering the view. Corner sizes come
 * from styleable attributes read once in init. updatePath rebuilds the clip path whenever the size
 * changes, and dispatchDraw applies it around the children's drawing.
 */
package `in`.thebase.base.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import `in`.thebase.base.R

/**
 * View container for rounding its contents.
 */
class RoundFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Empty until onSizeChanged, so the path built in init covers no area until the first size
     * change.
     */
    private val bounds: RectF = RectF()
    private val clipPath: Path = Path()

    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f

    private fun updatePath() {
        clipPath.reset()

        // A non-zero radius overrides all four corner attributes; for example, radius 8 with
        // topLeftRadius 4 rounds every corner by 8. Otherwise each corner uses its own value,
        // repeated for its x and y radius in the order top-left, top-right, bottom-right,
        // bottom-left that addRoundRect expects.
        val radii: FloatArray = if (radius == 0f) {
            floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            )
        } else {
            FloatArray(8) { radius }
        }
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only the children are clipped; this view's own background is drawn before dispatchDraw
        // and stays unclipped, and restoring to the saved count removes the clip afterwards.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

    init {
        // Uses defStyleAttr as the default style, and each missing attribute reads as 0.
        val a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundFrameLayout,
                defStyleAttr, 0)

        radius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_radius, 0).toFloat()
        topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_topLeftRadius, 0).toFloat()
        topRightRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_topRightRadius, 0).toFloat()
        bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_bottomRightRadius, 0).toFloat()
        bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_bottomLeftRadius, 0).toFloat()
        a.recycle()

        updatePath()
    }
}
