/*
 * Models the three kinds of rows a developer menu holds, each tagged with a fixed integer type and
 * able to render itself as one line of plain text through export. Header and RestorableToggle
 * carry lambdas, so their hand-written equals and hashCode compare only the text and boolean
 * fields.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

/**
 * The type tag comes from each subclass's companion TYPE: 0 for Header, 1 for Value, 2 for
 * RestorableToggle.
 */
sealed class DevMenuItem(val type: Int) {
    abstract fun export(): String

    data class Header(val name: String, val actionName: String? = null, val action: (() -> Unit)? = null) : DevMenuItem(TYPE) {
        companion object {
            const val TYPE = 0
        }

        // The action callback is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Header
            if (name != other.name) return false
            return actionName == other.actionName
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // A null actionName contributes 0, so a header without one hashes as 31 times the
            // name's hash.
            result = 31 * result + (actionName?.hashCode() ?: 0)
            return result
        }

        /**
         * For example, a header named "Account" exports as "#Account".
         */
        override fun export() = "#$name"
    }

    data class Value(val name: String, val value: String) : DevMenuItem(TYPE) {
        companion object {
            const val TYPE = 1
        }

        /**
         * For example, name "env" and value "prod" export as "env=prod".
         */
        override fun export() = "$name=$value"
    }

    data class RestorableToggle(
        val name: String,
        val state: Boolean,
        val originalState: Boolean,
        val onToggle: (Boolean) -> Unit = {},
        val onRestore: () -> Unit = {}
    ) : DevMenuItem(TYPE) {
        companion object {
            const val TYPE = 2
        }

        // The callbacks are not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as RestorableToggle
            if (name != other.name) return false
            if (state != other.state) return false
            return originalState == other.originalState
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + originalState.hashCode()
            return result
        }

        // For example, "Dark" with state true and originalState false exports as "Dark=true
        // original=false".
        override fun export() = "$name=$state original=$originalState"
    }
}
