/*
 * Declares the injection component and factory for the BNPL activity.
 */
package app.bnpl

import `in`.thebase.base.bnpl.BnplActivity

interface BnplComponent {
    fun inject(activity: BnplActivity)

    interface Factory {
        fun create(): BnplComponent
    }
}
