/*
 * Snapshot of network conditions as four flags: connected, validated, metered and not roaming.
 */
package work

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
