/*
 * Text view showing one reaction's count, with its emoji drawn at the start. Every refreshUi sets
 * the count text and switches the text colour between the reacted and unreacted theme colours.
 * react, unreact and updateReaction replace the reaction and then refresh. The background starts
 * fully transparent and is only brought into view by the animator in animateReact.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.drawable.Drawable
import android.animation.AnimatorInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes

internal class ReactionView @JvmOverloads constructor(
    context: Context,
    var reaction: Reaction,
    private val reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider,
) : AppCompatTextView(context) {
    /**
     * Both colours are resolved from theme attributes once, at construction.
     */
    private val reactedColor: Int = context.getColorFromAttributes(R.attr.reactionsReactedBackground)
    private val unreactedColor: Int = context.getColorFromAttributes(R.attr.reactionsUnreactedBackground)

    // Default emoji icon size set here
    private val reactionIconSizeInPx =
        this.resources.getDimensionPixelSize(R.dimen.reaction_size)

    init {
        initBackground()
        refreshUi()
        loadImage()
    }

    /**
     * A bundled quick reaction with a matching emojiId is drawn synchronously from its local
     * resource. If there is no match or the drawable is null, the provider loads the image and
     * setImage runs in its callback.
     */
    private fun loadImage() =
        DefaultQuickReactionsProvider.quickReactions
            .find { it.emojiId == reaction.emojiId }
            ?.resId
            ?.let { AppCompatResources.getDrawable(context, it) }
            ?.apply { setBounds(0, 0, reactionIconSizeInPx, reactionIconSizeInPx) }
            ?.let { setCompoundDrawables(it, null, null, null) }
            ?: reactionEmojiDrawableProvider.provideEmojiDrawable(context, reaction.emojiId) { drawable ->
                setImage(drawable)
            }

    private fun setImage(drawable: Drawable) {
        drawable.apply { setBounds(0, 0, reactionIconSizeInPx, reactionIconSizeInPx) }
        setCompoundDrawables(drawable, null, null, null)
    }

    private fun initBackground() {
        setBackgroundResource(R.drawable.reaction_bg)
        background.alpha = 0
    }

    fun updateReaction(reaction: Reaction) {
        // Compared with ==; an equal reaction skips the refresh.
        if (this.reaction == reaction) {
            return
        }
        this.reaction = reaction
        refreshUi()
    }

    fun react() {
        // Returning early keeps a second react from raising the count again.
        if (reaction.isReacted) {
            // already reacted
            return
        }
        reaction = reaction.react()
        refreshUi()
    }

    private fun refreshUi() {
        // The value picked here is the colour already resolved at construction, not a resource id.
        val colorResId = if (reaction.isReacted) {
            reactedColor
        } else {
            unreactedColor
        }
        setTextColor(colorResId)
        text = reaction.count.toString()
    }

    fun animateReact() {
        // A new animator is loaded on each call. It targets the background drawable, whose alpha
        // was set to 0 in initBackground.
        val animation = AnimatorInflater.loadAnimator(context, R.animator.reaction_highlight)
        animation.setTarget(background)
        animation.start()
    }

    fun unreact() {
        // Mirrors react(): a reaction that is not yet reacted is left unchanged.
        if (!reaction.isReacted) {
            return
        }
        reaction = reaction.unreact()
        refreshUi()
    }
}
