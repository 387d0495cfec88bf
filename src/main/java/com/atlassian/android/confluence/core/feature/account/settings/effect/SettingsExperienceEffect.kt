/*
 * Defines the effects that mark start, abort and success of two tracked experiences, site
 * switching and logout, each also implementing the matching analytics interface. All site-switch
 * effects share one experience name and both logout effects share another, both held in the
 * companion, so the start and end events of one experience are reported under the same name. Only
 * the abort effect carries data, a reason from its nested enum.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.mobius.analytics.ExperienceAbort
import com.atlassian.android.confluence.mobius.analytics.ExperienceStart
import com.atlassian.android.confluence.mobius.analytics.ExperienceSuccess

sealed class SettingsExperienceEffect : SettingsEffect() {

    object SiteSwitchingExperienceStarted : SettingsExperienceEffect(), ExperienceStart {
        override val experienceName = switchSiteExperienceName
        /**
         * Each effect in this class sends an empty attribute map.
         */
        override val attributes: Map<String, Any> = emptyMap()
    }

    data class SiteSwitchingExperienceAborted(val abortReason: AbortReason) :
        SettingsExperienceEffect(), ExperienceAbort {
        enum class AbortReason(val value: String) {
            USER_CANCELLED("user_cancelled"),
            SAME_SITE_SELECTED("same_site_selected")
        }

        override val experienceName: ExperienceName = switchSiteExperienceName
        /**
         * Reports the enum constant name, for example USER_CANCELLED, rather than its value
         * string.
         */
        override val reason: String = abortReason.name
        override val attributes: Map<String, Any> = emptyMap()
    }

    object SiteSwitchingExperienceCompleted : SettingsExperienceEffect(), ExperienceSuccess {
        override val experienceName: ExperienceName = switchSiteExperienceName
        override val attributes: Map<String, Any> = emptyMap()
    }

    /**
     * Logout has only start and success effects; no abort effect is defined for it.
     */
    object LogoutExperienceStated : SettingsExperienceEffect(), ExperienceStart {
        override val experienceName: ExperienceName = logoutExperienceName
        override val attributes: Map<String, Any> = emptyMap()
    }

    object LogoutExperienceCompleted : SettingsExperienceEffect(), ExperienceSuccess {
        override val experienceName: ExperienceName = logoutExperienceName
        override val attributes: Map<String, Any> = emptyMap()
    }

    /**
     * Single shared instances, so every effect of one experience reports the same name object.
     */
    companion object {
        private val switchSiteExperienceName = object : ExperienceName {
            override val name = "switch-site"
        }

        private val logoutExperienceName = object : ExperienceName {
            override val name = "logout"
        }
    }
}
