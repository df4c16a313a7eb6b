/*
 * Binds a row for a message from the shop, showing its first attached image, if any, and making
 * that image tappable. A tap sends an analytics event and then opens the image through
 * AppNavigator, using the message read from the binding's view model. Because bind sets that view
 * model, a tap before binding only sends the event.
 */
package app.chat.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.image.MessageImageEvent
import app.glide.util.GlideHelper
import app.navigation3.AppNavigator
import `in`.thebase.base.R
import ui.ProductCardBinding

class ShopTextMessageViewHolder(context: Context, parent: ViewGroup,
                                navigation: AppNavigator)
    : BindingViewHolder<ProductCardBinding, MessageListData>(context, parent, R.layout.view_message_layout_text_shop) {

    init {
        // The listener is set once per holder and reads the view model when clicked, so it follows
        // rebinding.
        binding.productImage.setOnClickListener { onImageClick(navigation, context, it) }
    }

    private fun onImageClick(navigation: AppNavigator, context: Context, view: View) {

        MessageImageEvent("message")
            .tapEvent()
            .send()

        // Nothing opens if the view model, its message or a first image is missing.
        binding.viewModel
            ?.message
            ?.get()
            ?.let { message ->

                message.images.firstOrNull()?.let { image ->

                    navigation.openImageMessage(
                        context = context,
                        messageId = message.id,
                        roomUniqueId = message.roomUniqueId,
                        messageImageId = image.id,
                        imageUrl = image.url,
                        isOwner = false)
                }
            }
    }

    override fun bind(data: MessageListData) {
        data.message
            .get()
            ?.images
            ?.firstOrNull()
            ?.also { image ->
                binding.imageContainer.visibility = View.VISIBLE
                GlideHelper.getRequestManager(context)?.load(image.url)?.into(binding.productImage)
            } ?: kotlin.run { binding.imageContainer.visibility = View.GONE }

        binding.viewModel = data
        binding.executePendingBindings()
    }
}
