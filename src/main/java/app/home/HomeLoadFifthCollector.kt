/*
 * Emits true on the view model's scrollState, so load must be called from a coroutine.
 */
package app.home

class HomeLoadFifthCollector(private val homeViewModel: HomeViewModel) {
    suspend fun load() {
        homeViewModel.scrollState.emit(true)
    }
}
