/*
 * Turns an HTML string into a styled Spanned using the TagSoup parser with a shared HTML schema.
 * The parser reports SAX events to HtmlToSpannedConverter, which appends text to one
 * SpannableStringBuilder. The converter offers every opening and closing tag to an ordered chain
 * of TagHandlers, and the first handler that returns true ends the search. fromHtml puts any
 * caller handlers ahead of a built-in chain covering code, mentions, custom tags, lists, tables,
 * images and a default handler; the config interfaces supply those handlers with listeners,
 * drawables and mention rules. After parsing, paragraph spans are trimmed so they don't end in a
 * doubled newline.
 */
package com.atlassian.mobilekit.infrastructure.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ParagraphStyle;

import com.atlassian.mobilekit.infrastructure.html.handler.AtlasCustomTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.CodeTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.DefaultTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ImageTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.ListTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.MentionTagHandler;
import com.atlassian.mobilekit.infrastructure.html.handler.TableTagHandler;
import com.atlassian.mobilekit.infrastructure.html.util.ArrayUtils;
import com.atlassian.mobilekit.infrastructure.html.util.SimpleContentHandler;
import com.atlassian.mobilekit.module.atlaskit.staging.TableConfig;
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableImageSpan;
import com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan;
import com.atlassian.mobilekit.module.atlaskit.staging.span.OverridableUrlSpan;

import java.io.IOException;
import java.io.StringReader;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public class AtlasHtml {
    /**
     * Built once and set on every new parser in convertHtml, so each conversion doesn't have to
     * construct its own schema.
     */
    private static final HTMLSchema HTML_SCHEMA = new HTMLSchema();

    /**
     * Passed to ImageTagHandler by fromHtml; isClickable decides, from the tag and its attributes,
     * whether a given image can be clicked.
     */
    public interface ImageConfig {
        ImageGetter getImageGetter();

        ClickableImageSpan.OnImageClickListener getImageClickListener();

        boolean isClickable(String tag, Attributes attrs);
    }

    public interface LinkConfig {
        OverridableUrlSpan.OnLinkClickListener getLinkClickListener();
    }

    public interface MentionConfig {
        MentionSpan.OnMentionClickListener getMentionClickListener();

        Context getContext();

        String getMentionClass();

        String getMentionHandleAttribute();

        boolean isSelf(String userHandle);
    }

    public interface ImageGetter {
        Drawable getDrawable(String source, Attributes attrs);
    }

    /**
     * Return true to claim the tag, which stops later handlers from seeing it. On closing tags
     * attrs is null, because endElement passes null.
     */
    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Attributes attrs, Editable output, XMLReader xmlReader);
    }

    /**
     * A null tagHandlers array means only the defaults run. Otherwise the caller's handlers come
     * first, so a caller handler that returns true for a tag takes it over before any default
     * handler can.
     */
    public static Spanned fromHtml(String html, ImageConfig imageConfig, MentionConfig mentionConfig, TableConfig tableConfig, LinkConfig linkConfig, TagHandler... tagHandlers) {
        ImageConfig imageConfig2 = imageConfig;
        MentionConfig mentionConfig2 = mentionConfig;
        TableConfig tableConfig2 = tableConfig;
        LinkConfig linkConfig2 = linkConfig;
        // The order matters, because handleTag stops at the first handler that returns true.
        TagHandler[] defaultHandlers = new TagHandler[]{new CodeTagHandler(), new MentionTagHandler(mentionConfig2), new AtlasCustomTagHandler(), new ListTagHandler(), new TableTagHandler(tableConfig2), new ImageTagHandler(imageConfig2), new DefaultTagHandler(linkConfig2)};
        TagHandler[] handlers;
        if (tagHandlers != null) {
            handlers = ArrayUtils.concat(tagHandlers, defaultHandlers);
        } else {
            handlers = defaultHandlers;
        }
        return convertHtml(html, handlers);
    }

    /**
     * A new Parser is made for each call, so separate conversions share no parser state.
     */
    public static Spanned convertHtml(String html, TagHandler... handlers) {
        Parser parser = new Parser();
        try {
            // The two SAX exceptions mean the parser didn't accept the schema property; they are
            // rethrown unchecked, so callers never see checked exceptions.
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HTML_SCHEMA);
            return new HtmlToSpannedConverter(html, parser, handlers).convert();
        } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The output builder is created once in the constructor and never cleared, so each call to
     * convert appends to the same builder and returns it.
     */
    public static class HtmlToSpannedConverter extends SimpleContentHandler {
        /**
         * Depth of currently open pre tags. While it is above zero, characters keeps all
         * whitespace as it is.
         */
        private int preLevel = 0;
        private String source;
        private TagHandler[] tagHandlers;
        private XMLReader reader;
        private SpannableStringBuilder output;

        public HtmlToSpannedConverter(String source, Parser parser, TagHandler... tagHandlers) {
            this.source = source;
            this.tagHandlers = tagHandlers;
            this.output = new SpannableStringBuilder();
            this.reader = parser;
        }

        /**
         * Handlers receive the localName, not the qualified name.
         */
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            this.handleTag(localName, attributes, true);
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            this.handleTag(localName, (Attributes)null, false);
        }

        // Collapses runs of spaces and newlines into a single space outside of <pre> blocks.
        public void characters(char[] chars, int start, int length) throws SAXException {
            StringBuilder sb = new StringBuilder();

            // Only ' ' and '\n' are collapsed; tabs and other whitespace pass through. Example:
            // output ends in "a" and the chunk is "  b\n c". The first space is kept because the
            // last character is 'a', the second is dropped, then 'b' is added, the newline becomes
            // a space, the next space is dropped and 'c' is added, which appends " b c".
            for(int i = start; i < length + start; ++i) {
                char ch = chars[i];
                boolean skip;
                if ((ch == ' ' || ch == '\n') && this.preLevel == 0) {
                    char last;
                    if (sb.length() == 0) {
                        // An empty output is treated as if it ended in a newline, so whitespace at
                        // the very start of the document is dropped.
                        last = this.output.length() == 0 ? '\n' : this.output.charAt(this.output.length() - 1);
                    } else {
                        last = sb.charAt(sb.length() - 1);
                    }

                    if (last == ' ') {
                        skip = true;
                    } else {
                        skip = false;
                    }

                    // After a newline, whether in this chunk or at the end of the output, any
                    // space or newline is dropped.
                    if (last == '\n') {
                        skip = true;
                    }

                    if (skip) {
                        continue;
                    }

                    sb.append(' ');
                } else {
                    sb.append(ch);
                }
            }

            this.output.append(sb);
        }

        /**
         * The converter registers itself as the content handler before parsing. IO and SAX errors
         * are rethrown unchecked, and the paragraph trim runs only once every span has been
         * placed.
         */
        public Spanned convert() {
            this.reader.setContentHandler(this);

            try {
                this.reader.parse(new InputSource(new StringReader(this.source)));
            } catch (IOException | SAXException e) {
                throw new RuntimeException(e);
            }

            this.adjustForParagraphs(this.output);

            return this.output;
        }

        /**
         * Pre tracking runs before the handlers, so preLevel changes even when a handler claims
         * the tag. A tag that no handler claims has no further effect.
         */
        protected void handleTag(String tag, Attributes attributes, boolean opening) {
            this.checkForPreBlock(tag, opening);
            TagHandler[] tagHandlerArr = this.tagHandlers;
            int length = tagHandlerArr.length;

            for (int i = 0; i < length; i++) {
                if (tagHandlerArr[i].handleTag(opening, tag, attributes, this.output, this.reader)) {
                    return;
                }
            }
        }

        /**
         * If a paragraph span ends in two newlines, its end moves back by one. For "ab\n\n" with a
         * span [0,4), characters 3 and 2 are both newlines, so the span becomes [0,3). A span over
         * just "\n\n" at [2,4) shrinks to [2,3)… no, trace it: [3,4) shrinks to [3,3) and is
         * removed, as is any span that was already empty. The trimmed end still comes right after
         * a newline, which SPAN_PARAGRAPH needs as a paragraph boundary.
         */
        protected void adjustForParagraphs(SpannableStringBuilder spannableString) {
            int length = spannableString.length();
            ParagraphStyle[] paragraphStyles = spannableString.getSpans(0, length, ParagraphStyle.class);
            for (ParagraphStyle paragraphStyle : paragraphStyles) {
                int start = spannableString.getSpanStart(paragraphStyle);
                int end = spannableString.getSpanEnd(paragraphStyle);
                if (end - 2 >= 0 && spannableString.charAt(end - 1) == '\n' && spannableString.charAt(end - 2) == '\n') {
                    end--;
                }
                if (end == start) {
                    spannableString.removeSpan(paragraphStyle);
                } else {
                    spannableString.setSpan(paragraphStyle, start, end, Spanned.SPAN_PARAGRAPH);
                }
            }

        }

        /**
         * Matching ignores case. A closing pre without an open one is ignored, so preLevel never
         * goes below zero.
         */
        protected void checkForPreBlock(String tag, boolean opening) {
            if ("pre".equalsIgnoreCase(tag)) {
                if (opening) {
                    ++this.preLevel;
                } else if (this.preLevel > 0) {
                    --this.preLevel;
                }

            }
        }
    }
}
