/*
 * Shows the shipping fees of one area as a label with the area name and a grid of per-prefecture
 * fees. bind clears the row and stops on a null or empty list. Otherwise it takes the label from
 * the first entry and passes the whole list to setupPrefectureGrid, which sets the adapter and
 * takes the column count from an integer resource.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.ShippingFeeAdapter
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.FeeByPrefectureListItem
import `in`.thebase.base.R
import `in`.thebase.base.models.payment_method_and_shipping.FeeByPrefecture
import ui.GridViewBinding

class PayShippingAreaViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<FeeByPrefectureListItem>(contextInfo, itemView) {
    private val binding: GridViewBinding? = DataBindingUtil.bind(itemView)

    private fun setupPrefectureGrid(feeByPrefectures: List<FeeByPrefecture>) {
        val viewBinding = binding
        if (viewBinding == null) {
            return
        }
        viewBinding.gridView.setAdapter(viewContext?.let { ShippingFeeAdapter(it, feeByPrefectures) })
        // If the context or resources are missing, the grid keeps its current column count.
        val columnCountId = viewContext?.getContext()?.getResources()?.getInteger(R.integer.item_fee_grid_num)
        if (columnCountId != null) {
            viewBinding.gridView.numColumns = columnCountId
        }
    }

    override fun clear() {
        val viewBinding = binding
        if (viewBinding == null) {
            return
        }
        viewBinding.label.setText("")
        viewBinding.gridView.setAdapter(null)
    }

    override fun bind(data: FeeByPrefectureListItem?) {
        if (binding == null) {
            return
        }
        clear()
        val feeByPrefectures = data?.feeByPrefectures
                ?: return
        if (feeByPrefectures.isEmpty()) {
            return
        }
        // Only the first entry's area names the label, so all entries are treated as one area.
        binding.label.setText(feeByPrefectures[0].area)
        setupPrefectureGrid(feeByPrefectures)
    }

    companion object Factory {

        fun create(contextInfo: FragmentContext, parent: ViewGroup?): PayShippingAreaViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_shipping_area, parent, false)
            return PayShippingAreaViewHolder(contextInfo, view)
        }
    }
}
