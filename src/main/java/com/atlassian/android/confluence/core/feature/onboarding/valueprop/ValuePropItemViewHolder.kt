/*
 * Binds a ValuePropItem to a carousel page view, and acts as a coroutine scope on the main
 * dispatcher. Its job is created by startAnimationScope.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.atlassian.android.confluence.core.feature.onboarding.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

class ValuePropItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer,
    CoroutineScope {

    /**
     * startAnimationScope must set this before coroutineContext is read, or the lateinit access
     * throws.
     */
    private lateinit var job: Job
    val context: Context = containerView.context

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Looks each view up again on every bind. The animation is a raw resource id, and the title
     * and body are string resources.
     */
    fun bind(item: ValuePropItem) {
        containerView.findViewById<LottieAnimationView>(R.id.animationView).setAnimation(item.animation)
        containerView.findViewById<TextView>(R.id.titleTextView).text = context.getString(item.title)
        containerView.findViewById<TextView>(R.id.bodyTextView).text = context.getString(item.body)
    }

    fun startAnimationScope() {
        job = Job()
    }
}
