/*
 * Carries three nullable values for a coupon, the term-state flag, an expiry label and a highlight
 * flag, read by Gson from the keys in @SerializedName. Coupon holds it as appSupport and compares
 * it field by field.
 */
package `in`.thebase.base.models.coupon

import com.google.gson.annotations.SerializedName

data class CouponAppSupport(
    @SerializedName("is_before_term")
    val isBeforeTerm: Boolean?,
    @SerializedName("expire_label")
    val expireLabel: String?,
    @SerializedName("is_highlight_expire_label")
    val isHighlightExpireLabel: Boolean?,
) {
    /**
     * Every field is nullable, and != counts two nulls as equal, so two all-null instances are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CouponAppSupport) {
            return false
        }

        if (isBeforeTerm != other.isBeforeTerm) {
            return false
        }
        if (expireLabel != other.expireLabel) {
            return false
        }
        if (isHighlightExpireLabel != other.isHighlightExpireLabel) {
            return false
        }

        return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver gives 0 for null, so a null field adds nothing
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = isBeforeTerm.hashCode()
        result = 31 * result + expireLabel.hashCode()
        result = 31 * result + isHighlightExpireLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "isBeforeTerm' $isBeforeTerm, expireLabel:$expireLabel, isHighlightExpireLabel:$isHighlightExpireLabel"
    }
}
