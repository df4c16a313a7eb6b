/*
 * Query for a single object: fetch turns the native result, if any, into a model instance, and
 * delete removes that object.
 */
package realm

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.w_2
import core.RealmMediator
import core.RealmObjectHelper
import core.RealmObjectHelper.asManaged
import core.RealmQueryMarker
import core.RealmReference
import query.SingleQuery
import model.RealmModel
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class RealmSingleQuery<E : RealmModel>(
    private val realmReference: RealmReference,
    private val queryPointer: NativePointer<Any>,
    private val classKey: Long,
    private val clazz: KClass<E>,
    private val mediator: RealmMediator
) : SingleQuery<E>, RealmQueryMarker {

    override fun delete() {
        // Does nothing when no object matches, since the null from fetch stops the chain.
        fetch()?.asManaged()?.delete()
    }

    override fun fetch(): E? {
        // Null when nothing matches.
        return w_2.E0(queryPointer)?.let {
            RealmObjectHelper.fromNative(it, clazz, mediator, realmReference)
        }
    }
}
