/*
 * An abstract TextView whose setText input is rendered as HTML through AtlasHtml, with the view
 * itself acting as image, mention and link configuration. In synchronous mode, conversion happens
 * inside setText. In asynchronous mode, setText shows placeholder text, pushes the raw text into a
 * BehaviorSubject, and a subscription converts the latest value on a background scheduler and sets
 * the result on the main thread. That render is cancelled when the view detaches or newer text
 * arrives, and it resumes on reattach. Any conversion failure is logged by exception class name
 * and replaced with subclass-provided error text. The view also redraws and schedules animated
 * drawables as their Drawable.Callback.
 */
package com.atlassian.mobilekit.infrastructure.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.atlaskit.staging.AtlasHtmlMovementMethod;
import com.atlassian.mobilekit.module.atlaskit.staging.HorizontalScrollManager;
import com.atlassian.mobilekit.module.atlaskit.staging.TableConfig;
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableImageSpan;
import com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan;
import com.atlassian.mobilekit.module.atlaskit.staging.span.OverridableUrlSpan;
import com.jakewharton.rxbinding.view.RxView;

import org.xml.sax.Attributes;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public abstract class MarkupView extends AppCompatTextView implements Drawable.Callback, AtlasHtml.MentionConfig, AtlasHtml.ImageConfig, AtlasHtml.LinkConfig {
    private static final String TAG = MarkupView.class.getSimpleName();
    private ClickableImageSpan.OnImageClickListener imageClickListener;
    private MentionSpan.OnMentionClickListener mentionClickListener;
    private OverridableUrlSpan.OnLinkClickListener linkClickListener;
    /**
     * Created on each attach and set to null on detach; onTouchEvent uses it whenever horizontal
     * scrolling is allowed.
     */
    private HorizontalScrollManager scrollManager;
    /**
     * The running asynchronous render, or null when none has been started since the last detach.
     */
    private Subscription textSub;
    /**
     * Created lazily. It holds the latest pending (text, type) pair; null is pushed after a
     * successful render to mark that nothing is pending.
     */
    private BehaviorSubject<Pair<CharSequence, BufferType>> textUpdates;
    private TableConfig tableConfig;

    /**
     * Carries the original text and buffer type, so the error path can hand them to
     * getConversionErrorText.
     */
    private static class ConversionFailed extends RuntimeException {
        private final CharSequence text;
        private final BufferType type;

        private ConversionFailed(Throwable cause, CharSequence text, BufferType type) {
            super(cause);
            this.text = text;
            this.type = type;
        }

        public CharSequence getText() {
            return this.text;
        }

        public BufferType getType() {
            return this.type;
        }
    }

    public abstract AtlasHtml.ImageGetter getImageGetter();

    public abstract String getUserHandle();

    /**
     * text and type are both null when the failure didn't come wrapped in ConversionFailed.
     */
    protected abstract CharSequence getConversionErrorText(CharSequence charSequence, BufferType bufferType);

    protected abstract CharSequence getPlaceholderText(CharSequence charSequence, BufferType bufferType);

    public abstract boolean convertAsynchronously();

    public MarkupView(Context context) {
        this(context, null);
    }

    public MarkupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(new AtlasHtmlMovementMethod(ViewConfiguration.get(context)));
        setHorizontallyScrolling(allowHorizontalScrolling());
    }

    /**
     * In asynchronous mode, updateText must run before takeLastTextUpdate so the new subscription
     * reads this text as the subject's current value. Pushing it also ends any earlier render
     * through terminateRendering. In synchronous mode, any exception from conversion shows the
     * error text instead.
     */
    public void setText(CharSequence text, BufferType type) {
        if (convertAsynchronously()) {
            super.setText(getPlaceholderText(text, type), type);
            updateText(text, type);
            takeLastTextUpdate();
            return;
        }
        try {
            super.setText(convertFromHtml(text), type);
        } catch (Exception e) {
            doOnConversionError(new ConversionFailed(e, text, type));
        }
    }

    public void invalidateDrawable(Drawable who) {
        invalidate();
    }

    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        postDelayed(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        removeCallbacks(what);
    }

    /**
     * Comparison ignores case; if this view has no own handle, no mention counts as self.
     */
    public boolean isSelf(String userHandle) {
        String selfHandle = getUserHandle();
        return selfHandle != null && selfHandle.equalsIgnoreCase(userHandle);
    }

    /**
     * Fixed values handed to the mention handler through MentionConfig, since fromHtml receives
     * this view as its mention config.
     */
    public String getMentionClass() {
        return "user-hover";
    }

    public String getMentionHandleAttribute() {
        return "rel";
    }

    public MentionSpan.OnMentionClickListener getMentionClickListener() {
        return this.mentionClickListener;
    }

    public ClickableImageSpan.OnImageClickListener getImageClickListener() {
        return this.imageClickListener;
    }

    public OverridableUrlSpan.OnLinkClickListener getLinkClickListener() {
        return this.linkClickListener;
    }

    /**
     * An image whose class attribute contains "emoticon" is not clickable; an image with no class
     * attribute is.
     */
    public boolean isClickable(String tag, Attributes attributes) {
        String clazz = attributes.getValue("class");
        return clazz == null || !clazz.contains("emoticon");
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The scroll manager gets the event first; when it consumes the event, the TextView's own
        // handling is skipped.
        boolean z = allowHorizontalScrolling() && this.scrollManager.onTouchEvent(event);
        return z || super.onTouchEvent(event);
    }

    /**
     * takeLastTextUpdate does nothing while detached, so text set before attaching, or left
     * unrendered by a detach, is rendered here from the subject's latest value.
     */
    protected void onAttachedToWindow() {
        this.scrollManager = new HorizontalScrollManager(this);
        super.onAttachedToWindow();
        if (this.textSub == null && convertAsynchronously()) {
            takeLastTextUpdate();
        }
    }

    /**
     * Unsubscribing stops any render in progress. The mention and image listeners are dropped
     * here, so a reattached view needs them set again.
     */
    protected void onDetachedFromWindow() {
        this.mentionClickListener = null;
        this.scrollManager = null;
        this.imageClickListener = null;
        if (this.textSub != null) {
            this.textSub.unsubscribe();
        }
        this.textSub = null;
        super.onDetachedFromWindow();
    }

    public void setMentionClickListener(MentionSpan.OnMentionClickListener mentionClickListener) {
        this.mentionClickListener = mentionClickListener;
    }

    public void setImageClickListener(ClickableImageSpan.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setLinkClickListener(OverridableUrlSpan.OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setTableConfig(TableConfig tableConfig) {
        this.tableConfig = tableConfig;
    }

    protected boolean allowHorizontalScrolling() {
        return true;
    }

    /**
     * Conversion in asynchronous mode runs on this scheduler; results always come back on the main
     * thread.
     */
    protected Scheduler getScheduler() {
        return Schedulers.io();
    }

    private void updateText(CharSequence text, BufferType type) {
        initTextUpdatesIfNeeded();
        this.textUpdates.onNext(new Pair(text, type));
    }

    protected Spanned convertFromHtml(CharSequence text) {
        // A null text becomes "". No extra tag handlers are passed, so only AtlasHtml's default
        // handlers run.
        return AtlasHtml.fromHtml(text == null ? "" : text.toString(), this, this, this.tableConfig, this);
    }

    private void takeLastTextUpdate() {
        // The pipeline takes the subject's current value, converts it on getScheduler, and
        // delivers both the result and any error on the main thread. After setting the text it
        // pushes null, so a later subscription, for example after reattaching, finds nothing left
        // to render.
        if (ViewCompat.isAttachedToWindow(this)) {
            this.textSub = fromHtml().subscribeOn(getScheduler()).observeOn(AndroidSchedulers.mainThread()).compose(terminateRendering()).subscribe(new Action1<Pair<CharSequence, BufferType>>() {
                public void call(Pair<CharSequence, BufferType> v) {
                    MarkupView.super.setText(v.first, v.second);
                    MarkupView.this.textUpdates.onNext(null);
                }
            }, new Action1<Throwable>() {
                public void call(Throwable throwable) {
                    MarkupView.this.doOnConversionError(throwable);
                }
            });
        }
    }

    /**
     * Only the class name of the failure is logged, not its message or the text being converted.
     */
    private void doOnConversionError(Throwable throwable) {
        BufferType type;
        CharSequence text = null;
        if (throwable instanceof ConversionFailed) {
            ConversionFailed conversionFailed = (ConversionFailed) throwable;
            Sawyer.safe.wtf(TAG, new RuntimeException("Dummy exception, real exception name in message."), "text conversion failed: %s", conversionFailed.getCause().getClass().getSimpleName());
            text = conversionFailed.getText();
            type = conversionFailed.getType();
        } else {
            type = null;
            Sawyer.safe.wtf(TAG, new RuntimeException("Dummy exception, real exception name in message."), "text conversion failed: %s", throwable.getClass().getSimpleName());
        }
        super.setText(getConversionErrorText(text, type), type);
    }

    /**
     * first() takes the subject's current value at subscription time, or waits for the next one if
     * there is none. A null value means the last text was already rendered, so it is filtered out
     * and the stream completes empty. Any failure during conversion is rethrown as
     * ConversionFailed carrying the raw text and type.
     */
    private Observable<Pair<CharSequence, BufferType>> fromHtml() {
        initTextUpdatesIfNeeded();
        return this.textUpdates.first().filter(new Func1<Pair<CharSequence, BufferType>, Boolean>() {
            public Boolean call(Pair<CharSequence, BufferType> textUpdate) {
                return Boolean.valueOf(textUpdate != null);
            }
        }).map(new Func1<Pair<CharSequence, BufferType>, Pair<CharSequence, BufferType>>() {
            public Pair<CharSequence, BufferType> call(Pair<CharSequence, BufferType> textUpdate) {
                try {
                    return new Pair(MarkupView.this.convertFromHtml(textUpdate.first == null ? "" : textUpdate.first), textUpdate.second);
                } catch (Throwable throwable) {
                    throw new ConversionFailed(throwable, textUpdate.first, textUpdate.second);
                }
            }
        });
    }

    private void initTextUpdatesIfNeeded() {
        if (this.textUpdates == null) {
            this.textUpdates = BehaviorSubject.create();
        }
    }

    // Stops rendering when the view detaches or a newer text update arrives.
    private Observable.Transformer<Pair<CharSequence, BufferType>, Pair<CharSequence, BufferType>> terminateRendering() {
        // A BehaviorSubject replays its current value to each new subscriber, and skip(1) drops
        // that replay so only a later push ends the render. The detach listener is subscribed on
        // the main thread.
        return new Observable.Transformer<Pair<CharSequence, BufferType>, Pair<CharSequence, BufferType>>() {
            public Observable<Pair<CharSequence, BufferType>> call(Observable<Pair<CharSequence, BufferType>> source) {
                return source.takeUntil(RxView.detaches(MarkupView.this).subscribeOn(AndroidSchedulers.mainThread())).takeUntil(MarkupView.this.textUpdates.skip(1));
            }
        };
    }
}
