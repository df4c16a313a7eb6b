/*
 * Holds a shop's seller-disclosure record as Gson reads it from JSON, one nullable or defaulted
 * property per key. The JSON key for each property comes from its annotation, not from the
 * property name.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class ShopTokusho(
        @field:SerializedName("shop_id")
        var shopId: String ?= null,

        @field:SerializedName("shop_name")
        var shopName: String ?= null,

        @field:SerializedName("shop_introduction")
        var shopIntroduction: String ?= null,

        @field:SerializedName("corporate_name")
        var corporateName: String ?= null,

        @field:SerializedName("last_name")
        var lastName: String ?= null,

        @field:SerializedName("first_name")
        var firstName: String ?= null,

        @field:SerializedName("zip_code")
        var zipCodeStr: String ?= null,

        @field:SerializedName("prefecture")
        var prefecture: String ?= null,

        @field:SerializedName("address")
        var address: String ?= null,

        @field:SerializedName("tel_no")
        var telNumberStr: String ?= null,

        @field:SerializedName("mail_address")
        var mailAddress: String ?= null,

        @field:SerializedName("mail_release")
        var isMailRelease: Boolean = false,

        @field:SerializedName("mail_release2")
        var isMailRelease2: Boolean = false,

        @field:SerializedName("mail_release3")
        var isMailRelease3: Boolean = false,

        @field:SerializedName("facebook_id")
        var facebookId: String ?= null,

        @field:SerializedName("background")
        var backgroundMessage: String ?= null,

        @field:SerializedName("logo")
        var logo: String ?= null,

        @field:SerializedName("able_to_business")
        var isAbleToBusiness: Boolean = false,

        @field:SerializedName("price")
        var displayedPriceMessage: String ?= null,

        @field:SerializedName("pay")
        var paymentMessage: String ?= null,

        @field:SerializedName("return")
        var returnsMessages: String ?= null,

        @field:SerializedName("service")
        var shippingMessage: String ?= null,

        @field:SerializedName("contact")
        var contact: String ?= null,

        @field:SerializedName("atobarai_payment")
        var isAtobaraiPayment: Boolean = false,

        @field:SerializedName("authorized_tel")
        var isAuthorizedTel: Boolean = false,

        @field:SerializedName("is_display_address")
        var isDisplayAddress: Boolean = true,

        @field:SerializedName("is_display_tel_number")
        var isDisplayTelNumber: Boolean = true,

        @field:SerializedName("shop_domain")
        var shopDomain: String = ""
)
