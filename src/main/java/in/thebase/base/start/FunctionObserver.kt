/*
 * Wraps a lambda as a LiveData Observer and forwards each change to it; equality and hash follow
 * the wrapped function.
 */
package `in`.thebase.base.start

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)

    /**
     * Two wrappers around the same lambda compare equal, so either one matches the other.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
