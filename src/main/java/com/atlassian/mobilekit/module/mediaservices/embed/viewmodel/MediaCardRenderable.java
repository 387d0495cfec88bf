/*
 * Contract for any view that shows a media card: callers push in a card view model, item id and
 * type, an attach-state listener and a finished-loading flag, and read back the card's context,
 * item view model and thumbnail size, or ask whether a new id needs a data refresh.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.view.View;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;

/**
 * Common interface implemented by all objects that can display a MediaCard.
 */
public interface MediaCardRenderable {
    void setCardViewModel(MediaCardViewModel viewmodel);
    void setOnAttachStateListener(View.OnAttachStateChangeListener listener);
    void setItemId(String mediaId);
    void setItemType(MediaData.Type type);
    void clear();
    void updateCardViewModel(MediaCardViewModel viewmodel);
    void setFinishedLoading(boolean finished);
    Context getCardContext();
    MediaCardItemViewModel getViewModel();
    Size getThumbnailSize();
    boolean shouldRefreshData(String newId);
}
