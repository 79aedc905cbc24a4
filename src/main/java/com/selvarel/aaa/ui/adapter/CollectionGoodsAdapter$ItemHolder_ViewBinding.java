/*
 * Fills the nine view fields of a CollectionGoodsAdapter item holder with views looked up by id
 * inside the item's root view, and nulls them again on unbind. The constructor does every lookup
 * at once, so a missing id or a view of the wrong type fails when the holder is built, not later
 * during binding. unbind clears the held target before touching the fields, so a second call
 * throws instead of silently running again.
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

public class CollectionGoodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CollectionGoodsAdapter.ItemHolder target;

  @UiThread
  public CollectionGoodsAdapter$ItemHolder_ViewBinding(CollectionGoodsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when source has no view with this id,
    // or the view found is not the requested type.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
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
    CollectionGoodsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the link to the holder is dropped together with the holder's
    // own view references.
    this.target = null;

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsSellnum = null;
    target.btnLike = null;
    target.ivCollection = null;
    target.rlCollection = null;
    target.btnCollection = null;
    target.llContent = null;
  }
}
