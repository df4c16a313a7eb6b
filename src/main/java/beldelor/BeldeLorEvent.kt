/*
 * Sealed event type with two stateless cases: Reload and Dismiss.
 */
package beldelor

sealed class BeldeLorEvent {
  class Reload : BeldeLorEvent()

  class Dismiss : BeldeLorEvent()
}
