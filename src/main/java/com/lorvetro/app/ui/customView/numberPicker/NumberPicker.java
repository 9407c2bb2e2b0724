package com.lorvetro.app.ui.customView.numberPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/**
 * The platform number picker with a 1-based default range (1 to 100) unless the layout gives
 * android:min/android:max, a text colour set from a colour resource, and a change listener that
 * is handed this picker.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout may give the range as android:min and android:max (ids in ascending order).
        TypedArray range = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        setMinValue(range.getInt(1, 1));
        setMaxValue(range.getInt(0, 100));
        range.recycle();
    }

    public void setTextColorResource(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (android.widget.NumberPicker.OnValueChangeListener) (picker, oldVal, newVal)
                        -> listener.onValueChange(this, oldVal, newVal));
    }
}
