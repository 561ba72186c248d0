/*
 * Stand-in for the User Messaging Platform (consent) SDK, which is not served here: consent is
 * never required and no form is available.
 */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
