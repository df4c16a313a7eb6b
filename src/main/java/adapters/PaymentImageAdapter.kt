/*
 * Supplies list rows for payment images and picks one of two cell layouts by item count: a card
 * cell when the adapter holds more than one image, and a plain image cell when it holds exactly
 * one. getView picks or recycles the binding for that layout. bindImage then sets the ImageView
 * height from the image width and starts the image load through the Glide request manager.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.glide.util.GlideHelper
import `in`.thebase.base.R
import `in`.thebase.base.models.payment_method_and_shipping.PaymentImage
import kotlin.math.floor
import ui.SingleImageBinding
import ui.SingleImageBinding2

class PaymentImageAdapter(contextInfo: FragmentContext, list: List<PaymentImage>) : ArrayAdapter<PaymentImage>(contextInfo.context, cardLayoutId, list) {

    companion object {
        private val cardLayoutId = R.layout.view_pay_ship_item_pay_card_cell
        private val imageLayoutId = R.layout.view_pay_ship_item_pay_image_cell
    }

    /**
     * Either binding may be null, and each non-null one is sized and loaded the same way. A null
     * data item leaves the view untouched, so a recycled view keeps whatever it last showed.
     */
    private fun bindImage(data: PaymentImage?, cardLayout: SingleImageBinding? = null, imageLayout: SingleImageBinding2? = null) {
        data?.let { data ->
            // Row height grows in 24dp steps with the image width
            var createHeight: Int = 24
            var height = createHeight

            // Worked example: a width of 2000 gives 2, so multiple is 2 + 1 + 1 = 4 and the height
            // is 96dp. A width of 0 gives multiple 1 and a height of 24dp.
            val width = data.width / 1000
            val multiple = floor((if (width < 1) width else width + 1).toDouble() + 1)
            height = (createHeight * multiple).toInt()
            // Converts dp to pixels, so 96dp at density 2 becomes 192px.
            val finalHeight  = height * context.resources.displayMetrics.density

            if (cardLayout != null) {
                cardLayout.image.layoutParams.height = finalHeight.toInt()
                cardLayout.image.requestLayout()

                GlideHelper.getRequestManager(context)?.load(data.url)?.into(cardLayout.image)
            }

            if (imageLayout != null) {
                imageLayout.image.layoutParams.height = finalHeight.toInt()
                imageLayout.image.requestLayout()

                GlideHelper.getRequestManager(context)?.load(data.url)?.into(imageLayout.image)
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cardBinding = DataBindingUtil.inflate<SingleImageBinding>(
            LayoutInflater.from(context),
            cardLayoutId, parent, false
        )

        val imageBinding = DataBindingUtil.inflate<SingleImageBinding2>(
            LayoutInflater.from(context),
            imageLayoutId, parent, false
        )

        val data = getItem(position)

        // The layout choice depends on the size of the whole list. A recycled view's binding is
        // fetched with !!, which requires convertView to come from the same layout branch.
        if (count > 1) {
            val itemBinding =
                if (convertView == null)
                    DataBindingUtil.inflate<SingleImageBinding>(
                        LayoutInflater.from(context),
                        cardLayoutId, parent, false
                    )
                else DataBindingUtil.getBinding<SingleImageBinding>(convertView)!!
            bindImage(data, itemBinding)
            return itemBinding.root
        } else {
            val itemBinding =
                    if (convertView == null) DataBindingUtil.inflate<SingleImageBinding2>(
                    LayoutInflater.from(context),
                    imageLayoutId, parent, false
                )
                else DataBindingUtil.getBinding<SingleImageBinding2>(convertView)!!
            bindImage(data, null, itemBinding)
            return itemBinding.root
        }
    }

}
