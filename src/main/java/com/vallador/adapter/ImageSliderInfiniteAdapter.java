/*
 * Builds one page per slider entry, showing its title and image, and hands a tapped entry with its
 * list index to PagerClickInterface. When looping, getCount adds two pages and instantiateItem
 * maps pager positions back to list indexes, so the pager can wrap from either end.
 */
package com.vallador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallador.R;
import com.vallador.networkResponce.SliderResponse;
import com.vallador.utils.Tools;

import java.util.List;

/**
 * Slider pages for LoopingViewPager. When infinite and there is more than one item, the first and
 * last pages are copies of the last and first items, so that the pager can loop.
 */
public class ImageSliderInfiniteAdapter extends PagerAdapter {

    public interface PagerClickInterface {
        void click(int pos, SliderResponse.Slider slider);
    }

    private final Context context;
    private final List<SliderResponse.Slider> sliders;
    private final boolean isInfinite;
    private PagerClickInterface pagerClickInterface;

    public ImageSliderInfiniteAdapter(Context context, List<SliderResponse.Slider> sliders, boolean isInfinite) {
        this.context = context;
        this.sliders = sliders;
        this.isInfinite = isInfinite;
    }

    public void setUpInterface(PagerClickInterface pagerClickInterface) {
        this.pagerClickInterface = pagerClickInterface;
    }

    public boolean isLooping() {
        // Looping needs at least two items; a single item, or isInfinite false, gives a plain
        // pager with no extra pages.
        return isInfinite && sliders.size() > 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? sliders.size() + 2 : sliders.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps pager position to list index when looping: with three items, positions 0,1,2,3,4
        // map to 2,0,1,2,0, so page 0 copies the last item and page 4 the first.
        int pos = isLooping() ? (position - 1 + sliders.size()) % sliders.size() : position;
        SliderResponse.Slider slider = sliders.get(pos);
        View page = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
        ((TextView) page.findViewById(R.id.tvSliderTitle)).setText(slider.getSliderTitle());
        Tools.displayImage(context, page.findViewById(R.id.imgSlider), slider.getSliderImage());
        // The click reports the list index, not the pager position, so a copy page reports the
        // same index as the page it copies.
        page.setOnClickListener(v -> {
            if (pagerClickInterface != null) pagerClickInterface.click(pos, slider);
        });
        // The page is both added to the container and returned as its key; isViewFromObject and
        // destroyItem rely on that identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
