// Stands in for Realm Kotlin's AutomaticSchemaMigration: the in-memory Realm keeps no file whose schema
// could be older, so it never calls migrate.
package io.realm.kotlin.migration

fun interface AutomaticSchemaMigration {
    interface MigrationContext

    fun migrate(migrationContext: MigrationContext)
}
