// Stands in for Realm Kotlin's @PrimaryKey: marks the field that the in-memory Realm of
// stubs/io/realm/kotlin keys a class's objects by (read by reflection).
package io.realm.kotlin.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
