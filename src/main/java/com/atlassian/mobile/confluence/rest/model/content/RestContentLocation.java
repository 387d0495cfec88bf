/*
 * Holds a space and its list of ancestors, both set once in the constructor, and bases equality,
 * hashing and the string form on both fields.
 */
package com.atlassian.mobile.confluence.rest.model.content;

import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestAncestor;
import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace;

import java.util.List;

public class RestContentLocation {

    private final RestSpace space;
    private final List<RestAncestor> ancestors;

    /**
     * The list is stored as passed, so later changes the caller makes to it show through
     * getAncestors, equals and hashCode.
     */
    public RestContentLocation(RestSpace space, List<RestAncestor> ancestors) {
        this.space = space;
        this.ancestors = ancestors;
    }

    public RestSpace getSpace() {
        return space;
    }

    public List<RestAncestor> getAncestors() {
        return ancestors;
    }

    @Override
    public String toString() {
        return "RestContentLocation{" +
                "space=" + space +
                ", ancestors=" + ancestors +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestContentLocation that = (RestContentLocation) o;

        // Two null spaces count as equal, but a null and a non-null space do not; the ancestors
        // check below follows the same rule.
        if (space != null ? !space.equals(that.space) : that.space != null) return false;
        return ancestors != null ? ancestors.equals(that.ancestors) : that.ancestors == null;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, and multiplying by 31 mixes the space hash with the ancestors
        // hash, keeping hashCode consistent with equals.
        int result = space != null ? space.hashCode() : 0;
        result = 31 * result + (ancestors != null ? ancestors.hashCode() : 0);
        return result;
    }
}
