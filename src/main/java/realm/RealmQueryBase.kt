/*
 * Abstract base that holds a query's realm reference, native pointer, mediator, class key and
 * class; only the pointer is visible to subclasses.
 */
package realm

import io.realm.kotlin.internal.interop.NativePointer
import core.RealmMediator
import core.RealmReference
import model.RealmModel
import kotlin.reflect.KClass

abstract class RealmQueryBase<E : RealmModel>(
    private val realmReference: RealmReference,
    protected val queryPointer: NativePointer<Any>,
    private val mediator: RealmMediator,
    private val classKey: Long,
    private val clazz: KClass<E>
)
