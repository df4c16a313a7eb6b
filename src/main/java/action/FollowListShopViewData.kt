/*
 * Holds one shop's id, name, logo and follow flag for a followed-shops list, and only the follow
 * flag can change after construction. Equality and hashing cover all four fields and accept nulls,
 * so calling setFollowing changes both equals and hashCode of an existing instance.
 */
package action

class FollowListShopViewData(private val shopId: String?, private val name: String?, private val logo: String?, private var isFollowing: Boolean) {
  
    fun getLogo() = logo

    fun getName() = name

    fun getShopId() = shopId

    fun isFollowing() = isFollowing

    /**
     * An instance kept in a hash-based set or map should be removed before this call and added
     * back afterwards, because the flag feeds hashCode.
     */
    fun setFollowing(isFollowing: Boolean) {
        this.isFollowing = isFollowing
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FollowListShopViewData) return false

        val that = o

        // Two nulls count as equal, but a null and a non-null value do not.
        if (if (logo != null) logo != that.logo else that.logo != null) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (shopId != null) shopId != that.shopId else that.shopId != null) return false
        return isFollowing == that.isFollowing
    }

    override fun hashCode(): Int {
        var result = if (shopId != null) shopId.hashCode() else 0
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + if (logo != null) logo.hashCode() else 0
        result = 31 * result + isFollowing.hashCode()
        return result
    }

    override fun toString(): String {
        return "FollowListShopViewData(shopId=" + shopId + ", name=" + name + ", logo=" + logo + ", isFollowing=" + isFollowing + ")"
    }
}
