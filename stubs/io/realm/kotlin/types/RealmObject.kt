// Stands in for Realm Kotlin's model types (io.realm.kotlin.types): the marker interfaces that the
// app's Realm model classes implement. The in-memory Realm of this folder keeps such objects as they
// are (unmanaged), so the interfaces declare nothing.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

interface BaseRealmObject : Deleteable

interface TypedRealmObject : BaseRealmObject

interface RealmObject : TypedRealmObject
