/*
 * State and event handling for the option row: the view fills the package-private fields, and
 * onSwitchToggled, onValueClicked and performClick receive the row's events. The enabled flag
 * gates switch and value events, so toggles made while the view sets up a switch are dropped.
 * Events that need the view go back through data.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

import java.util.List;

public class OptionItemViewModel extends BaseFrameLayoutVM<OptionItemViewNavigator> {

    /**
     * Starts true; setSwitch clears it while it applies the initial state and sets it again
     * afterwards.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    PreferenceManager preferenceManager;
    AppCompatActivity activity;
    List options;
    ValueChangeListener valueChangeListener;
    SwitchSlideListener switchSlideListener;
    ClickListener clickListener;

    public OptionItemViewModel(OptionItemViewNavigator optionItemView, Context context) {
        super(optionItemView, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void performClick() {
        if (clickListener != null)
            clickListener.onClick();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * When enabled, the switch is first recoloured with animation and the listener is told
     * afterwards; a null listener only skips the notification.
     */
    public void onSwitchToggled(boolean state) {
        if (enabled.get()) {
            data.updateSwitch(state, true);
            if (switchSlideListener != null)
                switchSlideListener.onSwitched(state);
        }
    }

    /**
     * With no options list, it reports an empty value and index -1 straight to valueChangeListener
     * instead of opening the selector, so that listener has to be set, as setValueOptions does.
     */
    public void onValueClicked() {
        if (enabled.get()) {
            if (options == null) {
                valueChangeListener.onValueChanged("", -1);
                return;
            }
            data.showSelector();
        }
    }

    public interface SwitchSlideListener {
        void onSwitched(boolean state);
    }

    public interface ValueChangeListener {
        void onValueChanged(String value, int number);
    }


    public interface ClickListener {

        void onClick();
    }
}
