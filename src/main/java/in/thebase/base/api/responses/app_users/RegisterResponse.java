/*
 * Registration response extending ResponseBase2, holding the echoed AppUsersRequest and the unique
 * key.
 */
package in.thebase.base.api.responses.app_users;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.api.request.AppUsersRequest;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse extends ResponseBase2 {

    private AppUsersRequest request;

    /**
     * Gson fills uniqueKey from the JSON field unique_key.
     */
    @SerializedName("unique_key")
    private String uniqueKey;

    public String getUniqueKey() {
        return uniqueKey;
    }
}
