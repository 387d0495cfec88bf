/*
 * Null-safe helpers for media items. They check ids, convert between lists of
 * MediaItemConfiguration and pairs of item and collection, and pull MediaFiles out of pairs. They
 * sort lists in place by each item's order value, and map a media type or item to a type enum or a
 * placeholder drawable. The list helpers always return new ArrayLists, and the sort helpers modify
 * the list passed in. All three sort helpers compare through compareOrder, so every kind of list
 * sorts the same way.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaApiItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;
import com.atlassian.mobilekit.module.mediaservices.common.R;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaItemUtils {

  /**
   * There are two overloads because MediaItem and MediaApiItem are separate types. Both treat an
   * empty id the same as a null one.
   */
  public static boolean hasId(MediaItem mediaItem) {
    return mediaItem != null && mediaItem.getId() != null && !mediaItem.getId().isEmpty();
  }

  public static boolean hasId(MediaApiItem mediaItem) {
    return mediaItem != null && mediaItem.getId() != null && !mediaItem.getId().isEmpty();
  }

  public static List<Pair<MediaItem, MediaCollection>> getPairsFromMediaItemConfigurations(List<MediaItemConfiguration> mediaItemConfigurations) {
    List<Pair<MediaItem, MediaCollection>> pairs = new ArrayList<>();
    // Iterating a null list throws NullPointerException. An empty list yields an empty result.
    for (MediaItemConfiguration mediaItemConfiguration : mediaItemConfigurations) {
      // The pair is built with a raw constructor, so its element types go unchecked here.
      pairs.add(new Pair(mediaItemConfiguration.getMediaItem(), mediaItemConfiguration.getMediaCollection()));
    }
    return pairs;
  }

  public static List<MediaItemConfiguration> getMediaItemConfigurationsFromPairList(List<Pair<MediaItem, MediaCollection>> mediaItems) {
    List<MediaItemConfiguration> mediaItemConfigurations = new ArrayList<>();
    for (Pair<MediaItem, MediaCollection> mediaItemPair : mediaItems) {
      mediaItemConfigurations.add(new MediaItemConfiguration(mediaItemPair.first, mediaItemPair.second));
    }
    return mediaItemConfigurations;
  }

  public static List<MediaItemConfiguration> getMediaItemConfigurationsFromMediaFilePairs(List<Pair<MediaFile, MediaCollection>> mediaFiles) {
    List<MediaItemConfiguration> mediaItemConfigurations = new ArrayList<>();
    for (Pair<MediaFile, MediaCollection> mediaFilePair : mediaFiles) {
      mediaItemConfigurations.add(new MediaItemConfiguration(mediaFilePair.first, mediaFilePair.second));
    }
    return mediaItemConfigurations;
  }

  public static MediaFile getMediaFileFromMediaFilePair(Pair<MediaFile, MediaCollection> mediaFilePair) {
    // A null pair gives a null entry in the list built by getMediaFilesFromMediaFilePairs, rather
    // than being skipped.
    if (mediaFilePair == null) return null;
    return mediaFilePair.first;
  }

  public static List<MediaFile> getMediaFilesFromMediaFilePairs(List<Pair<MediaFile, MediaCollection>> mediaFilePairs) {
    List<MediaFile> mediaFiles = new ArrayList<>();
    for (Pair<MediaFile, MediaCollection> mediaFilePair : mediaFilePairs) {
      mediaFiles.add(getMediaFileFromMediaFilePair(mediaFilePair));
    }
    return mediaFiles;
  }

  public static List<MediaItem> getMediaItemArray(List<? extends MediaItem> mediaItems) {
    List<MediaItem> mediaItemArray = new ArrayList<>();
    // Makes a shallow copy. Adding to or removing from the result leaves the caller's list
    // unchanged, but the items themselves are shared.
    mediaItemArray.addAll(mediaItems);

    return mediaItemArray;
  }

  public static void sortArray(List<? extends MediaItem> mediaItemArray) {
    // Sorts in place in ascending order. Collections.sort is stable, so items with equal order
    // values keep their input order; for example, orders [3, 1, 3] become [1, 3, 3] with the two
    // 3s unswapped.
    Collections.sort(mediaItemArray, new Comparator<MediaItem>() {
      @Override
      public int compare(MediaItem mediaItemOne, MediaItem mediaItemTwo) {
        return compareOrder(mediaItemOne.getOrder(), mediaItemTwo.getOrder());
      }
    });
  }

  public static void sortMediaItemConfigurationArray(List<MediaItemConfiguration> mediaItemArray) {
    Collections.sort(mediaItemArray, new Comparator<MediaItemConfiguration>() {
      @Override
      public int compare(MediaItemConfiguration mediaItemOne, MediaItemConfiguration mediaItemTwo) {
        // A configuration with a null MediaItem throws NullPointerException here.
        return compareOrder(mediaItemOne.getMediaItem().getOrder(), mediaItemTwo.getMediaItem().getOrder());
      }
    });
  }

  public static void sortMediaFilePairArray(List<Pair<MediaFile, MediaCollection>> mediaFileArray) {
    Collections.sort(mediaFileArray, new Comparator<Pair<MediaFile, MediaCollection>>() {
      @Override
      public int compare(Pair<MediaFile, MediaCollection> mediaFilePairOne, Pair<MediaFile, MediaCollection> mediaFilePairTwo) {
        // Sorts by the file's order only, and the collection in each pair is ignored.
        return compareOrder(mediaFilePairOne.first.getOrder(), mediaFilePairTwo.first.getOrder());
      }
    });
  }

  public static MediaData.Type getMediaItemType(MediaItemConfiguration mediaItemConfiguration) {
    return getMediaItemType(mediaItemConfiguration.getMediaItem());
  }

  public static MediaData.Type getMediaItemType(MediaItem mediaItem) {
    // A null item maps to UNKNOWN instead of throwing.
    if (mediaItem == null) return MediaData.Type.UNKNOWN;
    return mediaItem.getType();
  }

  public static int getDrawableResourceForMediaType(MimeType.MediaType mediaType) {
    // A null type and any type not listed below share the unknown icon.
    if (mediaType == null) return R.drawable.mediaservices_ic_media_type_unknown;

    switch (mediaType) {
      case DOCUMENT: return R.drawable.mediaservices_ic_media_type_document;
      case ARCHIVE: return R.drawable.mediaservices_ic_media_type_archive;
      case AUDIO: return R.drawable.mediaservices_ic_media_type_audio;
      case VIDEO: return R.drawable.mediaservices_ic_media_type_video;
      case IMAGE: return R.drawable.mediaservices_ic_media_type_image;
      default: return R.drawable.mediaservices_ic_media_type_unknown;
    }
  }

  /**
   * Uses comparisons instead of subtraction, because orderOne - orderTwo can overflow; for
   * example, Integer.MIN_VALUE - 1 wraps to a large positive number. compareOrder(2, 5) returns
   * -1, which sorts 2 first.
   */
  private static int compareOrder(int orderOne, int orderTwo) {
    if (orderTwo > orderOne) {
      return -1;
    } else if (orderTwo < orderOne) {
      return 1;
    } else {
      return 0;
    }
  }
}
