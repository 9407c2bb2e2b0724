/*
 * Completable observer that does nothing on completion and silently drops any error.
 */
package com.lorvetro.app.ui.activities;

import io.reactivex.observers.DisposableCompletableObserver;

class NoOpObserver extends DisposableCompletableObserver {
	@Override
	public void onComplete() {

	}

	@Override
	public void onError(Throwable e) {

	}
}
