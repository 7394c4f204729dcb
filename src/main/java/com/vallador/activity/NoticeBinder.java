package com.vallador.activity;

import com.vallador.networkResponce.SliderResponse;

/** The dashboard's latest notice: its title, whose click opens the attachment. */
public class NoticeBinder {

    public final SliderSubscriber $owner;

    public NoticeBinder(SliderSubscriber owner, SliderResponse.Slider notice) {
        this.$owner = owner;
        owner.$owner.tvNotice.setText(notice.getSliderTitle());
        owner.$owner.tvNotice.setOnClickListener(new ActionClickListener(1, this, notice.getSliderImage()));
    }
}
