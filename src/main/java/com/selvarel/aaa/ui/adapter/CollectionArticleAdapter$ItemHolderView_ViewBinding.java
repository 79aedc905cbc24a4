/*
 * Fills a CollectionArticleAdapter holder's nine views by id: two images, five text fields, a
 * delete button and the content layout. unbind nulls them all and clears the target, and throws if
 * called twice. The adapter attaches tap handlers to the delete button and the content layout, and
 * sets the content layout's width on each bind.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class CollectionArticleAdapter$ItemHolderView_ViewBinding implements Unbinder {
  private CollectionArticleAdapter.ItemHolderView target;

  @UiThread
  public CollectionArticleAdapter$ItemHolderView_ViewBinding(CollectionArticleAdapter.ItemHolderView target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The avatar must be a CircleTextImageView, matching the type of the holder field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleTextImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
    // The delete control is a TextView in the layout, so the lookup asks for TextView rather than
    // Button.
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
    // The field is named layout_content, but the id looked up is ll_content.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layout_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionArticleAdapter.ItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.tvNickname = null;
    target.tvSeeNum = null;
    target.btDelete = null;
    target.layout_content = null;
  }
}
