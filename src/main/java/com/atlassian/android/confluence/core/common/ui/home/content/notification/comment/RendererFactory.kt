/*
 * Declares a factory contract that builds a NativeRendererComponent from a FragmentActivity and a
 * MediaServicesConfiguration, leaving how the component is built to each implementation.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent

interface RendererFactory {
    fun createComponent(activity: FragmentActivity,
                        mediaServicesConfiguration: MediaServicesConfiguration): NativeRendererComponent
}
