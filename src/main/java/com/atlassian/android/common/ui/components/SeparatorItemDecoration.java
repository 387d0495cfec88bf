/*
 * Draws a solid bar of fixed height below each child the RecyclerView has laid out. The bar spans
 * the list's width inside its left and right padding and uses one Paint that holds the colour.
 */
package com.atlassian.android.common.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int dividerHeight;

    public SeparatorItemDecoration(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
    }

    @Override
    public void onDraw(Canvas pC, RecyclerView pParent, RecyclerView.State pState) {
        final int left = pParent.getPaddingLeft();
        final int right = pParent.getWidth() - pParent.getPaddingRight();

        final int childCount = pParent.getChildCount();
        // Only attached children are visited, so bars track the rows currently on screen, the last
        // row included.
        for (int i = 0; i < childCount; i++) {
            final View child = pParent.getChildAt(i);

            // The cast holds because every child of a RecyclerView carries
            // RecyclerView.LayoutParams.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar starts below the child's bottom margin: a bottom of 200, a margin of 8 and a
            // height of 2 fill y 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;

            pC.drawRect(left, top, right, bottom, paint);
        }
    }
}
