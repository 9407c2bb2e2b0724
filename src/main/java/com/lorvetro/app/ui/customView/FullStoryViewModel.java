/*
 * View model built on BaseFrameLayoutVM that gets its PreferenceManager by injection in the
 * constructor and, once attached, copies the night-mode preference into the observable
 * fullStoryEnabled flag.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableField;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class FullStoryViewModel  extends BaseFrameLayoutVM<FullStoryViewNavigator> {
    public ObservableField fullStoryEnabled = new ObservableField( false);

    CloseListener closeListener;

    PreferenceManager preferenceManager;

    Handler handler;

    public FullStoryViewModel(FullStoryViewNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        handler = new Handler();
        // preferenceManager is only filled by the injection in the constructor, so onAttached
        // relies on that having run first.
        fullStoryEnabled.set(preferenceManager.isNightMode());
    }
    public interface CloseListener{
        void onClose();
    }
}
