/*
 * Renders HTML markup in a text view. Conversion goes through AtlasHtml with a fixed set of tag
 * handlers, images come from a GlideImageGetter bound to the site's base URL, and mentions use the
 * signed-in account's profile name. Injected fields are filled in the constructor before the image
 * getter is built, because building it reads the site. After each text change, the view decides
 * from the new text's spans whether to scroll horizontally. If conversion fails, the platform Html
 * parser renders the text, and the raw text is shown if that also fails.
 */
package com.atlassian.android.confluence.core.common.view.markup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.atlassian.android.confluence.core.app.ConfluenceApp;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.MarkupView;
import com.atlassian.mobilekit.infrastructure.html.handler.AtlasCustomTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.CodeTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.DefaultTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ImageTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ListTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.MentionTagHandler;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.atlaskit.staging.span.HorizontallyScrollingSpan;

import javax.inject.Inject;

import org.xml.sax.helpers.AttributesImpl;

public class ConfluenceMarkupView extends MarkupView implements Html.ImageGetter {

    private static final String TAG = ConfluenceMarkupView.class.getSimpleName();

    private static final String MENTION_CLASS = "user-mention";

    private static final String MENTION_HANDLE_ATTR = "";

    /**
     * Filled by dependency injection in the constructor, and package-visible so the generated
     * members injector can assign it directly.
     */
    @Inject Site site;
    @Inject SignedInAuthAccountProvider accountProvider;

    /**
     * Recomputed on every text change, and false until text with a full-length horizontal
     * scrolling span is set.
     */
    private boolean allowHorizontalScrolling = false;

    /**
     * Built once per view, with this view as the drawable callback for images that finish loading
     * later.
     */
    private final GlideImageGetter imageGetter;

    public ConfluenceMarkupView(Context context) {
        this(context, null);
    }

    public ConfluenceMarkupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfluenceMarkupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the next line, which dereferences the injected site.
        ConfluenceApp.accountComponent().inject(this);
        imageGetter = new GlideImageGetter(site.getBaseUrl(), getContext(), this);
    }

    @Override
    public boolean convertAsynchronously() {
        return true;
    }

    @Override
    public String getMentionClass() {
        return MENTION_CLASS;
    }

    @Override
    public String getMentionHandleAttribute() {
        return MENTION_HANDLE_ATTR;
    }

    @Override
    public String getUserHandle() {
        // Reads whichever account the provider returns at call time, so it follows the current
        // sign-in.
        return accountProvider.get().getProfile().name;
    }

    @Override
    public AtlasHtml.ImageGetter getImageGetter() {
        return imageGetter;
    }

    @Override
    public Drawable getDrawable(String url) {
        // Html.ImageGetter entry, used by the fallback conversion; no tag attributes exist here,
        // so an empty set is passed and the image takes the small default size.
        return imageGetter.getDrawable(url, new AttributesImpl());
    }


    @Override
    protected boolean allowHorizontalScrolling() {
        return allowHorizontalScrolling;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text instanceof Spanned) {
            final Spanned sp = (Spanned) text;
            final Object[] hsSpans = sp.getSpans(0, sp.length(), HorizontallyScrollingSpan.class);
            // True only when exactly one span covers the whole text. For text of length 40, one
            // span over 0 to 40 enables scrolling, while one over 0 to 20, or two spans, disables
            // it.
            allowHorizontalScrolling =
                    (hsSpans.length == 1
                            && sp.getSpanStart(hsSpans[0]) == 0
                            && sp.getSpanEnd(hsSpans[0]) == sp.length());
        } else {
            // Text without spans never scrolls horizontally.
            allowHorizontalScrolling = false;
        }
        setHorizontallyScrolling(allowHorizontalScrolling);
    }

    @Override
    protected Spanned convertFromHtml(CharSequence htmlString) {
        // Each call builds new handler instances, and the mention, image and default handlers are
        // given this view.
        return AtlasHtml.convertHtml(htmlString.toString(),
                new CodeTagHandler(),
                new MentionTagHandler(this),
                new AtlasCustomTagHandler(),
                new ListTagHandler(),
                new ImageTagHandler(this),
                new DefaultTagHandler(this));
    }

    @Override
    protected CharSequence getPlaceholderText(CharSequence placeholderText, TextView.BufferType type) {
        return null;
    }

    @Override
    protected CharSequence getConversionErrorText(CharSequence text, TextView.BufferType bufferType) {
        try {
            // Uses the platform parser with this view as image getter, so images go through
            // getDrawable above; no tag handler is supplied.
            return Html.fromHtml(text.toString(), this, null);
        } catch (Throwable throwable) {
            Sawyer.safe.wtf(TAG, null, "getConversionErrorText(), html fallback failed");
            return text;
        }
    }
}
