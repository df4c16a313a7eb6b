package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for I/O work launched in [AppScope].
 */
object IoDispatcher {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
