/*
 * Injects the Firebase messaging service; ActivityComponent.createServiceInjector creates it.
 */
package app.di2

import `in`.thebase.base.contents_external.firebase.BASEFirebaseMessagingService

interface ServiceInjector {
    fun injectFirebaseMessagingService(service: BASEFirebaseMessagingService)
}
