/*
 * Frame layout that inflates layout M2 and pairs with a HeaderTopicsViewModel. It passes itself to
 * the view model as the navigator. It also declares the callback type used to report a tapped
 * HeaderTopic, but none of its own code calls it.
 */
package com.lorvetro.app.ui.customView.headerTopics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.databinding.HeaderTopicsLayoutBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;

public class HeaderTopicsView extends BaseFrameLayout<HeaderTopicsLayoutBinding, HeaderTopicsViewModel>
        implements HeaderTopicsViewNavigator {

    /**
     * Only the XML-inflation constructor exists, so this view is built from a layout and not
     * created in code.
     */
    public HeaderTopicsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.M2;
    }

    @Override
    @NonNull
    public HeaderTopicsViewModel createViewModel() {
        return new HeaderTopicsViewModel(this, getContext());
    }

    /**
     * Nothing in this class calls onTopicClick. Whoever holds a listener has to call it.
     */
    public interface HeaderTopicClickListener {
        void onTopicClick(HeaderTopic headerTopic);
    }
}
