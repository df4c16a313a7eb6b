/*
 * Holds one shop item for display; only isFav can change, and setting it notifies data binding
 * through BR.fav. Equality and hashing cover every field, isFav included, so a model compared
 * before and after a favorite toggle is no longer equal.
 */
package app.follow.shops

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ShopItemModel(
  val id: Int,
  val itemId: String,
  val itemName: String,
  val price: Int,
  val imageUrl: String,
  val isShowSaleFinish: Boolean,
  val isShowComingSoon: Boolean,
  val isShowSoldOut: Boolean,
  isFav: Boolean,
): BaseObservable() {


  @Bindable
  var isFav: Boolean = isFav
    set(value) {
      field = value
      // Raises a change for the fav property generated from the Bindable isFav getter.
      notifyPropertyChanged(BR.fav)
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShopItemModel) return false

    if (id != other.id) return false
    if (itemId != other.itemId) return false
    if (itemName != other.itemName) return false
    if (price != other.price) return false
    if (imageUrl != other.imageUrl) return false
    if (isShowSaleFinish != other.isShowSaleFinish) return false
    if (isShowComingSoon != other.isShowComingSoon) return false
    if (isShowSoldOut != other.isShowSoldOut) return false
    if (isFav != other.isFav) return false

    return true
  }

  /**
   * Combines fields with multiplier 31; id 2 gives 2, then 31 * 2 + itemId.hashCode(), and so on
   * through isFav.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + itemId.hashCode()
    result = 31 * result + itemName.hashCode()
    result = 31 * result + price
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + isShowSaleFinish.hashCode()
    result = 31 * result + isShowComingSoon.hashCode()
    result = 31 * result + isShowSoldOut.hashCode()
    result = 31 * result + isFav.hashCode()
    return result
  }
}
