/*
 * Models the signup options as a sealed hierarchy: two singleton states, plus a flag-controlled
 * variant whose equality, hash and text form depend only on its flagKey.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

sealed class SignupConfig {
    object Disabled : SignupConfig()
    object Enabled : SignupConfig()

    class FlagControlled protected constructor() : SignupConfig() {
        var flagKey: String? = null
            private set

        constructor(flagKey: String) : this() {
            this.flagKey = flagKey
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is FlagControlled && flagKey == other.flagKey
        }

        override fun hashCode(): Int = flagKey?.hashCode() ?: 0

        override fun toString(): String = "FlagControlled(flagKey=$flagKey)"
    }
}
