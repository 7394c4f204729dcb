/*
 * Keeps the pager on real pages. When looping, setAdapter starts it on page 1, the idle listener
 * jumps off the end copies, and realPosition turns pager pages into item indices for the indicator
 * callback. Auto-scroll is one Runnable on a main-looper Handler. Once resumeAutoScroll starts it,
 * each run advances a page and reposts itself, until detaching removes it.
 */
package com.vallador.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallador.adapter.ImageSliderInfiniteAdapter;

import kotlin.jvm.functions.Function2;

/**
 * A ViewPager that loops over an infinite ImageSliderInfiniteAdapter (whose first and last pages
 * copy the last and first items) and scrolls itself every few seconds. The indicator progress
 * callback gets the real item index and the scroll offset.
 */
public class LoopingViewPager extends ViewPager {

    private static final long AUTO_SCROLL_MILLIS = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance lets removeCallbacks find the one that was posted.
     */
    private final Runnable autoScroll = this::scrollToNext;
    private Function2<? super Integer, ? super Float, ?> onIndicatorProgress;

    public LoopingViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onIndicatorProgress != null) onIndicatorProgress.invoke(realPosition(position), positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settled on a copy at either end: jump to the item it copies.
                if (state == SCROLL_STATE_IDLE && isLooping()) {
                    int count = getAdapter().getCount();
                    // With three real items, count is 5. Page 0 copies item 3 and jumps to page 3
                    // (count - 2); page 4 copies item 1 and jumps to page 1. The jumps are
                    // unanimated, so the content appears not to move.
                    if (getCurrentItem() == 0) setCurrentItem(count - 2, false);
                    else if (getCurrentItem() == count - 1) setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Page 1 is the first real item, which leaves copy page 0 for a backward swipe to land on.
        if (isLooping()) setCurrentItem(1, false);
    }

    public void setOnIndicatorProgress(Function2<? super Integer, ? super Float, ?> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    /** The number of real items, without the looping copies. */
    public int getIndicatorCount() {
        if (getAdapter() == null) return 0;
        return isLooping() ? getAdapter().getCount() - 2 : getAdapter().getCount();
    }

    public void resumeAutoScroll() {
        handler.removeCallbacks(autoScroll);
        // Removing the pending run first keeps at most one scheduled, so each call restarts the
        // 4-second countdown.
        handler.postDelayed(autoScroll, AUTO_SCROLL_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After a detach, the loop runs again only if resumeAutoScroll is called; within this
        // class only scrollToNext calls it.
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    private void scrollToNext() {
        int count = getIndicatorCount();
        // When looping, it always moves forward by one, and the idle listener handles the wrap.
        // Otherwise the modulo sends the last page back to 0, animated. With one item or none it
        // does not move, but it still reschedules.
        if (count > 1) setCurrentItem(isLooping() ? getCurrentItem() + 1 : (getCurrentItem() + 1) % count, true);
        resumeAutoScroll();
    }

    private boolean isLooping() {
        return getAdapter() instanceof ImageSliderInfiniteAdapter && ((ImageSliderInfiniteAdapter) getAdapter()).isLooping();
    }

    private int realPosition(int position) {
        int count = getIndicatorCount();
        // With count 3: page 0 gives (0 - 1 + 3) % 3 = 2, page 1 gives 0, and page 4 gives 0.
        return !isLooping() || count == 0 ? position : (position - 1 + count) % count;
    }
}
