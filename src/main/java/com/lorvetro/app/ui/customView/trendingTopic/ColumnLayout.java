/*
 * Arranges children in a grid with a fixed number of columns, filling each row left to right in
 * child order. onMeasure gives every child the same exact cell width and sizes the grid from the
 * tallest child. onLayout then splits the actual bounds evenly into cells, with the set gaps
 * between them. The setters change the column count or spacing and request a new layout pass.
 * Columns must be set to a positive value before any child is measured or laid out, since both
 * passes divide by it.
 */
package com.lorvetro.app.ui.customView.trendingTopic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ColumnLayout extends ViewGroup {
    private int columns;
    private int horizontalSpacing;
    private int verticalSpacing;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this view, so only the size of the bounds matters
        // here, not l and t.
        int width = r - l;
        int height = b - t;

        // Position views
        int count = getChildCount();
        if (count == 0)
            return;

        // Compute number of rows for the given column count
        int rows = (count + columns - 1) / columns;

        // Compute width and height of each cell
        int cellWidth = (width - horizontalSpacing * (columns - 1)) / columns;
        // Every row gets the same height, taken from the laid-out height, so children are sized to
        // it whatever their own measured height.
        int cellHeight = (height - verticalSpacing * (rows - 1)) / rows;

        // Layout view according to position
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            int row = i / columns;
            int col = i % columns;
            // In the 96 px example, column 2 starts at 2 * (96 + 6) = 204 and ends at 300.
            int left = col * (cellWidth + horizontalSpacing);
            int right = left + cellWidth;
            int top = row * (cellHeight + verticalSpacing);
            int bottom = top + cellHeight;
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Determine width and height of each cell
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Find number of rows
        int count = getChildCount();
        int rows = (count + columns - 1) / columns;

        // Compute sum of horizontal & vertical spacing
        int totalHorizontalSpacing = (columns - 1) * horizontalSpacing;
        int totalVerticalSpacing = (rows - 1) * verticalSpacing;

        // Compute cell width and height for child views
        int cellWidth = (maxWidth - totalHorizontalSpacing) / columns;
        // Every child is forced to the same width, so maxCellWidth below normally equals
        // cellWidth.
        int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        // Height is only capped at the parent's size, so each child picks its own height and the
        // tallest one becomes the row height.
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);

        int maxCellWidth = 0;
        int cellHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.measure(widthSpec, heightSpec);
            maxCellWidth = Math.max(maxCellWidth, view.getMeasuredWidth());
            cellHeight = Math.max(cellHeight, view.getMeasuredHeight());
        }

        int totalWidth = totalHorizontalSpacing + maxCellWidth * columns;
        int totalHeight = totalVerticalSpacing + cellHeight * rows;

        // resolveSize keeps an exact size from the parent and clips the content size to an at-most
        // limit.
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec),
                resolveSize(totalHeight, heightMeasureSpec));
    }

    public void setColumns(int columns) {
        this.columns = columns;
        requestLayout();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public ColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
