/*
 * Writes its value as is via String.valueOf, so 20 gives 20 and null gives null.
 */
package com.atlassian.mobilekit.module.directory.gql;

public class PlainValue implements GraphQlExpression {
    private final Object value;

    public PlainValue(Object value) {
        this.value = value;
    }

    @Override
    public String getQuery() {
        return String.valueOf(value);
    }
}
