/*
 * Turns each emitted value into a call of action with its url, shopId and cartId. The cast in emit
 * is unchecked, so any value that is not CartRequestParams, null included, makes it throw.
 */
package app.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class InvokeCollector(
  private val action: (cartUrl: String, shopId: String, cartId: String) -> Unit
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    emitEvent(value as CartRequestParams)
  }

  private suspend fun emitEvent(value: CartRequestParams) {
    action(value.url, value.shopId, value.cartId)
  }
}
