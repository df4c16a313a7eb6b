package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

data class ShopTokusho(
        @field:JsonKey("shop_id")
        var shopId: String ?= null,

        @field:JsonKey("shop_name")
        var shopName: String ?= null,

        @field:JsonKey("shop_introduction")
        var shopIntroduction: String ?= null,

        @field:JsonKey("corporate_name")
        var corporateName: String ?= null,

        @field:JsonKey("last_name")
        var lastName: String ?= null,

        @field:JsonKey("first_name")
        var firstName: String ?= null,

        @field:JsonKey("zip_code")
        var zipCodeStr: String ?= null,

        @field:JsonKey("prefecture")
        var prefecture: String ?= null,

        @field:JsonKey("address")
        var address: String ?= null,

        @field:JsonKey("tel_no")
        var telNumberStr: String ?= null,

        @field:JsonKey("mail_address")
        var mailAddress: String ?= null,

        @field:JsonKey("mail_release")
        var isMailRelease: Boolean = false,

        @field:JsonKey("mail_release2")
        var isMailRelease2: Boolean = false,

        @field:JsonKey("mail_release3")
        var isMailRelease3: Boolean = false,

        @field:JsonKey("facebook_id")
        var facebookId: String ?= null,

        @field:JsonKey("background")
        var backgroundMessage: String ?= null,

        @field:JsonKey("logo")
        var logo: String ?= null,

        @field:JsonKey("able_to_business")
        var isAbleToBusiness: Boolean = false,

        @field:JsonKey("price")
        var displayedPriceMessage: String ?= null,

        @field:JsonKey("pay")
        var paymentMessage: String ?= null,

        @field:JsonKey("return")
        var returnsMessages: String ?= null,

        @field:JsonKey("service")
        var shippingMessage: String ?= null,

        @field:JsonKey("contact")
        var contact: String ?= null,

        @field:JsonKey("atobarai_payment")
        var isAtobaraiPayment: Boolean = false,

        @field:JsonKey("authorized_tel")
        var isAuthorizedTel: Boolean = false,

        @field:JsonKey("is_display_address")
        var isDisplayAddress: Boolean = true,

        @field:JsonKey("is_display_tel_number")
        var isDisplayTelNumber: Boolean = true,

        @field:JsonKey("shop_domain")
        var shopDomain: String = ""
)
