/*
 * Unchecked exception describing a failed validation through a Type category, an optional cause,
 * an HTML string and an optional numeric error code. The shorter constructors all delegate to the
 * four-argument one. They fill the gaps with a null cause, an empty html string and a null error
 * code.
 */
package com.atlassian.mobilekit.module.authentication.error;

import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils;

public class ValidationError extends RuntimeException {

    private final Type errorType;
    private final String html;
    /**
     * Boxed so it can be null, which is what every constructor without an errorCode argument
     * stores.
     */
    private final Integer errorCode;

    public ValidationError(final Type resultType) {
        // Chains through the two-argument form, so the result has no cause, empty html and a null
        // code.
        this(resultType, "");
    }

    public ValidationError(final Type errorType, final String html) {
        this(errorType, null, html, null);
    }

    public ValidationError(final Type errorType, final String html, final Integer errorCode) {
        this(errorType, null, html, errorCode);
    }

    public ValidationError(final Type errorType, final Throwable error) {
        this(errorType, error, "", null);
    }

    public ValidationError(final Type errorType, final Throwable error, final String html) {
        this(errorType, error, html, null);
    }

    public ValidationError(final Type resultType, final Throwable error, final Integer errorCode) {
        this(resultType, error, "", errorCode);
    }

    public ValidationError(final Type resultType, final Integer errorCode) {
        this(resultType, null, "", errorCode);
    }

    public ValidationError(final Type errorType, final Throwable error, final String html, final Integer errorCode) {
        // The Throwable becomes the exception's cause, so getCause returns it; a null here leaves
        // getCause null.
        super(error);
        // Only errorType is checked here; html can still be null if a caller passes null
        // explicitly.
        AssertionUtils.checkNotNull(errorType, "ValidationError::ValidationError() errorType cannot be null");
        this.errorType = errorType;
        this.html = html;
        this.errorCode = errorCode;
    }

    public String getHtml() {
        return html;
    }

    public Type getErrorType() {
        return errorType;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * Failure category, read back through getErrorType. Its constants cover network, credential,
     * invitation, email verification, site creation and site joining cases.
     */
    public enum Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        TOO_MANY_REQUESTS,
        WRONG_CREDENTIALS,
        BAD_REQUEST,
        NO_SITES,
        PERSISTENCE_FAILED,
        INVALID_OAUTH_TOKENS,
        INVITATION_EXPIRED,
        INVALID_INVITATION,
        INVITE_EMAIL_MISMATCH,
        PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
        PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
        LOGIN_DETECTED_DURING_INVITATION_PROCESSING,
        SIGNUP_DETECTED_DURING_INVITATION_PROCESSING,
        VERIFY_EMAIL_DETECTED_DURING_INVITATION_PROCESSING,
        INVALID_VERIFY_EMAIL,
        VERIFY_EMAIL_EXPIRED,
        VERIFY_EMAIL_MISMATCH,
        SIGNUP_DETECTED_DURING_VERIFY_EMAIL_PROCESSING,
        PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
        XSRF_TOKEN_GENERATION_FAILURE,
        SITE_TRACKING_FAILED,
        SITE_CREATION_FAILED,
        JOINABLE_SITES_BAD_REQUEST,
        JOIN_SITE_TRACKING_FAILED,
        JOIN_SITE_FAILED,
        SITE_CREATION_NO_MATCHING_ACCOUNT,
        SITE_CREATION_INVALID_LINK,
        SITE_CREATION_NEW_SITE_NOT_CREATED,
        SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE,
        JOIN_SITE_VERIFICATION_REQUIRED
    }
}
