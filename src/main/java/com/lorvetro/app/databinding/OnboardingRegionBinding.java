/*
 * Declares the twenty view references of the region selection layout and the bound
 * OnboardingCardViewModel. All of them are set once by the constructor from views a subclass has
 * located and cast. It holds no binding logic; the subclass reads these fields to recolour text,
 * swap row backgrounds and attach click listeners.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class OnboardingRegionBinding extends ViewDataBinding {

    public final ImageView checkIcon;
    public final LinearLayout indiaRow;
    public final ImageView indiaFlag;
    public final TextView indiaLabel;
    public final ImageView leadingIcon;
    public final LinearLayout nextRow;
    public final ImageView nextIcon;
    public final ConstraintLayout regionPanel;
    public final TextView subtitleText;
    public final RelativeLayout selectedRegionLayout;
    public final TextView titleText;
    public final LinearLayout usaRow;
    public final ImageView usaFlag;
    public final TextView usaLabel;
    public final TextView footerText;
    public final android.view.View bounceView;
    public final android.view.View hintArrow;
    public final android.view.View regionOptions;
    public final android.widget.TextView regionTitle;
    public final TextView hintText;
    /**
     * Read by the subclass at bind time and at click time; it stays null until a model is bound.
     */
    protected OnboardingCardViewModel viewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass each cast view in
     * exactly this position. Two views of the same type in swapped positions would be stored under
     * each other's names without error.
     */
    protected OnboardingRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leadingIcon
        , TextView titleText
        , TextView subtitleText
        , LinearLayout indiaRow
        , RelativeLayout selectedRegionLayout
        , ImageView indiaFlag
        , LinearLayout usaRow
        , ImageView usaFlag
        , TextView indiaLabel
        , TextView usaLabel
        , ConstraintLayout regionPanel
        , TextView footerText
        , ImageView checkIcon
        , TextView hintText
        , LinearLayout nextRow
        , ImageView nextIcon
        , android.view.View bounceView
        , android.view.View hintArrow
        , android.view.View regionOptions
        , android.widget.TextView regionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    // The four fields assigned first come from the last four parameters. Assignment order has no
    // effect, since every field is final and set exactly once here.
    this.bounceView = bounceView;
    this.hintArrow = hintArrow;
    this.regionOptions = regionOptions;
    this.regionTitle = regionTitle;
        this.checkIcon = checkIcon;
        this.indiaRow = indiaRow;
        this.indiaFlag = indiaFlag;
        this.indiaLabel = indiaLabel;
        this.leadingIcon = leadingIcon;
        this.nextRow = nextRow;
        this.nextIcon = nextIcon;
        this.regionPanel = regionPanel;
        this.subtitleText = subtitleText;
        this.selectedRegionLayout = selectedRegionLayout;
        this.titleText = titleText;
        this.usaRow = usaRow;
        this.usaFlag = usaFlag;
        this.usaLabel = usaLabel;
        this.footerText = footerText;
        this.hintText = hintText;
    }
}
