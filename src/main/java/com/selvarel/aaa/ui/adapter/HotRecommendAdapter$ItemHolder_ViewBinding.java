/*
 * Looks up the ten child views of a hot-recommend product card by resource id and stores them in
 * the fields of HotRecommendAdapter.ItemHolder. unbind later clears those same fields. The
 * constructor must run with the card's root view as source before the holder reads any field.
 * unbind hands the target back exactly once and nulls each field, so the holder no longer
 * references the views.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class HotRecommendAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private HotRecommendAdapter.ItemHolder target;

  @UiThread
  public HotRecommendAdapter$ItemHolder_ViewBinding(HotRecommendAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view is
    // not of the given class. The quoted field text names the field in that error.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goods_old_price, "field 'mGoodsOldPrice'", TextView.class);
    target.mGoodsSellnum = Utils.findRequiredViewAsType(source, R.id.goods_sellnum, "field 'mGoodsSellnum'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", RelativeLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendAdapter.ItemHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written by the constructor is cleared again, the same ten in the same order.
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsOldPrice = null;
    target.mGoodsSellnum = null;
    target.btnLike = null;
    target.ivCollection = null;
    target.rlCollection = null;
    target.btnCollection = null;
    target.llContent = null;
  }
}
