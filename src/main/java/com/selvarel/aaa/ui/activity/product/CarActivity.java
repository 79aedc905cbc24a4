/*
 * Hosts the shopping cart screen: it inflates the activity layout and, on a fresh start only, adds
 * a CarFragment into the frame container; event messages are ignored.
 */
package com.selvarel.aaa.ui.activity.product;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.fragment.CarFragment;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

/**
 * description：购物车
 */

public class CarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);

        // A non-null saved state means the fragment manager restores the earlier fragment itself,
        // so adding again would stack a second CarFragment.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.add(R.id.frameLayout, CarFragment.newInstance());
            ft.commit();
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }
}
