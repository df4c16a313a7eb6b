/*
 * Row holder for TopImagesDataItem that sets the view model on the binding and also feeds an image
 * pager with the item name and its image URLs.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import app.imagepager.ImagePagerController
import ui.TopImagesBinding

class TopImagesViewHolder private constructor(context: Context, private val binding: TopImagesBinding)
    : BaseViewHolder<TopImagesDataItem>(context, binding.root)
{

    /**
     * Made once per holder from the root view and reused on every bind.
     */
    private val imageLoader = ImagePagerController(binding.root)

    override fun bind(data: TopImagesDataItem) {
        val viewModel = data.viewModel
        binding.setItem(viewModel)

        val name = viewModel.getName().get()
        // With a null name the pager is not touched by this bind, so it keeps whatever an earlier
        // bind gave it.
        if (name != null) {
            imageLoader.setImages(name, viewModel.getImageUrls())
        }

        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(context: Context, parent: ViewGroup): TopImagesViewHolder {
            val binding = TopImagesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return TopImagesViewHolder(context, binding)
        }
    }
}
