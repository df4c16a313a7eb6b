/*
 * Holds one coupon as Gson reads it from the JSON keys named in each @SerializedName, and turns
 * its sales bounds and discount into display text from Android string resources. getMinMaxSales
 * and getDiscount only read fields, so a Coupon can be formatted any number of times with any
 * Context. equals, hashCode and toString are written out by hand. equals and hashCode cover the
 * same twenty-one fields, so equal coupons hash alike, while toString prints only a few of them.
 */
package `in`.thebase.base.models.coupon

import android.content.Context
import `in`.thebase.base.R
import `in`.thebase.base.enums.CouponType
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName
import base.enums.DiscountType
import base.enums.IssuedType

data class Coupon(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cd")
    val cd: String,
    @SerializedName("category")
    val category: IssuedType,
    @SerializedName("discount_type")
    val discountType: DiscountType,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("term_from")
    val termFrom: Long?,
    @SerializedName("term_to")
    val termTo: Long?,
    @SerializedName("minimum_sales")
    val minimumSales: Long?,
    @SerializedName("maximum_sales")
    val maximumSales: Long?,
    @SerializedName("is_follower")
    val isFollower: Boolean?,
    @SerializedName("is_first_order")
    val isFirstOrder: Boolean?,
    @SerializedName("is_one_time")
    val isOneTime: Boolean?,
    @SerializedName("is_one_shop_one_time")
    val isOneShopOneTime: Boolean?,
    @SerializedName("target_mall_category_id")
    val targetMallCategoryId: Int?,

    @SerializedName("issue")
    val issue: Int?,
    @SerializedName("shop")
    val shop: Shop?,
    @SerializedName("coupon_campaign")
    val couponCampaign: CouponCampaign?,
    @SerializedName("app_support")
    val appSupport: CouponAppSupport?,
    @SerializedName("coupon_type")
    val couponType: CouponType,
    @SerializedName("link")
    val link: String?,

) {

    /**
     * Picks one of three resource strings by which bounds are positive, and treats a null, zero or
     * negative bound as absent. For example, minimumSales 3000 with maximumSales null gives the
     * min-only string with 3000, 3000 and 8000 give the min-max string, and two null or zero
     * bounds return null.
     */
    fun getMinMaxSales(context: Context): String? {
        val minAmount = minimumSales ?: 0L
        val maxAmount = maximumSales ?: 0L
        return if (minAmount > 0 && maxAmount > 0) {
            context.getString(R.string.coupon_list_min_max_sales, minAmount, maxAmount)
        } else if (minAmount > 0) {
            context.getString(R.string.coupon_list_min_sales, minAmount)
        } else if (maxAmount > 0) {
            context.getString(R.string.coupon_list_max_sales, maxAmount)
        } else {
            null
        }
    }

    /**
     * Formats through the resource that matches discountType. discount.toInt() truncates toward
     * zero, so a discount of 12.9 shows as 12. Any DiscountType other than RATE or REDUCE returns
     * an empty string instead of throwing.
     */
    fun getDiscount(context: Context): String {
        return when (discountType) {
            DiscountType.RATE -> context.getString(R.string.coupon_list_discount_rate, discount.toInt())
            DiscountType.REDUCE -> context.getString(R.string.coupon_list_discount_reduce, discount.toInt())
            else -> ""
        }
    }

    /**
     * Checks fields in declaration order and returns false at the first difference. Nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Coupon) {
            return false
        }
        if (id?.equals(other.id) == false) {
            return false
        }
        if (name?.equals(other.name) == false) {
            return false
        }
        if (cd?.equals(other.cd) == false) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (discountType != other.discountType) {
            return false
        }
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which is how
        // Double.hashCode groups those values too.
        if (discount.compareTo(other.discount) != 0) {
            return false
        }
        if (termFrom != other.termFrom) {
            return false
        }
        if (termTo != other.termTo) {
            return false
        }
        if (minimumSales != other.minimumSales) {
            return false
        }
        if (maximumSales != other.maximumSales) {
            return false
        }
        if (isFollower != other.isFollower) {
            return false
        }
        if (isFirstOrder != other.isFirstOrder) {
            return false
        }
        if (isOneTime != other.isOneTime) {
            return false
        }
        if (isOneShopOneTime != other.isOneShopOneTime) {
            return false
        }
        if (targetMallCategoryId != other.targetMallCategoryId) {
            return false
        }
        if (issue != other.issue) {
            return false
        }
        // Relies on the equals of each nested object, so any difference inside shop,
        // couponCampaign or appSupport makes the coupons unequal.
        if (shop != other.shop) {
            return false
        }
        if (couponCampaign != other.couponCampaign) {
            return false
        }
        if (appSupport != other.appSupport) {
            return false
        }
        if (couponType != other.couponType) {
            return false
        }
        if (link != other.link) {
            return false
        }
        return true
    }

    /**
     * Folds the same fields as equals, multiplying the running value by 31 before adding each
     * field, with a null field adding 0. With only id and name, the value after two steps is
     * 31*id.hashCode()+name.hashCode(). Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cd.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + discountType.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + (termFrom?.hashCode() ?: 0)
        result = 31 * result + (termTo?.hashCode() ?: 0)
        result = 31 * result + (minimumSales?.hashCode() ?: 0)
        result = 31 * result + (maximumSales?.hashCode() ?: 0)
        result = 31 * result + (isFollower?.hashCode() ?: 0)
        result = 31 * result + (isFirstOrder?.hashCode() ?: 0)
        result = 31 * result + (isOneTime?.hashCode() ?: 0)
        result = 31 * result + (isOneShopOneTime?.hashCode() ?: 0)
        result = 31 * result + (targetMallCategoryId?.hashCode() ?: 0)
        result = 31 * result + (issue?.hashCode() ?: 0)
        result = 31 * result + (shop?.hashCode() ?: 0)
        result = 31 * result + (couponCampaign?.hashCode() ?: 0)
        result = 31 * result + (appSupport?.hashCode() ?: 0)
        result = 31 * result + (couponType?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the identifiers, discount and term, so two coupons that are not equal can print
     * the same text.
     */
    override fun toString(): String {
        return "id $id, name:$name, cd: $cd, discountType: $discountType, discount: $discount, term_from: $termFrom, term_to: $termTo"
    }
}
