/*
 * Wraps an upstream flow so that each collection puts the caller's collector inside a
 * FilterIsInstanceCollector, letting only CartRequestParams through. Nothing runs until collect is
 * called.
 */
package app.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
  private val upstream: Flow<Any?>
) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FilterIsInstanceCollector(downstream = collector))
  }
}
