/*
 * Stand-in for the User Messaging Platform (consent) SDK, which is not served here: consent is
 * never required and no form is available.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
