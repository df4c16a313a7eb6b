/*
 * Old-API error body, either parsed by Gson from an HTTP error response or built from a
 * ResponseBase1 by create. Its Maintenance object carries the level and URL that ApiErrorHandler
 * reads, and status drives isMaintenance and isSuccess the same way as in ResponseBase1.
 */
package in.thebase.base.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.thebase.base.models.Maintenance;

import com.google.gson.annotations.SerializedName;

public class ResponseError1 extends ResponseErrorBase {

    @Nullable
    private String status;

    @Nullable
    private Maintenance maintenance;

    @SerializedName("error_reason")
    @Nullable
    private String errorReason;

    @Nullable
    public String getStatus() {
        return status;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }

    public Maintenance getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Maintenance maintenance) {
        this.maintenance = maintenance;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public boolean isMaintenance() {
        return IsMaintenance.INSTANCE.checkBy(status);
    }

    public boolean isSuccess() {
        // Reuses ResponseBase1's "yes" constant so both response shapes agree on success.
        return ResponseBase1.STATUS_YES.equals(status);
    }

    @NonNull
    public static ResponseError1 create(@NonNull final ResponseBase1 response) {
        ResponseError1 responseError = new ResponseError1();
        responseError.setStatus(response.getStatus());
        responseError.setErrorReason(response.getErrorReason());
        // create always attaches a new Maintenance, so getMaintenance() is non-null on converted
        // responses even when the URL is null, unlike parsed bodies that may lack it.
        Maintenance maintenance = new Maintenance();
        maintenance.setLevel(response.getLevel());
        maintenance.setMaintenanceUrl(response.getUrl());
        responseError.setMaintenance(maintenance);
        return responseError;
    }
}
