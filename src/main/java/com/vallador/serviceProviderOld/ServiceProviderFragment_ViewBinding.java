/*
 * Connects ServiceProviderFragment's view fields to the views found by id under source and sends
 * imgClose's clicks to the fragment's imgClose method. The constructor needs the fragment's layout
 * already inflated into source. unbind, run once when those views go away, nulls every field and
 * removes the click listener so the fragment keeps no stale views.
 */
package com.vallador.serviceProviderOld;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallador.R;
import com.vallador.loopingviewpager.LoopingViewPager;
import com.vallador.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.vallador.spsEditText.SpsEditText;

public class ServiceProviderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the bindings are gone.
   */
  private ServiceProviderFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewimgClose;

  @UiThread
  public ServiceProviderFragment_ViewBinding(final ServiceProviderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when source has no view with that id or
    // the view has another type, so a layout change that drops or retypes one of these views fails
    // here at bind time.
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.ServiceProviderFragment_tvno_Data_availabe = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_tvno_Data_availabe, "field 'ServiceProviderFragment_tvno_Data_availabe'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.spsEditText = Utils.findRequiredViewAsType(source, R.id.spEditText, "field 'spsEditText'", SpsEditText.class);
    // Found without a cast first because this one view fills imgClose, gets the click listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    viewimgClose = view;
    // The debouncing listener drops a click that comes before the previous click's re-enabling
    // post has run on the main thread, so a double tap calls imgClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_recyclerServiceProvider, "field 'recyclerServiceProvider'", RecyclerView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_ps_bar, "field 'ps_bar'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_rel_root, "field 'rel_root'", RelativeLayout.class);
    target.relLayViewpagerToolbar = Utils.findRequiredViewAsType(source, R.id.relLayViewpagerToolbar, "field 'relLayViewpagerToolbar'", RelativeLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_imgIcon, "field 'imgIcon'", ImageView.class);
    // Some ids here carry no fragment prefix; the lookup searches only under source, so the same
    // ids in other layouts don't clash.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomShapePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLayNoData = null;
    target.ServiceProviderFragment_tvno_Data_availabe = null;
    target.etSearch = null;
    target.spsEditText = null;
    target.imgClose = null;
    target.llSearch = null;
    target.recyclerServiceProvider = null;
    target.ps_bar = null;
    target.pullToRefresh = null;
    target.rel_root = null;
    target.relLayViewpagerToolbar = null;
    target.relativeSearchCart = null;
    target.imgIcon = null;
    target.viewPager = null;
    target.indicator = null;

    // The listener is removed through the kept view, because target.imgClose was already nulled
    // above.
    viewimgClose.setOnClickListener(null);
    viewimgClose = null;
  }
}
