package com.vallador.activity;

import com.vallador.networkResponce.SliderResponse;

/** The dashboard's latest notice: its title, whose click opens the attachment. */
public class FullDetailsNotificationActivity22 {

    public final DashBoardActivity33 $owner;

    public FullDetailsNotificationActivity22(DashBoardActivity33 owner, SliderResponse.Slider notice) {
        this.$owner = owner;
        owner.$owner.tvNotice.setText(notice.getSliderTitle());
        owner.$owner.tvNotice.setOnClickListener(new DashBoardActivityLambda14(1, this, notice.getSliderImage()));
    }
}
