/*
 * Exposes a way to obtain the BNPL injection component.
 */
package app.bnpl

interface BnplComponentProvider {
    fun provideBnplComponent(): BnplComponent
}
