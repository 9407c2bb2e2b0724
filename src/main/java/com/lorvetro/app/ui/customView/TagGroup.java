package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

/**
 * A wrapping row of text tags: setTags replaces the children with one TextView per tag, and
 * setGravity places the rows at the left, the middle or the right.
 */
public class TagGroup extends FlexboxLayout {

    public enum TagGravity { LEFT, MIDDLE, RIGHT }

    private Typeface typeface;
    private View.OnClickListener tagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setGravity(TagGravity gravity) {
        switch (gravity) {
            case MIDDLE:
                setJustifyContent(JustifyContent.CENTER);
                break;
            case RIGHT:
                setJustifyContent(JustifyContent.FLEX_END);
                break;
            default:
                setJustifyContent(JustifyContent.FLEX_START);
        }
    }

    /**
     * Applies to the tags already shown and to those set later.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    /**
     * Every tag, shown now or set later, reports its clicks to the listener.
     */
    public void setOnTagClickListener(View.OnClickListener listener) {
        this.tagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setTags(String... tags) {
        removeAllViews();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            if (typeface != null) {
                tagView.setTypeface(typeface);
            }
            if (tagClickListener != null) {
                tagView.setOnClickListener(tagClickListener);
            }
            addView(tagView);
        }
    }
}
