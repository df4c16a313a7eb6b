// Stands in for Realm Kotlin's RealmClassKind: the kind of a model class in a schema.
package io.realm.kotlin.schema

enum class RealmClassKind { STANDARD, EMBEDDED, ASYMMETRIC }
