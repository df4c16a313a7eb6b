package beldelor

/**
 * Represents a single item in the CVS selection UI
 */
data class CvsViewData(
    val name: String,
    val imageUrl: String,
    val active: Boolean,
    val showError: Boolean,
    val cvsType: BeldeLorEvent
)
