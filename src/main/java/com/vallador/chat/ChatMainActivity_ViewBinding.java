/*
 * Wires ChatMainActivity's views and click handlers to a view tree and later releases them. The
 * two-argument constructor looks up each required view by id and stores it in the target's fields.
 * For four views it also installs a click listener that calls the target method of the same name.
 * The one-argument form binds against the window's decor view. unbind clears everything and may
 * run only once.
 */
package com.vallador.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.vallador.R;

public class ChatMainActivity_ViewBinding implements Unbinder {
  private ChatMainActivity target;
  private View viewiv_play;
  private View viewiv_more;
  private View viewiv_home;
  private View viewiv_back;

  @UiThread
  public ChatMainActivity_ViewBinding(ChatMainActivity target) {
    // The decor view spans the whole window, so the activity's layout must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMainActivity_ViewBinding(final ChatMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.MainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'MainView'", LinearLayout.class);
    target.fab_new_messsage = Utils.findRequiredViewAsType(source, R.id.fab_new_messsage, "field 'fab_new_messsage'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_chat, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_play is both a field and a click target, so the view is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'iv_play'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // The raw view is kept so unbind can detach its listener.
    viewiv_play = view;
    // Clicks go through butterknife's debouncer before doClick reaches the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_play();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'iv_more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewiv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_more();
      }
    });
    // iv_home and iv_back have no field on the target; this binding holds their only references.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'iv_home'");
    viewiv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail the check above.
    this.target = null;

    target.MainView = null;
    target.fab_new_messsage = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tv_title = null;
    target.iv_play = null;
    target.iv_more = null;

    // The listeners capture target, so they are removed to stop the views keeping the activity
    // reachable.
    viewiv_play.setOnClickListener(null);
    viewiv_play = null;
    viewiv_more.setOnClickListener(null);
    viewiv_more = null;
    viewiv_home.setOnClickListener(null);
    viewiv_home = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
  }
}
