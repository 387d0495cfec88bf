/*
 * Renders a name followed by its named arguments in parentheses, separated by commas, e.g.
 * User(id: "u1", cloudId: "c1"); with no arguments it gives User(). The argument list is copied
 * when the object is built, so later changes to the caller's list do not show.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Function implements GraphQlExpression {
    private final String name;
    private final List<NameValue> arguments;

    public Function(String name, List<NameValue> arguments) {
        this.name = name;
        this.arguments = new ArrayList<>(arguments);
    }

    public Function(String name, NameValue... arguments) {
        this(name, Arrays.asList(arguments));
    }

    /**
     * Shorthand for a single string argument, which NameValue quotes and escapes.
     */
    public static Function func(String name, String argumentName, String argumentValue) {
        return new Function(name, new NameValue(argumentName, argumentValue));
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder(name).append('(');
        for (int i = 0; i < arguments.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(arguments.get(i).getQuery());
        }
        return builder.append(')').toString();
    }
}
