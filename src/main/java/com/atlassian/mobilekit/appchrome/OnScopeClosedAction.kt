package com.atlassian.mobilekit.appchrome

import android.content.Intent

/**
 * What action to take when the [AppChromeActivity]'s scope has closed
 */
sealed class OnScopeClosedAction {
    /**
     * The activity should just finish
     */
    object JustFinish : OnScopeClosedAction()

    /**
     * The activity should start a new Activity with [intent]
     */
    class Redirect protected constructor() : OnScopeClosedAction() {
        constructor(intent: Intent) : this() {
            this.intent = intent
        }

        /**
         * Starts as null and can only be set from inside Redirect.
         */
        var intent: Intent? = null
            private set

        override fun equals(other: Any?): Boolean = this === other || (other is Redirect && intent == other.intent)

        /**
         * A null intent hashes to 0, which agrees with equals treating two Redirects with null
         * intents as equal.
         */
        override fun hashCode(): Int = intent?.hashCode() ?: 0

        override fun toString(): String = "Redirect(intent=$intent)"
    }
}
