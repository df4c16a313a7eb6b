/*
 * Composable that forwards each process-wide lifecycle event to the latest onEvent lambda while it
 * stays in composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

@Composable
fun LifecycleEventEffect(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Safely update the current lambda when a new one is provided
    val eventHandler = rememberUpdatedState(onEvent)
    // Keyed on Unit, so the observer is registered once per entry into composition, not on every
    // recomposition. The updated state still reaches the newest lambda.
    DisposableEffect(Unit) {
        // The whole process's lifecycle is used, not the caller's own LifecycleOwner.
        val lifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycleOwner.addObserver(observer)
        // Removing the observer here keeps it from outliving the composable.
        onDispose {
            lifecycleOwner.removeObserver(observer)
        }
    }
}
