// Stand-in for an Audience Network error.
package com.facebook.ads;

public class AdError {

    String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
