package `in`.thebase.base.util.ui

import app.ui.grid.FavCardPreviewHolder
import app.ui.grid.GridItemCardPreviewProvider
import app.ui.grid.GridItemCardWithPricePreviewProvider
import app.ui.grid.PriceCardPreviewHolder
import com.airbnb.android.showkase.models.ShowkaseBrowserColor as b_2
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography as f_2
import com.airbnb.android.showkase.models.ShowkaseProvider as j_2
import app.favoritefolder.LoginScreenPreview
import app.favoritefolder.RetryErrorScreenPreview

class ShowkaseModuleCodegen : j_2 {
    override fun getShowkaseColors(): List<b_2> = emptyList()

    override fun getShowkaseTypography(): List<f_2> = emptyList()

    /**
     * The four fixed previews come first, then the two grid providers' lists in this order. A
     * mutable list is used so addAll can append to it.
     */
    override fun getShowkaseComponents(): List<c_2> =
        mutableListOf<c_2>(
            FavCardPreviewHolder.getFavCardPreview(),
            PriceCardPreviewHolder.getPriceCardPreview(),
            RetryErrorScreenPreview.getPreviewInfo(),
            LoginScreenPreview.getPreview(),
        ).apply {
            addAll(GridItemCardPreviewProvider.getPreviews())
            addAll(GridItemCardWithPricePreviewProvider.getPreviews())
        }
}
