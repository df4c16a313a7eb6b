/*
 * Pairs an id with a cd, both non-null Strings read by Gson. Equality and hashing use exactly
 * these two fields, so two instances with the same id but a different cd are distinct.
 */
package `in`.thebase.base.models.coupon

import com.google.gson.annotations.SerializedName

data class CouponIxveNor(
    @SerializedName("id")
    val id: String,
    @SerializedName("cd")
    val cd: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CouponIxveNor) {
            return false
        }

        if (id != other.id) {
            return false
        }
        if (cd != other.cd) {
            return false
        }
        return true
    }

    /**
     * With id and cd hashes h1 and h2, the result is 31*h1+h2, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cd.hashCode()
        return result
    }

    override fun toString(): String {
        return "id $id, cd: $cd"
    }
}
