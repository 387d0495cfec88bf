/*
 * Lists the emoji types and lets callers handle each one through a visitor: every constant's
 * accept calls its matching TypeVisitor method, passing data through and returning that method's
 * result, so each visitor must supply a case for all three types.
 */
package com.atlassian.mobilekit.module.emoji

enum class Type(val label: String) {
    STANDARD("STANDARD") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.standard(data)
        }
    },

    ATLASSIAN("ATLASSIAN") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.atlassian(data)
        }
    },

    SITE("SITE") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.site(data)
        }
    };

    abstract fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T

    interface TypeVisitor<T, P> {
        fun standard(data: P): T

        fun atlassian(data: P): T

        fun site(data: P): T
    }
}
