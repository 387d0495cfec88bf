/*
 * Flattens HTML tables into text. Each row goes on its own line, every cell after the first is
 * preceded by the separator, and th cells are made bold through a marker span. One
 * HorizontallyScrollingSpan covers the whole table. Row state is a single flag on the instance, so
 * a nested table shares it with the outer one.
 */
package com.atlassian.mobilekit.infrastructure.html.handler;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StyleSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.util.SpanMarks;
import com.atlassian.mobilekit.module.atlaskit.staging.TableConfig;
import com.atlassian.mobilekit.module.atlaskit.staging.span.HorizontallyScrollingSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Writes a table a row a line, its cells joined by the configured separator and its header cells in bold; the whole
 * table is marked with a {@link HorizontallyScrollingSpan}, so that a view may scroll it sideways instead of
 * wrapping its rows.
 */
public class TableTagHandler implements AtlasHtml.TagHandler {

    /**
     * Four spaces, used when there is no config or the config gives no separator.
     */
    private static final String DEFAULT_SEPARATOR = "    ";

    private final TableConfig config;
    /**
     * Set when a tr opens and cleared by the first cell, so separators fall only between cells:
     * cells A, B and C read "A sep B sep C".
     */
    private boolean firstCellOfRow;

    public TableTagHandler(TableConfig config) {
        this.config = config;
    }

    private static final class Table {
    }

    private static final class HeaderCell {
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        switch (name) {
            case "table":
                if (opening) {
                    SpanMarks.ensureNewLine(output);
                    SpanMarks.start(output, new Table());
                } else {
                    // The newline is added before the mark closes, so the span takes in the last
                    // row's line break.
                    SpanMarks.ensureNewLine(output);
                    SpanMarks.end(output, Table.class, new HorizontallyScrollingSpan());
                }
                return true;
            case "thead":
            case "tbody":
            case "tfoot":
            case "colgroup":
            case "col":
                // Grouping tags are consumed with no output, and rows and cells carry the layout.
                return true;
            case "tr":
                if (opening) {
                    SpanMarks.ensureNewLine(output);
                    firstCellOfRow = true;
                } else {
                    SpanMarks.ensureNewLine(output);
                }
                return true;
            case "td":
            case "th":
                if (opening) {
                    if (!firstCellOfRow) {
                        output.append(separator());
                    }
                    firstCellOfRow = false;
                    if ("th".equals(name)) {
                        SpanMarks.start(output, new HeaderCell());
                    }
                } else if ("th".equals(name)) {
                    SpanMarks.end(output, HeaderCell.class, new StyleSpan(Typeface.BOLD));
                }
                return true;
            default:
                // Other tags return false, so the text and formatting inside cells still reach the
                // other handlers.
                return false;
        }
    }

    private String separator() {
        String separator = config == null ? null : config.getCellSeparator();
        return separator == null ? DEFAULT_SEPARATOR : separator;
    }
}
