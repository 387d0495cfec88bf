/*
 * Wraps an upload failure as a Throwable that carries a MediaServicesError alongside the
 * underlying exception. Equality and hashing are based on those two fields alone.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.upload;

import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;

/**
 *  Data class to hold the {@link MediaServicesError} and the actual exception thrown during an upload.
 */
public class EditPageUploadError extends Throwable {

  private final MediaServicesError mediaServicesError;
  private final Throwable exception;


  /**
   * The superclass gets no message or cause, so getMessage and getCause return null. The original
   * failure is reachable only through getException.
   */
  public EditPageUploadError(MediaServicesError mediaServicesError, Throwable throwable) {
    this.mediaServicesError = mediaServicesError;
    this.exception = throwable;
  }

  public MediaServicesError getMediaServicesError() {
    return mediaServicesError;
  }

  public Throwable getException() {
    return exception;
  }

  @Override public String toString() {
    return "EditPageUploadError{" +
        "mediaServicesError=" + mediaServicesError +
        ", exception=" + exception +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EditPageUploadError that = (EditPageUploadError) o;

    // The media error is compared by identity. The exception is compared through its own equals,
    // and two null exceptions count as equal.
    if (mediaServicesError != that.mediaServicesError) return false;
    return exception != null ? exception.equals(that.exception) : that.exception == null;
  }

  @Override
  public int hashCode() {
    // Combines both fields with the multiplier 31, using 0 for a null field. For example, when
    // both fields are null the result is 0.
    int result = mediaServicesError != null ? mediaServicesError.hashCode() : 0;
    result = 31 * result + (exception != null ? exception.hashCode() : 0);
    return result;
  }
}
