package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served: why a load failed.
 */
public class AdError {
    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
