package com.atlassian.mobilekit.module.directory.gql;

/**
 * Any type that renders itself as query text; Empty gives an empty string.
 */
public interface GraphQlExpression {
    /** The raw query */
    String getQuery();
}
