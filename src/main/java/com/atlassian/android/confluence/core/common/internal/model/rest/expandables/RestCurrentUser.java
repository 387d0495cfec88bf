/*
 * Holds the current user's view of one piece of content: a last-viewed record, a permission object
 * and a watch flag, all set once in the constructor. Equality and hashing cover all three fields,
 * so two instances built from equal values compare equal and hash alike.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables;

import androidx.annotation.Nullable;

import com.atlassian.mobile.confluence.rest.model.content.RestContentPermission;

/**
 * Contains expandable user content fields:
 * permission flags for the current user, whether the current user watches the content,
 * and {@link RestViewed} viewed flags.
 */
public class RestCurrentUser {
    private final RestViewed viewed;
    private final RestContentPermission permission;
    private final boolean watched;

    /**
     * No argument is checked here, so viewed and permission may be null, which is why their
     * getters are marked nullable.
     */
    public RestCurrentUser(RestViewed viewed,
            RestContentPermission permission,
            boolean watched) {
        this.viewed = viewed;
        this.permission = permission;
        this.watched = watched;
    }

    @Nullable public RestViewed getViewed() {
        return viewed;
    }

    @Nullable public RestContentPermission getPermission() {
        return permission;
    }

    public boolean isWatched() {
        return watched;
    }

    @Override public String toString() {
        return "RestCurrentUser{"
                + "viewed=" + viewed
                + ", permission=" + permission
                + ", watched=" + watched
                + '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestCurrentUser that = (RestCurrentUser) o;

        if (watched != that.watched) return false;
        // Nulls are compared field by field: two nulls match, while a null against a value does
        // not.
        if (viewed != null ? !viewed.equals(that.viewed) : that.viewed != null) return false;
        return permission != null ? permission.equals(that.permission) : that.permission == null;
    }

    @Override public int hashCode() {
        // Folds the fields together with the usual 31 multiplier; for example null viewed, null
        // permission and watched true give 0, then 31*0+0 = 0, then 31*0+1 = 1.
        int result = viewed != null ? viewed.hashCode() : 0;
        result = 31 * result + (permission != null ? permission.hashCode() : 0);
        result = 31 * result + (watched ? 1 : 0);
        return result;
    }
}
