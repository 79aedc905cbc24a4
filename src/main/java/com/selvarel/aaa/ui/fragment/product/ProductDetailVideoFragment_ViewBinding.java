/*
 * Butter Knife binding that finds the fragment's five views and assigns them to its fields. Clicks
 * on iv_play and iv_thumb are routed to the fragment's onClick through DebouncingOnClickListener,
 * which drops clicks that arrive in quick succession. The two clickable views are kept so that
 * unbind can remove their listeners as well as null the fields.
 */
package com.selvarel.aaa.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ProductDetailVideoFragment_ViewBinding implements Unbinder {
  private ProductDetailVideoFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View ivPlayClickView;

  private View ivThumbClickView;

  @UiThread
  public ProductDetailVideoFragment_ViewBinding(final ProductDetailVideoFragment target,
      View source) {
    this.target = target;

    target.pbVideo = Utils.findRequiredViewAsType(source, R.id.pb_video, "field 'pbVideo'", ProgressBar.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    View view;
    // findRequiredView throws if the layout lacks the id, and castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onClick'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    ivThumbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailVideoFragment target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbVideo = null;
    target.tvVideoTime = null;
    target.videoView = null;
    target.ivPlay = null;
    target.ivThumb = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous classes
    // capture.
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    ivThumbClickView.setOnClickListener(null);
    ivThumbClickView = null;
  }
}
