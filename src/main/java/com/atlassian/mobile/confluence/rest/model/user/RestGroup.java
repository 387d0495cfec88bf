/*
 * Holds a group name that cannot be reassigned, with equality and hashing based only on that name,
 * null included.
 */
package com.atlassian.mobile.confluence.rest.model.user;

public class RestGroup {

    private final String name;

    public RestGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RestGroup{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestGroup restGroup = (RestGroup) o;

        // Two null names count as equal; otherwise String.equals decides, so the comparison is
        // case-sensitive.
        return name != null ? name.equals(restGroup.name) : restGroup.name == null;

    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which stays consistent with equals treating two null names as
        // equal.
        return name != null ? name.hashCode() : 0;
    }
}
