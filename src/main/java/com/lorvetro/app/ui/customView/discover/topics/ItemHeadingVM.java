/*
 * View model for the topic heading view, holding only the navigator and context given to its base.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class ItemHeadingVM extends BaseFrameLayoutVM<ItemHeadingNavigator> {
    public ItemHeadingVM(ItemHeadingNavigator navigator, Context context) {
        super(navigator, context);
    }
}
