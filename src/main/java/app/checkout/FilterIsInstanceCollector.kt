/*
 * Passes on only CartRequestParams values to the downstream collector and silently drops
 * everything else, including null.
 */
package app.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector(
  private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (value is CartRequestParams) downstream.emit(value)
  }
}
