/*
 * Binds remote images, text, sizes and input-error styling onto Android views through static
 * helpers that each take the target view first. Image helpers get a Glide request manager for the
 * view from GlideHelper, may add resize, placeholder, error or transform options, and load into
 * that same view; if no manager comes back, nothing loads. Most helpers return early on null or
 * empty input and leave the view as it was, while a few show a fallback drawable instead. The
 * object holds no state, so calls can come in any order.
 */
package adapters

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feature2.FeatureImageTransform
import app.glide.util.GlideHelper
import app.dravilia.ImageTransforms
import base.enums.ReviewScore
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.ShopNotificationImage

/**
 *  ビューへの画像・テキストなどの設定処理をまとめたクラス
 */
object ImageBinder {



    /**
     * Adds HIGH priority on top of the FeatureImageTransform options so Glide favours this request
     * over queued normal ones.
     */
    @JvmStatic
    fun loadPriorityImage(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return
        val glide = GlideHelper.getRequestManager(view) ?: return
        val options =  FeatureImageTransform.createTransform().priority(Priority.HIGH)
        glide.load(urlData.url).apply(options).into(view)
    }

    /**
     * When isNeedResize is set, override makes Glide decode at resizeWH instead of the view's
     * measured size.
     */
    @JvmStatic
    fun loadImageResizing(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return
        if(urlData.isNeedResize) {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.apply(RequestOptions().override(urlData.resizeWH))?.into(view)
        } else {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.into(view)
        }
    }

    @JvmStatic
    fun loadImageIfNotEmpty(view: ImageView, url: String?) {
        // Null or "" skip the load, but a whitespace-only string still goes to Glide.
        if (url.isNullOrEmpty()) return

        GlideHelper.getRequestManager(view)?.load(url)?.into(view)
    }

    @JvmStatic
    fun loadImageIfNotBlank(view: ImageView, url: String?) {
        // TextUtils.isEmpty is true only for null and length 0, so this acts like
        // loadImageIfNotEmpty and does not treat whitespace as blank.
        if (TextUtils.isEmpty(url)) return

        GlideHelper.getRequestManager(view)?.load(url)?.into(view)
    }

    @JvmStatic
    fun loadImageFromUrlData(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return

        if (urlData.isNeedResize) {
            val option = RequestOptions().override(urlData.resizeWH)

            GlideHelper.getRequestManager(view)?.load(urlData.url)?.apply(option)?.into(view)
        } else {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.into(view)
        }
    }

    /**
     * Ignores isNeedResize, so the image is sized for the view even when urlData asks for a
     * resize.
     */
    @JvmStatic
    fun loadImageSimple(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return
        GlideHelper.getRequestManager(view)?.load(urlData.url)?.into(view)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, urlData: ImageUrlData?, noImageIcon: Drawable?) {
        // Unlike loadImageWithPlaceholderForce, a null urlData returns here and keeps what the
        // view already shows.
        urlData ?: return
        loadImageWithFallback(view, urlData, noImageIcon)
    }

    @JvmStatic
    fun loadImageWithPlaceholderForce(view: ImageView, urlData: ImageUrlData?, noImageIcon: Drawable?) {
        // A null urlData reaches loadImageWithFallback, which puts noImageIcon straight on the
        // view.
        loadImageWithFallback(view, urlData, noImageIcon)
    }

    @JvmStatic
    fun loadImageWithWhitePlaceholder(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return

        // White is shown while loading and on failure, so a broken URL leaves a white view rather
        // than the previous image.
        if (urlData.isNeedResize) {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.placeholder(R.color.white)?.error(R.color.white)?.apply(RequestOptions().override(urlData.resizeWH))?.into(view)
        } else {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.placeholder(R.color.white)?.error(R.color.white)?.into(view)
        }
    }

    @JvmStatic
    fun loadItemImage(view: ImageView, item: Item?) {
        item ?: return
        // Only currentImageGrid is loaded; a null item or null URL keeps the current drawable.
        val url = item.currentImageGrid
        url ?: return
        GlideHelper.getRequestManager(view)?.load(url)?.into(view)
    }

    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        // A null url goes straight to Glide, with no early return.
        GlideHelper.getRequestManager(view)?.load(url)?.into(view)
    }

    @JvmStatic
    fun setRatingIcon(view: ImageView, score: ReviewScore?) {
        // Null or any other ReviewScore clears the image, so a reused view shows no old rating.
        when (score) {
            ReviewScore.good -> view.setImageResource(R.drawable.ic_rate_good)
            ReviewScore.normal -> view.setImageResource(R.drawable.ic_rate_fair)
            ReviewScore.bad -> view.setImageResource(R.drawable.ic_rate_bad)
            else -> view.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun loadShopImagePlaceholder(view: ImageView, urlData: ImageUrlData?) {
        urlData ?: return
        // ic_shop_none is both placeholder and error image; resize follows isNeedResize.
        if (urlData.isNeedResize) {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.placeholder(R.drawable.ic_shop_none)?.error(R.drawable.ic_shop_none)?.apply(RequestOptions().override(urlData.resizeWH))?.into(view)
        } else {
            GlideHelper.getRequestManager(view)?.load(urlData.url)?.placeholder(R.drawable.ic_shop_none)?.error(R.drawable.ic_shop_none)?.into(view)
        }
    }

    @JvmStatic
    fun loadImageWithError(view: ImageView, url: String?, noImageIcon: Drawable) {
        // The literal "no_set_image" skips the load; any other value, null included, is loaded
        // with both transforms and noImageIcon on error.
        if (url == "no_set_image") return
        val option = RequestOptions().transform(ImageTransforms.primary, ImageTransforms.secondary).error(noImageIcon)
        GlideHelper.getRequestManager(view)?.load(url)?.apply(option)?.into(view)
    }

    /**
     * w_1125の画像を表示し、空の場合はoriginの画像を表示する
     */
    @JvmStatic
    fun loadNotificationImage(view: ImageView, image: ShopNotificationImage?) {
        if (image == null || image.isAllNull) return

        // If w_1125 is null or empty, origin is used even when it is empty too.
        var targetUrl = image.w_1125

        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = image.origin
        }

        GlideHelper.getRequestManager(view)?.load(targetUrl)?.into(view)
    }

    private fun loadImageWithFallback(view: ImageView, urlData: ImageUrlData?, fallback: Drawable?) {
        // Null urlData shows the fallback directly and skips Glide.
        urlData ?: run {
            view.setImageDrawable(fallback)
            return
        }

        val options = RequestOptions().error(fallback)

        // override changes options in place, so its result need not be reassigned; the fallback is
        // only the error drawable, not a placeholder.
        if (urlData.isNeedResize) options.override(urlData.resizeWH)

        GlideHelper.getRequestManager(view)?.load(urlData.url)?.apply(options)?.into(view)
    }


    @JvmStatic
    fun setTextWithoutNewlines(view: TextView, input: String?) {
        if (input != null) {
            // Each "\n" becomes a space, e.g. "a\nb\n" becomes "a b "; "\r" is kept, and null
            // empties the TextView.
            view.text = input.replace("\n".toRegex(), " ")
        } else {
            view.text = input
        }
    }

    @JvmStatic
    fun setTextFromResource(view: TextView, strRes: Int?) {
        // 0 is never a valid resource id, so null and 0 both leave the text unchanged.
        if (strRes == null || strRes == 0) return

        view.text = view.resources.getString(strRes)
    }

    @JvmStatic
    fun setViewWidth(view: View, width: Int?) {
        // The view must already have layout params; assigning them back is what makes the view lay
        // out again. Null keeps the width.
        width?.let {
            val params = view.layoutParams
            params.width = it
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun setViewHeight(view: View, height: Int?) {
        height?.let {
            val layout = view.layoutParams
            layout.height = it
            view.layoutParams = layout
        }
    }

    @JvmStatic
    fun setPriceText(view: TextView, price: Int?) {
        price?.let {
            // %,d groups digits by the default locale, e.g. 1234567 becomes "1,234,567" in
            // English, which fills the R.string.price template.
            view.text = view.resources.getString(R.string.price, String.format("%,d", price))
        }
    }

    @JvmStatic
    fun setErrorState(view: EditText, isError: Boolean) {
        if (isError) {
            // From Android Q the tint uses BlendModeColorFilter and the cursor turns red too;
            // older versions only tint the background via PorterDuff.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.background.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(
                            view.context,
                            R.color.base_red
                        ), BlendMode.SRC_ATOP
                    )
                view.setTextCursorDrawable(R.color.base_red)
            } else {
                view.background.setColorFilter(
                    ContextCompat.getColor(
                        view.context,
                        R.color.base_red
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            // Resets the text appearance to the platform EditText style and removes the background
            // tint.
            view.setTextAppearance(android.R.style.Widget_EditText)
            view.background.clearColorFilter()
        }
    }

    @JvmStatic
    fun loadImageIfNotBase(view: ImageView, url: String?, isBase: Boolean, noImageIcon: Drawable?) {
        if (isBase) return

        // An empty or null url shows noImageIcon and skips Glide.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(noImageIcon)
            return
        }

        GlideHelper.getRequestManager(view)?.
            load(url)?.
            apply(
                RequestOptions().
                    transform(ImageTransforms.primary, ImageTransforms.secondary)
            )?.
            into(view)
    }

    // int型だとnull許可できないのでnull許可するために
    @JvmStatic
    fun setBadgeCount(view: TextView, num: Int?) {
        num ?: return

        val badgeCount = num

        val layout = view.layoutParams

        // -1 draws a fixed square of tab_badge_size with no text; any other value, 0 and negatives
        // included, shows the number, e.g. 12 shows "12", in a wrap-content badge at least
        // badge_size in each direction.
        if (badgeCount == -1) {
            val size = view.context.resources.getDimensionPixelSize(R.dimen.tab_badge_size)
            layout.height = size
            layout.width = size
            view.text = null
            view.minWidth = size
            view.minHeight = size
        } else {
            val size = view.context.resources.getDimensionPixelSize(R.dimen.badge_size)
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.text = badgeCount.toString()
            view.minHeight = size
            view.minWidth = size
        }
        view.layoutParams = layout
    }


    @JvmStatic
    fun createColorDrawable(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }
}
