/*
 * Count-only query that keeps the base class's fields and reads the number of matching objects
 * from its native pointer.
 */
package realm

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.w_2
import core.RealmMediator
import core.RealmReference
import query.SizeQuery
import model.RealmModel
import kotlin.reflect.KClass

internal class RealmSizeQuery<E : RealmModel>(
    realmReference: RealmReference,
    queryPointer: NativePointer<Any>,
    mediator: RealmMediator,
    classKey: Long,
    clazz: KClass<E>
) : RealmQueryBase<E>(realmReference, queryPointer, mediator, classKey, clazz),
    SizeQuery<Long> {

    /**
     * Each call asks the native side again; the result is not cached.
     */
    override fun count(): Long {
        return w_2.C0(queryPointer)
    }
}
