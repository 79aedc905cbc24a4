/*
 * Fills the five view fields of a review row holder: a CircleTextImageView avatar, name, time and
 * review TextViews, and a nested RecyclerView for review photos. Each is looked up by id and cast
 * to its declared type, and the lookup throws if a view is missing or has another type. Unbind
 * nulls all five.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class GoodsAppraiseAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoodsAppraiseAdapter.ItemHolder target;

  @UiThread
  public GoodsAppraiseAdapter$ItemHolder_ViewBinding(GoodsAppraiseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", CircleTextImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.goods_appraise, "field 'mGoodsAppraise'", TextView.class);
    target.mAppraiseImgs = Utils.findRequiredViewAsType(source, R.id.appraise_imgs, "field 'mAppraiseImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAppraiseAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws. The holder's fields are only cleared
    // after target is dropped, so a failed call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImg = null;
    target.mUserName = null;
    target.mTvTime = null;
    target.mGoodsAppraise = null;
    target.mAppraiseImgs = null;
  }
}
