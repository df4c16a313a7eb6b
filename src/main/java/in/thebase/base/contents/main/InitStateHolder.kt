/*
 * Tracks three startup readiness gates, and each one calls onStateReady on its
 * MonthlyBillingRepository listener once its condition is met. registerCallbacks assigns all three
 * listeners. Because the listener setter resets that gate's state, any marks made before
 * registration are discarded, so registration has to come first. FirstInitState waits for both a
 * view mark and a data mark, SecondInitState waits for one mark, and FromOnNewIntentState fires on
 * every markReady call.
 */
package `in`.thebase.base.contents.main

import app.navigation4.MonthlyBillingRepository

class InitStateHolder {
    inner class FromOnNewIntentState : InitState() {
        private var ready = false
        override fun reset() {
            ready = false
        }

        private fun isReady(): Boolean {
            return ready
        }

        /**
         * There is no already-ready guard here, so each call fires the listener again.
         */
        fun markReady() {
            ready = true
            if (isReady()) fireListener()
        }

        /** MainActivity's call for this state. */
        fun run() = markReady()
    }

    val firstInitState = FirstInitState()
    val secondInitState = SecondInitState()
    val fromOnNewIntentState = FromOnNewIntentState()

    fun registerCallbacks(
        firstInitStateCallBack: MonthlyBillingRepository,
        secondInitStateCallBack: MonthlyBillingRepository,
        fromOnNewIntentStateCallBack: MonthlyBillingRepository,
    ) {
        firstInitState.listener = firstInitStateCallBack
        secondInitState.listener = secondInitStateCallBack
        fromOnNewIntentState.listener = fromOnNewIntentStateCallBack
    }

    abstract inner class InitState {
        var listener: MonthlyBillingRepository? = null
            set(value) {
                reset()
                field = value
            }
        abstract fun reset()
        fun fireListener() {
            listener?.onStateReady()
        }
    }

    // Fires its listener once both the view and the data are ready
    inner class FirstInitState : InitState() {
        private var viewReady = false
        private var dataReady = false

        private fun isBothReady(): Boolean {
            return viewReady && dataReady
        }

        override fun reset() {
            viewReady = false
            dataReady = false
        }

        fun markDataReady() {
            // Once both flags are set, further marks return early, so the listener fires at most
            // once per reset. For example, markDataReady then markViewReady fires on the second
            // call, and a third call does nothing.
            if (isBothReady()) return
            dataReady = true
            if (isBothReady()) fireListener()
        }

        fun markViewReady() {
            if (isBothReady()) return
            viewReady = true
            if (isBothReady()) fireListener()
        }

        /**
         * MainActivity calls this once the startup has finished, after its content view is set, so
         * both the view and the data are ready then.
         */
        fun run() {
            // The view is marked first, so the listener fires inside markDataReady.
            markViewReady()
            markDataReady()
        }
    }

    inner class SecondInitState : InitState() {
        private var ready = false

        private fun isReady() = ready

        override fun reset() {
            ready = false
        }

        fun markReady() {
            if (isReady()) return
            ready = true
            if (isReady()) fireListener()
        }

        /** MainActivity's call for this state. */
        fun run() = markReady()
    }
}
