/*
 * View model for HeaderTopicsView. It holds a preference manager, a search repository and a
 * topicsFetched flag. The constructor has the app component fill the two dependencies right after
 * the base class is set up.
 */
package com.lorvetro.app.ui.customView.headerTopics;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class HeaderTopicsViewModel extends BaseFrameLayoutVM<HeaderTopicsViewNavigator> {

    PreferenceManager preferenceManager;

    SearchDataRepository searchDataRepository;

    /**
     * Starts false, and nothing here sets it. Other code has to update it.
     */
    public boolean topicsFetched = false;

    public HeaderTopicsViewModel(HeaderTopicsViewNavigator navigator, Context context) {
        super(navigator, context);
        // Injection runs inside the constructor, so preferenceManager and searchDataRepository are
        // set before any caller receives the object. Before this line they are null.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
