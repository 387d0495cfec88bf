/*
 * Renders `<img>` as an inline drawable. The configured image getter resolves the src, and the
 * drawable gets its intrinsic size if it has empty bounds. One placeholder character then carries
 * an ImageSpan, or a ClickableImageSpan when the config says the tag is clickable. Closing tags, a
 * null config or attributes, and images without a drawable are consumed with no output.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableImageSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Puts the drawable that the image getter gives for an {@code <img>}'s source in the text, clickable when the
 * config says so; an image without a drawable is left out.
 */
public class ImageTagHandler implements AtlasHtml.TagHandler {

    /**
     * The Unicode object-replacement character, which is the single placeholder the image span
     * covers.
     */
    private static final String OBJECT_REPLACEMENT = "\uFFFC";

    private final AtlasHtml.ImageConfig config;

    public ImageTagHandler(AtlasHtml.ImageConfig config) {
        this.config = config;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        if (!"img".equalsIgnoreCase(tag)) {
            return false;
        }
        // Only the opening tag inserts anything, but returning true still keeps every img tag from
        // the other handlers.
        if (!opening || config == null || attrs == null) {
            return true;
        }
        AtlasHtml.ImageGetter getter = config.getImageGetter();
        String source = attrs.getValue("src");
        Drawable drawable = getter == null ? null : getter.getDrawable(source, attrs);
        if (drawable == null) {
            return true;
        }
        // Empty bounds would draw nothing, so the intrinsic size is used, e.g. bounds 0, 0, 48, 48
        // for a 48 by 48 drawable.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        int start = output.length();
        output.append(OBJECT_REPLACEMENT);
        Object span = config.isClickable(tag, attrs)
                ? new ClickableImageSpan(drawable, source, config.getImageClickListener())
                : new ImageSpan(drawable, source == null ? "" : source);
        output.setSpan(span, start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }
}
