package com.selvarel.aaa.zone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.start.Phone;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/** What the zone-area tests share: a phone per test, reading lists, pulling a list up. */
abstract class ZoneScreen {
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** The texts of the views with this id inside the shown view named scope, in screen order. */
    List<String> texts(String scope, String idName) {
        List<String> texts = new ArrayList<>();
        collect(phone.find(scope), phone.app().getResources().getIdentifier(idName, "id",
                phone.app().getPackageName()), texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** Pulls the list up past its end, as a finger does to load the next page. */
    void loadMore(String idName) {
        ((TwinklingRefreshLayout) phone.find(idName)).startLoadMore();
        phone.settle();
    }
}
