/*
 * Discover-screen block listing crypto prices. initWithActivity creates the adapter and loads the
 * config through the view model, styles the title for night or day mode, and shows the powered-by
 * text. After that, startPolling and stopPolling control the refreshes. openCard opens the
 * configured card in HomeActivity through a deep-link URI.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.LayoutStocksBinding;
import com.lorvetro.app.network.models.config.CryptoConfig;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;

public class StocksLayout extends BaseFrameLayout<LayoutStocksBinding, StocksLayoutVM> implements StocksLayoutNavigator {

    HomeActivity activity;

    public StocksLayout(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_stocks;
    }

    /**
     * Does nothing until initWithActivity has loaded a config. The URI carries the config's card
     * hash id, and the intent targets HomeActivity explicitly.
     */
    @Override
    public void openCard() {
        CryptoConfig config = viewModel.cryptoConfig;
        if (config != null) {
            Uri deeplinkUri = Uri.parse("https://app.example/card/" + config.getCardMeta().getHashId());
            Intent intent = new Intent(Intent.ACTION_VIEW, deeplinkUri, getContext(), HomeActivity.class);
            getContext().startActivity(intent);
        }
    }

    @Override
    public StocksLayoutVM createViewModel() {
        return new StocksLayoutVM(this, getContext());
    }

    /**
     * Must run before startPolling, because initAdapter is what loads the config that scheduling
     * needs; without it, polling never starts.
     */
    public void initWithActivity(HomeActivity activity) {
        this.activity = activity;
        viewModel.initAdapter();
        binding.stocksList.setAdapter(viewModel.adapter);
        if (viewModel.preferenceManager.isNightMode()) {
            UIUtils.setTextColorAlternate(getContext(), binding.stocksTitle);
        } else {
            binding.stocksTitle.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.powered_by_text));
        }
        // The title keeps its layout text when no config exists.
        if (viewModel.cryptoConfig != null) {
            String provider = viewModel.cryptoConfig.getCryptoTrackerPoweredBy();
            binding.stocksTitle.setText(provider);
        }
    }

    public void startPolling() {
        viewModel.startPolling();
    }

    public void stopPolling() {
        viewModel.stopPolling();
    }
}
