package app.cart.moshi

import adapters.JsonAdapterFactory
import com.squareup.moshi.Moshi
import com.jaltavia.cart.models.AppliAvailablePaymentMethod
import com.jaltavia.cart.models.AppliConfig
import com.jaltavia.cart.models.AppliPayment
import com.jaltavia.cart.models.AppliPaymentMethod
import com.jaltavia.cart.models.AuthenticatedAccount
import com.jaltavia.cart.models.AvailablePaymentMethod
import com.jaltavia.cart.models.AvailableShippingMethod
import com.jaltavia.cart.models.CarrierPaymentMethod
import com.jaltavia.cart.models.Config
import com.jaltavia.cart.models.CouponDiscount
import com.jaltavia.cart.models.ItemOption
import com.jaltavia.cart.models.OrderTransaction
import com.jaltavia.cart.models.Payment
import com.jaltavia.cart.models.PaymentMethod
import com.jaltavia.cart.models.PaymentMethodDetailsRegisteredCardsInner
import com.jaltavia.cart.models.PaymentTransaction
import com.jaltavia.cart.models.ShippingMethodVersionForShippingLine
import com.jaltavia.cart.models.ShippingMethodVersionForShippingLineShippingFeeMap
import com.jaltavia.cart.models.ShippingMethodVersionShippingFeeMap
import com.jaltavia.cart.models.ShippingSizeVersionMap
import com.jaltavia.cart.models.SubscriptionDetail
import com.jaltavia.cart.models.WebCartErrorDetail
import com.jaltavia.api.models.AccountTransferRequestStatus
import com.jaltavia.api.models.Billing
import com.jaltavia.api.models.CouponDiscountType
import com.jaltavia.api.models.CvsPaymentItem
import com.jaltavia.api.models.EkycStatus
import com.jaltavia.api.models.EkycUser
import com.jaltavia.api.models.ItemSalesStatus
import com.jaltavia.api.models.MonthlyBilling
import com.jaltavia.api.models.PaymentMethod as ApiPaymentMethod

object MoshiAdapters {
  // Registers enum adapters that fall back to UNKNOWN_DEFAULT_OPEN_API for unknown values
  fun registerAdapters(moshiBuilder: Moshi.Builder): Moshi.Builder {
    // Each entry names the same enum class twice, once as the first argument and once for
    // JsonAdapterFactory.create, and uses that enum's own UNKNOWN_DEFAULT_OPEN_API constant as the
    // fallback. All three must name the same type. Copying a line and changing only one of them
    // would pair an enum class with an adapter built for a different enum.
    val newBuilder = moshiBuilder
      .add(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java, JsonAdapterFactory.create(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java).withFallback(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliConfig.CreditCardBrand::class.java, JsonAdapterFactory.create(AppliConfig.CreditCardBrand::class.java).withFallback(AppliConfig.CreditCardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliPayment.PaymentMethodType::class.java, JsonAdapterFactory.create(AppliPayment.PaymentMethodType::class.java).withFallback(AppliPayment.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliPaymentMethod.PaymentMethodType::class.java, JsonAdapterFactory.create(AppliPaymentMethod.PaymentMethodType::class.java).withFallback(AppliPaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AuthenticatedAccount.Provider::class.java, JsonAdapterFactory.create(AuthenticatedAccount.Provider::class.java).withFallback(AuthenticatedAccount.Provider.UNKNOWN_DEFAULT_OPEN_API))
      .add(AvailablePaymentMethod.PaymentMethodType::class.java, JsonAdapterFactory.create(AvailablePaymentMethod.PaymentMethodType::class.java).withFallback(AvailablePaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AvailableShippingMethod.ShippingSpecification::class.java, JsonAdapterFactory.create(AvailableShippingMethod.ShippingSpecification::class.java).withFallback(AvailableShippingMethod.ShippingSpecification.UNKNOWN_DEFAULT_OPEN_API))
      .add(CarrierPaymentMethod.CarrierPaymentMethodType::class.java, JsonAdapterFactory.create(CarrierPaymentMethod.CarrierPaymentMethodType::class.java).withFallback(CarrierPaymentMethod.CarrierPaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(Config.CreditcardBrand::class.java, JsonAdapterFactory.create(Config.CreditcardBrand::class.java).withFallback(Config.CreditcardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(CouponDiscount.ValueType::class.java, JsonAdapterFactory.create(CouponDiscount.ValueType::class.java).withFallback(CouponDiscount.ValueType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ItemOption.ItemOptionType::class.java, JsonAdapterFactory.create(ItemOption.ItemOptionType::class.java).withFallback(ItemOption.ItemOptionType.UNKNOWN_DEFAULT_OPEN_API))
      .add(OrderTransaction.Status2::class.java, JsonAdapterFactory.create(OrderTransaction.Status2::class.java).withFallback(OrderTransaction.Status2.UNKNOWN_DEFAULT_OPEN_API))
      .add(Payment.PaymentMethodType::class.java, JsonAdapterFactory.create(Payment.PaymentMethodType::class.java).withFallback(Payment.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentMethod.PaymentMethodType::class.java, JsonAdapterFactory.create(PaymentMethod.PaymentMethodType::class.java).withFallback(PaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java, JsonAdapterFactory.create(PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java).withFallback(PaymentMethodDetailsRegisteredCardsInner.CardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentTransaction.PaymentMethodType::class.java, JsonAdapterFactory.create(PaymentTransaction.PaymentMethodType::class.java).withFallback(PaymentTransaction.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java, JsonAdapterFactory.create(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java).withFallback(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java, JsonAdapterFactory.create(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java).withFallback(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType::class.java, JsonAdapterFactory.create(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType::class.java).withFallback(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingSizeVersionMap.ShippingType::class.java, JsonAdapterFactory.create(ShippingSizeVersionMap.ShippingType::class.java).withFallback(ShippingSizeVersionMap.ShippingType.UNKNOWN_DEFAULT_OPEN_API))
      .add(SubscriptionDetail.SubscriptionCycle::class.java, JsonAdapterFactory.create(SubscriptionDetail.SubscriptionCycle::class.java).withFallback(SubscriptionDetail.SubscriptionCycle.UNKNOWN_DEFAULT_OPEN_API))
      .add(SubscriptionDetail.RepeatTimes::class.java, JsonAdapterFactory.create(SubscriptionDetail.RepeatTimes::class.java).withFallback(SubscriptionDetail.RepeatTimes.UNKNOWN_DEFAULT_OPEN_API))
      .add(WebCartErrorDetail.DetailType::class.java, JsonAdapterFactory.create(WebCartErrorDetail.DetailType::class.java).withFallback(WebCartErrorDetail.DetailType.UNKNOWN_DEFAULT_OPEN_API))
      .add(WebCartErrorDetail.ConflictType::class.java, JsonAdapterFactory.create(WebCartErrorDetail.ConflictType::class.java).withFallback(WebCartErrorDetail.ConflictType.UNKNOWN_DEFAULT_OPEN_API))
      // The same fallback for the enums that the app's own API (com.jaltavia.api) answers with.
      .add(AccountTransferRequestStatus::class.java, JsonAdapterFactory.create(AccountTransferRequestStatus::class.java).withFallback(AccountTransferRequestStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(Billing.Status::class.java, JsonAdapterFactory.create(Billing.Status::class.java).withFallback(Billing.Status.UNKNOWN_DEFAULT_OPEN_API))
      .add(CouponDiscountType::class.java, JsonAdapterFactory.create(CouponDiscountType::class.java).withFallback(CouponDiscountType.UNKNOWN_DEFAULT_OPEN_API))
      .add(CvsPaymentItem.CvsType::class.java, JsonAdapterFactory.create(CvsPaymentItem.CvsType::class.java).withFallback(CvsPaymentItem.CvsType.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycStatus::class.java, JsonAdapterFactory.create(EkycStatus::class.java).withFallback(EkycStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycUser.Gender::class.java, JsonAdapterFactory.create(EkycUser.Gender::class.java).withFallback(EkycUser.Gender.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycUser.TransactionPurpose::class.java, JsonAdapterFactory.create(EkycUser.TransactionPurpose::class.java).withFallback(EkycUser.TransactionPurpose.UNKNOWN_DEFAULT_OPEN_API))
      .add(ItemSalesStatus::class.java, JsonAdapterFactory.create(ItemSalesStatus::class.java).withFallback(ItemSalesStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(MonthlyBilling.Status::class.java, JsonAdapterFactory.create(MonthlyBilling.Status::class.java).withFallback(MonthlyBilling.Status.UNKNOWN_DEFAULT_OPEN_API))
      .add(ApiPaymentMethod::class.java, JsonAdapterFactory.create(ApiPaymentMethod::class.java).withFallback(ApiPaymentMethod.UNKNOWN_DEFAULT_OPEN_API))
    // Callers should build Moshi from this returned builder, because the chain above ends in it.
    return newBuilder
  }
}
