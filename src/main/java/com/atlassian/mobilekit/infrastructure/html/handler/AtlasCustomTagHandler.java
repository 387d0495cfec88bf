/*
 * Turns a set of inline HTML tags into Android text spans during conversion. Each opening tag
 * passes a new marker object to SpanMarks.start, and the matching closing tag passes that marker's
 * class and the real spans to SpanMarks.end. Tags are compared in lower case, and true is returned
 * only for the tags handled here.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.Color;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * The inline styles that Android's own HTML conversion lacks: struck text ({@code <del>}, {@code <s>},
 * {@code <strike>}), inserted text ({@code <ins>}), highlighted text ({@code <mark>}), superscript and subscript.
 */
public class AtlasCustomTagHandler implements AtlasHtml.TagHandler {

    /**
     * The fixed background colour of marked text.
     */
    private static final int HIGHLIGHT = Color.parseColor("#FFF0B3");

    /**
     * The marker classes carry no data; each tag family has its own, so the closing call can name
     * which kind of mark it ends.
     */
    private static final class Strike {
    }

    private static final class Insert {
    }

    private static final class Highlight {
    }

    private static final class Super {
    }

    private static final class Sub {
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        switch (name) {
            case "del":
            case "s":
            case "strike":
                if (opening) {
                    // All three struck-text tags share the Strike marker class.
                    SpanMarks.start(output, new Strike());
                } else {
                    SpanMarks.end(output, Strike.class, new StrikethroughSpan());
                }
                return true;
            case "ins":
                if (opening) {
                    SpanMarks.start(output, new Insert());
                } else {
                    SpanMarks.end(output, Insert.class, new UnderlineSpan());
                }
                return true;
            case "mark":
                if (opening) {
                    SpanMarks.start(output, new Highlight());
                } else {
                    SpanMarks.end(output, Highlight.class, new BackgroundColorSpan(HIGHLIGHT));
                }
                return true;
            case "sup":
                if (opening) {
                    SpanMarks.start(output, new Super());
                } else {
                    // Superscript also shrinks the text to 0.8 of its surrounding size, and
                    // subscript does the same.
                    SpanMarks.end(output, Super.class, new SuperscriptSpan(), new RelativeSizeSpan(0.8f));
                }
                return true;
            case "sub":
                if (opening) {
                    SpanMarks.start(output, new Sub());
                } else {
                    SpanMarks.end(output, Sub.class, new SubscriptSpan(), new RelativeSizeSpan(0.8f));
                }
                return true;
            default:
                // False reports the tag as not handled here.
                return false;
        }
    }
}
