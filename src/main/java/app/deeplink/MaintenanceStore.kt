package app.deeplink

/**
 * Whether the maintenance screen is showing now: one flag for the whole process, so that only
 * one maintenance dialog opens however many requests report maintenance.
 */
object MaintenanceStore {
    @Volatile
    private var showing = false

    val isShowingMaintenance: Boolean
        get() = showing

    fun setShowingMaintenance(isShowMaintenance: Boolean) {
        showing = isShowMaintenance
    }
}
