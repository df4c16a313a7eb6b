/*
 * Publishes statusManager's enabled flag on uiState before pushing UiState.Loading onto
 * uiStateFlowSource.
 */
package app.home

class HomeLoadSecondCollector(private val homeViewModel: HomeViewModel) {
    suspend fun load() {
        homeViewModel.uiState.emit(homeViewModel.statusManager.isEnabled())
        homeViewModel.uiStateFlowSource.emit(HomeViewModel.UiState.Loading)
    }
}
