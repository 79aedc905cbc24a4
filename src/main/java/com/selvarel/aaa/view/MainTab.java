package com.selvarel.aaa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Bottom tab bar of the home screen, inflated from layout_main_tab. Tab positions are 0 home, 1
 * messages, 2 laundry, 3 cart and 4 mine, the page order of MainActivity's pager.
 */
public class MainTab extends AutoLinearLayout {
    @BindView(R.id.img_home)
    ImageView mImgHome;
    @BindView(R.id.img_classify)
    ImageView mImgClassify;
    @BindView(R.id.img_wash)
    ImageView mImgWash;
    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.img_mine)
    ImageView mImgMine;

    private TabListener mListener;

    public MainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_main_tab, this, true);
        ButterKnife.bind(this, layout);
        setChoosed(0);
    }

    @OnClick({R.id.layout_home, R.id.layout_classify, R.id.layout_wash, R.id.layout_car, R.id.layout_mine})
    public void onViewClicked(View view) {
        int position;
        switch (view.getId()) {
            case R.id.layout_classify:
                position = 1;
                break;
            case R.id.layout_wash:
                position = 2;
                break;
            case R.id.layout_car:
                position = 3;
                break;
            case R.id.layout_mine:
                position = 4;
                break;
            default:
                position = 0;
                break;
        }
        setChoosed(position);
        // The listener may move the selection again, e.g. back to 0 when a login is needed.
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    /**
     * Highlights the tab at position and greys the others. Selecting a tab's layout selects its
     * icon and label with it, and their selectors pick the colour.
     */
    public void setChoosed(int position) {
        ImageView[] icons = {mImgHome, mImgClassify, mImgWash, mImgCar, mImgMine};
        for (int i = 0; i < icons.length; i++) {
            ((View) icons[i].getParent()).setSelected(i == position);
        }
    }

    public void setTabListener(TabListener listener) {
        mListener = listener;
    }

    public interface TabListener {
        void onTabSelected(int position);
    }
}
