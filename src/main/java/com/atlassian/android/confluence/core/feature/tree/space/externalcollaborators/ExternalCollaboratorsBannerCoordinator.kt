package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

/**
 * The prefix keeps per-space banner flags under their own keys in the shared preference store;
 * space "ABC" is stored under "SPACE_ABC".
 */
private const val KEY_PREFIX = "SPACE_"

/**
 * Class responsible of centralising the logic necessary to decide 
 * if the external collaborators banner may be shown or not for a given space.
 */
interface ExternalCollaboratorsBannerCoordinator {

    /**
     * @param spaceKey Key of the Space for which to check whether we can or cannot
     * show the banner on top of the screen.
     *
     * @param spaceContainsExternalCollaborators this flag lets us decide if the
     * space [spaceKey] may need to show the banner or not.
     *
     * @return [Boolean] indicating if the ExCo banner can or cannot be shown.
     * Always false if the space key is not valid, or if not [spaceContainsExternalCollaborators].
     * 
     * True in case that the banner hasn't been shown yet for a give space and still can.
     */
    fun checkIfBannerCanBeShown(spaceKey: String?, spaceContainsExternalCollaborators: Boolean?): Boolean

    /**
     * Used as a way to force this coordinator to not show the banner, 
     * it is a disable mechanism specific to the current screen.
     */
    fun disableBannerCoordinator()
}

/**
 * Class responsible of centralising the logic necessary to decide 
 * if the external collaborators banner may be shown or not for a given space.
 */
class DefaultExternalCollaboratorsBannerCoordinator(
    private val siteConfig: SiteConfig,
    private val preferenceStore: PreferenceStore
) : ExternalCollaboratorsBannerCoordinator {

    /**
     * Variable used to disable this coordinator and guarantee that the banner 
     * will not be shown on the current screen passed a certain state has been reached.
     * For more details, see [checkIfBannerCanBeShown].
     */
    var isDisabled = false

    /**
     * Variable used by the coordinator to keep track of whether or not the banner can be shown 
     * when the user is seeing the same space in his space view.
     */
    var showBannerOnConfigChange: Boolean = false

    override fun checkIfBannerCanBeShown(spaceKey: String?, spaceContainsExternalCollaborators: Boolean?): Boolean {
        return if (cannotShowBanner(spaceKey, spaceContainsExternalCollaborators)) {
            false
        } else {
            // cannotShowBanner returns true for a null or empty key, so spaceKey is non-null here.
            // The shown flag is stored as soon as a check returns true, so a later coordinator for
            // the same space reads it back and returns false.
            canShowBannerForSpace(spaceKey!!)
                .also { if (it) setShownForSpace(spaceKey) }
        }
    }

    private fun cannotShowBanner(spaceKey: String?, spaceContainsExternalCollaborators: Boolean?): Boolean {
        return !siteConfig.externalCollaborators
            || isDisabled
            || spaceKey.isNullOrEmpty()
            || spaceContainsExternalCollaborators != true
    }

    private fun canShowBannerForSpace(spaceKey: String): Boolean {
        // Once true, this flag stays true for this instance, so repeat checks (for example after a
        // configuration change) keep returning true even though the shown flag is already stored.
        showBannerOnConfigChange = showBannerOnConfigChange || !hasBeenShownForSpace(spaceKey)
        return siteConfig.externalCollaborators && showBannerOnConfigChange
    }

    /**
     * Method used to determine if for a given space we have shown the 
     * external collaborator's banner or not.
     */
    private fun hasBeenShownForSpace(spaceKey: String): Boolean {
        // A missing entry reads as false, so a space never checked before can show the banner.
        return preferenceStore.get(spaceKey.keyFrom()) ?: false
    }

    /**
     * Set to true only when the banner has been shown to the user, 
     * otherwise we may (and should) show it later.
     */
    private fun setShownForSpace(spaceKey: String) {
        preferenceStore.put(spaceKey.keyFrom(), true)
    }

    /**
     * Generates an instance of a key that will be used internally to store flags storing 
     * if we have seen (true) or not (false) the External Collaborators Banner.
     */
    private fun String.keyFrom(): Key<Boolean> {
        return Key("$KEY_PREFIX$this", Boolean::class)
    }

    /**
     * This only sets isDisabled; every later check returns false while it stays true.
     */
    override fun disableBannerCoordinator() {
        isDisabled = true
    }
}
