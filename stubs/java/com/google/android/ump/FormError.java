// Stand-in for the User Messaging Platform (not served here): a consent error. Consent never fails
// here, so nothing creates one; it exists for the callers' listener signatures.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
