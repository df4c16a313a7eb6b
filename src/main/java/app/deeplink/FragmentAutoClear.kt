package app.deeplink

import androidx.fragment.app.Fragment

/**
 * Extension function to create an [AutoClearedValue] for a Fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
