/*
 * Declares the Retrofit HTTP contract for the app's backend. Each method maps to one /v2 endpoint,
 * and Retrofit generates the implementation from the annotations; every method is a form-encoded
 * POST except versionCheck, which is a GET. Callers pass endpoint-specific values as @Field
 * arguments and, on most methods, a shared params map marked encoded = true. Retrofit appends that
 * map's keys and values to the body without encoding them again, so they must already be
 * URL-encoded. Non-suspend methods return an RxJava 2 Single, which sends the request on
 * subscription and reports HTTP or network failures through onError. Suspend variants of several
 * endpoints return the body directly and throw instead.
 */
package `in`.thebase.base.api

import `in`.thebase.base.api.responses.AddAttributionsResponse
import `in`.thebase.base.api.responses.EmergencyResponse
import `in`.thebase.base.api.responses.FavResponse
import `in`.thebase.base.api.responses.FavoriteItemsAllResponse
import `in`.thebase.base.api.responses.FavoriteItemsResponse
import `in`.thebase.base.api.responses.FavoriteItemsTimelineResponse
import `in`.thebase.base.api.responses.FeatureArchiveResponse
import `in`.thebase.base.api.responses.FeatureItemsResponse
import `in`.thebase.base.api.responses.FollowItemsResponse
import `in`.thebase.base.api.responses.FollowResponse
import `in`.thebase.base.api.responses.FollowingShopListResponse
import `in`.thebase.base.api.responses.FollowingShopsAllResponse
import `in`.thebase.base.api.responses.GetFlowStatus
import `in`.thebase.base.api.responses.GetItemData
import `in`.thebase.base.api.responses.GetOrderHistoriesListResponse
import `in`.thebase.base.api.responses.GetPurchasedShopsResponse
import `in`.thebase.base.api.responses.GetRecommendedPopularShopsResponse
import `in`.thebase.base.api.responses.GetShopResponse
import `in`.thebase.base.api.responses.GetSimilerItemsResponse
import `in`.thebase.base.api.responses.InformationResponse
import `in`.thebase.base.api.responses.PaymentBaseAccountIdResponse
import `in`.thebase.base.api.responses.PostCanReviewResponse
import `in`.thebase.base.api.responses.PostGetAutoRecommendedItemsResponse
import `in`.thebase.base.api.responses.PostGetAutoRecommendedShopsResponse
import `in`.thebase.base.api.responses.PostGetNewArrivalItemsResponse
import `in`.thebase.base.api.responses.PostGetReviewsResponse
import `in`.thebase.base.api.responses.PostNewsGetBlogNewsResponse
import `in`.thebase.base.api.responses.PostNewsGetNewsResponse
import `in`.thebase.base.api.responses.PostReviewsFormResponse
import `in`.thebase.base.api.responses.PostSearchRelatedWordResponse
import `in`.thebase.base.api.responses.PushSettingsGetResponse
import `in`.thebase.base.api.responses.RelatedResponse
import `in`.thebase.base.api.responses.SearchResponse
import `in`.thebase.base.api.responses.IxveNorNotificationResponse
import `in`.thebase.base.api.responses.ShopsGetBlogArticlesResponse
import `in`.thebase.base.api.responses.ShopsGetItemsResponse
import `in`.thebase.base.api.responses.ShopsGetSimilarShopsResponse
import `in`.thebase.base.api.responses.GarviVioResponse
import `in`.thebase.base.api.responses.VersionCheckResponse
import `in`.thebase.base.api.responses.app_users.DeleteTokenResponse
import `in`.thebase.base.api.responses.app_users.RegisterResponse
import `in`.thebase.base.api.responses.app_users.UpdateResponse
import `in`.thebase.base.api.responses.coupon.UserCouponStockResponse
import `in`.thebase.base.api.responses.coupon.UserCouponsListResponse
import `in`.thebase.base.api.responses.message.CheckExistingRoomResponse
import `in`.thebase.base.api.responses.message.CreateRoomResponse
import `in`.thebase.base.api.responses.message.HasMessageRoomResponse
import `in`.thebase.base.api.responses.message.MessagesItemResponse
import `in`.thebase.base.api.responses.message.MessagesResponse
import `in`.thebase.base.api.responses.message.SendMessageResponse
import `in`.thebase.base.api.responses.message.UnReadMessagesResponse
import `in`.thebase.base.api.responses.message.UnReadRoomCountResponse
import `in`.thebase.base.api.responses.message.UserRoomsResponse
import `in`.thebase.base.infra.entity.api.GetFavoriteFolderItemsResponse
import `in`.thebase.base.infra.entity.api.GetFolderIndexResponse
import `in`.thebase.base.infra.entity.api.GetFolderResponse
import `in`.thebase.base.infra.entity.api.GetItemPriceResponse
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType

import io.reactivex.Single

import base.enums.ReviewScore

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseApiService {
    /**
     * The five device and app fields, including the FCM token, are non-null, so each is always
     * posted. The params entries follow them in the body because Retrofit adds form fields in
     * parameter order.
     */
    @FormUrlEncoded
    @POST("/v2/app_users/register")
    fun register(
        @Field("os_type") osType: String,
        @Field("os_version") osVersion: String,
        @Field("application_type") applicationType: String,
        @Field("application_version") applicaitonVersion: String,
        @Field("fcm_token") fcmToken: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<RegisterResponse>

    /**
     * favorite_categories[] is sent as one field per list element, so a null or empty list adds no
     * category field at all. item_id and shop_id default to null and are then omitted, so a caller
     * passes only the context it has.
     */
    @FormUrlEncoded
    @POST("/v2/app_users/add_attributions")
    fun addAttributions(
        @Field("sex") sex: Int,
        @Field("favorite_categories[]") favorite_categories: List<Int>? = null,
        @Field("item_id") itemId: String? = null,
        @Field("shop_id") shopId: String? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<AddAttributionsResponse>

    /**
     * Carries the same five fields as register, including the FCM token, but posts them to the
     * update endpoint. Its Single also has its own result type, UpdateResponse.
     */
    @FormUrlEncoded
    @POST("/v2/app_users/update")
    fun update(
        @Field("os_type") osType: String,
        @Field("os_version") osVersion: String,
        @Field("application_type") applicationType: String,
        @Field("application_version") applicationVersion: String,
        @Field("fcm_token") fcmToken: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<UpdateResponse>

    /**
     * Both identifiers are optional and default to null. Whichever is null is dropped, so a call
     * with neither sends only the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/app_users/can_review")
    fun postCanReview(
        @Field("item_id") itemId: String? = null,
        @Field("order_unique_key") orderUniqueKey: String? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PostCanReviewResponse>

    /**
     * deleteTokenKey is required and goes out as the delete_token_key field ahead of the params
     * entries.
     */
    @FormUrlEncoded
    @POST("/v2/app_users/delete_token")
    fun deleteToken(
        @Field("delete_token_key") deleteTokenKey: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<DeleteTokenResponse>

    /**
     * Values travel as URL query parameters rather than a form body. Unlike the other methods it
     * takes no params map, so none of the shared entries are attached. applicationVersion is sent
     * under the query name version.
     */
    @GET("/v2/stable_versions/check_version")
    fun versionCheck(
        @Query("os_type") osType: String,
        @Query("user_type") userType: String,
        @Query("version") applicationVersion: String
    ): Single<VersionCheckResponse>

    /**
     * onlyJudgedItem is nullable but has no default, so callers must pass it explicitly. null
     * drops only_judged_item; true or false is sent as that text. use_image_flux is an Int, so it
     * is sent as whatever number is passed rather than as true or false.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_shop")
    fun getShop(
        @Field("api_version") apiVersion: Int,
        @Field("shop_id") shopId: String,
        @Field("max_items") maxItems: Int,
        @Field("max_blog_articles") maxBlogArticles: Int,
        @Field("only_judged_item") onlyJudgedItem: Boolean?,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetShopResponse>

    /**
     * maxBlogCount is sent as max_blog_articles, next to page and the image flag. All four
     * explicit fields are non-null, so each is always present.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_blog_articles")
    fun getShopBlogArticles(
        @Field("shop_id") shopId: String,
        @Field("max_blog_articles") maxBlogCount: Int,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ShopsGetBlogArticlesResponse>

    /**
     * shopCategoryId defaults to null, which omits shop_category_id from the body. Because the
     * required fields come after it, callers that skip it must use named arguments.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_items")
    fun getShopItems(
        @Field("shop_id") shopId: String,
        @Field("shop_category_id") shopCategoryId: String? = null,
        @Field("max_items") maxItems: Int,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ShopsGetItemsResponse>

    /**
     * version goes out as api_version. The Single carries GetItemData rather than a type named
     * like the other responses.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_item")
    fun getItem(
        @Field("item_id") itemId: String,
        @Field("api_version") version: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<GetItemData>

    /**
     * shop_id and subject are required. item_id and body default to null and are omitted when
     * absent, so a report about a shop alone can leave item_id out.
     */
    @FormUrlEncoded
    @POST("/v2/shops/report")
    fun report(
        @Field("shop_id") shopId: String,
        @Field("item_id") itemId: String? = null,
        @Field("subject") subject: String,
        @Field("body") body: String? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Its path lacks the leading slash used elsewhere, so Retrofit resolves it against the base
     * URL's path instead of replacing that path. The two forms give the same URL only when the
     * base URL ends at the host. It also takes no params map, so only item_id and use_image_flux
     * are posted.
     */
    @FormUrlEncoded
    @POST("v2/shops/get_similar_items")
    fun getSimilarItems(
        @Field("item_id") itemId: String,
        @Field("use_image_flux") useImageFlux: Int,
    ): Single<GetSimilerItemsResponse>

    /**
     * Two separate limits go out: maxShopsCount as max_shops and maxItemsCount as max_items.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_similar_shops")
    fun getSimilarShops(
        @Field("shop_id") shopId: String,
        @Field("max_shops") maxShopsCount: Int,
        @Field("max_items") maxItemsCount: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ShopsGetSimilarShopsResponse>

    /**
     * Coroutine call: it returns the parsed body and throws on a non-2xx response or a network
     * failure instead of emitting an error. All three identifiers are optional, and null ones are
     * omitted.
     */
    @FormUrlEncoded
    @POST("/v2/reviews/form")
    suspend fun postReviewsForm(
        @Field("order_unique_key") orderUniqueKey: String? = null,
        @Field("item_id") itemId: String? = null,
        @Field("variation_id") variationId: String? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): PostReviewsFormResponse

    /**
     * score is a ReviewScore. Retrofit turns it into text through its string conversion, which is
     * toString() unless a registered converter factory supplies one, so changing that conversion
     * changes what is posted. order_unique_key is required here, unlike in postReviewsForm.
     */
    @FormUrlEncoded
    @POST("/v2/reviews/post")
    suspend fun postReviewsPost(
        @Field("order_unique_key") orderUniqueKey: String,
        @Field("item_id") itemId: String? = null,
        @Field("variation_id") variationId: String? = null,
        @Field("score") score: ReviewScore,
        @Field("comment") comment: String? = null,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): ResponseBase2

    /**
     * score here is a nullable String rather than ReviewScore, so the caller supplies its text
     * form; null drops the field. review_id is optional and is likewise omitted when null.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_reviews")
    fun postGetReviews(
        @Field("shop_id") shopId: String,
        @Field("score") score: String? = null,
        @Field("max_reviews") maxReviews: Int,
        @Field("page") page: Int,
        @Field("review_id") reviewId: String? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PostGetReviewsResponse>

    /**
     * Paging uses page alone, with no size field. The result is the nested
     * RelatedResponse.RelatedItemsGetItemsResponse type.
     */
    @FormUrlEncoded
    @POST("/v2/related_items/get_items")
    fun getRelatedItemsGetItems(
        @Field("item_id") itemId: String,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<RelatedResponse.RelatedItemsGetItemsResponse>

    /**
     * suggest_word is an Int, not a Boolean, so it is sent as the number passed. A null keyword
     * drops the keyword field.
     */
    @FormUrlEncoded
    @POST("/v2/search/autocomplete")
    fun postSearchAutocomplete(
        @Field("suggest_word") suggestWord: Int,
        @Field("keyword") keyword: String? = null,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<SearchResponse.PostSearchAutocompleteResponse>

    /**
     * Every filter is nullable with a null default, so only the fields that were set are posted.
     * min_price and max_price are independent: passing only min_price = 1000 sends min_price=1000
     * with no max_price field. InStockType and SearchSortType go through Retrofit's string
     * conversion. Unlike postSearchItemsLegacy, it has treatment but no use_image_flux.
     */
    @FormUrlEncoded
    @POST("/v2/search/items")
    fun postSearchItems(
        @Field("keyword") keyword: String? = null,
        @Field("mall_category_id") mallCategoryId: Int? = null,
        @Field("max_price") max_price: Long? = null,
        @Field("min_price") min_price: Long? = null,
        @Field("only_in_stock") only_in_stock: InStockType? = null,
        @Field("sort") searchSortType: SearchSortType? = null,
        @Field("treatment") treatment: Long? = null,
        @Field("max_items") max_items: Int? = null,
        @Field("page") page: Int? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<SearchResponse.PostSearchItemsResponse>

    /**
     * Posts to search/search_items with a required type taken from SearchOperationType. It adds
     * campaign, shop_id and variation filters that postSearchItems lacks and requires
     * use_image_flux. Both methods decode into the same PostSearchItemsResponse type.
     */
    @FormUrlEncoded
    @POST("/v2/search/search_items")
    fun postSearchItemsLegacy(
        @Field("type") searchOperationType: SearchOperationType,
        @Field("keyword") keyword: String? = null,
        @Field("mall_category_id") mallCategoryId: Int? = null,
        @Field("max_price") max_price: Long? = null,
        @Field("min_price") min_price: Long? = null,
        @Field("only_in_stock") only_in_stock: InStockType? = null,
        @Field("campaign") campaign: String? = null,
        @Field("shop_id") shop_id: String? = null,
        @Field("variation") variation: String? = null,
        @Field("sort") searchSortType: SearchSortType? = null,
        @Field("max_items") max_items: Int? = null,
        @Field("page") page: Int? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<SearchResponse.PostSearchItemsResponse>

    /**
     * Posts to search/search_shops, whereas postSearchShopsLegacy posts to search/shops, so match
     * on the path rather than the method name when changing either. sort is required; the other
     * filters, including the Long treatment, are omitted when null.
     */
    @FormUrlEncoded
    @POST("/v2/search/search_shops")
    fun postSearchShops(
        @Field("keyword") keyword: String? = null,
        @Field("mall_category_id") mallCategoryId: Int? = null,
        @Field("sort") searchSortType: SearchSortType,
        @Field("max_shops") max_shops: Int? = null,
        @Field("treatment") treatment: Long? = null,
        @Field("page") page: Int? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<SearchResponse.PostSearchShopsResponse>

    /**
     * Same filters as postSearchShops minus treatment, plus a required use_image_flux. Both
     * methods decode into PostSearchShopsResponse.
     */
    @FormUrlEncoded
    @POST("/v2/search/shops")
    fun postSearchShopsLegacy(
        @Field("keyword") keyword: String? = null,
        @Field("mall_category_id") mallCategoryId: Int? = null,
        @Field("sort") searchSortType: SearchSortType,
        @Field("max_shops") max_shops: Int? = null,
        @Field("page") page: Int? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<SearchResponse.PostSearchShopsResponse>

    /**
     * The three paging and view fields are nullable without defaults. Callers must name each one,
     * but may pass null to leave it out of the body.
     */
    @FormUrlEncoded
    @POST("/v2/home/get_auto_recommended_shops")
    fun postGetAutoRecommendedShops(
        @Field("max_items") maxItems: Int?,
        @Field("page") page: Int?,
        @Field("view_type") viewType: Int?,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PostGetAutoRecommendedShopsResponse>

    /**
     * params is declared first here, so its entries precede max_items, page and use_image_flux in
     * the form body. Kotlin callers passing arguments by position must follow this order.
     */
    @FormUrlEncoded
    @POST("/v2/home/get_auto_recommended_items")
    fun postGetAutoRecommendedItems(
        @FieldMap(encoded = true) params: Map<String, String>,
        @Field("max_items") maxItems: Int?,
        @Field("page") page: Int?,
        @Field("use_image_flux") useImageFlux: Int,
    ): Single<PostGetAutoRecommendedItemsResponse>

    /**
     * datetime is sent exactly as the String passed. This interface does no date formatting, so
     * the caller must supply text in the form the server accepts.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_new_arrival_items")
    fun postGetNewArrivalItems(
        @Field("shop_id") shop_id: String,
        @Field("datetime") datetime: String,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<PostGetNewArrivalItemsResponse>

    /**
     * The body holds only the params entries; there are no paging fields.
     */
    @FormUrlEncoded
    @POST("/v2/following_shops/get_following")
    fun followingShops(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FollowingShopListResponse>

    /**
     * All three fields are nullable without defaults. A null shopId sends no shop_id field, and
     * paging uses limit and page rather than max_items.
     */
    @FormUrlEncoded
    @POST("/v2/follow/get_items")
    fun followItems(
        @Field("shop_id") shopId: String?,
        @Field("limit") limit: Int?,
        @Field("page") page: Int?,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FollowItemsResponse>

    /**
     * Single-based counterpart of favoriteItemsSuspend on the same path, without the optional
     * max_items field.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/get_items")
    fun favoriteItems(
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FavoriteItemsResponse>

    /**
     * Coroutine version of favoriteItems that can also send max_items. Leaving maxItems at its
     * null default produces the same body as favoriteItems.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/get_items")
    suspend fun favoriteItemsSuspend(
        @Field("page") page: Int,
        @Field("max_items") maxItems: Int? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): FavoriteItemsResponse

    /**
     * Only the params entries are sent, with no page field, unlike favoriteItems.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/all")
    fun favoriteItemsAll(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FavoriteItemsAllResponse>

    /**
     * id defaults to null and is then omitted, leaving use_image_flux and the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/timeline")
    fun favoriteItemsTimeline(
        @Field("id") id: String? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FavoriteItemsTimelineResponse>

    /**
     * shopIds is sent as one shop_ids[] field per element: listOf("a", "b") yields two shop_ids[]
     * entries, and an empty list sends none. version goes out as api_version.
     */
    @FormUrlEncoded
    @POST("/v2/following_shops/follow")
    fun follow(
        @Field("api_version") version: Int,
        @Field("shop_ids[]") shopIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FollowResponse>

    /**
     * Mirror of follow on the unfollow path, with the same fields and the same FollowResponse
     * result type.
     */
    @FormUrlEncoded
    @POST("/v2/following_shops/unfollow")
    fun unFollow(
        @Field("api_version") version: Int,
        @Field("shop_ids[]") shopIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FollowResponse>

    /**
     * The body is only the params entries, decoded into FollowingShopsAllResponse.
     */
    @FormUrlEncoded
    @POST("/v2/following_shops/all")
    fun followingShopsAll(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FollowingShopsAllResponse>

    /**
     * item_ids[] is repeated once per id, so several items can be added in one request.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/add")
    fun addFav(
        @Field("api_version") version: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FavResponse>

    /**
     * Suspend version of addFav: same path and fields, but it returns FavResponse directly and
     * throws on failure.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/add")
    suspend fun addFavSuspend(
        @Field("api_version") version: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): FavResponse

    /**
     * Same shape as addFav, posted to the delete path; ids are repeated as item_ids[] fields.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/delete")
    fun deleteFav(
        @Field("api_version") version: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FavResponse>

    /**
     * Suspend version of deleteFav: it returns FavResponse directly and throws on failure.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_items/delete")
    suspend fun deleteFavSuspend(
        @Field("api_version") version: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): FavResponse

    /**
     * os_type is the only explicit field, and the result arrives directly as EmergencyResponse.
     */
    @FormUrlEncoded
    @POST("/v2/emergency_information")
    suspend fun getEmergency(
        @Field("os_type") osType: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): EmergencyResponse

    /**
     * Suspend call whose body is only the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/walkthroughs/flow_status")
    suspend fun getFlowStatus(
        @FieldMap(encoded = true) params: Map<String, String>
    ): GetFlowStatus

    /**
     * Suspend call with only the params entries; failures surface as thrown exceptions.
     */
    @FormUrlEncoded
    @POST("/v2/walkthroughs/purchased_shops")
    suspend fun getPurchasedShops(
        @FieldMap(encoded = true) params: Map<String, String>
    ): GetPurchasedShopsResponse

    /**
     * Suspend call with only the params entries; it returns GetRecommendedPopularShopsResponse
     * directly.
     */
    @FormUrlEncoded
    @POST("/v2/walkthroughs/get_recommended_popular_shops")
    suspend fun getRecommendedPopularShops(
        @FieldMap(encoded = true) params: Map<String, String>
    ): GetRecommendedPopularShopsResponse

    /**
     * shop_id and use_image_flux are both required and precede the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/messages/check_existing_room")
    fun checkExistingRoom(
        @Field("shop_id") shopId: String,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<CheckExistingRoomResponse>

    /**
     * message_type is a bare Int. Text, item, variation and images are each optional and omitted
     * when null. images[] repeats per element, so two strings give two images[] fields. Because
     * the required shopId follows defaulted parameters, callers that skip any of those must use
     * named arguments.
     */
    @FormUrlEncoded
    @POST("/v2/messages/create_room")
    fun createMessagesRoom(
        @Field("message_type") messageType: Int,
        @Field("message_text") messageText: String? = null,
        @Field("item_id") itemId: String? = null,
        @Field("variation_id") variationId: String? = null,
        @Field("shop_id") shopId: String,
        @Field("images[]") images: List<String>? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<CreateRoomResponse>

    /**
     * max_message_id and until_message_id are optional and omitted when null. max_messages and
     * use_image_flux are always sent.
     */
    @FormUrlEncoded
    @POST("/v2/messages/get_messages")
    fun getMessages(
        @Field("room_unique_id") roomUniqueId: String,
        @Field("max_message_id") maxMessageId: String? = null,
        @Field("until_message_id") untilMessageId: String? = null,
        @Field("use_image_flux") useImageFlux: Int,
        @Field("max_messages") maxMessages: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<MessagesResponse>

    /**
     * Only the params entries are posted; the Single yields UnReadRoomCountResponse.
     */
    @FormUrlEncoded
    @POST("/v2/messages/get_unread_room_count")
    fun getMessagesUnReadRoomCount(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<UnReadRoomCountResponse>

    /**
     * limit is a required Int here, sent with use_image_flux before the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/messages/get_unread_messages")
    fun getUnReadMessages(
        @Field("use_image_flux") useImageFlux: Int,
        @Field("limit") limit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<UnReadMessagesResponse>

    /**
     * item_id is required and is posted to the messages get_item path, which differs from
     * getItem's shops path.
     */
    @FormUrlEncoded
    @POST("/v2/messages/get_item")
    fun getMessagesItem(
        @Field("item_id") itemId: String,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<MessagesItemResponse>

    /**
     * page, use_image_flux and limit are all required, so each request names an explicit page.
     */
    @FormUrlEncoded
    @POST("/v2/messages/get_user_rooms")
    fun getMessagesUserRooms(
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @Field("limit") limit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<UserRoomsResponse>

    /**
     * Only the params entries are posted.
     */
    @FormUrlEncoded
    @POST("/v2/messages/has_room")
    fun hasMessageRoom(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<HasMessageRoomResponse>

    /**
     * Suspend counterpart to createMessagesRoom for an existing room. room_unique_id replaces
     * shop_id, and the optional text, item, variation and images[] fields are omitted when null in
     * the same way.
     */
    @FormUrlEncoded
    @POST("/v2/messages/send_message")
    suspend fun sendMessage(
        @Field("room_unique_id") roomUniqueId: String,
        @Field("message_type") messageType: Int,
        @Field("message_text") messageText: String? = null,
        @Field("item_id") itemId: String? = null,
        @Field("variation_id") variationId: String? = null,
        @Field("images[]") images: List<String>? = null,
        @FieldMap(encoded = true) params: Map<String, String>
    ): SendMessageResponse

    /**
     * Both ids are required. The result is ResponseBase2, returned directly or thrown on failure.
     */
    @FormUrlEncoded
    @POST("/v2/messages/delete_image")
    suspend fun deleteImage(
        @Field("room_unique_id") roomUniqueId: String,
        @Field("message_image_id") messageImageId: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): ResponseBase2

    /**
     * params comes first here. apiVersion may be null, which omits api_version from the body.
     */
    @FormUrlEncoded
    @POST("/v2/push_notification_settings/get")
    fun getPushSettings(
        @FieldMap(encoded = true) params: Map<String, String>,
        @Field("api_version") apiVersion: Int?
    ): Single<PushSettingsGetResponse>

    /**
     * Takes no params map, so only unique_key, api_version and the toggles are posted. Each toggle
     * defaults to null and is then omitted: shopReplyMessage = false alone sends unique_key,
     * api_version if non-null, and shop_reply_message=false. Wire names come from the annotations,
     * not from the Kotlin parameter names.
     */
    @FormUrlEncoded
    @POST("/v2/push_notification_settings/update")
    fun updatePushSettings(
        @Field("unique_key") uniqueKey: String,
        @Field("api_version") apiVersion: Int?,
        @Field("follow_shop_new_information") torsaLorNewInformation: Boolean? = null,
        @Field("follow_shop_new_item") torsaLorNewItem: Boolean? = null,
        @Field("shop_dispatched_item") shopDispatchedItem: Boolean? = null,
        @Field("shop_coupon_expire") shopCouponExpire: Boolean? = null,
        @Field("shop_remind_review") shopRemindReview: Boolean? = null,
        @Field("shop_item_in_cart") shopItemInCart: Boolean? = null,
        @Field("favorite_item_restocking_item") favoriteItemRestockingItem: Boolean? = null,
        @Field("shop_reply_message") shopReplyMessage: Boolean? = null,
        @Field("favorite_item_sales_start") favoriteItemSalesStart: Boolean? = null,
        @Field("pay_id_notification") payIdNotification: Boolean? = null,
        @Field("coupon_distribution") couponDistribution: Boolean? = null
    ): Single<ResponseBase2>

    /**
     * orderId is nullable without a default, and null drops order_header_unique_key. name,
     * mail_address, title and inquiry are ordinary fields, so Retrofit URL-encodes them, unlike
     * the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/shop_inquiries/inquiry")
    fun contactToShop(
        @Field("shop_id") shopId: String,
        @Field("name") name: String,
        @Field("mail_address") mailAddress: String,
        @Field("order_header_unique_key") orderId: String?,
        @Field("title") title: String,
        @Field("inquiry") inquiry: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * name is the only explicit field, and it is URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/create")
    fun createFavoriteFolder(
        @Field("name") name: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Sends the source folder id, the new folder's name and one item_ids[] field per id.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/create_and_move_items")
    fun createFavoriteFolderAndMoveItems(
        @Field("from_favorite_folder_id") fromFavoriteFolderId: Int,
        @Field("name") name: String,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Like createFavoriteFolderAndMoveItems but without a source folder id; ids repeat as
     * item_ids[].
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/create_and_add_items")
    fun createFavoriteFolderAndAddItems(
        @Field("name") name: String,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Suspend version of createFavoriteFolderAndAddItems on the same path; it returns
     * ResponseBase2 directly and throws on failure.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/create_and_add_items")
    suspend fun createFavoriteFolderAndAddItemsSuspend(
        @Field("name") name: String,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): ResponseBase2

    /**
     * The folder id is an Int, sent as favorite_folder_id.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/delete")
    fun deleteFavoriteFolder(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Sends the folder id and the new name; the name is URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/rename")
    fun renameFavoriteFolder(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @Field("name") name: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Source and destination folder ids are both Int, and item_ids[] repeats once per id.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/move_items")
    fun moveItemsBetweenFavoriteFolder(
        @Field("from_favorite_folder_id") fromFavoriteFolderId: Int,
        @Field("to_favorite_folder_id") toFavoriteFolderId: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * One item_ids[] field per id, added to the folder named by favorite_folder_id.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/add_items")
    fun addItemIdsInFavoriteFolder(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * Suspend version of addItemIdsInFavoriteFolder; it returns ResponseBase2 directly and throws
     * on failure.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/add_items")
    suspend fun addItemIdsInFavoriteFolderSuspend(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): ResponseBase2

    /**
     * Same fields as addItemIdsInFavoriteFolder, posted to the delete_items path.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/delete_items")
    fun deleteFavoriteFolderItems(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @Field("item_ids[]") itemIds: List<String>,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<ResponseBase2>

    /**
     * page, limit and item_limit are all required Int fields, posted before the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/get_folders")
    fun getFavoriteFolder(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("item_limit") itemLimit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetFolderResponse>

    /**
     * Suspend version of getFavoriteFolder on the same path; it returns GetFolderResponse
     * directly.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/get_folders")
    suspend fun getFavoriteFolderSuspend(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("item_limit") itemLimit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): GetFolderResponse

    /**
     * Posts to /v2/favorite_folders itself and decodes GetFolderIndexResponse, while sending the
     * same three fields as getFavoriteFolder.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders")
    fun getFavoriteFolderIndex(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("item_limit") itemLimit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetFolderIndexResponse>

    /**
     * The folder id selects the folder, and page with limit pages its items.
     */
    @FormUrlEncoded
    @POST("/v2/favorite_folders/get_items")
    fun getFavoriteFolderItems(
        @Field("favorite_folder_id") favoriteFolderId: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetFavoriteFolderItemsResponse>

    /**
     * Only the params entries are posted.
     */
    @FormUrlEncoded
    @POST("/v2/payment_base_accounts/get_payment_base_account_id")
    fun getPaymentBaseAccountId(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PaymentBaseAccountIdResponse>

    /**
     * page and use_image_flux are required and precede the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/order_histories/list")
    fun getOrderHistoriesList(
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetOrderHistoriesListResponse>

    /**
     * The name begins with an uppercase letter, so Kotlin callers must use it exactly. Only the
     * params entries are sent, and the result is a nested InformationResponse type.
     */
    @FormUrlEncoded
    @POST("/v2/information/get_privacy_policy")
    fun PostInformationGetPrivacyPolicy(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<InformationResponse.PostGetPrivacyPolicyResponse>

    /**
     * The body is only the params entries, decoded into GarviVioResponse.
     */
    @FormUrlEncoded
    @POST("/v2/trend_keywords/get")
    fun trendKeywords(
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GarviVioResponse>

    /**
     * itemOptions is a second FieldMap without encoded = true, so Retrofit URL-encodes its keys
     * and converts each Int with toString; the default emptyMap() adds nothing. For example,
     * mapOf("k" to 2) adds k=2 after item_id and before the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/shops/get_item_price")
    fun postGetItemPrice(
        @Field("item_id") itemId: String,
        @FieldMap itemOptions: Map<String, Int> = emptyMap(),
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<GetItemPriceResponse>

    /**
     * limit may be null, which omits it. The response is returned directly from this suspend call.
     */
    @FormUrlEncoded
    @POST("/v2/news/get_blog_news")
    suspend fun postNewsGetBlogNews(
        @Field("limit") limit: Int?,
        @FieldMap(encoded = true) params: Map<String, String>
    ): PostNewsGetBlogNewsResponse

    /**
     * from and to are Longs sent as decimal text. category[] repeats per element and is dropped
     * when the list is null or empty. A null onlyPinnedNews omits only_pinned_news, and a null
     * limit omits limit.
     */
    @FormUrlEncoded
    @POST("/v2/news/get_news")
    fun postNewsGetNews(
        @Field("from") from: Long,
        @Field("to") to: Long,
        @Field("category[]") categories: List<String>?,
        @Field("limit") limit: Int?,
        @Field("use_image_flux") useImageFlux: Int,
        @Field("only_pinned_news") onlyPinnedNews: Boolean?,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PostNewsGetNewsResponse>

    /**
     * page and use_image_flux are required and precede the params entries.
     */
    @FormUrlEncoded
    @POST("/v2/features/get_archives")
    fun featureArchives(
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FeatureArchiveResponse>

    /**
     * feature_id is a String, posted with page to the home get_android_feature_items path.
     */
    @FormUrlEncoded
    @POST("/v2/home/get_android_feature_items")
    fun featureItems(
        @Field("feature_id") featureId: String,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<FeatureItemsResponse>

    /**
     * The id is sent under the field name shop_push_notification_id.
     */
    @FormUrlEncoded
    @POST("/v2/shop_push_notifications/get_notification")
    fun getIxveNorNotification(
        @Field("shop_push_notification_id") ixveNorNotificationId: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<IxveNorNotificationResponse>

    /**
     * word is posted under the field name keyword.
     */
    @FormUrlEncoded
    @POST("/v2/search/get_related_words")
    fun postSearchRelatedWord(
        @Field("keyword") word: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PostSearchRelatedWordResponse>

    /**
     * params is declared first, so its entries precede page and use_image_flux in the body.
     */
    @FormUrlEncoded
    @POST("/v2/user_coupons/list")
    fun userCouponList(
        @FieldMap(encoded = true) params: Map<String, String>,
        @Field("page") page: Int,
        @Field("use_image_flux") useImageFlux: Int
    ): Single<UserCouponsListResponse>

    /**
     * couponId is required even though it follows shopId's null default, so callers that skip
     * shopId must use named arguments. A null shopId omits shop_id.
     */
    @FormUrlEncoded
    @POST("/v2/user_coupons/stock")
    fun userCouponsStock(
        @FieldMap(encoded = true) params: Map<String, String>,
        @Field("shop_id") shopId: String? = null,
        @Field("coupon_id") couponId: String
    ): Single<UserCouponStockResponse>

    /**
     * Suspend version of userCouponsStock with the same fields and defaults; it returns
     * UserCouponStockResponse directly and throws on failure.
     */
    @FormUrlEncoded
    @POST("/v2/user_coupons/stock")
    suspend fun userCouponsStockWithSuspend(
        @FieldMap(encoded = true) params: Map<String, String>,
        @Field("shop_id") shopId: String? = null,
        @Field("coupon_id") couponId: String
    ): UserCouponStockResponse
}
