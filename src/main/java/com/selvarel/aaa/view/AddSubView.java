/*
 * A quantity stepper whose minus and plus buttons change a number shown in a text view, kept
 * between 1 and a settable maximum (999 by default). onClick re-reads the number from the text
 * before each step and reports it through NumChangeListener: changed after a step, achieveMax when
 * plus is pressed at the cap. setNum clamps silently, while setMaxNum notifies when it lowers the
 * current value.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class AddSubView extends AutoRelativeLayout implements View.OnClickListener {

    /**
     * Mirrors the shown number; onClick reloads it from mTvNum before each step.
     */
    private Integer mNum = 1;

    /**
     * setMaxNum forces this to at least 1.
     */
    private int MAX_NUM = 999;

    private NumChangeListener mListener;

    private TextView mTvNum;

    private ImageView mBtnsub;

    private ImageView mBtnadd;



    public AddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_sub, this, true);
        // Applies AutoLayout scaling to this view after the children are inflated into it.
        AutoUtils.auto(this);
        //初始化控件
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        mBtnsub = (ImageView) view.findViewById(R.id.btn_sub);
        mBtnadd = (ImageView) view.findViewById(R.id.btn_add);
        //设置事件监听
        mBtnsub.setOnClickListener(this);
        mBtnadd.setOnClickListener(this);
    }

    //获取输入转态中的num
    public int getNum() {
        return mNum;
    }

    //设置初始化值
    public void setNum(int num) {
        // Clamps to the range 1..MAX_NUM without notifying the listener; with the default cap,
        // setNum(0) shows 1 and setNum(1200) shows 999.
        if (num < 1) {
            num = 1;
        }
        mNum = num;
        if (num >= MAX_NUM) {
            mNum = MAX_NUM;
        }
        mTvNum.setText(mNum + "");
    }

    //设置数量发生变化的事件监听
    public void setNumChangeListener(NumChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        //获取文本框的值
        mNum = Integer.valueOf(mTvNum.getText().toString().trim());
        if (v.getId() == R.id.btn_sub) {
            // At 1 the click is ignored: no listener call and no text update.
            if (mNum == 1) {
                return;
            }
            mNum = mNum - 1;
            if (mListener != null) {
                mListener.changed(mNum);
            }
        } else {
            // With MAX_NUM 999 and 999 shown, 1000 exceeds the cap, so the value stays 999 and
            // achieveMax fires.
            if (MAX_NUM >= mNum + 1) {
                mNum = mNum + 1;
                if (mListener != null) {
                    mListener.changed(mNum);
                }
            } else {
                if (mListener != null) {
                    mListener.achieveMax();
                }
            }
        }
        mTvNum.setText(mNum.toString());
    }


    public void setMaxNum(int maxNum) {
        // A value of 0 or below becomes 1. If the current number exceeds the new cap it is lowered
        // and reported, e.g. setMaxNum(5) while 8 is shown gives changed(5).
        MAX_NUM = maxNum <= 0? 1:maxNum;
        if (mNum > MAX_NUM) {
            mNum = MAX_NUM;
            if (mListener != null) {
                mListener.changed(mNum);
            }
            mTvNum.setText(mNum.toString());
        }
    }

    public int getMaxNum() {
        return MAX_NUM;
    }

    public interface NumChangeListener {
        void changed(int num);
        void achieveMax();
    }
}
