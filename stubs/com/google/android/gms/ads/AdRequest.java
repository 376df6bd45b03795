package com.google.android.gms.ads;

/**
 * Stand-in for the Admob SDK, which is not served: a request carries nothing here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
