package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A FrameLayout holding the avatar image plus presence and status indicators. It measures itself
 * from AvatarSize, padding and border width, and draws the border as an oval background.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class AvatarAppearance {
        /**
         * Appearance for user avatars.
         * Displays presence indicator by default.
         */
        CIRCLE,

        /**
         * Appearance for avatars representing other items (groups of users, applications, etc.)
         */
        ROUNDED_RECT
    }

    private val borderBackground = GradientDrawable()
    private var avatarImageView: ImageView
    private var presenceIndicator: PresenceView
    private var statusIndicator: StatusView
    private var avatarUrl: Uri = Uri.EMPTY
    private var defaultAvatarResource: Int = DEFAULT_AVATAR_RESOURCE

    @get:Px
    var avatarBorderWidth: Int = 0
        set(value) {
            field = value
            // A zero width drops the background, so no oval shows behind the image. Any other
            // width reinstates the shared border drawable.
            background = if (value == 0) null else borderBackground
            requestLayout()
        }
    var size: AvatarSize = AvatarSize.MEDIUM
        set(value) {
            // Indicators are resized even when the size is unchanged, so the XML size applied in
            // init reaches them even when it equals the default MEDIUM.
            presenceIndicator.size = value
            statusIndicator.size = value

            if (field != value) {
                field = value
                requestLayout()

                // if the size changes and we have a valid avatarUrl, use that to reload
                // the image
                if (avatarUrl != Uri.EMPTY) {
                    // The request URL carries the resolved pixel size in its "s" parameter, so a
                    // size change reloads to fetch an image at the new size. Resource avatars
                    // clear avatarUrl and are not reloaded.
                    setAvatarUrl(avatarUrl, defaultAvatarResource)
                }
            }
        }
    private var appearance: AvatarAppearance = AvatarAppearance.CIRCLE
        set(value) {
            // the user presence is only shown on user avatars
            if (field != value) {
                // Only a change of appearance clears presence and status. Setting the same
                // appearance again keeps the current indicators.
                presenceIndicator.setPresence(Presence.NONE)
                statusIndicator.setStatus(Status.NONE)
            }

            field = value
        }

    init {
        borderBackground.shape = GradientDrawable.OVAL

        LayoutInflater.from(context).inflate(R.layout.ak_avatar, this)

        avatarImageView = findViewById(R.id.ak_avatar_image)
        presenceIndicator = findViewById(R.id.ak_avatar_presence)
        statusIndicator = findViewById(R.id.ak_avatar_status)

        obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, defStyleRes) {
            // A missing attribute passes 0 to AvatarSize.fromXmlAttr.
            val sizeValue = it.getInt(R.styleable.AvatarView_avatarSize, 0)
            size = AvatarSize.fromXmlAttr(sizeValue)

            // A resource id of 0 means the attribute is absent, so the image is left untouched.
            it.getResourceId(R.styleable.AvatarView_image, 0).takeIf { it != 0 }
                ?.let {
                    avatarImageView.setImageResource(it)
                }

            it.getColorStateList(R.styleable.AvatarView_borderColor)?.let {
                // Only the default color of the state list is used. The border does not follow
                // view states.
                setBorderColor(it.defaultColor)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeInPx = size.resolvedSize(context)
        // The border oval covers the image plus the border on each side. For example, a 32 px
        // avatar with a 2 px border gives a 36 x 36 oval.
        borderBackground.setSize(sizeInPx + 2 * avatarBorderWidth, sizeInPx + 2 * avatarBorderWidth)

        // the avatar image is measured exactly at the resolved avatar size
        val avatarImageSpec = makeMeasureSpec(sizeInPx, EXACTLY)
        avatarImageView.measure(avatarImageSpec, avatarImageSpec)

        // the indicators are measured without constraints so they keep their own size
        val wrapContentSpec = makeMeasureSpec(0, UNSPECIFIED)
        presenceIndicator.measure(wrapContentSpec, wrapContentSpec)
        statusIndicator.measure(wrapContentSpec, wrapContentSpec)

        // The padding and the border on both sides are added to the image size. For example, a 32
        // px avatar with a 2 px border and 4 px padding on all sides measures 44 x 44.
        setMeasuredDimension(
            sizeInPx + paddingStart + paddingEnd + 2 * avatarBorderWidth,
            sizeInPx + paddingTop + paddingBottom + 2 * avatarBorderWidth
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // have to set layout params to negative to display correctly
        statusIndicator.layoutParams.let { layoutParams ->
            if (layoutParams is MarginLayoutParams) {
                // Negative margins push the status indicator out past the rounded corner by its
                // border radius. Circular avatars use the inset user margin instead.
                if (appearance == AvatarAppearance.ROUNDED_RECT) {
                    layoutParams.topMargin = -size.indicatorBorderRadius(context)
                    layoutParams.rightMargin = -size.indicatorBorderRadius(context)
                } else if (appearance == AvatarAppearance.CIRCLE) {
                    layoutParams.topMargin = size.userIndicatorMargin(context)
                    layoutParams.rightMargin = size.userIndicatorMargin(context)
                }
            }
        }

        presenceIndicator.layoutParams.let { layoutParams ->
            if (layoutParams is MarginLayoutParams) {
                layoutParams.bottomMargin = size.userIndicatorMargin(context)
                layoutParams.rightMargin = size.userIndicatorMargin(context)
            }
        }

        // Margins are written before super.onLayout so the FrameLayout places the indicators with
        // them in this same pass.
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Use this API if the avatar view is intended to represent a user.
     */
    @JvmOverloads
    fun setUserAvatar(
        avatarUrl: String?,
        @DrawableRes defaultResource: Int = DEFAULT_AVATAR_RESOURCE,
        requestListener: ((Result<Drawable>) -> Unit)? = null
    ) {
        appearance = AvatarAppearance.CIRCLE
        loadAvatar(avatarUrl.toUri(), defaultResource, requestListener)
    }

    /**
     * Use this API if the avatar view is intended to represent other items (groups of users,
     * applications, etc.)
     */
    @JvmOverloads
    fun setContainerAvatar(
        avatarUrl: String?,
        @DrawableRes defaultResource: Int = DEFAULT_CONTAINER_RESOURCE,
        requestListener: ((Result<Drawable>) -> Unit)? = null
    ) {
        appearance = AvatarAppearance.ROUNDED_RECT
        loadAvatar(avatarUrl.toUri(), defaultResource, requestListener)
    }

    @Deprecated(message = "Replaced with setUserAvatar")
    @JvmOverloads
    fun setUserAvatarUrl(avatarUrl: String?, requestListener: (AvatarResponse) -> Unit = {}) {
        appearance = AvatarAppearance.CIRCLE
        setUserAvatarUrl(avatarUrl, DEFAULT_AVATAR_RESOURCE, requestListener)
    }

    @Deprecated(message = "Replaced with setUserAvatar")
    fun setUserAvatarUrl(
        avatarUrl: String?,
        @DrawableRes defaultResource: Int,
        requestListener: (AvatarResponse) -> Unit
    ) {
        appearance = AvatarAppearance.CIRCLE
        setAvatarUrl(avatarUrl.toUri(), defaultResource, requestListener)
    }

    @Deprecated(message = "Replaced with setContainerAvatar")
    @JvmOverloads
    fun setContainerAvatarUrl(
         avatarUrl: String?,
         @DrawableRes defaultResource: Int = DEFAULT_CONTAINER_RESOURCE,
         requestListener: (AvatarResponse) -> Unit = {}
    ) {
        appearance = AvatarAppearance.ROUNDED_RECT
        setAvatarUrl(avatarUrl.toUri(), defaultResource, requestListener)
    }

    /**
     * Applies given parameters to the avatar image view.
     * Uses the [appearance] to determine the transformations to be applied to the image.
     * @param avatarUrl url to get the image from
     * @param requestListener the provided listener gives you the resulting response.
     * @param defaultResource the image to load on failure or until your actual image loads
     */
    private fun setAvatarUrl(
        avatarUrl: Uri,
        @DrawableRes defaultResource: Int,
        requestListener: ((AvatarResponse) -> Unit)? = null
    ) {
        // This adapts the loader's Result to the deprecated AvatarResponse callback. A null
        // listener stays null, so the loader gets no callback.
        val listener = requestListener?.let { listener ->
            { result: Result<Drawable> ->
                when (result) {
                    is Result.Success<Drawable> -> listener(AvatarResponse.SuccessfulDrawable(result.value))
                    is Result.Error -> listener(AvatarResponse.Error(result.cause))
                }
            }
        }
        loadAvatar(avatarUrl, defaultResource, listener)
    }

    private fun loadAvatar(
        avatarUrl: Uri,
        @DrawableRes defaultResource: Int,
        imageLoaderListener: ((Result<Drawable>) -> Unit)?,
    ) {
        // These are kept so the size setter can repeat the load with the same URL and placeholder.
        this.avatarUrl = avatarUrl
        this.defaultAvatarResource = defaultResource
        // The logged URL is the one actually requested, including the "s" size parameter.
        Sawyer.unsafe.d(AVATAR_LOG_TAG, "setting avatar image url to ${getUrlWithSize()}")

        // The transformation depends on appearance, so every public setter assigns appearance
        // before it gets here.
        when (appearance) {
            AvatarAppearance.CIRCLE -> {
                avatarImageView.load(
                    model = ImageModel.URL(getUrlWithSize().toString()),
                    placeholder = Placeholder.FromResource(defaultResource),
                    transformation = Transformation.Circular,
                    function = imageLoaderListener,
                )
            }
            AvatarAppearance.ROUNDED_RECT -> {
                avatarImageView.load(
                    model = ImageModel.URL(getUrlWithSize().toString()),
                    placeholder = Placeholder.FromResource(defaultResource),
                    transformation = Transformation.RoundedCorners(context.resolveDimen(6F)),
                    function = imageLoaderListener,
                )
            }
        }
    }

    /**
     * Applies given drawable resource to the avatar image view.
     * Call-site is responsible for supplying drawable in correct size.
     *
     * Uses the [imageResource] to set the image.
     *
     * @param imageResource the image resource to load
     */
    fun setUserAvatarResource(@DrawableRes imageResource: Int) {
        appearance = AvatarAppearance.CIRCLE
        setAvatarResource(imageResource)
    }

    fun setContainerAvatarResource(@DrawableRes imageResource: Int) {
        appearance = AvatarAppearance.ROUNDED_RECT
        setAvatarResource(imageResource)
    }

    private fun setAvatarResource(@DrawableRes imageResource: Int) {
        // Clearing the URL stops a later size change from reloading a previous URL over this
        // resource.
        avatarUrl = Uri.EMPTY
        defaultAvatarResource = imageResource

        when (appearance) {
            AvatarAppearance.CIRCLE -> {
                avatarImageView.load(
                    model = ImageModel.Resource(
                        resource = imageResource,
                    ),
                    transformation = Transformation.Circular,
                )
            }
            AvatarAppearance.ROUNDED_RECT -> {
                avatarImageView.load(
                    model = ImageModel.Resource(
                        resource = imageResource,
                    ),
                    transformation = Transformation.RoundedCorners(context.resolveDimen(6F)),
                )
            }
        }
    }

    @JvmOverloads
    fun setPresence(presence: Presence, animateTransition: Boolean = false) {
        // Presence is shown only for CIRCLE avatars. Otherwise it is forced to NONE, so a stale
        // value cannot remain visible.
        if (isUserAvatar()) {
            presenceIndicator.setPresence(presence, animateTransition)
        } else {
            Sawyer.safe.d(
                AVATAR_LOG_TAG,
                "Attempting to set presence on a container avatar, ignoring -" +
                    " set appearance to ROUNDED_RECT first"
            )

            // ensure that presence is NONE
            presenceIndicator.setPresence(Presence.NONE)
        }
    }

    fun getPresence(): Presence = presenceIndicator.presence

    @JvmOverloads
    fun setStatus(status: Status, animateTransition: Boolean = false) =
        statusIndicator.setStatus(status, animateTransition)

    fun getStatus(): Status = statusIndicator.status

    /**
     * Sets the border color of this avatar and all its children.
     */
    fun setBorderColorRes(@ColorRes borderColor: Int) {
        // The color is resolved against the current theme before it is passed to the background
        // and the indicators.
        borderBackground.setColor(resources.getColor(borderColor, context.theme))
        presenceIndicator.setBorderColorRes(borderColor)
        statusIndicator.setBorderColorRes(borderColor)
    }

    /**
     * Sets the border color of this avatar and all its children.
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        borderBackground.setColor(borderColor)
        presenceIndicator.setBorderColor(borderColor)
        statusIndicator.setBorderColor(borderColor)
    }

    /**
     * Adds the size query parameter to the url, if necessary.
     */
    private fun getUrlWithSize(): Uri = avatarUrl
        .replaceOrAppendQueryParameter("s", size.resolvedSize(context).toString())

    /**
     * Utility extension to convert a string to a Uri, defaulting to Uri.EMPTY.
     */
    private fun String?.toUri() = this?.let { Uri.parse(it) } ?: Uri.EMPTY

    private fun isUserAvatar() = appearance == AvatarAppearance.CIRCLE
}
