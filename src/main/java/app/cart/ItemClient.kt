/*
 * Fetches item data by ID, passing each request straight to the base client.
 */
package app.cart

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetItemData
import io.reactivex.Single

class ItemClient(private val baseClient: BaseClient) {

    fun fetchItem(itemId: String): Single<GetItemData> = baseClient.getItem(itemId)
}
