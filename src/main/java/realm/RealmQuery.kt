/*
 * Builds and chains Realm object queries over native query pointers. A query starts either from a
 * filter string compiled against the database with its arguments, or from a pointer composed out
 * of a parent query, in which case it shares the parent's realm reference, class key, class and
 * mediator. filter and sort each return a new query object; size, first and findAll wrap the
 * pointer in result objects, and delete removes whatever findAll yields. Native argument arenas
 * are released right after each compile call.
 */
package realm

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.l_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.w_2
import core.ArgumentHelper
import core.RealmMediator
import core.RealmQueryMarker
import core.RealmReference
import core.RealmResults
import core.asDeleteable
import query.CollectionQuery
import query.ObjectQuery
import query.SingleQuery
import query.SizeQuery
import query.SortDirection
import model.RealmModel
import schema.ClassInfo
import util.lazy
import kotlin.reflect.KClass

public class RealmQuery<E : RealmModel> internal constructor(
    private val realmReference: RealmReference,
    private val classKey: Long,
    private val clazz: KClass<E>,
    private val mediator: RealmMediator,
    private val queryPointer: NativePointer<Any>
) : ObjectQuery<E>, RealmQueryMarker {

    /**
     * Compiles filter with args against the database before the primary constructor runs, so a bad
     * argument index surfaces here as IllegalArgumentException.
     */
    internal constructor(
        realmReference: RealmReference,
        classKey: Long,
        clazz: KClass<E>,
        mediator: RealmMediator,
        filter: String,
        args: Array<out Any>
    ) : this(
        realmReference = realmReference,
        classKey = classKey,
        clazz = clazz,
        mediator = mediator,
        queryPointer = createQueryPointer(realmReference, classKey, filter, args)
    )

    constructor(composedQueryPointer: NativePointer<Any>, objectQuery: RealmQuery<E>) : this(
        objectQuery.realmReference,
        objectQuery.classKey,
        objectQuery.clazz,
        objectQuery.mediator,
        composedQueryPointer
    )

    /**
     * Read from the schema metadata once, when the query is constructed.
     */
    private val classInfo: ClassInfo? =
        realmReference.schemaMetadata()
            .getClassInfo(classKey)

    // Resolved on first use.
    private val lazyPointer by lazy {
        w_2.D0(queryPointer)
    }

    override fun size(): SizeQuery<Long> {
        return RealmSizeQuery(
            realmReference,
            queryPointer,
            mediator,
            classKey,
            clazz
        )
    }

    /**
     * Deletion goes through findAll, so it removes the objects this query matches.
     */
    override fun delete() {
        findAll().asDeleteable().delete()
    }

    /**
     * Unlike size and first, which take queryPointer as is, this passes lazyPointer.
     */
    override fun findAll(): CollectionQuery<E> {
        return RealmResults(
            realmReference,
            lazyPointer,
            classKey,
            clazz,
            mediator
        )
    }

    override fun first(): SingleQuery<E> {
        return RealmSingleQuery(
            realmReference,
            queryPointer,
            classKey,
            clazz,
            mediator
        )
    }

    override fun filter(
        filter: String,
        vararg arguments: Any
    ): ObjectQuery<E> {
        val arena = l_2()
        // The arena is freed in finally even when compiling the filter throws, and the new query
        // inherits this query's realm, class key, class and mediator.
        try {
            val nativePointer: NativePointer<Any> =
                w_2.B0(
                    queryPointer,
                    filter,
                    ArgumentHelper.toNativeArguments(arena, arguments)
                )
            val realmQuery = RealmQuery<E>(nativePointer, this)
            return realmQuery
        } finally {
            arena.e()
        }
    }

    override fun sort(
        property: String,
        sortOrder: SortDirection
    ): ObjectQuery<E> {
        // For property "price" the filter becomes "TRUEPREDICATE SORT(price <direction name>)",
        // which matches all objects and only adds an ordering.
        return filter("TRUEPREDICATE SORT($property ${sortOrder.name})")
    }

    companion object {
        private fun createQueryPointer(
            realmReference: RealmReference,
            classKey: Long,
            filter: String,
            args: Array<out Any>
        ): NativePointer<Any> {
            val arena: o_2 = l_2()
            val arguments = ArgumentHelper.toNativeArguments(arena, args)

            val queryPointer = try {
                w_2.F0(
                    realmReference.dbPointer(),
                    classKey,
                    filter,
                    arguments
                )
            } catch (iae: IndexOutOfBoundsException) {
                // Rethrown as IllegalArgumentException with the same message.
                throw IllegalArgumentException(iae.message, iae.cause)
            } finally {
                arena.e()
            }

            return queryPointer
        }
    }
}
