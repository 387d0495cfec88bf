// Stand-in for androidx.work:work-rxjava2's RxWorker: the only version served (2.11.2) calls
// TaskExecutor.getSerialTaskExecutor(), which the build's work-runtime (2.7.1) lacks. A worker whose work is a
// Single: subscribed on the worker's background executor when WorkManager starts it, its result handed to
// WorkManager, disposed when the work is stopped.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(new SingleObserver<Result>() {
                    @Override public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        completer.addCancellationListener(d::dispose, Runnable::run);
                    }
                    @Override public void onSuccess(@NonNull Result result) { completer.set(result); }
                    @Override public void onError(@NonNull Throwable e) { completer.setException(e); }
                });
            return "RxWorker";
        });
    }

    /** Where createWork() is subscribed: the worker's background executor. */
    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    public final Completable setCompletableProgress(@NonNull Data data) {
        return Completable.fromFuture(setProgressAsync(data));
    }

    @NonNull
    public final Completable setForeground(@NonNull ForegroundInfo foregroundInfo) {
        return Completable.fromFuture(setForegroundAsync(foregroundInfo));
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (disposable != null) disposable.dispose();
    }
}
