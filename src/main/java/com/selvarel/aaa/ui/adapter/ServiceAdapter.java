/*
 * Shows a list of laundry orders, each row with up to two action texts and a nested, non-scrolling
 * list built by the inner ItemAdapter. bindItemHolder picks which action texts show, and their
 * labels, from the order's state. It routes taps on either text, on the row and on any nested row
 * to the one ItemClickListener, always passing the outer order and its row position. The static
 * applyState runs a similar state switch for a single order's action button and returns the
 * order's state label. That button calls ServiceFragment.deleteOrder, or opens a confirm dialog
 * that calls SelvarelApi and posts an EventBus message on success.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ServiceBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.fragment.ServiceFragment;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.SpecDialogHelper;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so callers must use the adapter's notify methods after
     * changing it; it must not be null because getItemCount reads its size.
     */
    private ArrayList<ServiceBean> items;
    /**
     * May be null; every click handler below checks for that before calling it.
     */
    private ItemClickListener listener;

    public ServiceAdapter(ArrayList<ServiceBean> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }


    /**
     * viewType is ignored: every row inflates the same item_my_service layout.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override public int getItemCount() {
        return items.size();
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    /**
     * Inflating against the parent with attachToRoot false resolves the layout params for the
     * RecyclerView but leaves attaching the row to it.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_service, parent, false);
        return new ItemHolder(view);
    }


    public void bindItemHolder(ItemHolder holder, int position) {
        // The switch sets visibility and labels for states -1 through 7; for example, state 1
        // shows both tvOne and tvTwo, while states -1, 2 and 3 hide tvTwo. A state with no case
        // leaves both texts as they were.
        ServiceBean item = items.get(position);
        switch (item.state) {
            case -1://删除
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.GONE);

                holder.tvOne.setText("删除订单");
                break;
            case 1://待取衣
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.VISIBLE);

                holder.tvOne.setText("取消洗衣");
                holder.tvTwo.setText("联系派送员");
                break;
            case 2://洗衣中
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.GONE);

                holder.tvOne.setText("联系客服");
                break;
            case 3://待派送
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.GONE);

                holder.tvOne.setText("联系派送员");
                break;
            // States 4 and 5 share one arrangement of the two texts.
            case 4:
            case 5://确认收衣
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.VISIBLE);

                holder.tvOne.setText("联系派送员");
                holder.tvTwo.setText("确认收衣");
                break;
            // States 6 and 7 also share one arrangement.
            case 6:
            case 7:
                holder.tvOne.setVisibility(View.VISIBLE);
                holder.tvTwo.setVisibility(View.VISIBLE);

                holder.tvOne.setText("删除订单");
                holder.tvTwo.setText("联系客服");
                break;
        }

        // The lambdas capture item and position at bind time; the listener tells the three targets
        // apart by the view it receives: tvOne, tvTwo or itemView.
        holder.tvOne.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item, position, holder.tvOne);
        });

        holder.tvTwo.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item, position, holder.tvTwo);
        });

        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item, position, holder.itemView);
        });

        // A new nested adapter is built on every bind. Of its callback arguments only the tapped
        // view is used, and the outer order and position are passed on instead.
        ItemAdapter itemAdapter = new ItemAdapter(item, (arg, position1, view) -> {
            if (listener != null)
                listener.onItemClick(item, position, view);
        });
        CommonUtils.setupRecyclerView(holder.rvMulti, new LinearLayoutManager(MyApplication.appContext, LinearLayoutManager.VERTICAL, false) {
            // the nested list does not scroll on its own
            @Override
            public boolean canScrollVertically() {
                return false;
            }


        });
        holder.rvMulti.setAdapter(itemAdapter);

    }


    /**
     * Holder for one order row; its annotated fields are filled through the matching
     * ServiceAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_multi)
        RecyclerView rvMulti;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;

        public ItemHolder(View itemView) {

            super(itemView);
            // Binding in the constructor fills rvMulti, tvOne and tvTwo before any bind reads
            // them; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


    // Sets up the action button for the order state and returns the state label.
    public static String applyState(BaseActivity activity, ServiceBean service, ViewGroup actionGroup, TextView actionButton) {
        // Starts empty, so a state with no case returns an empty label, with the group visible and
        // the button hidden.
        String menuInfo = "";
        // Hiding the button and showing the group first resets whatever an earlier call did to the
        // same views. Each case then either shows the button (-1, 1, 4, 5, 6) or hides the whole
        // group (2, 3, 7).
        actionButton.setVisibility(View.GONE);
        actionGroup.setVisibility(View.VISIBLE);
        switch (service.state) {
            case -1:
                menuInfo = "已取消";
                actionButton.setVisibility(View.VISIBLE);

                actionButton.setText("删除订单");


                // The order id is captured now and passed to the same deleteOrder call that state
                // 6 uses.
                actionButton.setOnClickListener(v -> ServiceFragment.deleteOrder(activity, service.id));
                break;
            case 1:
                menuInfo = "待取衣";
                actionButton.setVisibility(View.VISIBLE);

                actionButton.setText("取消洗衣");
                // A tap only asks for confirmation; only after the user confirms does it show the
                // activity's progress dialog and call cancelLaundry.
                actionButton.setOnClickListener(v -> {
                    new SpecDialogHelper(activity).showConfirmDialog("确定取消洗衣吗？", (dialog, which) -> {
                        activity.showDialog();
                        // On success this shows a toast and posts an EventMessage with code 112 on
                        // the default EventBus; the progress dialog is closed in finished(), not
                        // in success.
                        SelvarelApi.cancelLaundry(service.id, new BaseResponseCallback<String>() {
                            @Override
                            public void success(String data, String message, int code, Gson gson) {
                                activity.showToast("取消成功");
                                EventBus.getDefault().post(new EventMessage(112));
                            }


                            @Override
                            public void finished() {
                                activity.dismissDialog();
                            }
                        });
                    });
                });
                break;
            case 2:
                menuInfo = "洗衣中";
                // No action is offered for this state, so the whole action group is hidden.
                actionGroup.setVisibility(View.GONE);
                break;
            case 3:
                menuInfo = "待派送";
                actionGroup.setVisibility(View.GONE);
                break;
            case 4:
            // States 4 and 5 share the same label and delivery confirmation.
            case 5:

                menuInfo = "派送中";
                actionButton.setVisibility(View.VISIBLE);

                actionButton.setText("确定收衣");
                actionButton.setOnClickListener(v -> {
                    new SpecDialogHelper(activity).showConfirmDialog("确定收到衣服了吗？", (dialog, which) -> {
                        activity.showDialog();
                        // Follows the same confirm, progress, toast and event steps as cancelling,
                        // but calls markLaundryDelivered.
                        SelvarelApi.markLaundryDelivered(service.id, new BaseResponseCallback<String>() {
                            @Override
                            public void success(String data, String message, int code, Gson gson) {
                                activity.showToast("取衣成功");
                                EventBus.getDefault().post(new EventMessage(112));
                            }


                            @Override
                            public void finished() {
                                activity.dismissDialog();
                            }
                        });
                    });
                });

                break;
            case 6:
                menuInfo = "已完成";
                actionButton.setVisibility(View.VISIBLE);

                actionButton.setText("删除订单");


                actionButton.setOnClickListener(v -> ServiceFragment.deleteOrder(activity, service.id));
                break;
            // State 7 hides the action group and returns the same label as state 2, whereas the
            // nested list's bindViewHolder groups 7 with 6.
            case 7:
                menuInfo = "洗衣中";
                actionGroup.setVisibility(View.GONE);
                break;
        }
        return menuInfo;
    }

    /**
     * Nested adapter for one order. The order's laundry list sets only how many rows it has; every
     * row shows the order's own number, date, state label and image.
     */
    class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ServiceBean service;

        /**
         * Taken from service.laundry when the adapter is built; it must be non-null because
         * getItemCount reads its size.
         */
        private List<ServiceBean.LaundryBean> laundryList;
        private ItemClickListener listener;

        public ItemAdapter(ServiceBean service, ItemClickListener listener) {
            laundryList = service.laundry;
            this.service = service;
            this.listener = listener;
        }


        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }


        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash, parent, false);
            // Returns an anonymous subclass that adds nothing to ItemViewHolder.
            return new ItemViewHolder(view) {
            };
        }


        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ItemViewHolder) holder, position);
        }


        public void bindViewHolder(ItemViewHolder holder, int position) {

            // Each row reads from service, not from laundryList, so all nested rows for one order
            // show the same text.
            holder.tvOrderTime.setText("下单时间"+service.createdate);
            holder.tvOrderNum.setText("订单："+service.orderNum);
            // States 4 and 5 share a label, as do 6 and 7; an unmatched state leaves whatever text
            // this recycled view last showed.
            switch (service.state) {
                case -1:
                    holder.tvOrderState.setText("当前状态：已取消");
                    break;
                case 1:
                    holder.tvOrderState.setText("当前状态：待取衣");
                    break;
                case 2:
                    holder.tvOrderState.setText("当前状态：洗衣中");
                    break;
                case 3:
                    holder.tvOrderState.setText("当前状态：待派送");
                    break;
                case 4:
                case 5:
                    holder.tvOrderState.setText("当前状态：派送中");
                    break;
                case 6:
                case 7:
                    holder.tvOrderState.setText("当前状态：已完成");
                    break;
            }
            // With an empty or null image URL nothing is loaded and the image is cleared, so a
            // recycled row does not keep the image it showed before.
            if(!TextUtils.isEmpty(service.img)){
                ImageLoader2.loadImage(MyApplication.appContext,holder.ivImage,service.img);
            } else {
                holder.ivImage.setImageDrawable(null);
            }

            // Reports the order and the nested position; the wrapper listener in bindItemHolder
            // replaces them with the outer order and position.
            holder.ll_service.setOnClickListener((view)->{
                if (listener != null)
                    listener.onItemClick(service, position,holder.ll_service);
            });
        }


        @Override public int getItemCount() {
            // For example, an order with three laundry entries gets three rows, all showing that
            // order's data.
            return laundryList.size();
        }


        /**
         * Its annotated fields are filled through
         * ServiceAdapter$ItemAdapter$ItemViewHolder_ViewBinding.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_service)
            LinearLayout ll_service;
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_order_num)
            TextView tvOrderNum;
            @BindView(R.id.tv_order_time)
            TextView tvOrderTime;
            @BindView(R.id.tv_order_state)
            TextView tvOrderState;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
