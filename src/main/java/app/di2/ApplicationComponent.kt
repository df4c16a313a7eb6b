/*
 * Root of the injection graph: it injects the BASEApp instance and exposes factories for the
 * feature components, including the ActivityComponent.Factory from which activity, view and
 * service injectors come.
 */
package app.di2

import analytics.AnalyticsComponent
import app.inject.activity.RouterFactory
import activity.BriraRaComponent
import cart.CartComponent
import `in`.thebase.base.app.BASEApp
import network.RetrofitComponent
import notification.NotificationComponent
import app.bnpl.BnplComponent
import provider.ProviderComponent
import search.SearchComponent
import shop.ShopComponent

interface ApplicationComponent {
    fun injectApp(app: BASEApp)
    fun getActivityComponentFactory(): ActivityComponent.Factory
    /**
     * Getter names and return types differ here: BnplComponent.Factory for payment,
     * ProviderComponent.Factory for message, BriraRaComponent.Factory for coupon.
     */
    fun getPaymentComponentFactory(): BnplComponent.Factory
    fun getShopComponentFactory(): ShopComponent.Factory
    fun getFollowComponentFactory(): follow.FragmentNavigator.Factory
    fun getAuthComponentFactory(): RouterFactory.Provider
    fun getMessageComponentFactory(): ProviderComponent.Factory
    fun getRetrofitComponentFactory(): RetrofitComponent.Factory
    fun getCartComponentFactory(): CartComponent.Factory
    fun getNotificationComponentFactory(): NotificationComponent.Factory
    fun getCouponComponentFactory(): BriraRaComponent.Factory
    fun getAnalyticsComponentFactory(): AnalyticsComponent.Factory
    fun getSearchComponentFactory(): SearchComponent.Factory
}
