// Stands in for the Realm Kotlin interop types that Realm's compiler plugin output names
// (RealmMessageSendFailureData): schema descriptions (ClassInfo, PropertyInfo and their types) and
// value transports. The in-memory Realm (stubs/io/realm/kotlin/Realm.kt) holds no native objects, so
// reading a native value is refused.
package io.realm.kotlin.internal.interop

class ClassInfo(val name: String, val primaryKey: String, val numProperties: Long, val isEmbedded: Boolean) {
    companion object {
        fun create(name: String, primaryKey: String?, numProperties: Long, isEmbedded: Boolean): ClassInfo =
            ClassInfo(name, primaryKey ?: "", numProperties, isEmbedded)
    }
}

@JvmInline
value class PropertyKey(val key: Long)

data class PropertyInfo(
    val name: String,
    val publicName: String,
    val type: PropertyType,
    val collectionType: CollectionType,
    val linkTarget: String,
    val linkOriginPropertyName: String,
    val key: PropertyKey,
    val isNullable: Boolean,
    val isPrimaryKey: Boolean,
    val isIndexed: Boolean,
    val isFullTextIndexed: Boolean,
)

enum class PropertyType { RLM_PROPERTY_TYPE_INT, RLM_PROPERTY_TYPE_BOOL, RLM_PROPERTY_TYPE_STRING, RLM_PROPERTY_TYPE_DOUBLE }

enum class CollectionType { RLM_COLLECTION_TYPE_NONE, RLM_COLLECTION_TYPE_LIST, RLM_COLLECTION_TYPE_SET }

enum class ValueType(val nativeValue: Int) { RLM_TYPE_NULL(0), RLM_TYPE_INT(1), RLM_TYPE_STRING(3) }

/** A value with its type, as Realm moves it between an object and its accessors. */
class realm_value_t(private val type: Int, val content: Any?) {
    fun getType(): Int = type
}

@JvmInline
value class RealmValue(val value: realm_value_t) {
    fun getString(): String = value.content as String
    fun getLong(): Long = value.content as Long
}

interface MemAllocator

object JvmMemAllocator : MemAllocator

interface MemTrackingAllocator : MemAllocator {
    fun stringTransport(value: String?): RealmValue
    fun longTransport(value: Long?): RealmValue
    fun free()
}

class JvmMemTrackingAllocator : MemTrackingAllocator {
    override fun stringTransport(value: String?) = transport(ValueType.RLM_TYPE_STRING, value)
    override fun longTransport(value: Long?) = transport(ValueType.RLM_TYPE_INT, value)
    override fun free() {}

    private fun transport(type: ValueType, value: Any?) =
        RealmValue(realm_value_t(if (value == null) ValueType.RLM_TYPE_NULL.nativeValue else type.nativeValue, value))
}

object RealmInterop {
    fun MemAllocator.realm_get_value(obj: Any, key: PropertyKey): RealmValue =
        throw UnsupportedOperationException("the in-memory Realm holds no native objects")
}
