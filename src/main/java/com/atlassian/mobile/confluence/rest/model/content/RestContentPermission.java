/*
 * Records three permission flags for a piece of content (update, delete and set-permissions),
 * fixed at construction. Equality and hashing use all three, so two objects with the same flags
 * compare equal and hash alike.
 */
package com.atlassian.mobile.confluence.rest.model.content;

public class RestContentPermission {

    private final boolean update;
    private final boolean delete;
    private final boolean setPermissions;

    public RestContentPermission(boolean update, boolean delete, boolean setPermissions) {
        this.update = update;
        this.delete = delete;
        this.setPermissions = setPermissions;
    }

    public boolean isUpdate() {
        return update;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean hasSetPermission() {
        return setPermissions;
    }

    @Override
    public String toString() {
        return "RestContentPermission{" +
                "update=" + update +
                ", delete=" + delete +
                ", setPermissions=" + setPermissions +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestContentPermission that = (RestContentPermission) o;

        if (update != that.update) return false;
        if (delete != that.delete) return false;
        return setPermissions == that.setPermissions;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1 and is folded in with 31; for example update=true,
        // delete=false, setPermissions=true gives (1*31+0)*31+1 = 962.
        int result = (update ? 1 : 0);
        result = 31 * result + (delete ? 1 : 0);
        result = 31 * result + (setPermissions ? 1 : 0);
        return result;
    }
}
