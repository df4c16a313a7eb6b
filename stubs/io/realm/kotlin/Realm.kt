// Stands in for Realm Kotlin's Realm and MutableRealm (io.realm.kotlin library-base, whose native
// library this build can't load on every machine): an in-memory database. Each Realm name keeps, per
// model class, the objects written to it for the life of the process; reads see what writes stored.
// Objects are kept as they are (never "managed"); a class's primary key is its @PrimaryKey field, or
// the one its Realm companion names. A Realm whose file is in place when it is first opened starts
// with what the file holds (readFile); writes are not written back to it.
package io.realm.kotlin

import com.google.gson.Gson
import com.google.gson.JsonParser
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

interface TypedRealm : BaseRealm {
    fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

open class Realm internal constructor(final override val configuration: RealmConfiguration) : TypedRealm {
    private var closed = false

    internal fun checkOpen() = check(!closed) { "Realm ${configuration.name} is closed" }

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        InMemoryStore.checkSchema(configuration, clazz)
        return RealmQuery(this, clazz, listOf(query to args.toList()))
    }

    /** Runs [block] as one write: if it throws, what it changed is undone. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        checkOpen()
        return InMemoryStore.transaction(configuration) { block(MutableRealm(configuration)) }
    }

    suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    fun close() {
        closed = true
    }

    companion object {
        fun open(configuration: RealmConfiguration): Realm = Realm(configuration)

        fun deleteRealm(configuration: RealmConfiguration) = InMemoryStore.drop(configuration)
    }
}

class MutableRealm internal constructor(configuration: RealmConfiguration) : Realm(configuration) {
    fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T {
        InMemoryStore.checkSchema(configuration, instance::class)
        return InMemoryStore.put(configuration, instance, updatePolicy)
    }

    /** The stored object with the same primary key (or the same object), null once it was deleted. */
    fun <T : BaseRealmObject> findLatest(obj: T): T? = InMemoryStore.find(configuration, obj)

    fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is RealmQuery<*> -> deleteable.find().forEach { InMemoryStore.remove(configuration, it) }
            is Collection<*> -> deleteable.toList().forEach { InMemoryStore.remove(configuration, it as BaseRealmObject) }
            is BaseRealmObject -> InMemoryStore.remove(configuration, deleteable)
        }
    }
}

/** The objects of every in-memory Realm, by Realm name and class. */
internal object InMemoryStore {
    private val realms = HashMap<String, HashMap<KClass<*>, MutableList<BaseRealmObject>>>()
    private val deleted: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    fun checkSchema(configuration: RealmConfiguration, clazz: KClass<*>) =
        require(clazz in configuration.schema) { "Class ${clazz.simpleName} is not part of the schema of ${configuration.name}" }

    @Synchronized
    fun <R> transaction(configuration: RealmConfiguration, block: () -> R): R {
        val before = classes(configuration).mapValues { it.value.toList() }
        try {
            return block()
        } catch (e: Throwable) {
            classes(configuration).apply { clear(); before.forEach { (k, v) -> put(k, v.toMutableList()) } }
            throw e
        }
    }

    @Synchronized
    fun drop(configuration: RealmConfiguration) {
        realms.remove(configuration.name)
        File(configuration.path).delete()
    }

    @Synchronized
    fun all(configuration: RealmConfiguration, clazz: KClass<*>): List<BaseRealmObject> =
        classes(configuration)[clazz]?.toList() ?: emptyList()

    @Synchronized
    fun <T : BaseRealmObject> put(configuration: RealmConfiguration, obj: T, policy: UpdatePolicy): T {
        val list = classes(configuration).getOrPut(obj::class) { mutableListOf() }
        if (list.any { it === obj }) return obj
        val key = primaryKeyField(obj.javaClass)
        if (key != null) {
            val index = list.indexOfFirst { key.get(it) == key.get(obj) }
            if (index >= 0) {
                require(policy == UpdatePolicy.ALL) { "Attempting to create an object of type '${obj.javaClass.simpleName}' with an existing primary key value '${key.get(obj)}'" }
                list[index] = obj
                deleted.remove(obj)
                return obj
            }
        }
        list.add(obj)
        deleted.remove(obj)
        return obj
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseRealmObject> find(configuration: RealmConfiguration, obj: T): T? {
        val list = classes(configuration)[obj::class] ?: return null
        val key = primaryKeyField(obj.javaClass)
        return (list.firstOrNull { it === obj } ?: key?.let { k -> list.firstOrNull { k.get(it) == k.get(obj) } }) as T?
    }

    @Synchronized
    fun remove(configuration: RealmConfiguration, obj: BaseRealmObject) {
        val stored = find(configuration, obj) ?: return
        classes(configuration)[obj::class]?.removeAll { it === stored }
        deleted.add(stored)
        deleted.add(obj)
    }

    @Synchronized
    fun isStored(obj: BaseRealmObject): Boolean = obj !in deleted

    private fun classes(configuration: RealmConfiguration) = realms.getOrPut(configuration.name) { readFile(configuration) }

    /**
     * What the Realm's file holds when the Realm is first opened (the app copies a bundled one into
     * place), in this store's own form: JSON, each model class's simple name to the array of its objects.
     */
    private fun readFile(configuration: RealmConfiguration): HashMap<KClass<*>, MutableList<BaseRealmObject>> {
        val stored = HashMap<KClass<*>, MutableList<BaseRealmObject>>()
        val file = File(configuration.path)
        if (!file.isFile) return stored
        val json = runCatching { JsonParser.parseString(file.readText()).asJsonObject }
            .getOrElse { throw IllegalStateException("Realm file ${file.path} can't be read", it) }
        for (clazz in configuration.schema) json.getAsJsonArray(clazz.simpleName)?.let { objects ->
            stored[clazz] = objects.mapTo(mutableListOf()) { Gson().fromJson(it, clazz.java) }
        }
        return stored
    }

    private fun primaryKeyField(type: Class<*>): java.lang.reflect.Field? {
        val companionKey = runCatching { type.getDeclaredField("Companion").get(null) as? RealmObjectCompanion }
            .getOrNull()?.io_realm_kotlin_primaryKey?.name
        return generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) || it.name == companionKey }
            ?.apply { isAccessible = true }
    }

    /** The value of a model's property, read from its field. */
    fun valueOf(obj: Any, property: String): Any? {
        val field = generateSequence<Class<*>>(obj.javaClass) { it.superclass }
            .mapNotNull { runCatching { it.getDeclaredField(property) }.getOrNull() }.firstOrNull()
            ?: throw IllegalArgumentException("Property '${obj.javaClass.simpleName}.$property' does not exist")
        field.isAccessible = true
        return field.get(obj)
    }
}
