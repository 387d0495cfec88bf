/*
 * Renders one argument or field as name: value. The String constructor quotes its value, e.g. id:
 * "u1"; other expressions render through their own getQuery.
 */
package com.atlassian.mobilekit.module.directory.gql;

public class NameValue implements GraphQlExpression {
    private final String name;
    private final GraphQlExpression value;

    public NameValue(String name, GraphQlExpression value) {
        this.name = name;
        this.value = value;
    }

    public NameValue(String name, String value) {
        this(name, new StringValue(value));
    }

    @Override
    public String getQuery() {
        return name + ": " + value.getQuery();
    }
}
