/*
 * Shows one payment method as a name, an optional description and a grid of payment images. bind
 * first clears the row and fills the texts. It then reads the window's decor view width into
 * itemWidth, and bindImages passes a non-empty image list to setupImageGrid, which sizes the grid
 * columns from that width. itemWidth must be set before the grid is set up, because the column
 * count is derived from it.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.PaymentImageAdapter
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.PaymentMethodItem
import `in`.thebase.base.R
import `in`.thebase.base.models.payment_method_and_shipping.PaymentImage
import ui.GridInfoBinding

/**
 * 決済ブロックView
 */
class PayMethodViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<PaymentMethodItem>(contextInfo, itemView) {
    /**
     * Pixel width of one grid cell, the card size plus the card margin on both sides, for example
     * 80 + 2 × 8 = 96.
     */
    private val columnWidth: Int
    private val binding: GridInfoBinding? = DataBindingUtil.bind(itemView)

    /**
     * 表示エリアの最大の幅
     */
    private var itemWidth: Int = 0

    init {
        columnWidth = context.getResources().getDimensionPixelSize(R.dimen.pay_ship_card_size) + context.getResources().getDimensionPixelSize(R.dimen.pay_ship_card_margin) * 2
    }

    /**
     * With more than one image, the column count is itemWidth / columnWidth by integer division,
     * for example 1080 / 96 = 11 columns. itemWidth stays 0 until a width has been read.
     */
    private fun setupImageGrid(images: List<PaymentImage>) {
        val viewBinding = binding
        if (viewBinding == null) {
            return
        }
        // The adapter is null when viewContext is null, which leaves the grid empty.
        viewBinding.gridView.adapter = viewContext?.let { PaymentImageAdapter(it, images) }
        if (images.size > 1) {
            val columnCount = itemWidth / columnWidth
            viewBinding.gridView.numColumns = columnCount
            viewBinding.gridView.columnWidth = columnWidth
        } else {
            //横幅をwrap_contentにして先頭lineに収める
            viewBinding.gridView.columnWidth = 0
            viewBinding.gridView.numColumns = 1
        }
    }

    private fun bindImages(data: PaymentMethodItem) {
        val images = data.paymentMethod.images
        // An empty image list leaves the grid as clear() left it, with no adapter.
        if (images.isEmpty()) {
            return
        }
        setupImageGrid(images)
    }

    override fun clear() {
        val viewBinding = binding
        if (viewBinding == null) {
            return
        }
        viewBinding.value.setText("")
        viewBinding.label.setText("")
        // Dropping the adapter keeps a recycled row from showing the previous method's images.
        viewBinding.gridView.adapter = null
    }

    override fun bind(data: PaymentMethodItem?) {
        if (data == null || binding == null) {
            return
        }
        clear()
        binding.value.setText(data.paymentMethod.name)
        val description = data.paymentMethod.description
        if (description.isNullOrEmpty()) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.visibility = View.VISIBLE
            binding.label.setText(description)
        }
        // 個数が1でもGridViewとして登録
        // ただし、個数が1の場合はwrap_contentにするので、その対策

        val screenWidth = viewContext?.let {
            it.getActivity()?.getWindow()?.decorView?.width
        }
        if (screenWidth != null) {
            itemWidth = screenWidth
        }
        bindImages(data)
    }

    companion object Factory {

        fun create(contextInfo: FragmentContext, parent: ViewGroup?): PayMethodViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_pay_method, parent, false)
            return PayMethodViewHolder(contextInfo, view)
        }
    }
}
