/*
 * Shows the image, colour, size and code of an item of clothing from a JSON string fetched before
 * launch, and sends the unbindClothes request on confirm. fetchAndStart runs the getClothesInfo
 * request on behalf of the calling activity. On success it starts this screen with the response as
 * DATA and the id as ID, and onCreate parses DATA to fill the views. The confirm handler sends
 * unbindClothes with the stored id, then posts two events and closes the screen.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UnBindClothesActivity extends BaseActivity {
    private String goodsId;
    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.goods_color)
    TextView goodsColor;
    @BindView(R.id.goods_size)
    TextView goodsSize;

    @BindView(R.id.ll_color)
    LinearLayout llColor;
    /**
     * The caller's dialog stays up until finished runs. This screen starts only when the request
     * succeeds, so a failure leaves the caller where it is.
     */
    public static void fetchAndStart(BaseActivity activity, String goodsId) {
        activity.showDialog();
        SelvarelApi.getClothesInfo(goodsId, new BaseResponseCallback<String>() {
            @Override
            public void success(String s, String msg, int count, Gson gson) {
                Intent intent = new Intent(activity, UnBindClothesActivity.class);
                intent.putExtra("DATA", s);
                intent.putExtra("ID", goodsId);
                activity.startActivity(intent);
            }

            @Override
            public void finished() {
                activity.dismissDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes_info);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("DATA");
        goodsId = getIntent().getStringExtra("ID");
        // All four keys are read with getString before any view is set. A missing key throws
        // JSONException and leaves every view at its layout default.
        try {
            JSONObject object = new JSONObject(data);
            String img = object.getString("img");
            String color = object.getString("co");
            String size = object.getString("si");
            String encoding = object.getString("encoding");
            ImageLoader2.loadImage(this, mGoodsImg, img);
            // An empty colour hides the whole colour row instead of showing a blank value.
            if(TextUtils.isEmpty(color)){
                llColor.setVisibility(View.GONE);
            }else{
                llColor.setVisibility(View.VISIBLE);
                goodsColor.setText(color);
            }

            goodsSize.setText(size);
            mGoodsNum.setText(encoding);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        showDialog();
        SelvarelApi.unbindClothes(goodsId, new BaseResponseCallback<String>() {
            @Override
            public void success(String s, String msg, int count, Gson gson) {
                // Runs only on success. On failure the screen stays open and finished() only
                // closes the dialog.
                sendEvent(new EventMessage(113));
                sendEvent(new EventMessage(106));
                showToast("解除成功");
                finish();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });

    }
}
