/*
 * Opens a profile card when the web page reports a click on a mention. injectDependencies supplies
 * the context, lifecycle owner and profile fetcher factory. Release clears the context and the
 * factory, and clicks that arrive after that do nothing. The card is built with ProfileCardBuilder
 * from the factory and the clicked profile id and is shown over the host activity.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

internal class MentionBridge : BasicBridge() {
    override val name: String = "mentionBridge"

    private var context: Context? = null
    private var profileFetcherFactory: ProfileFetcherFactory? = null

    override fun onReleaseDependencies(isFinishing: Boolean) {
        context = null
        profileFetcherFactory = null
    }

    fun injectDependencies(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        profileFetcherFactory: ProfileFetcherFactory
    ) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        this.profileFetcherFactory = profileFetcherFactory
    }

    @JavascriptInterface
    fun onMentionClick(profileId: String) {
        // If the context is gone or does not resolve to a FragmentActivity, the click is dropped
        // without any message.
        runOnUiThread {
            (context?.resolveActivity() as? FragmentActivity)?.let { activity ->
                val profileActionListener = object : OnProfileActionClickListener {
                    override fun onProfileActionClicked(actionId: Int, profile: Profile) { }
                    override fun isActionVisible(actionId: Int, profile: Profile): Boolean {
                        return super.isActionVisible(actionId, profile)
                    }
                }
                // A null factory, as after release, skips building the card even when an activity
                // was found.
                profileFetcherFactory?.let {
                    val builder = ProfileCardBuilder.withConfig(profileActionListener, it)
                    builder.withProfile(profileId)
                    builder.build().startDisplay(activity)
                }
            }
        }
    }
}
