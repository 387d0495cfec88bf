/*
 * Finds a stored screenshot by key and decodes a downsampled bitmap about a quarter of its size on
 * each side. The bitmap, or null when nothing is stored under the key, goes to the receiver
 * through updateReceiver.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore;
import com.atlassian.android.confluence.core.feature.feedback.core.Receiver;
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier;

import java.io.File;

public class LoadThumbnailCommand extends AbstractCommand<Bitmap> {

    private final ImageStore imageStore;
    private final String screenshotKey;

    public LoadThumbnailCommand(final ImageStore imageStore,
                                final String screenshotKey,
                                final Receiver<Bitmap> receiver,
                                final UiNotifier uiNotifier) {
        super(receiver, uiNotifier);
        this.imageStore = imageStore;
        this.screenshotKey = screenshotKey;
    }

    @Override
    public void run() {
        final File screenshot = imageStore.getImage(screenshotKey);
        if (screenshot == null) {
            updateReceiver(null);
            return;
        }

        updateReceiver(decodeThumbnailFromFile(screenshot.getAbsolutePath()));
    }

    /**
     * Returns the largest power of two for which the halved dimensions, divided by it, still meet
     * the requested size. For a 1080x1920 image with a 270x480 request, the halves are 540x960.
     * The value goes 1 to 2 to 4, then stops because 135 < 270, so the result is 4 and the decoded
     * size is 270x480.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Bitmap decodeThumbnailFromFile(String path) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, and the
        // sample size calculation needs them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The requested size is a quarter of each original dimension.
        options.inSampleSize = calculateInSampleSize(options, options.outWidth/4, options.outHeight/4);

        options.inJustDecodeBounds = false;
        // This second pass decodes the real pixels with the sample size applied. If the file
        // cannot be decoded, the result is null and that null reaches the receiver.
        return BitmapFactory.decodeFile(path, options);
    }
}
