/*
 * Stand-in for Google Play Core's in-app update client (not served here): a task that already holds
 * its result and hands it to each success listener on the main thread.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    /**
     * Always succeeds, while the library's Task can also fail and offers failure and completion
     * listeners.
     */
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
