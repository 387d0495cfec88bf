package com.atlassian.mobilekit.module.mediaservices.embed.listener;

import android.net.Uri;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator;

import java.util.List;

/**
 * Told when an item of a media filmstrip is opened: the items shown and the position tapped.
 */
public interface FilmstripItemListener {

    void openFile(List<MediaItemConfiguration> mediaItemConfigurations, int position);

    void openFiles(List<FileLocator> fileLocators, int startingPosition);

    void openLink(Uri link);
}
