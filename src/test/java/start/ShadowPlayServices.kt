package start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device the app runs on under Robolectric has Google Play services, as a phone has: the
 * availability check that MainActivity makes at start answers SUCCESS. (Robolectric's device has
 * no Play services package with Google's signature, so the library's own check would fail.)
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
