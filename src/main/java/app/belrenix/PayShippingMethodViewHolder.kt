/*
 * Shows one shipping method as its name, an optional description and a fee whose visibility
 * follows the item's two flags. bind clears all three labels and then sets the name. It hides the
 * description when it is null or empty. For the fee, it checks isFeeAlwaysVisible before
 * isFeeVisibleIfSet.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.ShippingMethodItem
import app.deeplink.FormatUtils
import app.util.isNullOrZero
import `in`.thebase.base.R
import ui.GridItemBinding

class PayShippingMethodViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<ShippingMethodItem>(contextInfo, itemView) {
    private val binding: GridItemBinding? = DataBindingUtil.bind(itemView)

    override fun clear() {
        val viewBinding = binding
        if (viewBinding == null) {
            return
        }
        viewBinding.labelThree.setText("")
        viewBinding.labelOne.setText("")
        viewBinding.labelTwo.setText("")
    }

    override fun bind(data0: ShippingMethodItem?) {
        // Returns without clearing when there is no item or binding, so the row keeps whatever it
        // showed before.
        if (data0 == null || binding == null) {
            return
        }
        clear()
        val data = data0.shippingMethod
        binding.labelThree.setText(data.name)
        val description = data.description

        if (description.isNullOrEmpty()) {
            binding.labelOne.visibility = View.GONE
            binding.labelOne.setText("")
        } else {
            binding.labelOne.visibility = View.VISIBLE
            binding.labelOne.setText(description)
        }

        // When the always-visible flag is set, it wins, and the fee is shown even when it is null
        // or zero. When only visible-if-set is set, the fee shows only when it is nonzero, so a
        // fee of 0 hides the label. With neither flag, the fee is hidden.
        if (data0.isFeeAlwaysVisible) {
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelTwo.setText(FormatUtils.formatPrice(context, data.fee))
        } else if (data0.isFeeVisibleIfSet) {
            //      配送料の記載の必要の是非判定
            if (data.fee.isNullOrZero()) {
                binding.labelTwo.visibility = View.GONE
            } else {
                binding.labelTwo.visibility = View.VISIBLE
                binding.labelTwo.setText(FormatUtils.formatPrice(context, data.fee))
            }
        } else {
            binding.labelTwo.visibility = View.GONE
        }
    }

    companion object Factory {

        fun create(contextInfo: FragmentContext, parent: ViewGroup?): PayShippingMethodViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_shipping_method, parent, false)
            return PayShippingMethodViewHolder(contextInfo, view)
        }
    }
}
