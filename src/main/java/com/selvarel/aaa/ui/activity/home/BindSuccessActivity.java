/*
 * Shows the details of a clothing item after binding. start packs a BindClothesInfo into the
 * intent under DATA, and onCreate reads it back and fills the image and four text views from it.
 * onDestroy cancels requestCall only if it is non-null.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.BindClothesInfo;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

/**
 * Class：BindSuccessActivity
 */
public class BindSuccessActivity extends BaseActivity {

    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.goods_color)
    TextView mGoodsColor;
    @BindView(R.id.goods_size)
    TextView mGoodsSize;
    private BindClothesInfo clothesInfo;
    private Callback.Cancelable requestCall;


    /**
     * onCreate reads DATA from the extras bundle and assumes it is there, so launching through
     * this method satisfies that.
     */
    public static void start(Context context, BindClothesInfo clothesInfo) {
        Intent intent = new Intent(context, BindSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", clothesInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);

        // A missing extras bundle throws here, and a missing DATA entry leaves clothesInfo null so
        // showInfo throws on its first getter.
        clothesInfo = (BindClothesInfo) getIntent().getExtras().getSerializable("DATA");

        showInfo(clothesInfo);

    }

    /**
     * The image is loaded through ImageLoader2; the name, encoding, color and size strings go into
     * their text views as given.
     */
    private void showInfo(BindClothesInfo clothesInfo) {
        ImageLoader2.loadImage(this, mGoodsImg, clothesInfo.getImg());
        mGoodsName.setText(clothesInfo.getName());
        mGoodsNum.setText(clothesInfo.getEncoding());
        mGoodsColor.setText(clothesInfo.getColors());
        mGoodsSize.setText(clothesInfo.getSizes());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
