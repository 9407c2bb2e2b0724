/*
 * View model for a gallery image item; it holds only the navigator and context given to its base.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class ItemTopicsGalleryVM extends BaseFrameLayoutVM<ItemTopicsNavigator> {
    public ItemTopicsGalleryVM(ItemTopicsNavigator navigator, Context context) {
        super(navigator, context);
    }
}
