// Stand-in for com.itsronald.widget.ViewPagerIndicator (itsronald ViewPagerIndicator, served only by JCenter/JitPack,
// neither reachable): a row of page dots for the ViewPager it sits in, the current page's dot drawn highlighted.
package com.itsronald.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View {

    private static final int DEFAULT_DOT_RADIUS_DP = 4;
    private static final int DEFAULT_DOT_SPACING_DP = 8;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int dotRadius;
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are passed only to View, so the dot radius, spacing and colours always start
     * at these fixed defaults, unlike the library's indicator, which reads its dot attributes from
     * the layout.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dotRadius = Math.round(DEFAULT_DOT_RADIUS_DP * density);
        selectedPaint.setColor(Color.WHITE);
        unselectedPaint.setColor(Color.GRAY);
    }

    public void setDotRadius(int radius) {
        dotRadius = radius;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewPager) {
            viewPager = (ViewPager) parent;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    invalidate();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + 2 * dotRadius;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || dotRadius <= 0) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        float spacing = DEFAULT_DOT_SPACING_DP * density;
        float totalWidth = count * 2 * dotRadius + (count - 1) * spacing;
        float x = (getWidth() - totalWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, dotRadius, i == current ? selectedPaint : unselectedPaint);
            x += 2 * dotRadius + spacing;
        }
    }
}
