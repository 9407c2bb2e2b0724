/*
 * Shows a card with COVID figures and opens it in HomeActivity when tapped. setupCard starts the
 * fetch through CoviselfViewModel, styles the card for day or night from the preference manager,
 * and sets the click handler. The figures arrive later, on the main thread, through setData, which
 * the view model calls via the CoviselfNavigator interface this view implements.
 */
package com.lorvetro.app.ui.customView.coviself;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.LayoutCoviselfBinding;
import com.lorvetro.app.network.models.live_score.CovidDataResponse;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;

public class CoviselfView extends BaseFrameLayout<LayoutCoviselfBinding, CoviselfViewModel> implements CoviselfNavigator {

  public CoviselfView(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_coviself;
  }

  @Override
  public void setData(CovidDataResponse covidDataResponse) {
    // Called once per fetched response; the two figures fill the title and label texts, while
    // valueText is only recoloured in setupCard.
    binding.titleText.setText(covidDataResponse.activeCases);
    binding.labelText.setText(covidDataResponse.totalSamplesTested);
  }

  @Override
  public CoviselfViewModel createViewModel() {
    return new CoviselfViewModel(this, getContext());
  }

  public void setupCard(MetadataItem cardModel) {
    // This only starts the fetch; its result reaches setData asynchronously, so the styling below
    // runs first.
    viewModel.loadData();
    if (viewModel.preferenceManager.isNightMode()) {
      binding.cardRootLayout.setBackgroundResource(R.drawable.coviself_bg_night);
      UIUtils.setBackgroundColorRes(getContext(),binding.cardLayout,R.color.color_coviself_card_night);
      UIUtils.setTextColorAlternate(getContext(), binding.valueText);

    } else {
      binding.cardRootLayout.setBackgroundResource(R.drawable.coviself_bg_day);
      UIUtils.setBackgroundColorRes(getContext(),binding.cardLayout,R.color.color_coviself_card_day);
      UIUtils.setTextColorRes(getContext(), binding.valueText, R.color.color_coviself_text_day);

    }
    binding.cardRootLayout.setOnClickListener(v -> {
        // The card link is a fixed base URL followed by the card's hash id, sent as the data of an
        // explicit intent to HomeActivity.
        Uri uri = Uri.parse("https://cards.example/card/" + cardModel.getHashId());
        Intent covidIntent = new Intent(android.content.Intent.ACTION_VIEW, uri, getContext(), HomeActivity.class);
        getContext().startActivity(covidIntent);
    });
  }
}
