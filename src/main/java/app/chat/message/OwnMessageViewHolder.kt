/*
 * View holder for an item message sent by the user. At construction it starts a spin animation on
 * the image overlay and wires taps on the item content; bind only swaps the view model. A tap
 * opens the item detail screen and logs an analytics event, but only once the item has loaded into
 * itemLiveData.
 */
package app.chat.message

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import animation2.startSpinAnimation
import app.analytics2.EventNameBuilder
import `in`.thebase.base.R
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import ui.ItemDetailBinding2

class OwnMessageViewHolder(ctx: Context, parent: ViewGroup)
    : BindingViewHolder<ItemDetailBinding2, MessageItemViewModel>(
        ctx,
        parent,
        R.layout.view_message_layout_item_own
    ) {

    init {
        // Runs once per holder, not on each bind; every nullable step is skipped silently when
        // that view is absent.
        binding.imageCard?.overlayInclude?.imageView?.startSpinAnimation()
        binding.itemContent?.root?.setOnClickListener { view ->
            onTapClick(ctx, view)
        }
    }

    private fun onTapClick(context: Context, view: View) {
        // Taps do nothing until a view model is bound and its item has loaded.
        binding.item?.let { model ->
            model.itemLiveData.get()?.let { item ->
                ItemInfoActivity3.start(context, item.id, null)
                trackTapEvent(model)
            }
        }
    }

    /**
     * When the message is missing, the string keys are stored as null and the two int keys are
     * left out.
     */
    private fun trackTapEvent(model: MessageItemViewModel) {
        val bundle = Bundle()
        bundle.putString("room_unique_id",
            model.message.get()?.roomUniqueId)
        bundle.putString("message_id",
            model.message.get()?.id)
        bundle.putString("item_id",
            model.itemLiveData.get()?.id)
        model.message.get()?.let{
            bundle.putInt("from_type", it.ownerType)
        }
        model.message.get()?.let{
            bundle.putInt("message_type", it.type)
        }
        AnalyticsManager.logEvent(TAP_EVENT_NAME, bundle)
    }

    override fun bind(viewModel: MessageItemViewModel) {
        binding.item = viewModel
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Built once and shared by all instances.
         */
        private val TAP_EVENT_NAME = EventNameBuilder.buildEventName("tap", "message")
    }
}
