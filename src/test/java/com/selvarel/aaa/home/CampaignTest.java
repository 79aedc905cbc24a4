/*
 * Runs the campaign join flow twice for user 1 on the HomeScreen test base, which supplies phone
 * and openMain. The first run must store one activityRecords row with the default address id, the
 * chosen campaign image and the uploaded photo's URL. The second run is refused and leaves exactly
 * one row.
 */
package com.selvarel.aaa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.view.SelectPhotoDialog;
import com.selvarel.aaa.ui.activity.home.ActivityActivity;
import com.selvarel.aaa.ui.activity.home.JoinActivityActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * A campaign (nothing in the app starts it: opened by its fetchAndStart) and joining it once, with
 * the user's default address (the first seeded address of 13800000000).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest extends HomeScreen {

    @Test
    public void joiningACampaignTakesAPhotoAndTheDefaultAddressOnce() throws Exception {
        phone.loginAs("13800000000");
        openMain();

        join();
        choosePhoto();
        phone.tap("btn_confirm");
        assertEquals(List.of("上传成功\n\n您的礼品正在赶来的路上\n"), phone.newToasts());
        assertEquals(MainActivity.class, phone.top().getClass());
        JsonObject record = phone.server.store.find("activityRecords", "uid", "1");
        assertEquals("1", record.get("dzid").getAsString());
        assertEquals("http://www.shop.example/img/activity1_2.png", record.get("img").getAsString());
        // The uploaded photo comes back as a URL under the server's files path.
        assertTrue(record.get("sc_img").getAsString().startsWith("http://www.shop.example/Shop/files/"));

        join();
        choosePhoto();
        phone.tap("btn_confirm");
        assertEquals(List.of("您已参加过该活动"), phone.newToasts());
        assertEquals(1, phone.server.store.where("activityRecords", "uid", "1").size());
    }

    /** Opens the campaign, picks its second image and tries to submit without a photo. */
    private void join() {
        // fetchAndStart needs the current BaseActivity. settle lets its request finish and the
        // campaign screen open.
        ActivityActivity.fetchAndStart((BaseActivity) phone.top());
        phone.settle();
        // Row 1 is the second image, which the stored record's img later matches.
        phone.item("rv_content", 1);
        assertEquals(JoinActivityActivity.class, phone.top().getClass());
        assertEquals("小明", phone.text("tv_name"));
        assertEquals("广东省 广州市 天河区 体育西路1号", phone.text("tv_address"));
        // Confirming with no photo is refused with a toast, and the join screen stays open.
        phone.tap("btn_confirm");
        assertEquals(List.of("请上传你喜欢的类型的图片"), phone.newToasts());
    }

    /** The photo chooser answers with a picture file, which the screen uploads. */
    private void choosePhoto() throws Exception {
        phone.tap("img_select");
        Activity chooser = phone.top();
        assertEquals(SelectPhotoDialog.class, chooser.getClass());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Finishing the chooser with result code 789 and a PATH extra hands the temp file back.
        // settle then lets the join screen react.
        chooser.setResult(789, new Intent().putExtra("PATH", photo.getPath()));
        chooser.finish();
        phone.settle();
        // After the photo is taken, the img_temp view is gone.
        assertEquals(View.GONE, phone.top().findViewById(com.selvarel.aaa.R.id.img_temp).getVisibility());
    }
}
