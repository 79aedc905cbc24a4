/*
 * Shows a single BeautyItemFragment in the layout's frameLayout, built from the "type" and "id"
 * extras that start() puts on the intent.
 */
package com.selvarel.aaa.ui.activity.beauty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.fragment.beauty.BeautyItemFragment;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class BeautyAllActivity extends BaseActivity {

    public static void start(Context context, int index, String key) {
        Intent intent = new Intent(context, BeautyAllActivity.class);
        // These keys must match the ones read in onCreate.
        intent.putExtra("type", index);
        intent.putExtra("id", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_beauty);

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The type defaults to 1 when absent, and the id is null when absent.
        fm.add(R.id.frameLayout, BeautyItemFragment.newInstance(getIntent().getIntExtra("type", 1),
                getIntent().getStringExtra("id")));
        fm.commit();
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
