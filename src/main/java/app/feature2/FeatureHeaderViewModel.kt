package app.feature2

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Feature
import `in`.thebase.base.models.ImageUrlData

/**
 * The feature page's header row: the banner image across the whole grid width, and the feature's
 * name under it when it has one.
 */
class FeatureHeaderViewModel(private val feature: Feature, spanCount: Int) : ListItemModel(VIEW_TYPE, spanCount) {

    fun getImageUrlData(): ImageUrlData = ImageUrlData.newInstanceHigh(feature.imageFlux, null as String?)

    fun getTitle(): String = feature.name

    fun isVisible(): Boolean = feature.name.isNotEmpty()

    companion object {
        @JvmField
        val VIEW_TYPE = R.id.recycler_feature_header
    }
}
