// Stands in for Realm Kotlin's Deleteable and BaseRealm: what can be deleted from a Realm, and what a
// Realm (read or write) is. See Realm.kt for the in-memory Realm.
package io.realm.kotlin

interface Deleteable

interface BaseRealm {
    val configuration: RealmConfiguration
}
