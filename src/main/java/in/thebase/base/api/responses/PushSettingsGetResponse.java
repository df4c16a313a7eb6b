/*
 * Wraps the push settings parsed from the "push_notification" key. The getter returns null when
 * that key is absent.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.PushSettings;

import com.google.gson.annotations.SerializedName;

public class PushSettingsGetResponse extends ResponseBase2 {

    @SerializedName("push_notification")
    private PushSettings pushSettings;

    public PushSettings getPushSettings() {
        return pushSettings;
    }
}
