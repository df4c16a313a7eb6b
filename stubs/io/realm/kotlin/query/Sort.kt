// Stands in for Realm Kotlin's query Sort order.
package io.realm.kotlin.query

enum class Sort { ASCENDING, DESCENDING }
