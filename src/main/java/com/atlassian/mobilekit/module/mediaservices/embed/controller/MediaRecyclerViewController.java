/*
 * Keeps two displayed lists, existingItems then uploadingItems, and the adapter shows them in that
 * order. An adapter position below existingItems.size() is a stored file; any later position
 * indexes uploadingItems by position minus that size. The MediaUploader reports back through the
 * InternalListener methods. Added or started items become cards, removals and resets drop them,
 * and finished uploads are paired with their stored MediaFile in uploadedFiles and finalizedItems.
 * Each change to a displayed list calls notifyDataSetChanged, and removals and resets tell the
 * Listener when no cards remain.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener;
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.MediaItemViewHolder;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a filmstrip of media cards in a MediaRecyclerView: files already stored (existing items)
 * and files an uploader is sending. Tapping a stored file opens it through the filmstrip
 * listener; in edit mode a long press removes a card.
 */
public class MediaRecyclerViewController implements MediaUploader.InternalListener {

    /**
     * Told when cards are added, when none are left and when every upload has finished.
     */
    public interface Listener {
        void onItemsAttached();

        void onItemsEmpty();

        void onFinished();
    }

    public interface OnMediaItemRemovedListener {
        void onMediaItemRemoved();
    }

    private final MediaServicesConfiguration mediaServicesConfiguration;
    /**
     * Stored files shown first in the filmstrip, in display order.
     */
    private final List<MediaItemConfiguration> existingItems = new ArrayList<>();
    /**
     * Cards for the uploader's items, shown after existingItems. Nothing here moves a finished
     * upload out of this list, so it stays counted and shown.
     */
    private final List<MediaUploadItem> uploadingItems = new ArrayList<>();
    /**
     * Stored files of finished uploads, still on screen, in the uploader's job order; returned
     * after existingItems by getExistingAndFinalizedItems().
     */
    private final List<Pair<MediaFile, MediaCollection>> finalizedItems = new ArrayList<>();
    /**
     * Links each upload item to its stored file, so removing that card can also drop the file from
     * finalizedItems.
     */
    private final Map<MediaUploadItem, Pair<MediaFile, MediaCollection>> uploadedFiles = new HashMap<>();
    private final FilmstripAdapter adapter = new FilmstripAdapter();

    /**
     * Read when items are added: true appends new cards, false puts them before the others.
     */
    private boolean addToEnd = false;
    private boolean editModeEnabled = false;
    private FilmstripItemListener filmstripItemListener;
    private String urlLink;
    private MediaUploader mediaUploader;
    private Listener listener;
    private OnMediaItemRemovedListener onMediaItemRemovedListener;

    public MediaRecyclerViewController(MediaServicesConfiguration mediaServicesConfiguration) {
        this.mediaServicesConfiguration = mediaServicesConfiguration;
    }

    /**
     * Affects only items added later; cards already present keep their order.
     */
    public MediaRecyclerViewController withFilmstripAddToEnd(boolean addToEnd) {
        this.addToEnd = addToEnd;
        return this;
    }

    /**
     * Read at bind time, so cards already bound keep their long-press behaviour until rebound.
     */
    public MediaRecyclerViewController withEditModeEnabled(boolean editModeEnabled) {
        this.editModeEnabled = editModeEnabled;
        return this;
    }

    public MediaRecyclerViewController withFilmstripItemListener(FilmstripItemListener filmstripItemListener) {
        this.filmstripItemListener = filmstripItemListener;
        return this;
    }

    /**
     * Applied to each stored-file card as it is bound; upload cards never get it.
     */
    public MediaRecyclerViewController withUrlLink(String urlLink) {
        this.urlLink = urlLink;
        return this;
    }

    public void setOnMediaItemRemovedListener(OnMediaItemRemovedListener onMediaItemRemovedListener) {
        this.onMediaItemRemovedListener = onMediaItemRemovedListener;
    }

    /**
     * Follows the uploader's items as cards, and reports to the listener.
     */
    public void addMediaUploader(MediaUploader mediaUploader, Listener listener) {
        // This controller becomes the uploader's internal listener, replacing any earlier one.
        this.mediaUploader = mediaUploader;
        this.listener = listener;
        mediaUploader.setMediaUploaderInternalListener(this);
        uploadingItems.clear();
        // Starts from the uploader's current items, replacing any upload cards from before; this
        // does not call onItemsAttached.
        uploadingItems.addAll(mediaUploader.getItems());
        adapter.notifyDataSetChanged();
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Puts the filmstrip into the view, scrolled to its last card when asked.
     */
    public void showFilmstrip(MediaRecyclerView mediaRecyclerView, boolean scrollToEnd) {
        // Horizontal and not reversed, so position 0 sits at the start.
        mediaRecyclerView.setLayoutManager(
                new LinearLayoutManager(mediaRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mediaRecyclerView.setAdapter(adapter);
        // Guards against scrolling to -1 when the filmstrip is empty.
        if (scrollToEnd && adapter.getItemCount() > 0) {
            mediaRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void addMediaItemConfigurations(List<MediaItemConfiguration> mediaItemConfigurations) {
        if (addToEnd) {
            existingItems.addAll(mediaItemConfigurations);
        } else {
            // The new block goes in front while keeping its own order: existing [A] plus [B, C]
            // gives [B, C, A].
            existingItems.addAll(0, mediaItemConfigurations);
        }
        adapter.notifyDataSetChanged();
        // An empty list changes nothing visible, so the listener isn't told.
        if (listener != null && !mediaItemConfigurations.isEmpty()) {
            listener.onItemsAttached();
        }
    }

    /**
     * Also forgets finished uploads, but their cards stay in uploadingItems; the listener isn't
     * told if this empties the strip.
     */
    public void clearExistingItems() {
        existingItems.clear();
        finalizedItems.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The stored files shown, followed by those the uploader has finished.
     */
    public ArrayList<MediaItemConfiguration> getExistingAndFinalizedItems() {
        ArrayList<MediaItemConfiguration> items = new ArrayList<>(existingItems);
        items.addAll(MediaItemUtils.getMediaItemConfigurationsFromMediaFilePairs(finalizedItems));
        return items;
    }

    public int getTotalItemCount() {
        // The same count the adapter reports, and the one notifyIfEmpty() checks for zero.
        return existingItems.size() + uploadingItems.size();
    }

    public String getUrlLink() {
        return urlLink;
    }

    @Override
    public void onUploadItemsAdded(@NonNull List<MediaUploadItem> mediaUploadItems) {
        // Each item goes through addUploadingItem, so one already shown isn't added twice.
        for (MediaUploadItem item : mediaUploadItems) {
            addUploadingItem(item);
        }
    }

    @Override
    public void onUploadStart(@NonNull MediaUploadItem mediaUploadItem) {
        // An item both announced in onUploadItemsAdded and started here still gets only one card.
        addUploadingItem(mediaUploadItem);
    }

    @Override
    public void onUploadProgress(@NonNull MediaUploader.UploaderProgress uploaderProgress, @NonNull MediaUploadItem mediaUploadItem) {
    }

    @Override
    public void onUploadFinished(@NonNull MediaUploadItem mediaUploadItem) {
    }

    @Override
    public void onUploadFinish(@NonNull MediaUploadItem mediaUploadItem, Pair<MediaFile, MediaCollection> mediaFile) {
        // A null result is ignored, so that item has no stored file to drop when its card is
        // removed.
        if (mediaFile != null) {
            uploadedFiles.put(mediaUploadItem, mediaFile);
        }
    }

    @Override
    public void onUploadFailed(@NonNull MediaUploadItem mediaUploadItem, @NonNull MediaServicesError mediaServicesError) {
    }

    @Override
    public void onUploadError(@NonNull MediaServicesError mediaServicesError, MediaUploader.UploaderProgress uploaderProgress, @NonNull MediaUploadItem mediaUploadItem) {
    }

    @Override
    public void onUploadItemRemoved(@NonNull MediaUploadItem mediaUploadItem) {
        // remove() returns false for an item that has no card, so nothing is redrawn or reported.
        if (uploadingItems.remove(mediaUploadItem)) {
            adapter.notifyDataSetChanged();
            notifyIfEmpty();
        }
    }

    @Override
    public void onUploadsReset() {
        // Stored-file cards stay; only upload cards and finished uploads go.
        uploadingItems.clear();
        finalizedItems.clear();
        adapter.notifyDataSetChanged();
        notifyIfEmpty();
    }

    @Override
    public void onUploadsEmpty() {
        // Reports empty only if stored-file cards are also gone.
        notifyIfEmpty();
    }

    @Override
    public void onUploadsFinished(@NonNull List<MediaUploadItem> mediaUploadItems,
                                  @NonNull List<? extends Pair<MediaFile, MediaCollection>> finalizedItems) {
        // Rebuilt from scratch each time the uploader reports a finished batch.
        this.finalizedItems.clear();
        // Both lists follow the uploader's job order; a card removed before this stays out.
        for (int i = 0; i < mediaUploadItems.size() && i < finalizedItems.size(); i++) {
            // Items [a, b, c] finished as [fa, fb, fc] with b's card removed earlier give
            // finalizedItems [fa, fc]. The loop stops at the shorter list.
            if (uploadingItems.contains(mediaUploadItems.get(i))) {
                uploadedFiles.put(mediaUploadItems.get(i), finalizedItems.get(i));
                this.finalizedItems.add(finalizedItems.get(i));
            }
        }
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void addUploadingItem(MediaUploadItem mediaUploadItem) {
        // Ignores an item already on screen, so repeated reports of the same item leave one card.
        if (uploadingItems.contains(mediaUploadItem)) {
            return;
        }
        if (addToEnd) {
            uploadingItems.add(mediaUploadItem);
        } else {
            uploadingItems.add(0, mediaUploadItem);
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemsAttached();
        }
    }

    private void notifyIfEmpty() {
        // Counts both lists, so stored files keep the strip from being reported empty.
        if (listener != null && getTotalItemCount() == 0) {
            listener.onItemsEmpty();
        }
    }

    private void removeAt(int position) {
        // With 2 stored files and 3 uploads, position 1 removes existingItems[1] and position 3
        // removes uploadingItems[1].
        if (position < existingItems.size()) {
            existingItems.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            MediaUploadItem item = uploadingItems.get(position - existingItems.size());
            if (mediaUploader != null) {
                // The upload is cancelled before its card is dropped, so a removed item isn't left
                // sending.
                mediaUploader.cancelUpload(item);
            }
            // Uses the item-to-file link, not the position, to find the entry in finalizedItems.
            Pair<MediaFile, MediaCollection> uploadedFile = uploadedFiles.remove(item);
            if (uploadedFile != null) {
                finalizedItems.remove(uploadedFile);
            }
            if (uploadingItems.remove(item)) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs for both stored and uploading cards, before the empty check.
        if (onMediaItemRemovedListener != null) {
            onMediaItemRemovedListener.onMediaItemRemoved();
        }
        notifyIfEmpty();
    }

    private class FilmstripAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {

        @NonNull
        @Override
        public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every card is the same view type, a MediaCardVertical.
            return new MediaItemViewHolder(new MediaCardVertical(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaItemViewHolder holder, int position) {
            // Stored files come first, so a position below existingItems.size() indexes that list
            // directly.
            if (position < existingItems.size()) {
                MediaItemConfiguration configuration = existingItems.get(position);
                // Only MediaFile items get a card controller.
                if (configuration.getMediaItem() instanceof MediaFile) {
                    holder.setData(new MediaItemCardController(
                            mediaServicesConfiguration,
                            (MediaFile) configuration.getMediaItem(),
                            configuration.getMediaCollection()));
                }
                if (urlLink != null) {
                    holder.setImageLinkUrl(urlLink);
                }
                // Reads the position at tap time, since cards shift when items are added before
                // them.
                holder.itemView.setOnClickListener(view -> {
                    if (filmstripItemListener != null) {
                        // Passes a copy, so the listener can't change the list this controller
                        // displays; the adapter position equals the index in existingItems because
                        // stored files come first.
                        filmstripItemListener.openFile(new ArrayList<>(existingItems), holder.getAdapterPosition());
                    }
                });
            } else {
                holder.setData(new MediaTempItemCardController(uploadingItems.get(position - existingItems.size())));
                // Clears any tap handler left from a stored-file card this holder showed before.
                holder.itemView.setOnClickListener(null);
            }
            if (editModeEnabled) {
                holder.itemView.setOnLongClickListener(view -> {
                    // Read at press time and skipped when NO_POSITION, which happens while a data
                    // change is still pending layout.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        removeAt(adapterPosition);
                    }
                    return true;
                });
            } else {
                // Clears a long-press handler left from an earlier bind made in edit mode.
                holder.itemView.setOnLongClickListener(null);
            }
        }

        @Override
        public void onViewRecycled(@NonNull MediaItemViewHolder holder) {
            // Called as RecyclerView recycles the view, before the holder is bound to another
            // position.
            holder.cancel();
        }

        @Override
        public int getItemCount() {
            return getTotalItemCount();
        }
    }
}
