// Stand-in for the Facebook SDK: the error of a Graph API request.
package com.facebook;

public class FacebookRequestError {
    private final String errorMessage;

    /**
     * Only a message is held here; the SDK's error also holds error codes.
     */
    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
