/*
 * Turns each share recipient into a multi-select row. Each row gets a medium avatar as its start
 * view and a tag span that starts with the default avatar. For users, the tag span's avatar is
 * then replaced by a circular image loaded in the background. The mapper is its own coroutine
 * scope: it runs on the main dispatcher under one parent job, and each avatar load is a child of
 * that job. Decoding runs on the IO dispatcher, and only the drawable assignment returns to main.
 * cancel() stops loads still in flight.
 */
package com.atlassian.mobilekit.elements.share.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.elements.share.R
import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class DefaultMultiSelectMapper(
    internal val context: Context,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    internal val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : MultiSelectMapper, CoroutineScope {

    override fun recipientToMultiSelectItem(recipient: Recipient): MultiSelectItem {
        // The when has no else branch, so adding a Recipient subtype needs a new branch here
        // before this compiles.
        return when (recipient) {
            is Recipient.PartialEmailRecipient -> partialEmailToMultiSelectItem(recipient.partialEmail)
            is Recipient.EmailRecipient -> emailToMultiSelectItem(recipient.email)
            is Recipient.UserRecipient -> userToMultiSelectItem(recipient)
        }
    }

    /**
     * The raw typed text is both identifier and title, so the row and its tag change whenever the
     * text changes. The subtitle prompts the user to finish entering the address.
     */
    private fun partialEmailToMultiSelectItem(partialEmail: String): MultiSelectItem {
        return MultiSelectItem(
            identifier = partialEmail,
            title = partialEmail,
            subtitle = context.getString(R.string.enter_email_to_invite),
            makeStartView = {
                AvatarView(context).apply {
                    size = AvatarSize.MEDIUM
                    setUserAvatarResource(R.drawable.ic_default_avatar)
                }
            },
            makeTagSpan = {
                userTagSpanFactory(partialEmail, partialEmail, null)
            }
        )
    }

    private fun emailToMultiSelectItem(email: String): MultiSelectItem {
        return MultiSelectItem(
            identifier = email,
            title = email,
            subtitle = context.getString(R.string.select_to_invite),
            makeStartView = {
                AvatarView(context).apply {
                    size = AvatarSize.MEDIUM
                    setUserAvatarResource(R.drawable.ic_default_avatar)
                }
            },
            makeTagSpan = {
                userTagSpanFactory(email, email, null)
            }
        )
    }

    /**
     * The identifier is the aaid rather than the display name, so two users with the same name
     * stay distinct rows.
     */
    private fun userToMultiSelectItem(recipient: Recipient.UserRecipient): MultiSelectItem {
        return MultiSelectItem(
            identifier = recipient.aaid,
            title = recipient.displayName,
            makeStartView = {
                AvatarView(context).apply {
                    size = AvatarSize.MEDIUM
                    setUserAvatar(recipient.avatarUrl)
                }
            },
            // Users with a sub type show it under their name
            subtitle = recipient.subType,
            makeTagSpan = {
                userTagSpanFactory(recipient.aaid, recipient.displayName, recipient.avatarUrl)
            }
        )
    }

    /**
     * The default avatar is set first so the tag shows a picture at once. A later load can only
     * replace it, and a null URL keeps it for good. The Job from loadAvatar is discarded, so only
     * cancel() can stop that load.
     */
    private fun userTagSpanFactory(id: String, label: String, avatarUrl: String?): TagSpan {
        return TagSpan(context, label, id, false, TagView.Appearance.standard).apply {
            startDrawable = context.getDrawable(R.drawable.ic_default_avatar)
            if (avatarUrl != null) {
                loadAvatar(avatarUrl, this)
            }
        }
    }

    /**
     * The launch inherits the scope's main dispatcher, so the tag span is changed on the main
     * thread. getOrNull turns a failed load into null instead of an exception.
     */
    private fun loadAvatar(avatarUrl: String, tagSpan: TagSpan): Job {
        return launch {
            val drawable = withContext(ioDispatcher) {
                ImageLoader()
                    .load(
                        context = context,
                        model = ImageModel.URL(avatarUrl),
                        transformation = Transformation.Circular
                    )
                    .asBitmap()
                    .getOrNull()
                    ?.toDrawable()
            }
            // On a failed load the span keeps the default avatar set in userTagSpanFactory.
            if (drawable != null) {
                tagSpan.startDrawable = drawable
            }
        }
    }

    private fun Bitmap.toDrawable(): Drawable = BitmapDrawable(context.resources, this)

    /**
     * Property initializers run in declaration order, so job must stay above coroutineContext,
     * which reads it.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = mainDispatcher + job

    /**
     * Only the children are cancelled and the parent job stays active, so new avatar loads still
     * start after this call.
     */
    fun cancel() {
        job.cancelChildren()
    }
}
