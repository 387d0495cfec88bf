/*
 * Turns the common HTML tags into Android spans. Inline styles mark their start with a private
 * marker object. On the closing tag, SpanMarks.end replaces the last marker of that class with the
 * style over the text in between. Block tags add blank-line breaks around their text. A link keeps
 * its href in its marker until it closes, then becomes an OverridableUrlSpan with the configured
 * click listener.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;
import com.atlassian.mobilekit.module.atlaskit.staging.span.OverridableUrlSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * The tags that the other handlers leave: paragraphs and line breaks, headings, bold, italic, underline, quotes and
 * links. Any other tag is dropped, its text kept.
 */
public class DefaultTagHandler implements AtlasHtml.TagHandler {

    /**
     * Indexed by heading level minus one: h1 is 1.5 times normal size, and h6 stays at normal
     * size.
     */
    private static final float[] HEADING_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};

    /**
     * May be null, in which case links get a null click listener.
     */
    private final AtlasHtml.LinkConfig linkConfig;

    public DefaultTagHandler(AtlasHtml.LinkConfig linkConfig) {
        this.linkConfig = linkConfig;
    }

    private static final class Bold {
    }

    private static final class Italic {
    }

    private static final class Underline {
    }

    private static final class Quote {
    }

    /**
     * Marker holding the index into HEADING_SIZES, worked out when the heading opened.
     */
    private static final class Heading {
        private final int level;

        private Heading(int level) {
            this.level = level;
        }
    }

    /**
     * Marker carrying the href read from the opening tag, so that the closing tag can build the
     * link from it.
     */
    private static final class Link {
        private final String href;

        private Link(String href) {
            this.href = href;
        }
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        // Lower-cased once so that the switch matches tags in any case, e.g. "BR" or "Strong".
        String name = tag.toLowerCase();
        switch (name) {
            case "br":
                if (opening) {
                    output.append('\n');
                }
                return true;
            case "p":
            case "div":
                // Both the opening and the closing tag ask for the break. ensureParagraphBreak
                // only adds what is missing, so back-to-back blocks never stack more than one
                // blank line.
                SpanMarks.ensureParagraphBreak(output);
                return true;
            case "b":
            case "strong":
                style(opening, output, new Bold(), Bold.class, new StyleSpan(Typeface.BOLD));
                return true;
            case "i":
            case "em":
            case "cite":
            case "dfn":
                style(opening, output, new Italic(), Italic.class, new StyleSpan(Typeface.ITALIC));
                return true;
            case "u":
                style(opening, output, new Underline(), Underline.class, new UnderlineSpan());
                return true;
            case "blockquote":
                // On open, the break comes before the mark, which keeps earlier newlines out of
                // the quote. On close, it comes before the end, so the quote span takes in its
                // trailing break.
                SpanMarks.ensureParagraphBreak(output);
                style(opening, output, new Quote(), Quote.class, new QuoteSpan());
                return true;
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                SpanMarks.ensureParagraphBreak(output);
                if (opening) {
                    // The digit gives the index: "h3" yields '3' - '1' = 2, which picks the 1.3
                    // size.
                    SpanMarks.start(output, new Heading(name.charAt(1) - '1'));
                } else {
                    // A closing heading with no open mark finds null, gets no style and only
                    // receives the break.
                    Heading heading = SpanMarks.last(output, Heading.class);
                    if (heading != null) {
                        SpanMarks.end(output, Heading.class, new RelativeSizeSpan(HEADING_SIZES[heading.level]),
                                new StyleSpan(Typeface.BOLD));
                    }
                    SpanMarks.ensureParagraphBreak(output);
                }
                return true;
            case "a":
                if (opening) {
                    SpanMarks.start(output, new Link(attrs == null ? null : attrs.getValue("href")));
                } else {
                    Link link = SpanMarks.last(output, Link.class);
                    if (link != null) {
                        // An `<a>` without an href ends its mark with no span, so its text stays
                        // plain.
                        if (link.href == null) {
                            SpanMarks.end(output, Link.class);
                        } else {
                            SpanMarks.end(output, Link.class, new OverridableUrlSpan(link.href,
                                    linkConfig == null ? null : linkConfig.getLinkClickListener()));
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Shared open and close step. Opening sets the marker at the current end. Closing hands the
     * class to SpanMarks.end, which styles the text only if some was written in between.
     */
    private static <T> void style(boolean opening, Editable output, T mark, Class<T> kind, Object span) {
        if (opening) {
            SpanMarks.start(output, mark);
        } else {
            SpanMarks.end(output, kind, span);
        }
    }
}
