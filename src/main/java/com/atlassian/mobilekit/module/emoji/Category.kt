/*
 * Fixed set of emoji categories in which each constant overrides accept to call its matching
 * CategoryVisitor method with the caller's parameter, so one visitor yields a typed result per
 * category.
 */
package com.atlassian.mobilekit.module.emoji

/**
 * Each label equals the constant's name. Declaration order matters: BaseEmojiProvider's comparator
 * sorts by category ordinal, so moving a constant changes emoji ordering.
 */
enum class Category(val label: String) {
    /**
     * Holds the frequent emojis that BaseEmojiProvider ranks from its frequent id list.
     */
    FREQUENT("FREQUENT") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.frequent(param)
        }
    },
    PEOPLE("PEOPLE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.people(param)
        }
    },
    NATURE("NATURE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.nature(param)
        }
    },
    FOODS("FOODS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.foods(param)
        }
    },
    ACTIVITY("ACTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.activity(param)
        }
    },
    PLACES("PLACES") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.places(param)
        }
    },
    OBJECTS("OBJECTS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.objects(param)
        }
    },
    SYMBOLS("SYMBOLS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.symbols(param)
        }
    },
    FLAGS("FLAGS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.flags(param)
        }
    },
    PRODUCTIVITY("PRODUCTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.productivity(param)
        }
    },
    /**
     * Last constant, so custom emojis sort after the built-in categories when type and order tie.
     */
    CUSTOM("CUSTOM") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.custom(param)
        }
    };

    // dispatches to the visitor method matching this category
    abstract fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T

    /**
     * Adding a category needs a new method here and an accept override, since accept is abstract
     * and every constant must implement it.
     */
    interface CategoryVisitor<T, P> {
        fun frequent(p: P): T
        fun people(p: P): T
        fun nature(p: P): T
        fun foods(p: P): T
        fun activity(p: P): T
        fun places(p: P): T
        fun objects(p: P): T
        fun symbols(p: P): T
        fun flags(p: P): T
        fun productivity(p: P): T
        fun custom(p: P): T
    }
}
