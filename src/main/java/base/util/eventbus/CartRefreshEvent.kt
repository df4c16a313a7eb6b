/*
 * Carries no data, so every instance means the same to anyone matching its class.
 */
package base.util.eventbus

class CartRefreshEvent : Event()
