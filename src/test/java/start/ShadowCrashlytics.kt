package start

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Crashlytics as the app meets it on a phone, where Firebase is set up by the providers that the
 * build merges in from the libraries' manifests: the instance is there and takes the user id. (The
 * Robolectric host has no merged manifest, so the library's own getInstance finds no FirebaseApp.)
 * Nothing is reported anywhere.
 */
@Implements(FirebaseCrashlytics::class)
class ShadowCrashlytics {
    @Implementation
    fun setUserId(identifier: String) = Unit

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = Shadow.newInstanceOf(FirebaseCrashlytics::class.java)
    }
}
