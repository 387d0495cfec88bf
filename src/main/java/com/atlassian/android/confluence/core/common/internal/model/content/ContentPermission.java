/*
 * Immutable record of what may be done to a piece of content: editing it, deleting it and changing
 * its restrictions. It is built directly or copied from a RestContentPermission. Equality and
 * hashing cover all three flags.
 */
package com.atlassian.android.confluence.core.common.internal.model.content;

import androidx.annotation.NonNull;

import com.atlassian.mobile.confluence.rest.model.content.RestContentPermission;

public class ContentPermission {
    private final boolean update;
    private final boolean delete;
    private final boolean setPermissions;

    public ContentPermission(boolean update, boolean delete, boolean setPermissions) {
        this.update = update;
        this.delete = delete;
        this.setPermissions = setPermissions;
    }

    public static ContentPermission from(@NonNull RestContentPermission restContentPermission) {
        // This maps isUpdate to editing, isDelete to deleting and hasSetPermission to
        // restrictions. The argument must be non-null.
        return new ContentPermission(restContentPermission.isUpdate(), restContentPermission.isDelete(), restContentPermission.hasSetPermission());
    }

    /**
     * This is backed by the setPermissions flag, so restriction editing is allowed only where the
     * source granted set-permission.
     */
    public boolean canEditRestrictions() {
        return setPermissions;
    }

    public boolean canEdit() {
        return update;
    }

    public boolean canDelete() {
        return delete;
    }

    @Override
    public String toString() {
        return "ContentPermission{" +
                "update=" + update +
                ", delete=" + delete +
                ", setPermissions=" + setPermissions +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentPermission permission = (ContentPermission) o;

        if (update != permission.update) return false;
        if (delete != permission.delete) return false;
        return setPermissions == permission.setPermissions;

    }

    @Override
    public int hashCode() {
        // The three flags are folded in as 0 or 1 with the multiplier 31, which gives eight
        // distinct hashes for the eight combinations.
        int result = (update ? 1 : 0);
        result = 31 * result + (delete ? 1 : 0);
        result = 31 * result + (setPermissions ? 1 : 0);
        return result;
    }
}
