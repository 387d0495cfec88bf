/*
 * Singleton GraphQlExpression with no query text, and the private constructor keeps EMPTY its only
 * instance.
 */
package com.atlassian.mobilekit.module.directory.gql;

public class Empty implements GraphQlExpression {

    private Empty() {
    }
    public static final GraphQlExpression EMPTY = new Empty();

    @Override
    public String getQuery() {
        return "";
    }
}
