/*
 * Emits statusManager's enabled value to uiState, then UiState.Loading to uiStateFlowSource.
 */
package app.home

class HomeLoadFirstCollector(private val homeViewModel: HomeViewModel) {
    suspend fun load() {
        homeViewModel.uiState.emit(homeViewModel.statusManager.isEnabled())
        homeViewModel.uiStateFlowSource.emit(HomeViewModel.UiState.Loading)
    }
}
