// Stands in for Realm Kotlin's isValid extension: an object of the in-memory Realm stays valid until
// it is deleted from it.
package io.realm.kotlin.ext

import io.realm.kotlin.InMemoryStore
import io.realm.kotlin.types.BaseRealmObject

fun BaseRealmObject.isValid(): Boolean = InMemoryStore.isStored(this)
