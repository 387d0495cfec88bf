/*
 * Renders an optional name, a head expression and then a braced, space-separated list of fields in
 * the order they were added. For example, name "" with head User(id: "u") and fields name and
 * email gives User(id: "u") {name email}. Fields may be plain strings or whole expressions, so
 * entities can nest.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.List;

public class Entity implements GraphQlExpression {
    private final String name;
    private final GraphQlExpression head;
    private final List<GraphQlExpression> fields = new ArrayList<>();

    public Entity(GraphQlExpression head) {
        this("", head);
    }

    public Entity(String name, GraphQlExpression head) {
        this.name = name;
        this.head = head;
    }

    public void addField(String... names) {
        for (String field : names) {
            fields.add(new PlainValue(field));
        }
    }

    public void addField(GraphQlExpression... expressions) {
        for (GraphQlExpression expression : expressions) {
            fields.add(expression);
        }
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder(name).append(head.getQuery());
        // The space appears only when the name or the head text is non-empty, so a blank head
        // gives the braces alone.
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append('{');
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(fields.get(i).getQuery());
        }
        return builder.append('}').toString();
    }
}
