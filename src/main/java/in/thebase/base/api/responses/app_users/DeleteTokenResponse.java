/*
 * Response body for deleting a token, extending ResponseBase2 with a nested request whose delete
 * token key and unique key are read through getters.
 */
package in.thebase.base.api.responses.app_users;

import in.thebase.base.api.ResponseBase2;

public class DeleteTokenResponse extends ResponseBase2 {

    /**
     * An inner class, so each instance is tied to an enclosing DeleteTokenResponse.
     */
    public class DeleteTokenRequest {

        private String deleteTokenKey;
        private String uniqueKey;

        public String getDeleteTokenKey() {
            return deleteTokenKey;
        }

        public String getUniqueKey() {
            return uniqueKey;
        }
    }

    private DeleteTokenRequest request;

    public DeleteTokenRequest getRequest() {
        return request;
    }
}
