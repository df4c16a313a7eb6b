package app.deeplink

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference after the view is destroyed.
 *
 * This is useful for Fragment components where we want to hold a reference to an
 * object but automatically clear it when the fragment's view is destroyed.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null
    init {
        // The anonymous observer holds the fragment and this holder, so one registration per
        // holder is enough.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val viewLifecycleOwnerLiveData = fragment.viewLifecycleOwnerLiveData
                // Observing with the fragment as owner keeps this observer for the fragment's
                // whole life, so every later view gets its own clearing observer too.
                viewLifecycleOwnerLiveData.observe(
                    fragment,
                    Observer {
                        // A null owner is skipped, and each non-null view owner gets a fresh
                        // ClearOnDestroyObserver pointing back at this holder.
                        it?.lifecycle?.addObserver(ClearOnDestroyObserver(this@AutoClearedValue))
                    }
                )
            }
        })
    }

    /**
     * Gets the current value.
     *
     * @throws IllegalStateException if the value is not set.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws when read before the first set, or after ClearOnDestroyObserver has nulled the
        // value and before it is set again.
        return value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    private class ClearOnDestroyObserver<T : Any>(
        private val target: AutoClearedValue<T>
    ) : DefaultLifecycleObserver {
        /**
         * Nulling here lets the old view's objects go, and the next read fails rather than
         * returning them.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            // Clear the value when the view is destroyed
            target.value = null
        }
    }
}
