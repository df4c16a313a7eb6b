/*
 * Lists shipping fees by prefecture, one row each. It reuses a recycled row's data binding when
 * one is passed in and inflates a new one otherwise.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.deeplink.FormatUtils
import `in`.thebase.base.R
import `in`.thebase.base.models.payment_method_and_shipping.FeeByPrefecture
import ui.TwoTextBinding2

class ShippingFeeAdapter(contextInfo: FragmentContext, list: List<FeeByPrefecture>) : ArrayAdapter<FeeByPrefecture>(contextInfo.context, layoutId, list) {

    companion object {
        private val layoutId = R.layout.view_pay_ship_item_shipping_fee
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data = getItem(position)

        val binding: TwoTextBinding2?
        val itemView: View

        if (convertView == null) {
            binding = DataBindingUtil.inflate<TwoTextBinding2>(
                LayoutInflater.from(context),
                layoutId, parent, false
            )
            itemView = binding.root
        } else {
            itemView = convertView
            // getBinding can return null for a view without a binding, in which case the text
            // update is skipped and the view is returned as is.
            binding = DataBindingUtil.getBinding(itemView)
        }

        // Row text is the prefecture, a colon and the formatted fee; a null item renders as
        // "null:null" through the string template.
        binding?.secondText?.let { it.text = "${data?.prefecture}:${data?.let { it1 -> FormatUtils.formatPrice(
                context,
                it1.fee
        ) }}" }

        return itemView
    }
}
