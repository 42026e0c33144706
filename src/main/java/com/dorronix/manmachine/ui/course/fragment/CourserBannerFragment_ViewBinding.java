/*
 * Binds the banner fragment's player, cover image and duration label fields to views by id, and
 * routes clicks on the cover to the fragment's onClickItem. unbind clears the fields and detaches
 * that click listener, after which the binding cannot be used again.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiahulian.player.BJPlayerView;
import com.dorronix.manmachine.R;

public class CourserBannerFragment_ViewBinding implements Unbinder {
  private CourserBannerFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the cover view.
   */
  private View slidePageView;

  @UiThread
  public CourserBannerFragment_ViewBinding(final CourserBannerFragment target, View source) {
    this.target = target;

    target.pvAcQuizPlayDemo = Utils.findRequiredViewAsType(source, R.id.pv_ac_quiz_play_demo, "field 'pvAcQuizPlayDemo'", BJPlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.slidePage, "field 'slidePage' and method 'onClickItem'");
    target.slidePage = Utils.castView(view, R.id.slidePage, "field 'slidePage'", ImageView.class);
    slidePageView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so rapid repeat taps don't each reach onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    target.suspendTime = Utils.findRequiredViewAsType(source, R.id.suspendTime, "field 'suspendTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourserBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAcQuizPlayDemo = null;
    target.slidePage = null;
    target.suspendTime = null;

    // Detaching the listener drops the reference to the fragment that the anonymous listener
    // captured.
    slidePageView.setOnClickListener(null);
    slidePageView = null;
  }
}
