package app.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/**
 * Provides the identifier and auth tokens of this application installation.
 */
public interface InstallationIdentity {

  /**
   * Returns the identifier of this application installation.
   */
  @NonNull
  Task<String> getId();

  /**
   * Returns an auth token for this installation.
   *
   * @param forceRefresh whether a new token should be requested
   */
  @NonNull
  Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
