/*
 * Gson-mapped old-API response holding status, level, URL and error reason. Status "yes" means
 * success, the maintenance check goes to IsMaintenance, and ApiErrorHandler converts it with
 * ResponseError1.create.
 */
package in.thebase.base.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.deeplink.EventBusHelper;

public class ResponseBase1 {

    static final String STATUS_YES = "yes";

    @Nullable
    private String status;

    @Nullable
    private int level;

    @Nullable
    private String url;

    @SerializedName("error_reason")
    @Nullable
    private String errorReason;

    @Nullable
    public String getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getErrorReason() {
        return errorReason;
    }

    public boolean isMaintenance() {
        return IsMaintenance.INSTANCE.checkBy(status);
    }

    public boolean isSuccess() {
        // Exact, case-sensitive match, so a null or "YES" status is not success.
        return STATUS_YES.equals(status);
    }

    public static void showMaintenance(@NonNull final ResponseBase1 response) {
        EventBusHelper.postEvent(new EventBusHelper.UrlEvent(response.getUrl()));
    }
}
