/*
 * Gives `<code>`, `<tt>` and `<pre>` text a monospace TypefaceSpan. It drops a marker span where
 * the element opens and, at the close, replaces it with the typeface over the text written since.
 * Returning true claims the tag, and false lets other handlers see it. Pre blocks also get a line
 * of their own.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.text.style.TypefaceSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Writes {@code <code>}, {@code <tt>} and {@code <pre>} in a monospace font; a {@code <pre>} block stands on its own
 * lines.
 */
public class CodeTagHandler implements AtlasHtml.TagHandler {

    /**
     * Code and Pre are separate marker classes because SpanMarks.end looks marks up by class, so a
     * `</code>` inside a `<pre>` never closes the Pre mark.
     */
    private static final class Code {
    }

    private static final class Pre {
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        if ("code".equalsIgnoreCase(tag) || "tt".equalsIgnoreCase(tag)) {
            if (opening) {
                SpanMarks.start(output, new Code());
            } else {
                SpanMarks.end(output, Code.class, new TypefaceSpan("monospace"));
            }
            return true;
        }
        if ("pre".equalsIgnoreCase(tag)) {
            if (opening) {
                SpanMarks.ensureNewLine(output);
                SpanMarks.start(output, new Pre());
            } else {
                SpanMarks.end(output, Pre.class, new TypefaceSpan("monospace"));
                SpanMarks.ensureNewLine(output);
            }
            return true;
        }
        return false;
    }
}
