/*
 * Supplies the remote-config debug action to its callers.
 */
package debug

interface DebugActionProvider {
    fun getAction(): RemoteConfigDebugAction
}
