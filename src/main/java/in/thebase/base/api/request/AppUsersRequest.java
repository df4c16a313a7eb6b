/*
 * Carries six string values that describe an app install. Gson writes each one under the
 * snake_case JSON key in its @SerializedName annotation. The setters store values as given, with
 * no checks, so a caller fills the fields before passing the object to the serializer.
 */
package in.thebase.base.api.request;

import com.google.gson.annotations.SerializedName;

public class AppUsersRequest {

    @SerializedName("application_type")
    private String applicationType;

    @SerializedName("application_version")
    private String applicationVersion;

    /**
     * Sent under "fcm_token". If it is left null, Gson's default settings omit the key entirely
     * instead of writing a null.
     */
    @SerializedName("fcm_token")
    private String fcmToken;

    @SerializedName("os_type")
    private String osType;

    @SerializedName("os_version")
    private String osVersion;

    /**
     * Stored under "unique_key". Nothing here generates or checks it, so the caller must supply
     * the value.
     */
    @SerializedName("unique_key")
    private String uniqueKey;

    public String getApplicationType() {
        return applicationType;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
