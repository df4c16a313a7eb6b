package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.internal.interop.f0_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.q0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.interop.t_2
import io.realm.kotlin.internal.interop.u_2
import io.realm.kotlin.internal.interop.w_2

import jp.i2_2
import jp.m2_2
import jp.s2_2
import jp.v2_2

import kotlin.collections.u0_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

import pp.e_2
import pp.g_2

import wp.c_2

import xp.h_2

open class RealmMessageSendFailureData() : h_2,s2_2 {
    /**
     * While this is null the object is unmanaged and every accessor uses its backing field.
     */
    override var io_realm_kotlin_objectReference: v2_2<RealmMessageSendFailureData>? = null
    /**
     * These run while the object is unmanaged, so they only fill the backing fields and the
     * primary-key check below never fires.
     */
    constructor( roomUniqueId:String,time:Long,messageJson:String):this(){
        idAndTime  = createKey(roomUniqueId,time)
        this.messageJson = messageJson
        this.time = time
    }
    companion object:i2_2{
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<h_2, Any>>> = u0_2.l(Pair("idAndTime", Pair(String::class, RealmMessageSendFailureData::idAndTime as KMutableProperty1<h_2, Any>)), Pair("messageJson", Pair(String::class, RealmMessageSendFailureData::messageJson as KMutableProperty1<h_2, Any>)), Pair("time", Pair(Long::class, RealmMessageSendFailureData::time as KMutableProperty1<h_2, Any>)))
        
        /**
         * The no-arg constructor exists so new instances can be created here without room, time or
         * JSON.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmMessageSendFailureData()
        
        /**
         * The key is the room id, an underscore, then the time, so "room7" and 1700 give
         * "room7_1700". The same room and time always give the same key, so a second failure at
         * that time collides with the first.
         */
        fun createKey(roomUniqueId: String,time:Long):String = "${roomUniqueId}_${time}"
        
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmMessageSendFailureData, Any> = RealmMessageSendFailureData::idAndTime as KMutableProperty1<RealmMessageSendFailureData, Any>
        
        override val io_realm_kotlin_class: KClass<RealmMessageSendFailureData> = RealmMessageSendFailureData::class
        
        override fun io_realm_kotlin_schema(): Any {
            // The class name and primary key named here must match io_realm_kotlin_className and
            // io_realm_kotlin_primaryKey.
            val classInfo = io.realm.kotlin.internal.interop.c_2.i.a("RealmMessageSendFailureData", "idAndTime", 3L, false, false)
            val properties = arrayOfNulls<s_2>(3)
            val stringType = u_2.RLM_PROPERTY_TYPE_STRING
            val noCollection = io.realm.kotlin.internal.interop.f_2.RLM_COLLECTION_TYPE_NONE
            // Property names here must match the strings used by the accessors and the keys of
            // io_realm_kotlin_fields, since values are looked up by name.
            properties[0] = e_2.a("idAndTime", "", stringType, noCollection, null, "", false, true, true, false)
            properties[1] = e_2.a("messageJson", "", stringType, noCollection, null, "", false, false, false, false)
            properties[2] = e_2.a("time", "", u_2.RLM_PROPERTY_TYPE_INT, noCollection, null, "", false, false, false, false)
            val list = kotlin.collections.u_2.o(properties)
            return g_2(classInfo, list)
        }
        
        override val io_realm_kotlin_classKind: c_2 = c_2.STANDARD
        
        override val io_realm_kotlin_className: String = "RealmMessageSendFailureData"
        
    }
    var idAndTime: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                val propertyKey = objectReference.z("idAndTime").h()
                var value: realm_value_t? = w_2.a.W(io.realm.kotlin.internal.interop.k_2.a, objectReference.a(), propertyKey)
                // a stored null is read as no value
                if (value!!.l() == q0_2.RLM_TYPE_NULL.d()) value = null
                (if (value != null) f0_2.a(value).f().j() else null) as String
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                objectReference.d()
                val propertyKey = objectReference.z("idAndTime").h()
                val classMetadata = objectReference.j()
                val primaryKeyProperty = classMetadata.f()
                val primaryKey = if (primaryKeyProperty != null) t_2.a(primaryKeyProperty.h()) else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && t_2.c(propertyKey, primaryKey)) {
                    val name = classMetadata.c(primaryKey.g())!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.h() + "." + name + "'")
                }
                val converter: o_2 = io.realm.kotlin.internal.interop.l_2()
                m2_2.a.C(objectReference, propertyKey, converter.g(value))
                converter.e()
            }
        }
    var messageJson: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                val propertyKey = objectReference.z("messageJson").h()
                var value: realm_value_t? = w_2.a.W(io.realm.kotlin.internal.interop.k_2.a, objectReference.a(), propertyKey)
                // a stored null is read as no value
                if (value!!.l() == q0_2.RLM_TYPE_NULL.d()) value = null
                (if (value != null) f0_2.a(value).f().j() else null) as String
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                objectReference.d()
                val propertyKey = objectReference.z("messageJson").h()
                val classMetadata = objectReference.j()
                val primaryKeyProperty = classMetadata.f()
                val primaryKey = if (primaryKeyProperty != null) t_2.a(primaryKeyProperty.h()) else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && t_2.c(propertyKey, primaryKey)) {
                    val name = classMetadata.c(primaryKey.g())!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.h() + "." + name + "'")
                }
                val converter: o_2 = io.realm.kotlin.internal.interop.l_2()
                m2_2.a.C(objectReference, propertyKey, converter.g(value))
                converter.e()
            }
        }
    /**
     * An object made by the no-arg constructor reads -1 until time is set.
     */
    var time: Long = -1L
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference != null) {
                val propertyKey = objectReference.z("time").h()
                var value: realm_value_t? = w_2.a.W(io.realm.kotlin.internal.interop.k_2.a, objectReference.a(), propertyKey)
                // a stored null is read as no value
                if (value!!.l() == q0_2.RLM_TYPE_NULL.d()) value = null
                (if (value != null) f0_2.a(value).f().g() else null)!!
            } else field
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) { 
        field = value
    } else {
                // Setting time on a managed object leaves idAndTime unchanged, so the key and this
                // field can then disagree.
                objectReference.d()
                val propertyKey = objectReference.z("time").h()
                val classMetadata = objectReference.j()
                val primaryKeyProperty = classMetadata.f()
                val primaryKey = if (primaryKeyProperty != null) t_2.a(primaryKeyProperty.h()) else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && t_2.c(propertyKey, primaryKey)) {
                    val name = classMetadata.c(primaryKey.g())!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + objectReference.h() + "." + name + "'")
                }
                val converter = io.realm.kotlin.internal.interop.l_2()
                m2_2.a.C(objectReference, propertyKey, converter.d(value))
                converter.e()
            }
        }
    override fun equals(other: Any?): Boolean {
        return m2_2.a.z(this, other)
    }
    
    override fun hashCode(): Int {
        return m2_2.a.A(this)
    }
    
    override fun toString(): String {
        return m2_2.a.B(this)
    }
}
