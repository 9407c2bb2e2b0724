/*
 * View model for StocksItem that only forwards its navigator and context to the base class.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class StocksItemVM extends BaseFrameLayoutVM<StocksItemNavigator> {

    public StocksItemVM(StocksItemNavigator dataLayout, Context context) {
        super(dataLayout, context);
    }


}
