/*
 * Stand-in for Google Play Core's in-app update client (not served here): the success listener of a
 * Task.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
