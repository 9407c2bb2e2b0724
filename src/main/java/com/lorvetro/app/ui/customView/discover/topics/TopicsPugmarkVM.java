/*
 * View model for TopicsPugmark that adds nothing beyond the base class and only forwards the
 * navigator and context.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class TopicsPugmarkVM extends BaseFrameLayoutVM<TopicsPugmarkNavigator> {

    public TopicsPugmarkVM(TopicsPugmarkNavigator navigator, Context context) {
        super(navigator, context);
    }
}
