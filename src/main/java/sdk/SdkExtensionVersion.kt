/*
 * Reports the SDK extension version from SdkExtensions, or 0 below API 30. The nested helper keeps
 * the API 30 call inside its own class behind the version check.
 */
package sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

public object SdkExtensionVersion {
  public val sdkVersion: Int
    public get() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return Api30Helper.extensionVersion
      }
      return 0;
    }

  @RequiresApi(30)
  private object Api30Helper {
    public val extensionVersion: Int
      @DoNotInline @RequiresApi(30)
      public get() = SdkExtensions.getExtensionVersion(1000000);
  }
}
