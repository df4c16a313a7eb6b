/*
 * Wraps a realm of any BaseRealm subtype and keeps it private.
 */
package app.realm2

import io.realm.kotlin.BaseRealm

class RealmWrapper<R: BaseRealm>(private val realm: R)
