/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards each changed value to it.
 */
package app.mypage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<V>(private val function: (V) -> Unit) : Observer<V>, FunctionAdapter {

    override fun onChanged(v: V) {
        function(v)
    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Two observers are equal when they wrap the same function. Removing an observer built from
     * that function therefore matches the one that was registered.
     */
    override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate)


    override fun hashCode() = functionDelegate.hashCode()
}
