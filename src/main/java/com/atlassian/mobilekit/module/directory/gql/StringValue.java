/*
 * Renders text as a double-quoted literal. A quote, backslash, newline, carriage return or tab is
 * escaped with a backslash, e.g. say "hi" becomes "say \"hi\""; every other character passes
 * through unchanged.
 */
package com.atlassian.mobilekit.module.directory.gql;

public class StringValue implements GraphQlExpression {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder("\"");
        // A null value renders as an empty quoted literal rather than failing.
        String text = value == null ? "" : value;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    builder.append("\\\"");
                    break;
                // The backslash is doubled so that it is not read as the start of an escape.
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.append('"').toString();
    }
}
