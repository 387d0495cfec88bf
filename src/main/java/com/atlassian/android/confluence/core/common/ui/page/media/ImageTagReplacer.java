/*
 * Turns editor HTML that still holds upload placeholders into final page HTML. For each
 * attachment, it replaces the element whose id equals the attachment's upload key with the first
 * img in the attachment's own HTML. Attachments without a matching placeholder have their whole
 * snippet appended to the body. Snippets with no img are logged and skipped, and their placeholder
 * is left in place.
 */
package com.atlassian.android.confluence.core.common.ui.page.media;

import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ImageTagReplacer {
    public static final String TAG = "ImageTagReplacer";

    /**
     * Process the raw HTML for a Confluence page, and replace the temporary IMG tags created by
     * {@link TemporaryImageTagCreator#getHtml(String, String, String, long, long)} with the correct "final" IMG
     * tags contained in the given pageAttachments.
     *
     * <p/>
     * This will depend on pages attachments having a non-null uploadKey, which is matched to the id property of the IMG
     * tag created by {@link TemporaryImageTagCreator}
     *
     * @param html             The raw HTML for the page content
     * @param pageAttachments List of PageAttachments new images and media are uploaded to
     * @return Raw HTML where temporary IMG tags are replaced with the correct "final" IMG tags
     */
    public String processPageAttachments(String html, List<PageAttachment> pageAttachments) {
        // All replacements and appends act on this single parsed tree, which is serialized once at
        // the end.
        Document document = Jsoup.parse(html);

        for (PageAttachment pageAttachment : pageAttachments) {

            // An upload key that matches no element id falls through to the append branch.
            Element placeholderElement = document.getElementById(pageAttachment.getUploadKey());
            if (placeholderElement != null) {
                Document attachment = Jsoup.parse(pageAttachment.getHtml());
                // Only the first img is kept; any other markup in the attachment snippet is
                // dropped.
                Element imageElement = attachment.getElementsByTag("img").first();
                if (imageElement == null) {
                    Sawyer.safe.wtf(TAG, new RuntimeException("Invalid HTML snippet, cannot find any <img> tags"), "Invalid HTML snippet, cannot find any <img> tags");
                    // Skipping leaves the temporary placeholder in the output for this attachment.
                    continue;
                }
                placeholderElement.replaceWith(imageElement);
            } else {
                // We could not find the element we are looking for.
                // We'll just append this snippet to the end of the document instead.
                Sawyer.unsafe.w(TAG, "Cannot find element with id: [%1s]. Appending tag to end of document instead", pageAttachment.getUploadKey());
                // The full snippet is appended, not just its img. With two unmatched attachments,
                // both snippets follow the existing body content in list order.
                document.body().append(pageAttachment.getHtml());
            }
        }

        // Keep Jsoup from wrapping tags in new lines.
        document.outputSettings().prettyPrint(false);

        // body().html() serializes only the body's contents, leaving out the html, head and body
        // wrappers that Jsoup.parse adds even when the input was a fragment.
        return document.body().html();
    }
}
