/*
 * Displays a star rating by inflating a layout with a background stars view and a filled stars
 * view, then setting the filled view's width to a share of this view's width. The rating comes
 * from the rating styleable attribute at construction or from setRating, and it is stored capped
 * at 5. Both setRating and onSizeChanged compute the pixel width with ratingToPixels and post the
 * layout params change to the main thread. Until the first size change the width is 0, so the
 * filled view gets width 0 until layout.
 */
package `in`.thebase.base.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.deeplink.AppLog
import `in`.thebase.base.R

/**
 * Shows a rating by resizing the filled stars view over the stars background.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * starMargin lives in the companion, so every RatingView shares it and each one's init sets it
     * again; ratingToPixels reads whichever value was set last.
     */
    companion object {
        private val MAX_RATING = 5

        // Margin around each star, read from resources
        private var starMargin: Int = 0

        // Width in pixels of the filled stars for the given rating, capped at the view width
        fun ratingToPixels(rating: Double, widthView: Int): Int {
            // Splits the width left after a margin on both sides of five stars into five star
            // widths by integer division, scales that by the rating, then adds two margins per
            // whole star passed plus one leading margin. For width 110, margin 1 and rating 2.5:
            // (110 - 10) / 5 = 20, then 20 * 2.5 + 2 * 2 + 1 = 55.
            return if (widthView > 0) {
                val result = (
                        widthView -
                                MAX_RATING * starMargin * 2
                        ) / MAX_RATING * rating +
                        rating.toInt() * starMargin * 2 + starMargin

                // Truncates toward zero and caps at the view width; for width 110, margin 1 and
                // rating 5 the sum is 100 + 10 + 1 = 111, so it becomes 110.
                Math.min(result.toInt(), widthView)
            } else {
                0
            }
        }
    }

    private var starsView: View? = null // Stars background
    private var ratingView: View? = null // Filled stars, resized to the rating
    private var rating: Double = 0.toDouble()
    private var width: Int = 0
    private var height: Int = 0
    private var starWidth: Int = 0


    private fun initialize(context: Context, a: TypedArray) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_rating, this, true)

        starsView = findViewById(R.id.view_stars)
        ratingView = findViewById(R.id.view_rating)

        // recycle runs in finally, so the TypedArray is released even when reading fails; a
        // RuntimeException is logged and the rating stays 0.
        try {
            val rating = a.getFloat(R.styleable.RatingView_rating, 0f).toDouble()
            setRating(rating)
        } catch (e: RuntimeException) {
            AppLog.logError(e)
        } finally {
            a.recycle()
        }
    }

    init {
        // Must run before initialize, because setRating there calls ratingToPixels, which reads
        // starMargin.
        starMargin = context.resources.getDimensionPixelSize(R.dimen.rating_star_margin)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0)

        initialize(context, a)
    }

    private fun postStarSizeUpdate() {
        // Posted rather than applied at once, so the params change runs after the current
        // callback, such as onSizeChanged during layout, has returned; it reads starWidth when it
        // runs, so the latest value wins when several posts queue.
        Handler(Looper.getMainLooper()).post {
            ratingView?.let {
                val lytParams = it.layoutParams
                lytParams.width = starWidth
                it.layoutParams = lytParams
            }
        }
    }

    fun getRating(): Double {
        return this.rating
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // Recomputed from the stored rating because the width was 0, or different, when setRating
        // last ran.
        starWidth = ratingToPixels(this.rating, width)

        postStarSizeUpdate()
    }

    fun setRating(rating: Double) {
        // Only the upper end is capped; for example, 7.0 is stored as 5.0.
        this.rating = Math.min(rating, MAX_RATING.toDouble())

        starWidth = ratingToPixels(this.rating, width)

        postStarSizeUpdate()
    }
}
