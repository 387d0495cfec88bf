package com.atlassian.android.confluence.core.feature.account.devtool

/**
 * A list of [DevMenuItem] that the displayed to the user. They are designed to be consistent in
 * order to support export methods that are easy for the user to share with other developers.
 */
interface DevMenu : List<DevMenuItem> {
    companion object {
        /**
         * Builds an instance of [DevMenu] using the builder design patter. The builder is an [MutableDevMenu],
         * thus adding items is made easy using the DSL-style functions of that type, for example:
         *
         * ```
         * devMenu.build {
         *      addHeader("My header")
         *      addValue("myValue", "value")
         * }
         * ```
         *
         * Note that since [MutableDevMenu] is implemented as an extension of [MutableList], using
         * other functions like [java.util.List.add] will also work.
         */
        fun build(init: MutableDevMenu.() -> Unit): DevMenu {
            // apply runs init on a fresh menu, so items keep the order init added them in; the
            // result is still that mutable object.
            return DefaultDevMenu().apply(init)
        }
    }
}
