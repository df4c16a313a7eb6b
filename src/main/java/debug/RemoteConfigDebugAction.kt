/*
 * Declares a debug action shown on the remote-config debug activity, with a factory that creates
 * it.
 */
package debug

import `in`.thebase.base.debug.DebugRemoteConfigActivity

interface RemoteConfigDebugAction {
    fun show(activity: DebugRemoteConfigActivity)

    interface RemoteConfigDebugActionFactory {
        fun create(): RemoteConfigDebugAction
    }
}
