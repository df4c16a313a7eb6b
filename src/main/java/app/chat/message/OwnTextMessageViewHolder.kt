/*
 * Binds a row for a message the user sent, showing an optional image along with the data-bound
 * content. A selected item loads the message's imageUri; otherwise the row uses the URL of the
 * first image. With no image, the root layout is hidden.
 */
package app.chat.message

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import animation2.startSpinAnimation
import app.glide.util.GlideHelper
import `in`.thebase.base.R
import ui.ImageCardBinding2

class OwnTextMessageViewHolder(context: Context, parent: ViewGroup)
    : BindingViewHolder<ImageCardBinding2, MessageListData>(context, parent, R.layout.view_message_layout_text_own) {

    init {
        // The spin animation starts once per holder, not on every bind.
        binding.overlayInclude.imageView.startSpinAnimation()
    }

    override fun bind(data: MessageListData) {
        if (data.selected.get()) {
            val imageUri = data.message.get()?.imageUri
            if (imageUri == null) {
                binding.rootLayout.visibility = View.GONE
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                GlideHelper.getRequestManager(context)?.load(Uri.parse(imageUri))?.into(binding.shapeImage)
                    ?: run { binding.rootLayout.visibility = View.GONE }
            }
        } else {
            val image = data.message.get()?.images?.firstOrNull()
            if (image == null) {
                binding.rootLayout.visibility = View.GONE
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                GlideHelper.getRequestManager(context)?.load(image.url)?.into(binding.shapeImage)
            }
        }
        binding.setViewModel(data)
        binding.executePendingBindings()
    }
}
