/*
 * Groups the shipping methods under a type; methods has no default value.
 */
package `in`.thebase.base.models.payment_method_and_shipping

data class Shipping(
    var type: String? = null,
    var methods: List<ShippingMethod>
)
