/*
 * Wraps two remote service interfaces behind one client that the rest of the app calls, instead of
 * building requests itself. Each method forwards to either baseApiV1Service or baseApiService and
 * adds fixed constants such as the API version, the image flag and page sizes. Most calls also
 * attach a SessionParams built fresh by getBaseApiParam from the preference stores and build
 * config, so a session key stored after construction is used by the next call. Results come back
 * either as an RxJava Single or, for suspend functions, as the plain response that the coroutine
 * waits for. Search and paging methods turn sentinel values (negative ids, zero or negative
 * counts, page 0) into null before sending.
 */
package `in`.thebase.base.api

import android.os.Build

import `in`.thebase.base.api.responses.EmergencyResponse
import `in`.thebase.base.api.responses.FavResponse
import `in`.thebase.base.api.responses.FavoriteItemsAllResponse
import `in`.thebase.base.api.responses.FavoriteItemsResponse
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
import `in`.thebase.base.api.responses.message.MessagesResponse
import `in`.thebase.base.api.responses.message.SendMessageResponse
import `in`.thebase.base.api.responses.message.UnReadRoomCountResponse
import `in`.thebase.base.api.responses.message.UserRoomsResponse
import `in`.thebase.base.api.responses.responsev1.InquiryResponse
import `in`.thebase.base.api.responses.responsev1.LawResponse
import `in`.thebase.base.api.responses.responsev1.OrderHistoryDetailContentResponse
import `in`.thebase.base.api.responses.responsev1.PaymentMethodAndShippingResponse
import `in`.thebase.base.api.responses.responsev1.SignOutResponse
import `in`.thebase.base.api.responses.responsev1.TermsOfServiceResponse
import `in`.thebase.base.infra.entity.api.GetFavoriteFolderItemsResponse
import `in`.thebase.base.infra.entity.api.GetFolderIndexResponse
import `in`.thebase.base.infra.entity.api.GetFolderResponse
import `in`.thebase.base.infra.entity.api.GetItemPriceResponse
import `in`.thebase.base.infra.entity.api.ItemOptionGetItemPriceRequestList
import `in`.thebase.base.infra.entity.api.createRequestParameterOrEmpty
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.models.PushSettings
import `in`.thebase.base.models.message.Message

import base.enums.ReviewScore
import binding.SessionParams
import config.EnvironmentConfig
import io.reactivex.Single
import prefs.AppPrefs
import prefs.PaySessionStore

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The two services carry the requests, the two preference stores supply the session values read on
 * every call, and the build config supplies trackingId and versionCode for version and
 * registration data.
 */
class BaseClient (
        private val baseApiV1Service: BaseApiV1Service,
        private val baseApiService: BaseApiService,
        private val autoBackupPreferences: PaySessionStore,
        private val basePrefManager: AppPrefs,
        private val baseBuildConfig: EnvironmentConfig
) {
    /**
     * The private constants are fixed request values passed by position, so changing one alters
     * every call that passes it.
     */
    companion  object {
        /**
         * Sent only by postGetAutoRecommendedShopsMore as its view type.
         */
        private const val VIEW_TYPE_MORE = 2
        /**
         * Passed by many calls and by both favourite and follow paths, so bumping it changes all
         * of them together.
         */
        private const val API_VERSION_V2 = 2
        private const val USE_IMAGE_FLUX = 1
        private const val USER_TYPE = "buyer"
        private const val OS_TYPE = "android"
        private const val DATETIME_PATTERN = "yyyy-MM-dd"
        /**
         * Passed as the first argument of the autocomplete request.
         */
        private const val SUGGEST_WORD = 1
        private const val APPLICATION_TYPE = "v3"

        /**
         * Public so callers can size their paging against the same limits this class sends; the
         * first two are also reused by getShop, getShopItems and getShopBlogArticles.
         */
        const val GET_SHOP_BLOG_MAX_COUNT = 50
        const val GET_SHOP_ITEM_MAX_COUNT = 50
        /**
         * getSimilarShops sends both of these counts together in one request.
         */
        const val GET_SIMILAR_SHOPS_MAX_COUNT = 3
        const val GET_SIMILAR_ITEMS_MAX_COUNT = 4

        /**
         * Key name sent by deleteToken to choose which stored token the server removes.
         */
        const val DELETE_TOKEN_KEY_FCM_TOKEN = "fcm_token"
    }

    /**
     * The second argument is fixed to true for every caller; itemId defaults to null, so it can be
     * omitted.
     */
    fun getPaymentMethodAndShipping(itemId: String? = null): Single<PaymentMethodAndShippingResponse> = baseApiV1Service.getPaymentMethodAndShipping(itemId, true, getBaseApiParam())
    fun getOrderHistoryDetail(orderUniqueKey: String): Single<OrderHistoryDetailContentResponse> = baseApiV1Service.getOrderHistoryDetail(orderUniqueKey, getBaseApiParam())

    /**
     * A single id is wrapped in a one-element list, so single and bulk favouriting share the same
     * private request path.
     */
    fun fav(itemId: String): Single<FavResponse> = addFav(listOf(itemId))
    suspend fun favSuspend(itemId: String): FavResponse = addFavSuspend(listOf(itemId))
    /**
     * Any Collection, a Set included, is turned into a List to match the private helper's
     * parameter type.
     */
    fun fav(itemIds: Collection<String>): Single<FavResponse> = addFav(itemIds.toList())
    suspend fun favSuspend(itemIds: Collection<String>): FavResponse = addFavSuspend(itemIds.toList())

    /**
     * Removal also goes through the list-based helper; the bulk form is the public
     * deleteFavSuspend further down.
     */
    fun unFav(itemId: String): Single<FavResponse> = deleteFav(listOf(itemId))
    suspend fun unFavSuspend(itemId: String): FavResponse = deleteFavSuspend(listOf(itemId))

    /**
     * Suspend variants return the response directly, so a failed request surfaces as an exception
     * thrown into the calling coroutine, not as an onError signal.
     */
    suspend fun getFlowStatus(): GetFlowStatus = baseApiService.getFlowStatus(getBaseApiParam())

    fun getPaymentBaseAccountId(): Single<PaymentBaseAccountIdResponse> = baseApiService.getPaymentBaseAccountId(getBaseApiParam())

    /**
     * OS_TYPE is sent so the server can scope the emergency data to this platform.
     */
    suspend fun getEmergency(): EmergencyResponse = baseApiService.getEmergency(OS_TYPE, getBaseApiParam())

    fun getItem(itemId: String): Single<GetItemData> = baseApiService.getItem(itemId, API_VERSION_V2, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * Same request as getShopOnlyJudgedItem except the boolean fifth argument, which is false
     * here.
     */
    fun getShop(shopId: String): Single<GetShopResponse> = baseApiService.getShop(API_VERSION_V2, shopId, GET_SHOP_ITEM_MAX_COUNT, GET_SHOP_BLOG_MAX_COUNT, false, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * Identical to getShop except the boolean argument is true.
     */
    fun getShopOnlyJudgedItem(shopId: String): Single<GetShopResponse> = baseApiService.getShop(API_VERSION_V2, shopId, GET_SHOP_ITEM_MAX_COUNT, GET_SHOP_BLOG_MAX_COUNT, true, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * page is forwarded unchanged, unlike the search methods that turn page 0 into null.
     */
    fun getShopItems(shopId: String, shopCategoryId: String? = null, page: Int): Single<ShopsGetItemsResponse> = baseApiService.getShopItems(shopId, shopCategoryId, GET_SHOP_ITEM_MAX_COUNT, page, USE_IMAGE_FLUX, getBaseApiParam())

    fun favoriteItems(page: Int): Single<FavoriteItemsResponse> = baseApiService.favoriteItems(page, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * maxItems defaults to null and is forwarded as is, with no check for zero or negative values.
     */
    suspend fun favoriteItemsSuspend(page: Int, maxItems: Int? = null): FavoriteItemsResponse = baseApiService.favoriteItemsSuspend(page, maxItems, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * Unlike its neighbours, this sends no SessionParams, only the item id and the image flag.
     */
    fun getSimilerItems(itemId: String): Single<GetSimilerItemsResponse> = baseApiService.getSimilarItems(itemId, USE_IMAGE_FLUX)
    fun favoriteAll(): Single<FavoriteItemsAllResponse> = baseApiService.favoriteItemsAll(getBaseApiParam())

    /**
     * shopId and limit may both be null; page is required and not normalized.
     */
    fun followItems(shopId: String? = null, limit: Int? = null, page: Int): Single<FollowItemsResponse> = baseApiService.followItems(shopId, limit, page, getBaseApiParam())

    /**
     * Sentinels are turned into null: mallCategoryId below 0, maxShops null or not above 0, and
     * page not above 0. For example, (mallCategoryId = -1, page = 0, maxShops = null) sends null
     * for all three, while (3, 2, 20) sends 3, 20, 2. Note that the service takes maxShops before
     * treatment and page.
     */
    fun postSearchShops(keyword: String? = null, mallCategoryId: Int = -1, searchSortType: SearchSortType, treatment: Long, page: Int = 0, maxShops: Int? = null): Single<SearchResponse.PostSearchShopsResponse> = baseApiService.postSearchShops(keyword, if (mallCategoryId >= 0) mallCategoryId else null, searchSortType, if (maxShops != null && maxShops > 0) maxShops else null, treatment, if (page > 0) page else null, getBaseApiParam())

    /**
     * Same normalization as postSearchShops but without treatment, and with USE_IMAGE_FLUX added
     * before the session params.
     */
    fun postSearchShopsLegacy(keyword: String? = null, mallCategoryId: Int = -1, searchSortType: SearchSortType, page: Int = 0, maxShops: Int? = null): Single<SearchResponse.PostSearchShopsResponse> = baseApiService.postSearchShopsLegacy(keyword, if (mallCategoryId >= 0) mallCategoryId else null, searchSortType, if (maxShops != null && maxShops > 0) maxShops else null, if (page > 0) page else null, USE_IMAGE_FLUX, getBaseApiParam())

    fun postSearchAutocomplete(keyword: String? = null): Single<SearchResponse.PostSearchAutocompleteResponse> = baseApiService.postSearchAutocomplete(SUGGEST_WORD, keyword, getBaseApiParam())
    /**
     * Prices of 0 or less are sent as null, so minPrice = 0 and maxPrice = 5000 send only an upper
     * bound of 5000. Category, maxItems and page follow the same rule as shop search.
     */
    fun postSearchItems(keyword: String? = null, mallCategoryId: Int, maxPrice: Long, minPrice: Long, inStockType: InStockType, searchSortType: SearchSortType, treatment: Long, page: Int, maxItems: Int? = null): Single<SearchResponse.PostSearchItemsResponse> = baseApiService.postSearchItems(keyword, if (mallCategoryId >= 0) mallCategoryId else null, if (maxPrice > 0) maxPrice else null, if (minPrice > 0) minPrice else null, inStockType, searchSortType, treatment, if (maxItems != null && maxItems > 0) maxItems else null, if (page > 0) page else null, getBaseApiParam())

    /**
     * The two nulls after campaign fill service parameters that this client never sets; the other
     * filters use the same sentinel-to-null rule as postSearchItems.
     */
    fun postSearchItemsLegacy(searchOperationType: SearchOperationType, keyword: String? = null, mallCategoryId: Int, maxPrice: Long, minPrice: Long, inStockType: InStockType, campaign: String? = null, searchSortType: SearchSortType, page: Int, maxItems: Int? = null): Single<SearchResponse.PostSearchItemsResponse> = baseApiService.postSearchItemsLegacy(searchOperationType, keyword, if (mallCategoryId >= 0) mallCategoryId else null, if (maxPrice > 0) maxPrice else null, if (minPrice > 0) minPrice else null, inStockType, campaign, null, null, searchSortType, if (maxItems != null && maxItems > 0) maxItems else null, if (page > 0) page else null, USE_IMAGE_FLUX, getBaseApiParam())

    fun postSearchRelatedWord(word: String): Single<PostSearchRelatedWordResponse> = baseApiService.postSearchRelatedWord(word, getBaseApiParam())
    /**
     * time is in seconds and is multiplied by 1000 for Date's milliseconds, then formatted as
     * yyyy-MM-dd in the device's default time zone. For example, 86400 gives "1970-01-02" under
     * UTC. A new SimpleDateFormat is made per call, so no instance is shared between threads.
     */
    fun postGetNewArrivalItems(shopId: String, time: Long, page: Int): Single<PostGetNewArrivalItemsResponse> = baseApiService.postGetNewArrivalItems(shopId, SimpleDateFormat(DATETIME_PATTERN).format(Date(time * 1000)), page, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * The first argument is always null here, and page 0 or less is sent as null; VIEW_TYPE_MORE
     * picks the view type.
     */
    fun postGetAutoRecommendedShopsMore(page: Int): Single<PostGetAutoRecommendedShopsResponse> = baseApiService.postGetAutoRecommendedShops(null, if (page > 0) page else null, VIEW_TYPE_MORE, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * The session params go first in this service call, unlike most others; counts and pages of 0
     * or less become null.
     */
    fun postGetAutoRecommendedItems(maxItems: Int, page: Int): Single<PostGetAutoRecommendedItemsResponse> = baseApiService.postGetAutoRecommendedItems(getBaseApiParam(), if (maxItems > 0) maxItems else null, if (page > 0) page else null, USE_IMAGE_FLUX)
    /**
     * ReviewScore.UNKNOWN is sent as null and any other score as its toString() text; the review
     * id slot is null.
     */
    fun postGetReviews(shopId: String, shopReviewScore: ReviewScore, maxReviews: Int, page: Int): Single<PostGetReviewsResponse> = baseApiService.postGetReviews(shopId, if (shopReviewScore == ReviewScore.UNKNOWN) null else shopReviewScore.toString(), maxReviews, page, null, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * Same as the overload above but passes reviewId in the slot the other leaves null.
     */
    fun postGetReviews(shopId: String, shopReviewScore: ReviewScore, maxReviews: Int, page: Int, reviewId: String): Single<PostGetReviewsResponse> = baseApiService.postGetReviews(shopId, if (shopReviewScore == ReviewScore.UNKNOWN) null else shopReviewScore.toString(), maxReviews, page, reviewId, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * createRequestParameterOrEmpty is called on a receiver that may be null, so the default of no
     * options still yields a parameter value.
     */
    fun postGetItemPrice(itemId: String, itemOptions: ItemOptionGetItemPriceRequestList? = null): Single<GetItemPriceResponse> = baseApiService.postGetItemPrice(itemId, itemOptions.createRequestParameterOrEmpty(), getBaseApiParam())

    fun postInformationGetPrivacyPolicy(): Single<InformationResponse.PostGetPrivacyPolicyResponse> = baseApiService.PostInformationGetPrivacyPolicy(getBaseApiParam())

    /**
     * All three keys are optional, so callers pass whichever identifies the review target.
     */
    suspend fun postReviewsForm(orderUniqueKey: String? = null, itemId: String? = null, variationId: String? = null): PostReviewsFormResponse = baseApiService.postReviewsForm(orderUniqueKey, itemId, variationId, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * The score is passed as the enum itself here, while postGetReviews sends a string or null.
     */
    suspend fun postReviewsPost(orderUniqueKey: String, itemId: String? = null, variationId: String? = null, score: ReviewScore, comment: String? = null): ResponseBase2 = baseApiService.postReviewsPost(orderUniqueKey, itemId, variationId, score, comment, getBaseApiParam())

    /**
     * Rejects a range whose start is after its end; from == to is allowed and reaches the service.
     */
    fun postNewsGetNews(from: Long, to: Long, categories: List<String>?, limit: Int?, onlyPinnedNews: Boolean? = null): Single<PostNewsGetNewsResponse> =
            if (from > to)
                /**
                 * Subscribers receive the IllegalArgumentException through onError and no request
                 * is made; the map never runs because an error Single emits no value, and it is
                 * there only to give the Single the response type.
                 */
                Single.error<IllegalArgumentException>(IllegalArgumentException("invalid news time [from : $from, to : $to]")).map<PostNewsGetNewsResponse> { e -> throw e }
            else
                baseApiService.postNewsGetNews(from, to, categories, limit, USE_IMAGE_FLUX, onlyPinnedNews, getBaseApiParam())

    /**
     * limit may be null and is forwarded unchanged.
     */
    suspend fun postNewsGetBlogNews(limit: Int?): PostNewsGetBlogNewsResponse =
            baseApiService.postNewsGetBlogNews(limit, getBaseApiParam())
    /**
     * Of the two keys the service accepts, this passes the item id and leaves the order key null;
     * postCanReviewWithOrder does the opposite.
     */
    fun postCanReviewWithItem(itemId: String): Single<PostCanReviewResponse> = baseApiService.postCanReview(itemId, null, getBaseApiParam())
    fun postCanReviewWithOrder(orderUniqueKey: String): Single<PostCanReviewResponse> = baseApiService.postCanReview(null, orderUniqueKey, getBaseApiParam())
    fun featureItems(featureId: String, page: Int): Single<FeatureItemsResponse> = baseApiService.featureItems(featureId, page, USE_IMAGE_FLUX, getBaseApiParam())
    fun getFeatureArchives(page: Int): Single<FeatureArchiveResponse> = baseApiService.featureArchives(page, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * Asks for up to 3 similar shops and up to 4 items, using the public count constants.
     */
    fun getSimilarShops(shopId: String): Single<ShopsGetSimilarShopsResponse> = baseApiService.getSimilarShops(shopId, GET_SIMILAR_SHOPS_MAX_COUNT, GET_SIMILAR_ITEMS_MAX_COUNT, USE_IMAGE_FLUX, getBaseApiParam())
    fun getTrendKeywords(): Single<GarviVioResponse> = baseApiService.trendKeywords(getBaseApiParam())
    /**
     * Session params come first in this service call; shopId defaults to null.
     */
    fun userCouponsStock(shopId: String? = null, couponId: String): Single<UserCouponStockResponse> = baseApiService.userCouponsStock(getBaseApiParam(), shopId, couponId)
    /**
     * The suspend variant always sends a null shopId.
     */
    suspend fun userCouponsStockWithSuspend(couponId: String): UserCouponStockResponse = baseApiService.userCouponsStockWithSuspend(getBaseApiParam(), null, couponId)
    fun userCouponList(page: Int): Single<UserCouponsListResponse> = baseApiService.userCouponList(getBaseApiParam(), page, USE_IMAGE_FLUX)
    fun followingShops(): Single<FollowingShopListResponse> = baseApiService.followingShops(getBaseApiParam())
    suspend fun getPurchasedShops(): GetPurchasedShopsResponse = baseApiService.getPurchasedShops(getBaseApiParam())
    suspend fun getRecommendedPopularShops(): GetRecommendedPopularShopsResponse = baseApiService.getRecommendedPopularShops(getBaseApiParam())
    fun followingAll(): Single<FollowingShopsAllResponse> = baseApiService.followingShopsAll(getBaseApiParam())
    fun getRelatedItemsGetItems(itemId: String, page: Int): Single<RelatedResponse.RelatedItemsGetItemsResponse> = baseApiService.getRelatedItemsGetItems(itemId, page, USE_IMAGE_FLUX, getBaseApiParam())
    fun getShopBlogArticles(shopId: String, page: Int): Single<ShopsGetBlogArticlesResponse> = baseApiService.getShopBlogArticles(shopId, GET_SHOP_BLOG_MAX_COUNT, page, USE_IMAGE_FLUX, getBaseApiParam())
    /**
     * orderId is optional and forwarded as null when absent.
     */
    fun contactToShop(shopId: String, name: String, mailAddress: String, orderId: String?, title: String, inquiry: String): Single<ResponseBase2> =
        baseApiService.contactToShop(shopId, name, mailAddress, orderId, title, inquiry, getBaseApiParam())

    /**
     * One id becomes a one-element list, which then goes to the Collection overload below.
     */
    fun follow(shopId: String): Single<FollowResponse> = follow(listOf(shopId))
    fun follow(shopIds: Collection<String>): Single<FollowResponse> = baseApiService.follow(API_VERSION_V2, shopIds.toList(), getBaseApiParam())
    fun unFollow(shopId: String): Single<FollowResponse> = unFollow(listOf(shopId))
    /**
     * toList() makes the argument a List, so the call resolves to the List overload declared
     * further down instead of back to this one.
     */
    fun unFollow(shopIds: Collection<String>): Single<FollowResponse> = unFollow(shopIds.toList())
    /**
     * Sends the SDK level as a string, APPLICATION_TYPE, trackingId and the stored FCM token, or
     * an empty string when none is stored.
     */
    fun register(): Single<RegisterResponse> = baseApiService.register(OS_TYPE, Build.VERSION.SDK_INT.toString(), APPLICATION_TYPE, baseBuildConfig.trackingId, getFcmToken(), getBaseApiParam())
    /**
     * Sends no SessionParams, only platform, user type and trackingId.
     */
    fun versionCheck(): Single<VersionCheckResponse> = baseApiService.versionCheck(OS_TYPE, USER_TYPE, baseBuildConfig.trackingId)
    fun deleteToken(): Single<DeleteTokenResponse> = baseApiService.deleteToken(DELETE_TOKEN_KEY_FCM_TOKEN, getBaseApiParam())
    /**
     * Takes the token as an argument, so the caller passes a new token without going through the
     * stored value that register reads.
     */
    fun update(fcmToken: String): Single<UpdateResponse> = baseApiService.update(OS_TYPE, Build.VERSION.SDK_INT.toString(), APPLICATION_TYPE, baseBuildConfig.trackingId, fcmToken, getBaseApiParam())
    fun getIxveNorNotification(ixveNorNotificationId: String): Single<IxveNorNotificationResponse> = baseApiService.getIxveNorNotification(ixveNorNotificationId, getBaseApiParam())
    fun report(shopId: String, itemId: String?, subject: String, body: String): Single<ResponseBase2> = baseApiService.report(shopId, itemId, subject, body, getBaseApiParam())
    fun createFavoriteFolder(name: String): Single<ResponseBase2> = baseApiService.createFavoriteFolder(name, getBaseApiParam())
    /**
     * Creates a folder and adds the given items in one request; the suspend twin below sends the
     * same arguments.
     */
    fun createFavoriteFolderAndAddItems(name: String, itemIds: List<String>): Single<ResponseBase2> = baseApiService.createFavoriteFolderAndAddItems(name, itemIds, getBaseApiParam())
    suspend fun createFavoriteFolderAndAddItemsSuspend(name: String, itemIds: List<String>): ResponseBase2 = baseApiService.createFavoriteFolderAndAddItemsSuspend(name, itemIds, getBaseApiParam())
    /**
     * fromFavoriteFolderId names the folder the items currently sit in.
     */
    fun createFavoriteFolderAndMoveItems(fromFavoriteFolderId: Int, name: String, itemIds: List<String>): Single<ResponseBase2> = baseApiService.createFavoriteFolderAndMoveItems(fromFavoriteFolderId, name, itemIds, getBaseApiParam())
    fun deleteFavoriteFolder(favoriteFolderId: Int): Single<ResponseBase2> = baseApiService.deleteFavoriteFolder(favoriteFolderId, getBaseApiParam())
    fun addItemsInFavoriteFolder(favoriteFolderId: Int, itemIds: List<String>): Single<ResponseBase2> = baseApiService.addItemIdsInFavoriteFolder(favoriteFolderId, itemIds, getBaseApiParam())
    suspend fun addItemsInFavoriteFolderSuspend(favoriteFolderId: Int, itemIds: List<String>): ResponseBase2 = baseApiService.addItemIdsInFavoriteFolderSuspend(favoriteFolderId, itemIds, getBaseApiParam())
    fun moveItemsBetweenFavoriteFolder(fromFavoriteFolderId: Int, toFavoriteFolderId: Int, itemIds: List<String>): Single<ResponseBase2> = baseApiService.moveItemsBetweenFavoriteFolder(fromFavoriteFolderId, toFavoriteFolderId, itemIds, getBaseApiParam())
    /**
     * getFavoriteFolderIndex takes the same page, limit and itemLimit but calls a different
     * service method and returns a different response type.
     */
    fun getFavoriteFolder(page: Int, limit: Int, itemLimit: Int): Single<GetFolderResponse> = baseApiService.getFavoriteFolder(page, limit, itemLimit, getBaseApiParam())
    suspend fun getFavoriteFolderSuspend(page: Int, limit: Int, itemLimit: Int): GetFolderResponse = baseApiService.getFavoriteFolderSuspend(page, limit, itemLimit, getBaseApiParam())
    fun renameFavoriteFolder(favoriteFolderId: Int, name: String): Single<ResponseBase2> = baseApiService.renameFavoriteFolder(favoriteFolderId, name, getBaseApiParam())
    fun getFavoriteFolderItems(favoriteFolderId: Int, page: Int, limit: Int): Single<GetFavoriteFolderItemsResponse> = baseApiService.getFavoriteFolderItems(favoriteFolderId, page, limit, getBaseApiParam())
    fun deleteFavoriteFolderItems(favoriteFolderId: Int, itemIds: List<String>): Single<ResponseBase2> = baseApiService.deleteFavoriteFolderItems(favoriteFolderId, itemIds, getBaseApiParam())
    fun getFavoriteFolderIndex(page: Int, limit: Int, itemLimit: Int): Single<GetFolderIndexResponse> = baseApiService.getFavoriteFolderIndex(page, limit, itemLimit, getBaseApiParam())
    /**
     * Session params go first and the API version second here.
     */
    fun getPushSettings(): Single<PushSettingsGetResponse> = baseApiService.getPushSettings(getBaseApiParam(), API_VERSION_V2)
    /**
     * checkNotNull throws IllegalStateException from this call itself when uniqueKey is null,
     * before any Single exists, so a caller handling only onError will not catch it. This request
     * sends just the unique key and the settings fields, not the full SessionParams.
     */
    fun updatePushSettings(settings: PushSettings): Single<ResponseBase2> {
        val uniqueKey = checkNotNull(basePrefManager.uniqueKey)
        return baseApiService.updatePushSettings(
            uniqueKey = uniqueKey,
            apiVersion = API_VERSION_V2,
            torsaLorNewInformation = settings.torsaLorNewInformation,
            torsaLorNewItem = settings.torsaLorNewItem,
            shopDispatchedItem = settings.shopDispatchedItem,
            shopCouponExpire = settings.shopCouponExpire,
            shopRemindReview = settings.shopRemindReview,
            shopItemInCart = settings.shopItemInCart,
            favoriteItemRestockingItem = settings.favoriteItemRestockingItem,
            shopReplyMessage = settings.shopReplyMessage,
            favoriteItemSalesStart = settings.favoriteItemSalesStart,
            payIdNotification = settings.payIdNotification,
            couponDistribution = settings.couponDistribution
        )
    }

    /**
     * Goes through the V1 service with the usual session params.
     */
    fun signOut(): Single<SignOutResponse> {
        return baseApiV1Service.signOut(getBaseApiParam())
    }

    fun getOrderHistoriesList(page: Int): Single<GetOrderHistoriesListResponse> = baseApiService.getOrderHistoriesList(page, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * Sends no session params or arguments at all.
     */
    fun getTermsOfService(): Single<TermsOfServiceResponse> = baseApiV1Service.getTermsOfServiceResponse()

    /**
     * Named arguments are used because the service takes ticketId after inquiry, unlike this
     * method's parameter order.
     */
    fun sendInquiry(
        name: String,
        ticketId: String,
        mailAddress: String,
        inquiry: String
    ): Single<InquiryResponse> = baseApiV1Service.sendInquiryForBase(
        name = name,
        mailAddress = mailAddress,
        inquiry = inquiry,
        ticketId = ticketId,
        params = getBaseApiParam()
    )

    /**
     * Sends only the shop id through the V1 service, with no session params.
     */
    suspend fun getLaw(shopId: String): LawResponse = baseApiV1Service.getLaw(shopId)

    /**
     * A new SessionParams is built on every call, reading the stores at that moment, so a session
     * id or unique key saved after login or cleared at sign-out takes effect on the next request.
     * versionName is filled from trackingId, not from a separate version name field.
     */
    private fun getBaseApiParam() = SessionParams(
        paySessionId = autoBackupPreferences.paySessionId,
        uniqueKey = basePrefManager.uniqueKey,
        versionName = baseBuildConfig.trackingId,
        versionCode = baseBuildConfig.versionCode
    )

    /**
     * A missing registration id is sent as an empty string, not null.
     */
    private fun getFcmToken() = basePrefManager.fcmRegistrationId ?: ""

    /**
     * The List overload that both Collection and single-id unFollow end in.
     */
    fun unFollow(shopIds: List<String>): Single<FollowResponse> = baseApiService.unFollow(API_VERSION_V2, shopIds, getBaseApiParam())

    /**
     * The private favourite helpers all send API_VERSION_V2 with the list of ids; only
     * deleteFavSuspend is public.
     */
    private fun addFav(itemIds: List<String>): Single<FavResponse> = baseApiService.addFav(API_VERSION_V2, itemIds, getBaseApiParam())
    private suspend fun addFavSuspend(itemIds: List<String>): FavResponse = baseApiService.addFavSuspend(API_VERSION_V2, itemIds, getBaseApiParam())
    private fun deleteFav(itemIds: List<String>): Single<FavResponse> = baseApiService.deleteFav(API_VERSION_V2, itemIds, getBaseApiParam())
    suspend fun deleteFavSuspend(itemIds: List<String>): FavResponse = baseApiService.deleteFavSuspend(API_VERSION_V2, itemIds, getBaseApiParam())

    /* メッセージ */
    fun createMessageRoom(message: Message, shopId: String, images: List<String>?): Single<CreateRoomResponse> =
            baseApiService.createMessagesRoom(message.type, message.text, message.itemId,
                    message.variationId, shopId, images, getBaseApiParam())

    /**
     * Asks whether a room with this shop already exists.
     */
    fun checkExistingRoom(shopId: String): Single<CheckExistingRoomResponse> =
            baseApiService.checkExistingRoom(shopId, USE_IMAGE_FLUX, getBaseApiParam())

    /**
     * The page size of 50 is a literal here and in the three getMessages calls below, not a named
     * constant.
     */
    fun getMessagesUserRooms(page: Int): Single<UserRoomsResponse> =
            baseApiService.getMessagesUserRooms(page, USE_IMAGE_FLUX, 50, getBaseApiParam())
    /**
     * Both cursor slots are null, so no message id bounds the request.
     */
    fun getNewestMessages(roomUniqueId: String): Single<MessagesResponse> =
            baseApiService.getMessages(roomUniqueId, null, null, USE_IMAGE_FLUX, 50, getBaseApiParam())

    /**
     * Puts the id in the first cursor slot; getNextMessages uses the second slot, and the three
     * fetches differ only in this.
     */
    fun getPreviousMessages(roomUniqueId: String, maxMessageId: String): Single<MessagesResponse> =
            baseApiService.getMessages(roomUniqueId, maxMessageId, null, USE_IMAGE_FLUX, 50, getBaseApiParam())

    /**
     * Puts the id in the second cursor slot and leaves the first null.
     */
    fun getNextMessages(roomUniqueId: String, untilMessageId: String): Single<MessagesResponse> =
            baseApiService.getMessages(roomUniqueId, null, untilMessageId, USE_IMAGE_FLUX, 50, getBaseApiParam())

    /**
     * The room id is taken from the message itself, so the Message must already carry
     * roomUniqueId; images may be null.
     */
    suspend fun sendMessage(message: Message, images: List<String>?): SendMessageResponse =
            baseApiService.sendMessage(message.roomUniqueId, message.type, message.text,
                    message.itemId, message.variationId, images, getBaseApiParam())

    /**
     * Removes one image from a room by its id.
     */
    suspend fun deleteImage(roomUniqueId: String, messageImageId: String): ResponseBase2 =
            baseApiService.deleteImage(roomUniqueId, messageImageId, getBaseApiParam())

    /**
     * Returns the count of unread rooms for the session user.
     */
    fun getMessagesUnReadRoomCount(): Single<UnReadRoomCountResponse> = baseApiService.getMessagesUnReadRoomCount(getBaseApiParam())

    /**
     * Reports whether the session user has any message room.
     */
    fun hasMessageRoom(): Single<HasMessageRoomResponse> = baseApiService.hasMessageRoom(getBaseApiParam())
}
