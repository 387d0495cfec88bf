package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent

/**
 * Utility class meant to ease the creation and scoping of [NativeRendererComponent] dependencies
 * for rendering page based content.
 */
interface NativeRendererProvider {
    /**
     * Must run before getComponent, with an activity that outlives the component's use.
     */
    fun initDependencies(activity: FragmentActivity)

    fun getComponent(pageId: Long): NativeRendererComponent
}
