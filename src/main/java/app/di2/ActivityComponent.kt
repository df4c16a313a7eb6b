/*
 * Creates activity, view and service injectors from their module objects, injects
 * BnplBannerActivity directly, and is built by a no-argument Factory.
 */
package app.di2

import `in`.thebase.base.contents.item3.BnplBannerActivity

interface ActivityComponent {
    fun createActivityInjector(module: ActivityHolder): ActivityInjector
    fun createViewInjector(module: ViewModule): ViewInjector
    fun createServiceInjector(module: ServiceModule): ServiceInjector

    fun injectBnplBannerActivity(activity: BnplBannerActivity)

    interface Factory {
        fun create(): ActivityComponent
    }
}
