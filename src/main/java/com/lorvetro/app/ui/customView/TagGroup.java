package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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

    public void setTags(String... tags) {
        removeAllViews();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            addView(tagView);
        }
    }
}
