/*
 * Frame layout for one stocks entry. It inflates R.layout.K3 and pairs it with StocksItemVM, which
 * adds no behaviour.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemStocksBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;

public class StocksItem extends BaseFrameLayout<ItemStocksBinding, StocksItemVM> implements StocksItemNavigator {

    @Override
    public int getLayoutId() {
        return R.layout.K3;
    }

    @Override
    public StocksItemVM createViewModel() {
        return new StocksItemVM(this, getContext());
    }

    /**
     * Protected, so instances can only be created by subclasses or code in this package.
     */
    protected StocksItem() {
        super(null);
    }

}
