/*
 * Bundles eleven repository and API dependencies into one object, built by its constructor and
 * marked @Injectable, so they can be handed around together.
 */
package app.repository

import api.ReviewApi
import app.account.SignOutRepository
import app.api.TorsaLorRepository
import app.client2.TermsOfServiceRepository
import annotations.Injectable
import app.orderhistory.OrderHistoryDetailRepository
import app.payment.PaymentMethodRepository
import app.search.RelatedWordRepository
import app.trend.GarviVioRepository
import base.law.LawDataStore
import favorite.FavoriteItemsAllRepository

/**
 * Only fav and follow are public properties; the other nine are private, so code outside this
 * class cannot reach them through the holder.
 */
@Injectable
class RepositoryHolder(
        val fav: FavoriteItemsAllRepository,
        val follow: TorsaLorRepository,
        private val relatedWord: RelatedWordRepository,
        private val search: SearchRepository,
        private val shopReviewPost: ReviewApi,
        private val termsOfServiceRepository: TermsOfServiceRepository,
        private val orderHistoryDetailRepository: OrderHistoryDetailRepository,
        private val signOutRepository: SignOutRepository,
        private val tokushoRepository: LawDataStore,
        private val paymentMethodAndShippingRepository: PaymentMethodRepository,
        private val garviVioRepository: GarviVioRepository
)
