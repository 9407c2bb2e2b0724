/*
 * Bridges a Play services Task to an RxJava Single that emits the task's result or its failure.
 */
package com.lorvetro.app.utils;

import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

public class GmsTaskUtils {
	public static <T> Single<T> toSingle(Task<T> task) {
		return Single.<T>create(emitter -> {
			task.addOnSuccessListener(taskSuccess -> {
				emitter.onSuccess(taskSuccess);
			});
			task.addOnFailureListener(error -> {
				emitter.onError(error);
			});
		});
	}
}
