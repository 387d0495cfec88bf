/*
 * Lays out ul and ol lists with a stack of open lists. Each li starts on a fresh line, sets a
 * marker and writes its bullet or number. On close, the li gets a paragraph LeadingMarginSpan
 * sized by its nesting below the enclosing item. Ordered lists count their items in their stack
 * entry. The stack lives on the instance, so list state carries from call to call.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.LeadingMarginSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Bulleted ({@code <ul>}) and numbered ({@code <ol>}) lists, nested ones indented one step further: each
 * {@code <li>} starts a new line with its bullet or number.
 */
public class ListTagHandler implements AtlasHtml.TagHandler {

    private static final int INDENT_PX = 40;

    /**
     * The open lists, innermost first; the count is the number of the next item, or -1 for a bulleted list.
     */
    private final Deque<int[]> lists = new ArrayDeque<>();

    /**
     * Marker holding the item's nesting depth, which a nested item reads back at close to find its
     * base depth.
     */
    private static final class Item {
        final int depth;

        Item(int depth) {
            this.depth = depth;
        }
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        if ("ul".equals(name) || "ol".equals(name)) {
            if (opening) {
                SpanMarks.ensureNewLine(output);
                // A one-element array lets the counter be bumped in place through peek. An ol
                // starts at 1, and a ul uses -1 to mean bullets.
                lists.push(new int[]{"ol".equals(name) ? 1 : -1});
            } else {
                if (!lists.isEmpty()) {
                    lists.pop();
                }
                SpanMarks.ensureNewLine(output);
            }
            return true;
        }
        if ("li".equals(name)) {
            if (opening) {
                SpanMarks.ensureNewLine(output);
                // An li outside any list is treated as depth 1.
                int depth = Math.max(lists.size(), 1);
                int[] list = lists.peek();
                String marker;
                if (list != null && list[0] > 0) {
                    marker = list[0] + ". ";
                    list[0]++;
                } else {
                    // Odd depths get a filled bullet and even depths a hollow one, e.g. depths 1
                    // and 3 filled, depth 2 hollow.
                    marker = depth % 2 == 1 ? "\u2022 " : "\u25E6 ";
                }
                SpanMarks.start(output, new Item(depth));
                output.append(marker);
            } else {
                int depth = Math.max(lists.size(), 1);
                Item item = SpanMarks.last(output, Item.class);
                if (item != null) {
                    int start = output.getSpanStart(item);
                    // The item's own mark is removed first, so the next lookup finds the enclosing
                    // item, if there is one.
                    output.removeSpan(item);
                    Item enclosing = SpanMarks.last(output, Item.class);
                    int baseDepth = enclosing != null ? enclosing.depth : 1;
                    SpanMarks.ensureNewLine(output);
                    int end = output.length();
                    if (start < end) {
                        // The indent is relative to the enclosing item. A depth-2 item inside a
                        // depth-1 item gets 40 * (2 - 1) = 40 px, and a top-level item gets 0. The
                        // outer item's span, which covers the nested text too, then adds its own
                        // margin instead of having it counted twice.
                        output.setSpan(new LeadingMarginSpan.Standard(INDENT_PX * (depth - baseDepth)), start, end,
                                Spannable.SPAN_PARAGRAPH);
                    }
                }
            }
            return true;
        }
        return false;
    }
}
