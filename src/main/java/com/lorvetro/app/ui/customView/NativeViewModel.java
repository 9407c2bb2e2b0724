/*
 * View model that fetches a native story by the stored storyId from the injected repository on the
 * io scheduler and delivers the result on the main thread, turning each emission into showStory
 * with the stored tenant and an error into showError.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NativeViewModel extends BaseFrameLayoutVM<NativeViewNavigator> {
    FullStoryViewModel.CloseListener closeListener;
    public NativeViewModel(NativeViewNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    String storyId;

    Tenant tenant;

    NativeStoryDataRepository repository;

    public void fetchStory() {
        // Loading is shown before subscribing, so a retry resets the widget first; each call adds
        // a new subscription through addDisposable.
        data.showLoading();
        addDisposable(repository.fetchStory(storyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NativeModel>() {
                    @Override
                    public void onNext(NativeModel nativeModel) {
                        // tenant is read when the story arrives, not when the fetch starts.
                        data.showStory(nativeModel,tenant);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
