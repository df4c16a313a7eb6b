/*
 * Gives the Showkase browser component previews only, with colors and typography left as empty
 * lists. The component list starts with the favourite card, price card, retry error screen and
 * login screen previews. It then appends every preview from the two grid item card providers, in
 * that order. The list is mutable so those provider results can be added to it.
 */
package `in`.thebase.base.util.ui

import app.ui.grid.FavCardPreviewHolder
import app.ui.grid.GridItemCardPreviewProvider
import app.ui.grid.GridItemCardWithPricePreviewProvider
import app.ui.grid.PriceCardPreviewHolder
import com.airbnb.android.showkase.models.ShowkaseBrowserColor
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography
import com.airbnb.android.showkase.models.ShowkaseProvider
import app.favoritefolder.LoginScreenPreview
import app.favoritefolder.RetryErrorScreenPreview

class ShowkaseModuleCodegen : ShowkaseProvider {
    override fun getShowkaseColors(): List<ShowkaseBrowserColor> = emptyList()

    override fun getShowkaseTypography(): List<ShowkaseBrowserTypography> = emptyList()

    override fun getShowkaseComponents(): List<ShowkaseBrowserComponent> =
        mutableListOf<ShowkaseBrowserComponent>(
            FavCardPreviewHolder.getFavCardPreview(),
            PriceCardPreviewHolder.getPriceCardPreview(),
            RetryErrorScreenPreview.getPreviewInfo(),
            LoginScreenPreview.getPreview(),
        ).apply {
            addAll(GridItemCardPreviewProvider.getPreviews())
            addAll(GridItemCardWithPricePreviewProvider.getPreviews())
        }
}
