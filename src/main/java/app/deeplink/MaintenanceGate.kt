package app.deeplink

/**
 * Instance wrapper around the process-wide [MaintenanceStore] maintenance-screen flag.
 */
class MaintenanceGate {
    private val store: MaintenanceStore = MaintenanceStore

    fun isShowingMaintenance(): Boolean = store.isShowingMaintenance

    fun setShowingMaintenance(isShowMaintenance: Boolean) {
        store.setShowingMaintenance(isShowMaintenance)
    }
}
