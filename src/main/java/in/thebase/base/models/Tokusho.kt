/*
 * Maps a shop's JSON record into mutable string and boolean properties. The record covers
 * identity, address and contact details, images, and disclosure texts for price, payment, returns,
 * service and contact. Instances are created only through createInstance, which returns null for
 * null input, so callers can pass an optional object straight through. Every field is read with
 * optString or optBoolean, so a missing key yields an empty string or false rather than an
 * exception.
 */
package `in`.thebase.base.models

import org.json.JSONObject

class Tokusho private constructor(json: JSONObject)
{
    companion object
    {
        // A null json gives null instead of an empty Tokusho, so callers must handle the absent
        // case.
        fun createInstance(json: JSONObject?): Tokusho?
        {
            return if (json != null)
                Tokusho(json)
            else
                null
        }
    }

    var id: String
    var shopId: String                      // ショップID
    var shopName: String                    // ショップ名
    var shopIntroduction: String            // ショップの紹介文
    var corporateName: String               // 法人名
    var lastName: String                    // 氏
    var firstName: String                   // 名
    var zipCode: String                     // 郵便番号
    var prefecture: String                  // 都道府県
    var address: String                     // 住所
    var telNo: String                       // TEL
    var facebookId: String                  // Facebook ID
    var background: String                  // 背景画像
    var logo: String                        // ロゴ画像
    /**
     * Read from "able_to_business"; false when the key is absent.
     */
    var isAbleToBusiness: Boolean
    var price: String                       // 特商法-価格
    var pay: String
    var returnInfo: String                  // 特商法-返品
    var service: String
    var contact: String
    /**
     * Read from "authorized_tel"; false when the key is absent.
     */
    var isAuthorizedTel: Boolean

    init
    {
        id = json.optString("id")
        shopId = json.optString("shop_id")
        shopName = json.optString("shop_name")
        shopIntroduction = json.optString("shop_introduction")
        corporateName = json.optString("corporate_name")
        lastName = json.optString("last_name")
        firstName = json.optString("first_name")
        zipCode = json.optString("zip_code")
        prefecture = json.optString("prefecture")
        address = json.optString("address")
        telNo = json.optString("tel_no")
        facebookId = json.optString("facebook_id")
        background = json.optString("background")
        logo = json.optString("logo")
        isAbleToBusiness = json.optBoolean("able_to_business")
        price = json.optString("price")
        pay = json.optString("pay")
        // The JSON key is "return", while the property is named returnInfo.
        returnInfo = json.optString("return")
        service = json.optString("service")
        contact = json.optString("contact")
        isAuthorizedTel = json.optBoolean("authorized_tel")
    }
}
