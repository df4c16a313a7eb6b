// Stands in for Realm Kotlin's queries (RealmQuery, RealmResults, RealmSingleQuery, RealmScalarQuery)
// over the in-memory Realm of Realm.kt. A filter is Realm's query language as the app writes it:
// comparisons (==, !=, <, <=, >, >=, CONTAINS, BEGINSWITH, [c] for any case) of a property with an
// argument $n, joined by AND and OR (AND first), or TRUEPREDICATE.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.InMemoryStore
import io.realm.kotlin.Realm
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

class RealmQuery<T : BaseRealmObject> internal constructor(
    private val realm: Realm,
    private val clazz: KClass<T>,
    private val filters: List<Pair<String, List<Any?>>>,
    private val sorts: List<Pair<String, Sort>> = emptyList(),
) : Deleteable {

    fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        RealmQuery(realm, clazz, filters + (filter to arguments.toList()), sorts)

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> =
        RealmQuery(realm, clazz, filters, sorts + (property to sortOrder))

    @Suppress("UNCHECKED_CAST")
    fun find(): RealmResults<T> {
        realm.checkOpen()
        var found = InMemoryStore.all(realm.configuration, clazz).filter { obj -> filters.all { (f, args) -> matches(obj, f, args) } }
        for ((property, order) in sorts.reversed()) {
            val comparator = Comparator<BaseRealmObject> { a, b ->
                val l = InMemoryStore.valueOf(a, property)
                val r = InMemoryStore.valueOf(b, property)
                compare(l, r) ?: if (l == null) -1 else 1
            }
            found = found.sortedWith(if (order == Sort.ASCENDING) comparator else comparator.reversed())
        }
        return RealmResults(found as List<T>)
    }

    fun first(): RealmSingleQuery<T> = RealmSingleQuery { find().firstOrNull() }

    fun count(): RealmScalarQuery<Long> = RealmScalarQuery { find().size.toLong() }

    /**
     * The filter is split as plain text, first on OR and then on AND. Unlike Realm's query
     * language, parentheses and NOT are not understood here, so a filter that uses them fails to
     * match CONDITION and throws.
     */
    private fun matches(obj: BaseRealmObject, filter: String, args: List<Any?>): Boolean =
        filter.trim().split(Regex("\\s+OR\\s+")).any { alternative ->
            alternative.split(Regex("\\s+AND\\s+")).all { condition(obj, it.trim(), args) }
        }

    private fun condition(obj: BaseRealmObject, text: String, args: List<Any?>): Boolean {
        if (text == "TRUEPREDICATE") return true
        if (text == "FALSEPREDICATE") return false
        // Only a property compared with a $n argument is accepted. Realm also takes literal values
        // such as age > 5, which throw IllegalArgumentException here.
        val m = CONDITION.matchEntire(text) ?: throw IllegalArgumentException("Invalid query: $text")
        val (property, operator, anyCase, argument) = m.destructured
        val left = InMemoryStore.valueOf(obj, property)
        val right = args[argument.toInt()]
        if (operator == "CONTAINS" || operator == "BEGINSWITH") {
            val l = left as? String ?: return false
            val r = right as? String ?: return false
            return if (operator == "CONTAINS") l.contains(r, anyCase.isNotEmpty()) else l.startsWith(r, anyCase.isNotEmpty())
        }
        val order = compare(left, right)
        return when (operator) {
            "==" -> order == 0
            "!=" -> order != 0
            "<" -> order != null && order < 0
            "<=" -> order != null && order <= 0
            ">" -> order != null && order > 0
            else -> order != null && order >= 0
        }
    }

    /** 0 when equal, null when the values can't be ordered (a null against a value). */
    private fun compare(left: Any?, right: Any?): Int? = when {
        left == null || right == null -> if (left == right) 0 else null
        left is Number && right is Number ->
            if (left is Double || left is Float || right is Double || right is Float) left.toDouble().compareTo(right.toDouble())
            else left.toLong().compareTo(right.toLong())
        else -> @Suppress("UNCHECKED_CAST") (left as Comparable<Any>).compareTo(right)
    }

    private companion object {
        val CONDITION = Regex("(\\w+)\\s*(==|!=|<=|>=|<|>|CONTAINS|BEGINSWITH)(\\[c])?\\s*\\$(\\d+)")
    }
}

/** What a query found: a snapshot list of the stored objects. */
class RealmResults<T : BaseRealmObject> internal constructor(private val found: List<T>) : List<T> by found, Deleteable

class RealmSingleQuery<T : BaseRealmObject> internal constructor(private val run: () -> T?) {
    fun find(): T? = run()
}

class RealmScalarQuery<T> internal constructor(private val run: () -> T) {
    fun find(): T = run()
}
