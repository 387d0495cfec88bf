/*
 * Draws the activity's whole window into a bitmap on the main thread while the calling thread
 * waits up to five seconds. It then stores the bitmap under a timestamped PNG name and passes that
 * name to the receiver as the key. The receiver gets null when the wait is interrupted, when no
 * bitmap arrives, or when storing fails.
 */
package com.atlassian.android.confluence.core.feature.feedback.commands;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore;
import com.atlassian.android.confluence.core.feature.feedback.core.Receiver;
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier;
import com.atlassian.android.confluence.core.feature.feedback.core.utils.CountDownLatchWithResult;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TakeScreenshotCommand extends AbstractCommand<String> {

    private static final String LOG_TAG = TakeScreenshotCommand.class.getSimpleName();
    private static final String FB_IMG_PREFIX = "img_";
    private static final String FB_IMG_EXT = ".png";

    /**
     * Names take the form img_ followed by this second-resolution pattern and .png, so two
     * captures in the same second get the same name.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    private final Activity activity;
    private final ImageStore imageStore;

    public TakeScreenshotCommand(final Activity activity,
                                 final ImageStore imageStore,
                                 final Receiver<String> receiver,
                                 final UiNotifier uiNotifier) {
        super(receiver, uiNotifier);
        this.activity = activity;
        this.imageStore = imageStore;
    }

    @Override
    public void run() {
        // This single-count latch carries the bitmap from the main thread back to this thread.
        final CountDownLatchWithResult<Bitmap> latch = new CountDownLatchWithResult<>(1);

        // View drawing is done on the main thread. If run() is already on it, the capture happens
        // inline and the latch is counted down before the wait starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                latch.setResult(getScreenshot());
                latch.countDown();
            }
        });

        try {
            // The wait is bounded at five seconds. A timeout is detected below as a missing result
            // rather than from this call.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Sawyer.unsafe.e(LOG_TAG, e, "Interrupt occurred. Abort Feedback.");
            updateReceiver(null);
            return;
        }

        final Bitmap image = latch.getResult();
        if (image == null) {
            Sawyer.safe.e(LOG_TAG, "Timeout in retrieving screenshot. Abort Feedback.");
            updateReceiver(null);
            return;
        }

        final String imageName = FB_IMG_PREFIX + SDF.format(new Date(System.currentTimeMillis())) + FB_IMG_EXT;

        // The key stays null when storeImage reports failure, and that null is what the receiver
        // gets.
        String screenshotKey = null;
        if (imageStore.storeImage(imageName, image)) {
            screenshotKey = imageName;
        }

        updateReceiver(screenshotKey);
    }

    private final Bitmap getScreenshot() {
        // The decor view's root covers the entire window, including its system-drawn parts.
        final View view = activity.getWindow().getDecorView().getRootView();
        return buildBitmap(view);
    }

    private Bitmap buildBitmap(final View view) {
        // The bitmap matches the view's current measured size.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Drawable drawable = view.getBackground();
        // The background is drawn first so transparent regions are not left empty. White is used
        // when there is no background.
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
