package an

/**
 * A parent fragment that reloads its own content when a child asks it to.
 */
interface RefreshableParent {
    fun refresh()
}
