/*
 * Stores a message that failed to send as a Realm object, keyed by a string built from a room id
 * and a time, with the message JSON and that time as separate fields. Each property reads and
 * writes its plain backing field while `io_realm_kotlin_objectReference` is null, and goes through
 * the native object once a reference is attached. The companion gives the Realm runtime the schema
 * (three properties with `idAndTime` as primary key), a name-to-property map and a no-argument
 * factory. Equality, hashing and `toString` are handed to `RealmObjectHelper`. The key has to be
 * set before the object becomes managed, because the managed setter rejects writes to the primary
 * key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

open class RealmMessageSendFailureData() : RealmObject, RealmObjectInternal {
    /**
     * Null while the object is unmanaged; once it is set, every accessor below ignores the backing
     * fields and uses this reference.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null
    /**
     * Builds an unmanaged object whose key comes from `createKey`, so room "r1" at time 1700 gets
     * "r1_1700"; the time is stored both inside the key and in its own field.
     */
    constructor( roomUniqueId:String,time:Long,messageJson:String):this(){
        idAndTime  = createKey(roomUniqueId,time)
        this.messageJson = messageJson
        this.time = time
    }
    companion object: RealmObjectCompanion {
        /**
         * Maps each stored property name to its Kotlin type and property reference; the casts
         * widen the receiver to `BaseRealmObject` so all three entries fit one map type.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>> = mapOf(Pair("idAndTime", Pair(String::class, RealmMessageSendFailureData::idAndTime as KProperty1<BaseRealmObject, Any?>)), Pair("messageJson", Pair(String::class, RealmMessageSendFailureData::messageJson as KProperty1<BaseRealmObject, Any?>)), Pair("time", Pair(Long::class, RealmMessageSendFailureData::time as KProperty1<BaseRealmObject, Any?>)))
        
        /**
         * Uses the no-argument constructor, so a fresh instance starts with an empty key, empty
         * JSON and time -1.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmMessageSendFailureData()
        
        /**
         * Joins the two parts with an underscore, so a second failure for the same room and the
         * same time yields the same primary key as the first.
         */
        fun createKey(roomUniqueId: String,time:Long):String = "${roomUniqueId}_${time}"
        
        /**
         * Must name the same property that the schema below marks as primary key.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmMessageSendFailureData, Any> = RealmMessageSendFailureData::idAndTime as KMutableProperty1<RealmMessageSendFailureData, Any>
        
        override val io_realm_kotlin_class: KClass<RealmMessageSendFailureData> = RealmMessageSendFailureData::class
        
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The property count of 3 must match the size of the array filled below.
            val classInfo = ClassInfo.create("RealmMessageSendFailureData", "idAndTime", 3L, false)
            val properties = arrayOfNulls<PropertyInfo>(3)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // For `idAndTime`, the flags mark it as non-null, primary key and indexed; the other
            // two properties are plain non-null fields.
            properties[0] = createPropertyInfo("idAndTime", "", stringType, noCollection, null, "", false, true, true, false)
            properties[1] = createPropertyInfo("messageJson", "", stringType, noCollection, null, "", false, false, false, false)
            properties[2] = createPropertyInfo("time", "", PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, "", false, false, false, false)
            // The `!!` holds only while every slot up to the declared size is assigned above.
            val list = properties.map { it!! }
            return RealmClassImpl(classInfo, list)
        }
        
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
        
        override val io_realm_kotlin_className: String = "RealmMessageSendFailureData"
        
    }
    /**
     * The empty default only matters before the object is managed; callers normally set the key
     * through the secondary constructor.
     */
    var idAndTime: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                // `propertyInfoOrThrow` fails if the managed class has no property of this name.
                val propertyKey = objectReference.propertyInfoOrThrow("idAndTime").key
                // Reads the raw native value; the cast to `String` that follows expects a value,
                // which fits the schema marking this field non-null.
                var value: realm_value_t? = with(RealmInterop) { JvmMemAllocator.realm_get_value(objectReference.objectPointer, propertyKey) }.value
                // a stored null is read as no value
                if (value!!.getType() == ValueType.RLM_TYPE_NULL.nativeValue) value = null
                (if (value != null) RealmValue(value).getString() else null) as String
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                // Rejects writes through a reference that is no longer valid before any key lookup
                // happens.
                objectReference.checkValid()
                val propertyKey = objectReference.propertyInfoOrThrow("idAndTime").key
                val classMetadata = objectReference.metadata
                val primaryKeyProperty = classMetadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && propertyKey == primaryKey) {
                    // For `idAndTime` this branch is always taken once the object is managed, so
                    // its value can only change while it is unmanaged.
                    val name = classMetadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
                }
                // The allocator owns the native memory behind the string transport and releases it
                // right after the write.
                val converter: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(objectReference, propertyKey, converter.stringTransport(value))
                converter.free()
            }
        }
    /**
     * Holds the serialized message; empty until set by the constructor or the setter.
     */
    var messageJson: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                val propertyKey = objectReference.propertyInfoOrThrow("messageJson").key
                // Same read path as the key, so a managed object always returns what is stored in
                // Realm, not the backing field.
                var value: realm_value_t? = with(RealmInterop) { JvmMemAllocator.realm_get_value(objectReference.objectPointer, propertyKey) }.value
                // a stored null is read as no value
                if (value!!.getType() == ValueType.RLM_TYPE_NULL.nativeValue) value = null
                (if (value != null) RealmValue(value).getString() else null) as String
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                objectReference.checkValid()
                val propertyKey = objectReference.propertyInfoOrThrow("messageJson").key
                val classMetadata = objectReference.metadata
                val primaryKeyProperty = classMetadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && propertyKey == primaryKey) {
                    // For `messageJson` this check never matches, since only `idAndTime` is the
                    // primary key.
                    val name = classMetadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
                }
                val converter: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(objectReference, propertyKey, converter.stringTransport(value))
                converter.free()
            }
        }
    /**
     * Defaults to -1 until a time is assigned; the secondary constructor sets it to the same value
     * used in the key.
     */
    var time: Long = -1L
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                val propertyKey = objectReference.propertyInfoOrThrow("time").key
                // The `getLong` result is force-unwrapped after the read, so a stored null would
                // throw here instead of returning a default.
                var value: realm_value_t? = with(RealmInterop) { JvmMemAllocator.realm_get_value(objectReference.objectPointer, propertyKey) }.value
                // a stored null is read as no value
                if (value!!.getType() == ValueType.RLM_TYPE_NULL.nativeValue) value = null
                (if (value != null) RealmValue(value).getLong() else null)!!
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                objectReference.checkValid()
                val propertyKey = objectReference.propertyInfoOrThrow("time").key
                val classMetadata = objectReference.metadata
                val primaryKeyProperty = classMetadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && propertyKey == primaryKey) {
                    val name = classMetadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
                }
                val converter = JvmMemTrackingAllocator()
                // Uses a long transport instead of a string one; the same allocate, write, free
                // order applies.
                RealmObjectHelper.setValueTransportByKey(objectReference, propertyKey, converter.longTransport(value))
                converter.free()
            }
        }
    override fun equals(other: Any?): Boolean {
        // Handed to the runtime because the backing fields stop being updated once the object is
        // managed, so comparing them would be wrong for managed copies.
        return RealmObjectHelper.realmEquals(this, other)
    }
    
    override fun hashCode(): Int {
        // Comes from the same helper as `equals`, so hash and equality stay consistent.
        return RealmObjectHelper.realmHashCode(this)
    }
    
    override fun toString(): String {
        // The helper builds the text, so it follows the same managed/unmanaged split as the
        // accessors.
        return RealmObjectHelper.realmToString(this)
    }
}
