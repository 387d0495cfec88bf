/*
 * Throwable that pairs a MediaServicesError with an underlying Throwable and defines value
 * equality over both fields.
 */
package com.atlassian.android.confluence.core.common.errors;

import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;

public class EditPageUploadError extends Throwable {

    private final MediaServicesError mediaServicesError;
    /**
     * Kept in its own field and not passed to Throwable's constructor, so read it through
     * getException(); getCause() and getMessage() do not see it.
     */
    private final Throwable exception;

    public EditPageUploadError(MediaServicesError mediaServicesError,
                               Throwable exception) {

        this.mediaServicesError = mediaServicesError;
        this.exception = exception;
    }

    public MediaServicesError getMediaServicesError() {
        return mediaServicesError;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "EditPageUploadError{" +
                "mediaServicesError=" + mediaServicesError +
                ", exception=" + exception +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        final EditPageUploadError that = (EditPageUploadError) o;

        // The media error is compared by identity with !=, not equals(), so two errors match only
        // when both hold the same instance or both hold null.
        if (mediaServicesError != that.mediaServicesError)
            return false;

        return exception != null ? exception.equals(that.exception) : that.exception == null;
    }

    @Override
    public int hashCode() {
        int result = mediaServicesError != null ? mediaServicesError.hashCode() : 0;
        // Combines both field hashes with multiplier 31, using 0 for a null field.
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        return result;
    }
}
