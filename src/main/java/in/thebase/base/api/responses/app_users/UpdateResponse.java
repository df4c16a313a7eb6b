/*
 * Update response extending ResponseBase2 that exposes the echoed AppUsersRequest.
 */
package in.thebase.base.api.responses.app_users;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.api.request.AppUsersRequest;

public class UpdateResponse extends ResponseBase2 {

    private AppUsersRequest request;

    public AppUsersRequest getRequest() {
        return request;
    }
}
