// Stands in for Realm Kotlin's UpdatePolicy: what copyToRealm does with an object whose primary key is
// already stored (ERROR: fail, ALL: replace it).
package io.realm.kotlin

enum class UpdatePolicy { ERROR, ALL }
