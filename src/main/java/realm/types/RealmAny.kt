/*
 * Defines a tagged value type: getType reports which kind of value is held, and the typed getters
 * read that value. Each factory in the companion builds an instance by passing a Type tag, the
 * Kotlin class and the value to g1_2.
 */
package realm.types

import hp.c_2
import io.realm.kotlin.types.RealmInstant
import jp.g1_2
import org.mongodb.kbson.BsonObjectId
import org.mongodb.kbson.a_2
import kotlin.reflect.KClass

public interface RealmAny {
    public fun getType(): Type
    public fun getLong(): Long
    public fun getDouble(): Double
    public fun getString(): String
    public fun getBoolean(): Boolean
    public fun getFloat(): Float
    public fun getObjectId(): BsonObjectId
    public fun getBinary(): ByteArray
    public fun getUuid(): RealmUUID
    public fun getDictionary(): RealmDictionary<RealmAny>
    public fun getTimestamp(): RealmInstant
    public fun getDecimal128(): a_2
    public fun getList(): RealmList<RealmAny>
    public fun <T : RealmValue> getObject(clazz: KClass<T>): T

    /**
     * There are thirteen kinds, and each has a factory; OBJECT has two, ofRealmObject and
     * ofObject.
     */
    public enum class Type {
        INT,
        BOOL,
        STRING,
        BINARY,
        TIMESTAMP,
        FLOAT,
        DOUBLE,
        DECIMAL128,
        OBJECT_ID,
        UUID,
        OBJECT,
        LIST,
        DICTIONARY
    }

    public companion object {
        public fun ofDouble(value: Double): RealmAny =
            g1_2(Type.DOUBLE, Double::class, value)

        public fun ofFloat(value: Float): RealmAny =
            g1_2(Type.FLOAT, Float::class, value)

        /**
         * Longs are tagged INT, so ofLong(5) yields a value whose getType is Type.INT; there is no
         * separate long kind.
         */
        public fun ofLong(value: Long): RealmAny =
            g1_2(Type.INT, Long::class, value)

        public fun ofRealmObject(realmObject: c_2): RealmAny =
            g1_2(Type.OBJECT, c_2::class, realmObject)

        public fun ofTimestamp(value: RealmInstant): RealmAny =
            g1_2(Type.TIMESTAMP, RealmInstant::class, value)

        public fun ofString(value: String): RealmAny =
            g1_2(Type.STRING, String::class, value)

        public fun ofDecimal128(value: a_2): RealmAny =
            g1_2(Type.DECIMAL128, a_2::class, value)

        public fun ofObjectId(value: BsonObjectId): RealmAny =
            g1_2(Type.OBJECT_ID, BsonObjectId::class, value)

        /**
         * The dictionary and list factories pass RealmAny::class rather than the collection's
         * class, and they accept nullable RealmAny entries.
         */
        public fun ofDictionary(value: RealmDictionary<RealmAny?>): RealmAny =
            g1_2(Type.DICTIONARY, RealmAny::class, value)

        public fun ofList(value: RealmList<RealmAny?>): RealmAny =
            g1_2(Type.LIST, RealmAny::class, value)

        /**
         * The class argument may be any subclass of T and is passed through as given, unlike
         * ofRealmObject, which always passes c_2::class.
         */
        public fun <T : RealmModel> ofObject(value: T, clazz: KClass<out T>): RealmAny =
            g1_2(Type.OBJECT, clazz, value)

        public fun ofUuid(value: RealmUUID): RealmAny =
            g1_2(Type.UUID, RealmUUID::class, value)

        public fun ofBoolean(value: Boolean): RealmAny =
            g1_2(Type.BOOL, Boolean::class, value)

        public fun ofBinary(value: ByteArray): RealmAny =
            g1_2(Type.BINARY, ByteArray::class, value)
    }
}
