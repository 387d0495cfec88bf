/*
 * Lets Retrofit interface methods return SimpleCompletableFuture<Foo> instead of Call<Foo>. The
 * factory accepts only that return type and passes the body type to BodyCallAdapter, whose adapt
 * starts the call asynchronously and hands back a future. The future is completed from Retrofit's
 * callback with the body or an error, and cancelling it with interruption also cancels the HTTP
 * call.
 */
package com.atlassian.mobilekit.module.emoji.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FutureCallAdapterFactory extends CallAdapter.Factory {

    private FutureCallAdapterFactory() {
    }

    public static FutureCallAdapterFactory create() {
        return new FutureCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other adapters
        // or the default Call handling are tried.
        if (getRawType(returnType)!=SimpleCompletableFuture.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "SimpleCompletableFuture return type must be parameterized"
                            + " as SimpleCompletableFuture<Foo> or SimpleCompletableFuture<? extends Foo>");
        }
        // The upper bound turns SimpleCompletableFuture<? extends Foo> into Foo, which becomes the
        // type the converter must produce.
        Type responseType = getParameterUpperBound(0, (ParameterizedType)returnType);
        // Only the body reaches the future, so a Response<Foo> type argument is rejected when the
        // service is created.
        if (getRawType(responseType)==Response.class) {
            throw new IllegalStateException(
                    "Return type must be SimpleCompletableFuture<Foo> or SimpleCompletableFuture<? extends Foo>");
        }
        return new BodyCallAdapter<>(responseType);
    }

    private static final class BodyCallAdapter<R> implements CallAdapter<R, SimpleCompletableFuture<R>> {
        private final Type responseType;

        private BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public SimpleCompletableFuture<R> adapt(final Call<R> call) {
            final SimpleCompletableFuture<R> future = new SimpleCompletableFuture<R>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // Without interruption only the future is marked cancelled and the request
                    // keeps running.
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            // execute runs the runnable straight away on this thread, and enqueue returns at once,
            // so adapt does not wait for the network.
            future.execute(new Runnable() {
                @Override
                public void run() {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // A non-2xx reply fails the future with HttpException instead of
                            // completing it with a null body.
                            if (!response.isSuccessful()) {
                                future.completeException(new HttpException(response));
                                return;
                            }
                            future.complete(response.body());
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            // Network errors and conversion failures both arrive here, so get()
                            // throws ExecutionException with this throwable as its cause.
                            future.completeException(t);
                        }
                    });
                }
            });

            return future;
        }
    }
}
