package app.cart

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetItemData
import io.reactivex.Single as y_2

class ItemClient(private val baseClient: BaseClient) {

    /**
     * Returns BaseClient.getItem unchanged, with no caching or mapping here.
     */
    fun fetchItem(itemId: String): y_2<GetItemData> = baseClient.getItem(itemId)
}
