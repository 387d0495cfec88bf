/*
 * Error carried by account sign-in error actions: a required error type plus optional, mutable
 * detail data.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.authentication.AuthErrorType;

public class AuthError {

    @NonNull public final AuthErrorType type;
    /**
     * Optional object that provides additional detail about the error
     */
    @Nullable
    private Object metaData;

    public AuthError(@NonNull AuthErrorType type) {
        this.type = type;
        metaData = null;
    }

    /**
     * metaData is part of equals and hashCode, so changing it after the error is stored in a
     * hash-based collection breaks later lookups.
     */
    public void setMetaData(@Nullable Object metaData) {
        this.metaData = metaData;
    }

    @Nullable public Object getMetaData() {
        return metaData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthError authError = (AuthError) o;

        if (type != authError.type) return false;
        // Two errors are equal only when their types match and their metaData values are equal or
        // both null.
        return metaData != null ? metaData.equals(authError.metaData) : authError.metaData == null;

    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        return result;
    }
}
