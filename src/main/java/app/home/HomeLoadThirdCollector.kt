/*
 * load suspends while emitting the enabled state to uiState, then emits UiState.Loading to
 * uiStateFlowSource.
 */
package app.home

class HomeLoadThirdCollector(private val homeViewModel: HomeViewModel) {
    suspend fun load() {
        homeViewModel.uiState.emit(homeViewModel.statusManager.isEnabled())
        homeViewModel.uiStateFlowSource.emit(HomeViewModel.UiState.Loading)
    }
}
