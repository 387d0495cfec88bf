/*
 * Shows a text form with an optional screenshot thumbnail, and sends the text and the screenshot
 * key through FeedbackModule. getIntent packs the key as an extra. onCreate reads it back, loads
 * the thumbnail and registers the activity as a send listener, which onDestroy unregisters. The
 * feedbackSent flag is set when the progress dialog opens and cleared on a failed send. It decides
 * whether onDestroy releases the screenshot resource. deleteScreenshot and
 * onDismissDeleteScreenshot are the activity's side of the delete-screenshot dialog callbacks.
 */
package com.atlassian.android.confluence.core.feature.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.feedback.commands.Result;
import com.atlassian.android.confluence.core.feature.feedback.core.DeviceInfo;
import com.atlassian.android.confluence.core.feature.feedback.core.FeedbackBaseActivity;
import com.atlassian.android.confluence.core.feature.feedback.core.UiReceiver;
import com.atlassian.android.confluence.core.feature.feedback.core.utils.StringUtils;
import com.atlassian.android.confluence.core.feature.feedback.core.utils.SystemUtils;

/**
 * Activity that displays the feedback form and wires up all the events actioned on the layout
 */
public class FeedbackActivity extends FeedbackBaseActivity
    implements DeleteScreenshotAction, ProgressDialogActions, FinishAction, SendFeedbackListener {

    private static final String EXTRA_SCREENSHOT_KEY = "screenshot_key";

    /**
     * Null or empty means no screenshot is attached. It is set from the intent in onCreate and
     * cleared by deleteScreenshot.
     */
    private String screenshotKey = null;

    private ImageView imgScreenshot;
    private ImageView removeScreenshot;
    private EditText feedbackEt;
    private MenuItem sendMenuItem = null;
    private View screenshotContainer;
    private DeviceInfo deviceInfo;

    /**
     * True from the moment a send starts until a failed result arrives. While it is true,
     * onDestroy does not release the screenshot.
     */
    private boolean feedbackSent = false;

    public static
    @NonNull
    Intent getIntent(Context context, @Nullable String screenshotKey) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A key that StringUtils.isEmpty reports as empty adds no extra, so onCreate later reads
        // null and loads no thumbnail.
        if (!StringUtils.isEmpty(screenshotKey)) {
            intent.putExtra(EXTRA_SCREENSHOT_KEY, screenshotKey);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.fb_send_feedback);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        feedbackEt = (EditText) findViewById(R.id.feedback_et);
        imgScreenshot = (ImageView) findViewById(R.id.feedback_screenshot);
        removeScreenshot = (ImageView) findViewById(R.id.feedback_remove_screenshot);
        screenshotContainer = findViewById(R.id.feedback_screenshot_container);

        //capture click events on the parent so we can focus on feedback field
        View view = findViewById(R.id.feedback_content_parent);
        if (view != null) {
            view.setOnClickListener(v -> focusOnFeedbackEditText());
        }

        //capture click events on the content view so we can focus on feedback field
        view = findViewById(android.R.id.content);
        if (view != null) {
            view.setOnClickListener(v -> focusOnFeedbackEditText());
        }

        // Focus and the keyboard are requested only on first creation, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            focusOnFeedbackEditText();
        }

        // deleteScreenshot removes this extra, so an activity recreated after a delete does not
        // reload the released screenshot.
        screenshotKey = getIntent().getStringExtra(EXTRA_SCREENSHOT_KEY);
        if (!StringUtils.isEmpty(screenshotKey)) {
            loadThumbnail();
        }

        deviceInfo = new DeviceInfo(getApplicationContext());

        // Registration lets onSendCompleted receive send results. It is paired with the unregister
        // call in onDestroy.
        FeedbackModule.registerSendFeedbackListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release is skipped on a configuration change, so the recreated activity can still
        // use the screenshot. It is also skipped while a send is under way, because a successful
        // result releases the screenshot in onSendCompleted. Removing the extra keeps the intent
        // from pointing at a released key.
        if (!isChangingConfigurations() && !feedbackSent) {
            getIntent().removeExtra(EXTRA_SCREENSHOT_KEY);
            FeedbackModule.releaseResource(screenshotKey);
        }
        FeedbackModule.unregisterSendFeedbackListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        // Kept so that onSendCompleted can disable the send button after a successful send.
        sendMenuItem = menu.findItem(R.id.action_send);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_send) {
            // The text is trimmed, so input of only spaces, such as "   ", counts as empty and
            // shows the empty-feedback toast.
            String feedbackString = feedbackEt.getText().toString().trim();
            if (TextUtils.isEmpty(feedbackString)) {
                Toast.makeText(this, R.string.fb_feedback_empty, Toast.LENGTH_SHORT).show();
                return true;
            }

            // Returning true consumes the click without sending anything.
            if (!deviceInfo.hasConnectivity()) {
                Toast.makeText(this, R.string.fb_device_offline, Toast.LENGTH_SHORT).show();
                return true;
            }

            sendMenuItem = item;

            SystemUtils.hideSoftKeyboard(feedbackEt);

            sendFeedback(feedbackString);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadThumbnail() {
        FeedbackModule.getThumbnail(screenshotKey, new UiReceiver<Bitmap>() {
            @Override
            public void receive(Bitmap bitmap) {
                // The result may arrive after the user has left or during a rotation, and views
                // are not touched then. A null bitmap leaves the container's visibility unchanged.
                if (bitmap == null || isFinishing() || isChangingConfigurations()) {
                    return;
                }
                screenshotContainer.setVisibility(View.VISIBLE);
                imgScreenshot.setImageBitmap(bitmap);
                imgScreenshot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FeedbackModule.displayScreenshot(screenshotKey);
                    }
                });
                removeScreenshot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteDialog();
                    }
                });
            }
        });
    }

    private void showDeleteDialog() {
        final DialogFragment dialogFragment = new DeleteScreenshotDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), DeleteScreenshotDialogFragment.class.getSimpleName());
    }

    @Override
    public void showProgressDialog() {
        final DialogFragment dialogFragment = new ProgressDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        // The flag is set here rather than in sendFeedback, so any caller of showProgressDialog
        // marks the feedback as sent.
        feedbackSent = true;
    }

    @Override
    public void dismissProgressDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getSimpleName());
        // The tag lookup returns null if the dialog was never shown or was already removed. The
        // instanceof test also rejects null.
        if (fragment != null && fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismiss();
        }
    }

    @Override
    public void doFinish() {
        finish();
    }

    @Override
    public void deleteScreenshot() {
        imgScreenshot.setImageBitmap(null);
        // The resource is released before the key is nulled. After this, later sends pass a null
        // key, and onDestroy releases null.
        FeedbackModule.releaseResource(screenshotKey);
        screenshotKey = null;
        getIntent().removeExtra(EXTRA_SCREENSHOT_KEY);
        screenshotContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDismissDeleteScreenshot() {
        focusOnFeedbackEditText();
    }

    private void focusOnFeedbackEditText() {
        feedbackEt.requestFocus();
        showKeyboard();
    }

    private void sendFeedback(String feedback) {
        FeedbackModule.sendFeedback(feedback, screenshotKey);
        showProgressDialog();
    }

    @Override
    public void onSendCompleted(Result result) {
        // On success the screenshot is released and the send button, screenshot views and text
        // field are all disabled, so the same feedback cannot be sent twice. On failure
        // feedbackSent is reset, so onDestroy will release the screenshot.
        if (Result.SUCCESS == result) {
            FeedbackModule.releaseResource(screenshotKey);
            if (sendMenuItem != null) {
                sendMenuItem.setEnabled(false);
            }
            imgScreenshot.setEnabled(false);
            removeScreenshot.setEnabled(false);
            feedbackEt.setEnabled(false);
        } else {
            feedbackSent = false;
        }

        // If the activity is paused when the result arrives, it finishes rather than staying in
        // the background.
        if (isPaused()) {
            finish();
        }
    }

    private void showKeyboard() {
        // Delay the showing of the keyboard
        feedbackEt.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // showSoftInput has effect only once the view holds focus in a focused window,
                // which the 300 ms delay allows time for. SHOW_IMPLICIT marks the request as not
                // coming directly from the user.
                imm.showSoftInput(feedbackEt, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }
}
