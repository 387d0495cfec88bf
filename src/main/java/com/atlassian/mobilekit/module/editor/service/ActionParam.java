/*
 * Immutable value of three strings, containerAri, objectAri and localId, with equality and hash
 * code over all three. @Keep stops code shrinking from removing or renaming the class.
 */
package com.atlassian.mobilekit.module.editor.service;

import androidx.annotation.Keep;

@Keep
public class ActionParam {
    private final String containerAri;
    private final String localId;
    private final String objectAri;

    /**
     * Arguments come in the order container, object, local id, which differs from the field order.
     */
    public ActionParam(String containerAri, String objectAri, String localId) {
        this.containerAri = containerAri;
        this.localId = localId;
        this.objectAri = objectAri;
    }

    public String getLocalId() {
        return localId;
    }

    public String getObjectAri() {
        return objectAri;
    }

    public String getContainerAri(){
        return containerAri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionParam that = (ActionParam) o;

        // Each field is compared null-safely, so fields that are null on both sides count as
        // equal.
        if (containerAri != null ? !containerAri.equals(that.containerAri) : that.containerAri != null)
            return false;
        if (objectAri != null ? !objectAri.equals(that.objectAri) : that.objectAri != null)
            return false;
        return localId != null ? localId.equals(that.localId) : that.localId == null;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes in the same order as equals, using 0 for null, so equal
        // params hash alike.
        int result = containerAri != null ? containerAri.hashCode() : 0;
        result = 31 * result + (objectAri != null ? objectAri.hashCode() : 0);
        result = 31 * result + (localId != null ? localId.hashCode() : 0);
        return result;
    }
}
