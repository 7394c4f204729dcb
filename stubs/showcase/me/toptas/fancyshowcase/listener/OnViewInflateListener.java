package me.toptas.fancyshowcase.listener;

import android.view.View;

/** Stand-in of the FancyShowCaseView library (stubs/showcase): told when a showcase's own view is inflated. */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
