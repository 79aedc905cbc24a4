package com.selvarel.aaa.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.other.MainActivity;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/** What the home-area tests share: a phone per test, the way in from the app's start, and reading lists. */
abstract class HomeScreen {
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** The first start: the guide pages, then the main screen on its home tab. */
    void startApp() {
        phone.start();
        phone.page("pager_guide", 3);
        phone.tap("btn_next");
        phone.newToasts();
    }

    /** The main screen opened as a returning user's start shows it (past the splash and guide). */
    void openMain() {
        phone.open(MainActivity.class);
        phone.newToasts();
    }

    /** The texts of every shown view with this id, in screen order. */
    List<String> texts(String idName) {
        int id = phone.app().getResources().getIdentifier(idName, "id", phone.app().getPackageName());
        List<String> texts = new ArrayList<>();
        for (View root : phone.windows()) {
            collect(root, id, texts);
        }
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (!view.isShown()) {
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

    /** Checks the screen on top and its extra, then closes it. */
    void assertOpened(Class<? extends Activity> screen, String extra, Object value) {
        Activity top = phone.top();
        assertEquals(screen, top.getClass());
        if (extra != null) {
            assertEquals(value, top.getIntent().getExtras().get(extra));
        }
        top.finish();
        phone.settle();
    }
}
