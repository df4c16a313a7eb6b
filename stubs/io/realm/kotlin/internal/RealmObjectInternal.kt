// Stands in for the Realm Kotlin internals that Realm's compiler plugin writes into a model class
// (RealmMessageSendFailureData is such output): the companion that describes the class, and the
// reference a managed object would carry. The in-memory Realm (Realm.kt) keeps objects unmanaged, so
// no reference is ever made and the accessors read their own fields; it reads the primary key from the
// companion.
package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

interface RealmObjectCompanion {
    val io_realm_kotlin_class: KClass<*>
    val io_realm_kotlin_className: String
    val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
    val io_realm_kotlin_primaryKey: KProperty1<*, *>?
    val io_realm_kotlin_classKind: RealmClassKind
    fun io_realm_kotlin_schema(): RealmClassImpl
    fun io_realm_kotlin_newInstance(): Any
}

interface RealmObjectInternal {
    var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>?
}

interface ClassMetadata {
    val primaryKeyProperty: PropertyInfo?
    operator fun get(key: PropertyKey): PropertyInfo?
}

/** What a managed object is bound to; the in-memory Realm makes none. */
interface RealmObjectReference<T : BaseRealmObject> {
    val className: String
    val objectPointer: Any
    val metadata: ClassMetadata
    fun propertyInfoOrThrow(propertyName: String): PropertyInfo
    fun checkValid()
    fun setValue(key: PropertyKey, value: RealmValue)
}

object RealmObjectHelper {
    fun setValueTransportByKey(obj: RealmObjectReference<out BaseRealmObject>, key: PropertyKey, transport: RealmValue) =
        obj.setValue(key, transport)

    // Unmanaged objects are equal only to themselves.
    fun realmEquals(obj: BaseRealmObject, other: Any?): Boolean = obj === other

    fun realmHashCode(obj: BaseRealmObject): Int = System.identityHashCode(obj)

    fun realmToString(obj: BaseRealmObject): String = "${obj.javaClass.simpleName}{state=unmanaged}"
}
