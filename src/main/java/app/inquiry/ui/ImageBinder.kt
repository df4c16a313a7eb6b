package app.inquiry.ui

import androidx.databinding.BaseObservable
import `in`.thebase.base.models.ImageUrlData

/**
 * The image of a card as its image binding reads it: the URL data last bound, and whether there is
 * an image to show.
 */
class ImageBinder : BaseObservable() {

    var imageUrlData: ImageUrlData? = null
        private set

    fun bind(imageUrlData: ImageUrlData) {
        this.imageUrlData = imageUrlData
        notifyChange()
    }

    fun hasImage(): Boolean = imageUrlData?.isNoImage == false
}
