/*
 * Configures a Moshi builder so that decoding a cart or API model enum does not fail on a string
 * value that matches none of the enum's constants. registerAdapters takes a builder from the
 * caller and adds one EnumJsonAdapter per enum type, each with withUnknownFallback set to that
 * enum's UNKNOWN_DEFAULT_OPEN_API constant. It then returns the same builder for the caller to
 * finish. The adapters affect only Moshi instances built from this builder afterwards, so the call
 * must come before Moshi.Builder.build(). Code that reads these enums has to handle
 * UNKNOWN_DEFAULT_OPEN_API wherever the server sends such a value.
 */
package app.cart.moshi

import com.squareup.moshi.adapters.EnumJsonAdapter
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

/**
 * Stateless singleton whose one method changes the builder passed to it and creates nothing that
 * persists. Two different PaymentMethod types appear in the list. The cart model's nested
 * PaymentMethodType is registered by its qualified name, and the API enum is registered through
 * the ApiPaymentMethod import alias, so both stay distinct. Moshi consults registered adapters in
 * the order they were added, so an adapter the caller registered for one of these types before
 * this call is consulted first. These fallbacks are also placed ahead of Moshi's built-in enum
 * handling.
 */
object MoshiAdapters {
  // Registers enum adapters that fall back to UNKNOWN_DEFAULT_OPEN_API for unknown values
  fun registerAdapters(moshiBuilder: Moshi.Builder): Moshi.Builder {
    // Each entry names the same enum class twice, once as the first argument and once for
    // EnumJsonAdapter.create, and uses that enum's own UNKNOWN_DEFAULT_OPEN_API constant as the
    // fallback. All three must name the same type. Copying a line and changing only one of them
    // would pair an enum class with an adapter built for a different enum.
    val newBuilder = moshiBuilder
      .add(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java, EnumJsonAdapter.create(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java).withUnknownFallback(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliConfig.CreditCardBrand::class.java, EnumJsonAdapter.create(AppliConfig.CreditCardBrand::class.java).withUnknownFallback(AppliConfig.CreditCardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliPayment.PaymentMethodType::class.java, EnumJsonAdapter.create(AppliPayment.PaymentMethodType::class.java).withUnknownFallback(AppliPayment.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AppliPaymentMethod.PaymentMethodType::class.java, EnumJsonAdapter.create(AppliPaymentMethod.PaymentMethodType::class.java).withUnknownFallback(AppliPaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AuthenticatedAccount.Provider::class.java, EnumJsonAdapter.create(AuthenticatedAccount.Provider::class.java).withUnknownFallback(AuthenticatedAccount.Provider.UNKNOWN_DEFAULT_OPEN_API))
      .add(AvailablePaymentMethod.PaymentMethodType::class.java, EnumJsonAdapter.create(AvailablePaymentMethod.PaymentMethodType::class.java).withUnknownFallback(AvailablePaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(AvailableShippingMethod.ShippingSpecification::class.java, EnumJsonAdapter.create(AvailableShippingMethod.ShippingSpecification::class.java).withUnknownFallback(AvailableShippingMethod.ShippingSpecification.UNKNOWN_DEFAULT_OPEN_API))
      .add(CarrierPaymentMethod.CarrierPaymentMethodType::class.java, EnumJsonAdapter.create(CarrierPaymentMethod.CarrierPaymentMethodType::class.java).withUnknownFallback(CarrierPaymentMethod.CarrierPaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(Config.CreditcardBrand::class.java, EnumJsonAdapter.create(Config.CreditcardBrand::class.java).withUnknownFallback(Config.CreditcardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(CouponDiscount.ValueType::class.java, EnumJsonAdapter.create(CouponDiscount.ValueType::class.java).withUnknownFallback(CouponDiscount.ValueType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ItemOption.ItemOptionType::class.java, EnumJsonAdapter.create(ItemOption.ItemOptionType::class.java).withUnknownFallback(ItemOption.ItemOptionType.UNKNOWN_DEFAULT_OPEN_API))
      .add(OrderTransaction.Status2::class.java, EnumJsonAdapter.create(OrderTransaction.Status2::class.java).withUnknownFallback(OrderTransaction.Status2.UNKNOWN_DEFAULT_OPEN_API))
      .add(Payment.PaymentMethodType::class.java, EnumJsonAdapter.create(Payment.PaymentMethodType::class.java).withUnknownFallback(Payment.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentMethod.PaymentMethodType::class.java, EnumJsonAdapter.create(PaymentMethod.PaymentMethodType::class.java).withUnknownFallback(PaymentMethod.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java, EnumJsonAdapter.create(PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java).withUnknownFallback(PaymentMethodDetailsRegisteredCardsInner.CardBrand.UNKNOWN_DEFAULT_OPEN_API))
      .add(PaymentTransaction.PaymentMethodType::class.java, EnumJsonAdapter.create(PaymentTransaction.PaymentMethodType::class.java).withUnknownFallback(PaymentTransaction.PaymentMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java, EnumJsonAdapter.create(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java).withUnknownFallback(ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java, EnumJsonAdapter.create(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java).withUnknownFallback(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType::class.java, EnumJsonAdapter.create(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType::class.java).withUnknownFallback(ShippingMethodVersionShippingFeeMap.ShippingFeeMapType.UNKNOWN_DEFAULT_OPEN_API))
      .add(ShippingSizeVersionMap.ShippingType::class.java, EnumJsonAdapter.create(ShippingSizeVersionMap.ShippingType::class.java).withUnknownFallback(ShippingSizeVersionMap.ShippingType.UNKNOWN_DEFAULT_OPEN_API))
      .add(SubscriptionDetail.SubscriptionCycle::class.java, EnumJsonAdapter.create(SubscriptionDetail.SubscriptionCycle::class.java).withUnknownFallback(SubscriptionDetail.SubscriptionCycle.UNKNOWN_DEFAULT_OPEN_API))
      .add(SubscriptionDetail.RepeatTimes::class.java, EnumJsonAdapter.create(SubscriptionDetail.RepeatTimes::class.java).withUnknownFallback(SubscriptionDetail.RepeatTimes.UNKNOWN_DEFAULT_OPEN_API))
      .add(WebCartErrorDetail.DetailType::class.java, EnumJsonAdapter.create(WebCartErrorDetail.DetailType::class.java).withUnknownFallback(WebCartErrorDetail.DetailType.UNKNOWN_DEFAULT_OPEN_API))
      .add(WebCartErrorDetail.ConflictType::class.java, EnumJsonAdapter.create(WebCartErrorDetail.ConflictType::class.java).withUnknownFallback(WebCartErrorDetail.ConflictType.UNKNOWN_DEFAULT_OPEN_API))
      // The same fallback for the enums that the app's own API (com.jaltavia.api) answers with.
      .add(AccountTransferRequestStatus::class.java, EnumJsonAdapter.create(AccountTransferRequestStatus::class.java).withUnknownFallback(AccountTransferRequestStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(Billing.Status::class.java, EnumJsonAdapter.create(Billing.Status::class.java).withUnknownFallback(Billing.Status.UNKNOWN_DEFAULT_OPEN_API))
      .add(CouponDiscountType::class.java, EnumJsonAdapter.create(CouponDiscountType::class.java).withUnknownFallback(CouponDiscountType.UNKNOWN_DEFAULT_OPEN_API))
      .add(CvsPaymentItem.CvsType::class.java, EnumJsonAdapter.create(CvsPaymentItem.CvsType::class.java).withUnknownFallback(CvsPaymentItem.CvsType.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycStatus::class.java, EnumJsonAdapter.create(EkycStatus::class.java).withUnknownFallback(EkycStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycUser.Gender::class.java, EnumJsonAdapter.create(EkycUser.Gender::class.java).withUnknownFallback(EkycUser.Gender.UNKNOWN_DEFAULT_OPEN_API))
      .add(EkycUser.TransactionPurpose::class.java, EnumJsonAdapter.create(EkycUser.TransactionPurpose::class.java).withUnknownFallback(EkycUser.TransactionPurpose.UNKNOWN_DEFAULT_OPEN_API))
      .add(ItemSalesStatus::class.java, EnumJsonAdapter.create(ItemSalesStatus::class.java).withUnknownFallback(ItemSalesStatus.UNKNOWN_DEFAULT_OPEN_API))
      .add(MonthlyBilling.Status::class.java, EnumJsonAdapter.create(MonthlyBilling.Status::class.java).withUnknownFallback(MonthlyBilling.Status.UNKNOWN_DEFAULT_OPEN_API))
      .add(ApiPaymentMethod::class.java, EnumJsonAdapter.create(ApiPaymentMethod::class.java).withUnknownFallback(ApiPaymentMethod.UNKNOWN_DEFAULT_OPEN_API))
    // Moshi.Builder.add returns its receiver, so newBuilder and moshiBuilder are the same object
    // and chaining stays possible, as in registerAdapters(Moshi.Builder()).build(). For example, a
    // JSON string that names no constant of CouponDiscount.ValueType decodes to
    // CouponDiscount.ValueType.UNKNOWN_DEFAULT_OPEN_API instead of throwing JsonDataException. The
    // original string is dropped, so writing that value back out emits the fallback constant's
    // name and not the string that was received.
    return newBuilder
  }
}
