/*
 * Fills the ItemAdapter row holder's image, name and points fields from the row root passed in,
 * and nulls them in unbind. No listeners are set here; item clicks are attached on each bind in
 * GoodsAdapter.bindItem. A second unbind throws because target is already cleared.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class CreditsActivity$GoodsAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private CreditsActivity.GoodsAdapter.ItemAdapter target;

  @UiThread
  public CreditsActivity$GoodsAdapter$ItemAdapter_ViewBinding(CreditsActivity.GoodsAdapter.ItemAdapter target,
      View source) {
    this.target = target;

    // Each lookup fails if the inflated item_creditsgoods row lacks the id or holds another view
    // type there.
    target.mImgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'mImgGoods'", ImageView.class);
    target.mTvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'mTvGoodsname'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsActivity.GoodsAdapter.ItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgGoods = null;
    target.mTvGoodsname = null;
    target.mTvPoint = null;
  }
}
