/*
 * Null-safe checks on MediaFile and its artifacts, used to decide whether a file can be shown,
 * previewed or treated as an original. Each check returns false rather than throwing when given
 * null, and the checks build on each other: hasArtifact relies on hasArtifacts and
 * canFetchArtifact. The class also formats sizes for display and converts a MediaFile to and from
 * JSON with Gson.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.content.Context;
import android.text.format.Formatter;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;
import com.google.gson.Gson;

import java.util.Locale;

public class MediaFileUtils {

  public static boolean hasMimeType(MediaFile mediaFile) {
    // A null or empty mime type both count as missing, so "" returns false.
    return mediaFile != null && mediaFile.getMimeType() != null && !mediaFile.getMimeType().isEmpty();
  }

  public static boolean hasName(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getName() != null && !mediaFile.getName().isEmpty();
  }

  public static boolean hasSize(MediaFile mediaFile) {
    // Zero or negative sizes are treated as unknown.
    return mediaFile != null && mediaFile.getSize() > 0;
  }

  /**
   * An artifact is fetchable only if it has a non-empty name and URL and its own status is
   * SUCCEEDED. A PENDING artifact with a URL still returns false.
   */
  public static boolean canFetchArtifact(MediaFile.Artifact artifact) {
    return artifact != null
            && artifact.getName() != null && !artifact.getName().isEmpty()
            && artifact.getUrl() != null && !artifact.getUrl().isEmpty()
            && artifact.getMediaStatus() == MediaStatus.SUCCEEDED;
  }

  public static boolean hasArtifacts(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getArtifacts() != null && mediaFile.getArtifacts().size() > 0;
  }

  public static boolean hasArtifact(MediaFile mediaFile, String artifactName) {
    if (!hasArtifacts(mediaFile)) return false;

    // The lookup result is null-checked here, so only a missing artifact, not a failing lookup,
    // yields false.
    MediaFile.Artifact artifact = mediaFile.getArtifact(artifactName);
    if (artifact == null) return false;

    return canFetchArtifact(artifact);
  }

  public static String getFileSizeAsString(Context context, MediaFile mediaFile) {
    // A size of 0 returns null instead of a formatted "0 B", so callers can hide the label.
    if (context == null || mediaFile == null || mediaFile.getSize() == 0) return null;

    return getFileSizeAsString(context, mediaFile.getSize());
  }

  public static String getFileSizeAsString(Context context, long size) {
    String formattedFileSize = Formatter.formatShortFileSize(context, size);
    // Uppercases with a fixed locale so the result does not vary with the device language; for
    // example, "1.5 kB" becomes "1.5 KB".
    return formattedFileSize.toUpperCase(Locale.US);
  }

  /**
   * Requires the whole file to have finished processing, and then any one of the listed image,
   * thumbnail or poster artifacts to be fetchable. Evaluation stops at the first match.
   */
  public static boolean canLoadImage(MediaFile mediaFile) {
    return hasProcessingSuccess(mediaFile) &&
            (hasArtifact(mediaFile, "image.jpg")
                    || hasArtifact(mediaFile, "image.png")
                    || hasArtifact(mediaFile, "thumb_320.jpg")
                    || hasArtifact(mediaFile, "thumb_120.jpg")
                    || hasArtifact(mediaFile, "thumb_large.jpg")
                    || hasArtifact(mediaFile, "thumb.jpg")
                    || hasArtifact(mediaFile, "poster_640.jpg")
                    || hasArtifact(mediaFile, "poster.jpg"));
  }

  public static boolean hasProcessingSuccess(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaStatus() != null && mediaFile.getMediaStatus() == MediaStatus.SUCCEEDED;
  }

  public static boolean hasMediaType(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaType() != null;
  }

  public static boolean isImage(MediaFile mediaFile) {
    // Uses the server-assigned media type, not the mime string, so a file with only a mime type
    // returns false.
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.IMAGE;
  }

  public static boolean isAudioVideo(MediaFile mediaFile) {
    return isVideo(mediaFile) || isAudio(mediaFile);
  }

  public static boolean isVideo(MediaFile mediaFile) {
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.VIDEO;
  }

  public static boolean isAudio(MediaFile mediaFile) {
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.AUDIO;
  }

  public static boolean isGif(MediaFile mediaFile) {
    // Needs both the IMAGE media type and an exact, case-sensitive "image/gif" mime type.
    return isImage(mediaFile) && hasMimeType(mediaFile) && mediaFile.getMimeType().equals("image/gif");
  }

  /**
   * Unlike canLoadImage, this does not check the file's overall processing status, only an id and
   * one fetchable artifact.
   */
  public static boolean hasThumbnailArtifact(MediaFile mediaFile) {
    return MediaItemUtils.hasId(mediaFile)
            && hasArtifacts(mediaFile)
            && (hasArtifact(mediaFile, "thumb_320.jpg")
            || hasArtifact(mediaFile, "thumb_120.jpg")
            || hasArtifact(mediaFile, "thumb_large.jpg")
            || hasArtifact(mediaFile, "thumb.jpg")
            || hasArtifact(mediaFile, "poster_640.jpg")
            || hasArtifact(mediaFile, "poster.jpg")
            || hasArtifact(mediaFile, "image.png")
            || hasArtifact(mediaFile, "image.jpg"));
  }

  /**
   * All five conditions must hold. The endpoint choice depends on tenantSignedUrls, so the same
   * file can pass with one flag value and fail with the other.
   */
  public static boolean canBeViewed(MediaFile mediaFile, boolean tenantSignedUrls) {
    return MediaItemUtils.hasId(mediaFile)
            && hasName(mediaFile)
            && mediaFile.getConvertedArtifactMimeType() != null
            && hasMediaType(mediaFile)
            && mediaFile.getPreferredViewableEndpoint(tenantSignedUrls) != null;
  }

  public static boolean shouldUseAsOriginal(MediaFile mediaFile) {
    // GIF and PDF files are treated as originals, so the source file is used instead of a
    // converted artifact.
    return hasMimeType(mediaFile) && (mediaFile.getMimeType().equals("image/gif") || mediaFile.getMimeType().equals("application/pdf"));
  }

  public static String mediaFileToJson(MediaFile mediaFile) {
    // Each call creates a new default Gson, so no custom adapters apply. mediaFileFromJson reads
    // this output back with the same default settings.
    Gson gson = new Gson();
    return gson.toJson(mediaFile);
  }

  public static MediaFile mediaFileFromJson(String mediaFileJson) {
    Gson gson = new Gson();
    return gson.fromJson(mediaFileJson, MediaFile.class);
  }

  public static boolean hasMediaStatus(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaStatus() != null;
  }
}
