/*
 * Callback contract with separate hooks for dismissal and acceptance.
 */
package app.config

interface Callback2 {

    fun onDismiss()
    fun onAccept()
}
