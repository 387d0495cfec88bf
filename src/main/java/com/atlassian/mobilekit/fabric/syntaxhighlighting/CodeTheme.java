/*
 * Holds one colour-and-typeface Style per kind of code token and maps short token-class names to
 * those styles. A caller turns a name into a Highlight with valueOfName, then asks that constant
 * for the colour and style from a given CodeTheme. Each constant reads its own Style, and any
 * unknown name falls back to the plain-text style.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting;

import androidx.annotation.ColorInt;

public class CodeTheme {

    private final Style keyWords;
    private final Style string;
    private final Style comment;
    private final Style type;
    private final Style literal;
    /**
     * Style for tokens that fit no other category. DEFAULT, and so every unrecognised name,
     * resolves to it.
     */
    private final Style defaultLexeme;

    public CodeTheme(Style keyWords, Style string, Style comment, Style type, Style literal,
                     Style defaultLexeme) {
        this.keyWords = keyWords;
        this.string = string;
        this.comment = comment;
        this.type = type;
        this.literal = literal;
        this.defaultLexeme = defaultLexeme;
    }

    public Style getKeyWords() {
        return keyWords;
    }

    public Style getString() {
        return string;
    }

    public Style getComment() {
        return comment;
    }

    public Style getDefaultLexeme() {
        return defaultLexeme;
    }

    public Style getType() {
        return type;
    }

    public Style getLiteral() {
        return literal;
    }

    /**
     * Immutable pair of a colour int and a typeface value. Its fields are private, but the
     * Highlight constants read them directly, which Java allows inside one top-level class.
     */
    public static class Style {
        private final int color;
        private final int typeface;

        public Style(@ColorInt int color, int typeface) {
            this.color = color;
            this.typeface = typeface;
        }
    }

    public enum Highlight {

        KEYWORD("kwd") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getKeyWords().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getKeyWords().typeface;
            }
        },
        STRING("str") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getString().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getString().typeface;
            }
        },
        COMMENT("com") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getComment().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getComment().typeface;
            }
        },
        TYPE("typ") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getType().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getType().typeface;
            }
        },
        LITERAL("lit") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getLiteral().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getLiteral().typeface;
            }
        },
        DEFAULT("pln") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getDefaultLexeme().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getDefaultLexeme().typeface;
            }
        };

        /**
         * The short code that valueOfName matches against. e.name here is this code, while name()
         * still returns the constant's identifier, such as KEYWORD.
         */
        private final String name;

        Highlight(String name) {
            this.name = name;
        }

        /**
         * Matching ignores case, so "KWD" and "kwd" both give KEYWORD. A null or unmatched name
         * such as "xyz" gives DEFAULT instead of throwing the way valueOf does.
         */
        public static Highlight valueOfName(String name) {
            for (Highlight e : values()) {
                if (e.name.equalsIgnoreCase(name)) {
                    return e;
                }
            }
            return DEFAULT;
        }

        /**
         * Each constant overrides both getters to read its own Style. Adding a category therefore
         * needs a new Style field in CodeTheme plus a constant here.
         */
        public abstract @ColorInt int getColor(CodeTheme theme);

        public abstract int getStyle(CodeTheme theme);
    }
}
