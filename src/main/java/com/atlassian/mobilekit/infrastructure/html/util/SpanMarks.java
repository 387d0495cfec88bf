package com.atlassian.mobilekit.infrastructure.html.util;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;

/**
 * Marks where an element opened, so that its closing tag can style the text written in between.
 */
public final class SpanMarks {

    private SpanMarks() {
    }

    /**
     * Marks the current end of {@code text} with {@code mark}.
     */
    public static void start(Editable text, Object mark) {
        int length = text.length();
        text.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK);
    }

    /**
     * The last mark of the given type, or null when there is none.
     */
    public static <T> T last(Spanned text, Class<T> kind) {
        T[] marks = text.getSpans(0, text.length(), kind);
        return marks.length == 0 ? null : marks[marks.length - 1];
    }

    /**
     * Removes the last mark of the given type and styles the text from it to the end with {@code spans}; an empty
     * range gets no style.
     */
    public static <T> T end(Editable text, Class<T> kind, Object... spans) {
        T mark = last(text, kind);
        if (mark == null) {
            return null;
        }
        int start = text.getSpanStart(mark);
        text.removeSpan(mark);
        int end = text.length();
        if (start != end) {
            for (Object span : spans) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return mark;
    }

    /**
     * Ends the text with a line break unless it is empty or already ends with one.
     */
    public static void ensureNewLine(Editable text) {
        int length = text.length();
        if (length > 0 && text.charAt(length - 1) != '\n') {
            text.append('\n');
        }
    }

    /**
     * Ends the text with an empty line (two line breaks) unless it is empty or already does.
     */
    public static void ensureParagraphBreak(Editable text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        if (text.charAt(length - 1) != '\n') {
            text.append("\n\n");
        } else if (length < 2 || text.charAt(length - 2) != '\n') {
            text.append('\n');
        }
    }
}
