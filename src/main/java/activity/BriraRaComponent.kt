/*
 * Declares injection for BriraRaActivity and, through plus with an ActivityModule, a child
 * ExternalLinksInjector; Factory builds the component.
 */
package activity

import `in`.thebase.base.others.auto_distribute_coupon.BriraRaActivity

interface BriraRaComponent {
    // region Interface
    fun inject(activity: BriraRaActivity)

    fun plus(module: ActivityModule): ExternalLinksInjector

    interface Factory {
        fun build(): BriraRaComponent
    }
    // endregion
}
