/*
 * Adds the custom layout over the activity's content and scrolls the focus into view; unlike the
 * library, it draws no dimmed highlight and show() requires focusOn and customView.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * Stand-in of the FancyShowCaseView library (stubs/showcase), which is not served: shows a custom
 * layout over the activity's content, with the focused view brought on screen.
 */
public class FancyShowCaseView {
    private final Builder builder;
    private View view;

    private FancyShowCaseView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        view = LayoutInflater.from(builder.activity).inflate(builder.layout, content, false);
        content.addView(view);
        builder.focus.requestRectangleOnScreen(new Rect(0, 0, builder.focus.getWidth(), builder.focus.getHeight()));
        builder.listener.onViewInflated(view);
    }

    public void hide() {
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    public static class Builder {
        private final Activity activity;
        private View focus;
        private int layout;
        private OnViewInflateListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View focus) {
            this.focus = focus;
            return this;
        }

        public Builder customView(int layout, OnViewInflateListener listener) {
            this.layout = layout;
            this.listener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
