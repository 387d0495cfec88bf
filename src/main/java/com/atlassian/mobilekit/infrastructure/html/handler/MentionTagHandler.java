/*
 * Claims only the `<a>` tags whose class attribute contains the configured mention class, and
 * marks where they open. At the close, it replaces that mark with a MentionSpan over the link
 * text. Returning false for other links leaves them to another handler. A click on the span hands
 * the saved handle to whichever mention click listener the config holds at that moment.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.view.View;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;
import com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Turns a link whose class holds the mention class (e.g. {@code <a class="user-hover" rel="jsmith">}) into a
 * {@link MentionSpan} for the user named by the handle attribute. Other links are left to the next handler.
 */
public class MentionTagHandler implements AtlasHtml.TagHandler {

    private final AtlasHtml.MentionConfig config;

    public MentionTagHandler(AtlasHtml.MentionConfig config) {
        this.config = config;
    }

    private static final class Mention {
        private final String handle;

        private Mention(String handle) {
            this.handle = handle;
        }
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        if (!"a".equalsIgnoreCase(tag)) {
            return false;
        }
        if (opening) {
            String clazz = attrs == null ? null : attrs.getValue("class");
            String mentionClass = config.getMentionClass();
            // This is a substring match: a class of "user-hover active" matches a mention class of
            // "user-hover". The config must be non-null here.
            if (clazz == null || mentionClass == null || !clazz.contains(mentionClass)) {
                return false;
            }
            SpanMarks.start(output, new Mention(attrs.getValue(config.getMentionHandleAttribute())));
            return true;
        }
        Mention mention = SpanMarks.last(output, Mention.class);
        // With no open mention mark, this `</a>` closes a plain link, so it is passed on.
        if (mention == null) {
            return false;
        }
        final String handle = mention.handle;
        final AtlasHtml.MentionConfig mentionConfig = config;
        SpanMarks.end(output, Mention.class, new MentionSpan(config.getContext(), config.isSelf(handle), true) {
            @Override
            public void onClick(View view) {
                // The listener is fetched at click time rather than when the span is built, so a
                // listener set later still receives clicks. A null handle makes the click do
                // nothing.
                MentionSpan.OnMentionClickListener listener = mentionConfig.getMentionClickListener();
                if (listener != null && handle != null) {
                    listener.onMentionClick(handle);
                }
            }
        });
        return true;
    }
}
