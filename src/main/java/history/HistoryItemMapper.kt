/*
 * Converts a stored viewing-history record into an Item. Gson parses the record's single JSON
 * image entry.
 */
package history

import com.google.gson.Gson
import `in`.thebase.base.infra.entity.storage.RealmHistoryItemData
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.Item

/**
 * 閲覧履歴アイテムを Item モデルにマッピング
 */
fun RealmHistoryItemData.toItem(gson: Gson): Item {
    // 画像を設定
    val images = ArrayList<ImageFlux>()
    // A null or empty image JSON leaves the list empty. At most one image is ever added.
    if (!imageFluxJson.isNullOrEmpty()) {
        images.add(gson.fromJson(imageFluxJson, ImageFlux::class.java))
    }
    // A null id or name becomes an empty string, so the Item always receives non-null text.
    return Item(
        itemId ?: "",
        itemName ?: "",
        imageFluxes = images
    )
}
