/*
 * View model for PollViewItem that only passes its navigator and context to the base class.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class PollViewItemViewModel extends BaseFrameLayoutVM<PollViewItemNavigator> {

    public PollViewItemViewModel(PollViewItemNavigator dataLayout, Context context) {
        super(dataLayout, context);
    }
}
