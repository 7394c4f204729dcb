/*
 * Receives the dashboard's home reply as a JSON string, parses it, saves it in preferences under
 * home_slider and draws it with showHome, then binds the notice line when the reply has a notice.
 * Completion and error each hand off to a dashboard runnable.
 */
package com.vallador.activity;

import com.vallador.networkResponce.SliderResponse;

import rx.Subscriber;

/** The dashboard's slider, members, vendors and notice reply: kept for the next start, then shown. */
public class SliderSubscriber extends Subscriber<String> {

    public final DashBoardActivity $owner;

    public SliderSubscriber(DashBoardActivity owner) {
        this.$owner = owner;
    }

    @Override
    public void onCompleted() {
        new DashBoardFlagRunnable($owner, false, 0).run();
    }

    @Override
    public void onError(Throwable e) {
        $owner.runOnUiThread(new DashBoardRunnable($owner, 5));
    }

    @Override
    public void onNext(String body) {
        SliderResponse response = DashBoardActivity.read(body, SliderResponse.class);
        $owner.preferenceManager.setObject("home_slider", response);
        // IndicatorProgress with classId 1 forwards page scrolls to the dashboard's indicator
        // through this subscriber's $owner.
        DashBoardActivity.showHome($owner, response, new IndicatorProgress(this, 1));
        if (response.notice != null) new NoticeBinder(this, response.notice);
    }
}
