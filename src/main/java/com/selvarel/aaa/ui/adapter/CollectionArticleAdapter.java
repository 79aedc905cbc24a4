/*
 * Lists saved articles as swipeable rows. Each row is a SlidingButtonView whose content spans the
 * screen width and whose delete button sits beside it. The adapter listens to every row and
 * remembers the single row whose menu is open. It closes that menu when another row is touched or
 * when content is tapped. A content tap with no menu open, and any delete tap, go to the listener
 * along with the tapped view, so the caller can tell the two apart.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.CollectionArticleInfo;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.SlidingButtonView;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.List;

public class CollectionArticleAdapter extends RecyclerView.Adapter<CollectionArticleAdapter.ItemHolderView> implements SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<CollectionArticleInfo> items;
    /**
     * The row whose menu is open, or null. It is set by onMenuIsOpen and cleared by
     * closeOpenedMenu.
     */
    private SlidingButtonView openedMenu;
    /**
     * Must be set before rows can be tapped, because both tap handlers call it directly.
     */
    ItemClickListener<CollectionArticleInfo> listener;

    public CollectionArticleAdapter(Context context, List<CollectionArticleInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_collection_article, parent, false);
        return new ItemHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemHolderView holder, final int position) {
        // Makes the content alone fill the screen's width, so the delete button lies past it
        // within the sliding row.
        holder.layout_content.getLayoutParams().width = CommonUtils.getScreenWidth(context);
        final CollectionArticleInfo info = items.get(position);
        ImageLoader2.loadImage(context,holder.ivPhoto,info.getPhoto());
        ImageLoader2.loadImage(context,holder.ivPic,info.getImage());
        holder.tvTime.setText(info.getTime());
        holder.tvContent.setText(info.getContent());
        holder.tvName.setText(info.getTitle());
        holder.tvNickname.setText(info.getNickName());
        holder.tvSeeNum.setText(info.getSetNum());

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row gets 30 above as well as below, giving the list a top gap equal to the gap
        // between rows. For example, position 0 gets (0,30,0,30) and every later row gets
        // (0,0,0,30).
        if (position == 0) {
            layoutParams.setMargins(0, 30, 0, 30);
        } else {
            layoutParams.setMargins(0, 0, 0, 30);
        }
        holder.itemView.setLayoutParams(layoutParams);

        holder.layout_content.setOnClickListener(v -> {
            // A tap while any row's menu is open only closes that menu, so the first tap after a
            // swipe never opens an article.
            if (isMenuOpen()) {
                closeOpenedMenu();
            } else {
                listener.onItemClick(info, position,holder.layout_content);
            }
        });

        // Passes btDelete as the view, so the listener can tell a delete from an open by comparing
        // it with the content layout.
        holder.btDelete.setOnClickListener(v -> listener.onItemClick(info, position,holder.btDelete));

    }

    public void setListener(ItemClickListener<CollectionArticleInfo> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    public class ItemHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_photo)
        CircleTextImageView ivPhoto;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_see_num)
        TextView tvSeeNum;
        @BindView(R.id.btDelete)
        TextView btDelete;
        @BindView(R.id.ll_content)
        LinearLayout layout_content;

        public ItemHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(CollectionArticleAdapter.this);
        }
    }


    @Override
    public void onMenuIsOpen(View view) {
        // Called when a row's menu opens; the row is remembered so later touches can close it.
        openedMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row first closes the open one; touching the open row itself leaves
        // it open.
        if (isMenuOpen() && openedMenu != slidingButtonView) {
            closeOpenedMenu();
        }
    }

    /**
     * 关闭菜单
     */
    public void closeOpenedMenu() {
        // Requires a menu to be open; both callers check isMenuOpen first.
        openedMenu.closeMenu();
        openedMenu = null;
    }

    /**
     * 是否有菜单打开
     */
    public Boolean isMenuOpen() {
        if (openedMenu != null) {
            return true;
        }
        return false;
    }
}
