/*
 * Produces the temporary img tag shown while an image uploads. The given id becomes the element id
 * that ImageTagReplacer later looks up to swap in the final tag. The pe-uploading class is added
 * alongside confluence-embedded-image.
 */
package com.atlassian.android.confluence.core.common.ui.page.media;

public class TemporaryImageTagCreator {
    public static final String IMAGE_UPLOADING_CLASS = "pe-uploading";

    /**
     * Build a temporary Confluence IMG tag for an image that is being uploaded
     *
     * @param id           Id of the HTML IMG tag
     * @param src          src of the image, also used as the Confluence image src
     * @param title        title of the image
     * @param imageHeight  Confluence image height
     * @param imageWidth   Confluence image width
     * @return HTML for a Confluence image media tag
     */
    public static String getHtml(String id, String src, String title, long imageHeight, long imageWidth) {
        // %1s is an ordinary %s with width 1, so strings print unchanged. src fills both src and
        // data-image-src, and the content type is always image/jpeg. Height comes before width:
        // 480 and 640 give data-image-height="480" data-image-width="640".
        return String.format(
                "<img " +
                        "id=\"%1s\"" +
                        "class=\"confluence-embedded-image %2s\" " +
                        "src=\"%3s\" " +
                        "data-image-src=\"%4s\" " +
                        "data-linked-resource-type=\"attachment\" " +
                        "data-linked-resource-content-type=\"image/jpeg\" " +
                        "title=\"%5s\" " +
                        "data-image-height=\"%6d\" " +
                        "data-image-width=\"%7d\">",
                id, IMAGE_UPLOADING_CLASS, src, src, title, imageHeight, imageWidth);
    }
}
