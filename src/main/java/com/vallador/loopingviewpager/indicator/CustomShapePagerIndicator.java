/*
 * updateIndicatorCounts rebuilds the indicator. It asks unselectedViewDelegate for one dot per
 * page in the centred row and highlighterViewDelegate for one overlay child of this frame.
 * onPageScrolled stores the page and offset and moves the overlay between the matching dot and the
 * next one. onLayout replays the stored values so the overlay follows once the dots have real
 * positions. Both delegates must be set before a count above zero is passed.
 */
package com.vallador.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * A row of dots whose views the delegates make: one unselected view per page, and one highlighter
 * that slides over them as the pager scrolls.
 */
public class CustomShapePagerIndicator extends FrameLayout {

    /**
     * Raw pixels, not dp, applied on both sides, so neighbouring dots sit 16 px apart.
     */
    private static final int DOT_MARGIN_PX = 8;
    private final LinearLayout dots;
    private Function1<? super FrameLayout, ?> highlighterViewDelegate;
    private Function1<? super LinearLayout, ?> unselectedViewDelegate;
    private View highlighter;
    private int position;
    private float offset;

    public CustomShapePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setHighlighterViewDelegate(Function1<? super FrameLayout, ?> highlighterViewDelegate) {
        this.highlighterViewDelegate = highlighterViewDelegate;
    }

    public void setUnselectedViewDelegate(Function1<? super LinearLayout, ?> unselectedViewDelegate) {
        this.unselectedViewDelegate = unselectedViewDelegate;
    }

    public void updateIndicatorCounts(int count) {
        dots.removeAllViews();
        // Drops the old overlay so that repeated calls don't stack highlighters.
        removeView(highlighter);
        for (int i = 0; i < count; i++) {
            // The delegate receives the row as parent but must not add the view to it, because the
            // next lines do that. It must also give the view margin-capable layout params, since
            // the cast below needs them.
            View dot = (View) unselectedViewDelegate.invoke(dots);
            ((MarginLayoutParams) dot.getLayoutParams()).setMargins(DOT_MARGIN_PX, 0, DOT_MARGIN_PX, 0);
            dots.addView(dot);
        }
        // Added to this frame after the row, so it is drawn above the dots.
        highlighter = count == 0 ? null : (View) highlighterViewDelegate.invoke(this);
        if (highlighter != null) addView(highlighter);
        onPageScrolled(0, 0f);
    }

    /** Moves the highlighter offset (0 to 1) of the way from dot position to the next one. */
    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        int count = dots.getChildCount();
        // Returns when there is no overlay (count 0) or the page is past the last dot; the values
        // are still stored for onLayout.
        if (highlighter == null || position >= count) return;
        View from = dots.getChildAt(position);
        // Wraps to dot 0 after the last dot. With 3 dots, page 2 and offset 0.5 place the overlay
        // halfway between dot 2 and dot 0.
        View to = dots.getChildAt((position + 1) % count);
        // The dots' left edges are relative to the row and the overlay's are relative to this
        // frame, so the row's own left is added.
        highlighter.setTranslationX(dots.getLeft() + from.getLeft() + (to.getLeft() - from.getLeft()) * offset);
        highlighter.setTranslationY(dots.getTop() + from.getTop());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout, every child position reads 0, so the stored page and offset are
        // applied again once the children have bounds.
        onPageScrolled(position, offset);
    }
}
