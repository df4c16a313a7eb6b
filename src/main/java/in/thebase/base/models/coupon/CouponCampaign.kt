/*
 * Describes the campaign a coupon belongs to, read by Gson from the keys named in @SerializedName.
 * Only id is non-null in its type, and equals and hashCode both cover all three fields.
 */
package `in`.thebase.base.models.coupon

import com.google.gson.annotations.SerializedName

data class CouponCampaign(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CouponCampaign) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (description != other.description) {
            return false
        }
        return true
    }

    /**
     * A null name or description adds 0, so a campaign with both null hashes to 961*id.hashCode(),
     * that is 31*31*id.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "id $id, name:$name, description:$description"
    }
}
