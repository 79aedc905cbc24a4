/*
 * Shows the details of one wash order passed in as a ServiceBean and offers the actions allowed in
 * its current state. start puts the bean under the "DATA" extra, onCreate reads it back, and
 * fillDetails fills the views, choosing labels for the two action buttons from service.state.
 * onClick switches on the same state values to decide what each button does, so the label table in
 * fillDetails and the action table in onClick must be kept in step. LaundryAdapter lists the
 * order's laundry entries horizontally and shows the garment codes of each one.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.ServiceBean;
import com.selvarel.aaa.ui.fragment.ServiceFragment;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  清洗订单-详情
 */

public class WashDetailsActivity extends BaseActivity {


    /**
     * The bean travels as a Serializable under "DATA", the only key onCreate reads it from.
     */
    public static void start(Context context, ServiceBean src) {
        context.startActivity(new Intent(context, WashDetailsActivity.class)
                .putExtra("DATA", src));
    }

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.btn_one)
    TextView tvOne;
    @BindView(R.id.btn_two)
    TextView tvTwo;
    @BindView(R.id.tv_ps_name)
    TextView tvPsName;
    @BindView(R.id.tv_ps_phone)
    TextView tvPsPhone;
    @BindView(R.id.tv_ps_time)
    TextView tvPsTime;
    @BindView(R.id.rl_ps)
    LinearLayout rlPs;
    @BindView(R.id.ll_get_time)
    LinearLayout llGetTime;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeiZhu;

    /**
     * Set once in onCreate and then read by fillDetails, onClick and the adapter without a null
     * check, so the activity needs the extra to be present.
     */
    private ServiceBean service;

    @Override
    protected void onCreate(Bundle onSaveInstance) {
        super.onCreate(onSaveInstance);
        setContentView(R.layout.activity_wash_details);
        ButterKnife.bind(this);
        service = (ServiceBean) getIntent().getSerializableExtra("DATA");
        // Runs after bind, so every @BindView field is set before fillDetails writes to it.
        fillDetails();
    }

    /**
     * 填充详情
     */
    private void fillDetails() {
        CommonUtils.setupRecyclerView(rvGoods,
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(new LaundryAdapter(service));

        String state = "";
        // States are -1 cancelled, 1 awaiting pickup, 2 and 7 washing, 3 awaiting delivery, 4 and
        // 5 out for delivery, and 6 completed. Each state sets the status label and which buttons
        // show with which text. For example, state 4 shows both buttons reading "contact courier"
        // and "confirm receipt", which onClick maps to a chat with psId and to confirmReceive. Any
        // other state leaves the label empty and the buttons as the layout defines them.
        switch (service.state) {
            case -1:
                state = "已取消";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("删除订单");
                break;
            case 1:
                state = "待取衣";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                tvOne.setText("取消洗衣");
                tvTwo.setText("联系派送员");
                break;
            case 2:
            case 7:
                state = "洗衣中";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("联系客服");
                break;
            case 3:
                state = "待派送";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("联系派送员");
                break;
            case 4:
            case 5:
                state = "派送中";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                tvOne.setText("联系派送员");
                tvTwo.setText("确认收衣");
                break;
            case 6:
                state = "已完成";
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                tvOne.setText("删除订单");
                tvTwo.setText("联系客服");
                break;
        }
        tvState.setText(state);
        tvOrderNum.setText(service.orderNum);
        tvOrderTime.setText(service.createdate);
        tvName.setText(service.consignee);
        tvPhone.setText(service.phone);
        tvAddr.setText(service.address);
        // A null or empty mark hides the remarks row instead of showing a blank line.
        if (!TextUtils.isEmpty(service.mark)) {
            llBeiZhu.setVisibility(View.VISIBLE);
            tvRemarks.setText(service.mark);
        } else {
            llBeiZhu.setVisibility(View.GONE);
        }
        // The courier block depends on psname alone. When a name is present, psphone is shown as
        // given, and the pickup-time row appears only when add_time is non-empty.
        if (TextUtils.isEmpty(service.psname)) {
            rlPs.setVisibility(View.GONE);
        } else {
            rlPs.setVisibility(View.VISIBLE);
            tvPsName.setText(service.psname);
            tvPsPhone.setText(service.psphone);
            if (!TextUtils.isEmpty(service.add_time)) {
                llGetTime.setVisibility(View.VISIBLE);
                tvPsTime.setText(service.add_time);
            } else {
                llGetTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event code 110 closes this screen, and all other codes are ignored.
        switch (message.what) {
            case 110:
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_ps_phone, R.id.btn_one, R.id.btn_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ps_phone:
                // Reads the number back from the view, so it dials exactly what fillDetails
                // displayed; an empty value does nothing.
                String phone = tvPsPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    CommonUtils.callPhone(mContext, phone);
                }
                break;
            case R.id.btn_one:
                // Mirrors the btn_one labels: state 1 cancels the wash, 3 to 5 chat with psId, 2
                // and 7 chat with taId, and -1 and 6 delete the order.
                switch (service.state) {
                    case 1:
                        //取消洗衣
                        ServiceFragment.cancelWash(this, service.id);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        //联系派送员
                        JMessageHelper.openChat(this, service.psId);
                        break;
                    case 2:
                    case 7:
                        //联系客服
                        JMessageHelper.openChat(this, service.taId);
                        break;
                    case -1:
                    case 6:
                        ServiceFragment.deleteOrder(this, service.id);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_two:
                // fillDetails makes btn_two visible only for states 1, 4, 5 and 6, which are the
                // cases handled here.
                switch (service.state) {
                    case 6:
                        //联系客服
                        JMessageHelper.openChat(this, service.taId);
                        break;
                    case 1:
                        //联系派送员
                        JMessageHelper.openChat(this, service.psId);
                        break;
                    case 4:
                    case 5:
                        //确认收衣
                        ServiceFragment.confirmReceive(this, service.id);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * One row per entry of service.laundry. Every row loads the same order-level image,
     * service.img, and lists the clothesCoding values of that entry's wardrobe.
     */
    private class LaundryAdapter extends RecyclerView.Adapter {

        private List<ServiceBean.LaundryBean> laundry;
        private ServiceBean service;

        public LaundryAdapter(ServiceBean s) {
            laundry = s.laundry;
            service = s;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_wash_details, parent, false);
            // An empty anonymous ViewHolder is enough because onBindViewHolder looks up the child
            // views by id on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServiceBean.LaundryBean ldb = laundry.get(position);
            ImageView iv = holder.itemView.findViewById(R.id.img);
            if (!TextUtils.isEmpty(service.img)) {
                ImageLoader2.loadImage(MyApplication.appContext, iv, service.img);
            }
            TextView tvNum = holder.itemView.findViewById(R.id.num);
            // One entry holds the garments of one booking.
            List<String> codes = new ArrayList<>();
            for (ServiceBean.LaundryBean.WardrobeBean item : ldb.wardrobe) {
                codes.add(item.clothesCoding);
            }
            // Codes are joined with single spaces: wardrobe codes A1 and A2 give "编号：A1 A2", and
            // an empty wardrobe leaves only the prefix.
            tvNum.setText("编号：" + TextUtils.join(" ", codes));
        }

        @Override
        public int getItemCount() {
            return laundry.size();
        }
    }

}
