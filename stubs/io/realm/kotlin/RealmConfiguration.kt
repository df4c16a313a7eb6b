// Stands in for Realm Kotlin's RealmConfiguration: the schema (model classes), the name of a Realm
// of the in-memory store (Realm.kt) and the path of its file (in the app's files folder, as Realm
// keeps it on Android). Version, compaction and migration are kept for the callers; an in-memory
// Realm has no older file to compact or migrate.
package io.realm.kotlin

import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.types.BaseRealmObject
import java.io.File
import kotlin.reflect.KClass

class RealmConfiguration private constructor(
    val name: String,
    val schema: Set<KClass<out BaseRealmObject>>,
    val schemaVersion: Long,
) {
    /** Where the Realm's file is: the app's files folder (the running Application's), else the working folder. */
    val path: String = File(runCatching {
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context).filesDir
    }.getOrNull(), name).path

    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = "default.realm"
        private var schemaVersion = 0L

        fun name(name: String): Builder = apply { this.name = name }

        fun schemaVersion(schemaVersion: Long): Builder = apply { this.schemaVersion = schemaVersion }

        fun compactOnLaunch(): Builder = this

        fun migration(migration: AutomaticSchemaMigration, resolveEmbeddedObjectConstraints: Boolean = false): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration(name, schema, schemaVersion)
    }
}
