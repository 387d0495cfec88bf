/*
 * Renders the added expressions in insertion order as a bracketed, comma-separated list, e.g.
 * ["a", 3]; an empty list gives [].
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.List;

public class ArrayValue implements GraphQlExpression {
    private final List<GraphQlExpression> values = new ArrayList<>();

    public void add(GraphQlExpression value) {
        values.add(value);
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            // The separator goes before every element but the first, so there is no trailing
            // comma.
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(values.get(i).getQuery());
        }
        return builder.append(']').toString();
    }
}
