/*
 * Declares Retrofit calls for a shop's membership app, returning the member's exchangeable rewards
 * and the member's rank. The shop id is the only parameter, so no argument of these calls chooses
 * which member is returned.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.MemberExchangeableRewardsResponse
import com.jaltavia.cart.models.MembershipMemberResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Exchangeable rewards exist only under web_cart/v2. The membership member call has both a
 * web_cart/v2 form and an appli_cart/v1 form, and both return the same response type.
 */
interface CrmApi {

    /**
     * 交換可能な特典を取得
     *
     * @param shopId
     * @return [Response]<[MemberExchangeableRewardsResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/apps/membership/member_exchangeable_rewards")
    suspend fun getMemberExchangeableRewardsV2(@Path("shop_id") shopId: String): Response<MemberExchangeableRewardsResponse>

    /**
     * 会員ランクを取得
     * 会員ランクを取得します。
     *
     * @param shopId
     * @return [Response]<[MembershipMemberResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/apps/membership/membership_member")
    suspend fun getCrmMembershipMemberV2(@Path("shop_id") shopId: String): Response<MembershipMemberResponse>

    /**
     * 会員ランクを取得
     * 会員ランクを取得する<br />
     *
     * @param shopId
     * @return [Response]<[MembershipMemberResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/apps/membership/membership_member")
    suspend fun getCrmMembershipMemberAppliV1(@Path("shop_id") shopId: String): Response<MembershipMemberResponse>
}
