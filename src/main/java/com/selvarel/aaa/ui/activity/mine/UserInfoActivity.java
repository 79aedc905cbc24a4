/*
 * Shows and edits the signed-in user's avatar, nickname and sex, starting from values read from
 * UserPrefs. Tapping the avatar opens an image picker, and OssUploader uploads the chosen file;
 * its remote URL is kept in imageUrl until submit. The toolbar's right action builds a request
 * holding only the changed or set fields and sends it with SelvarelApi.modifyUser. On success the
 * same fields are written back to UserPrefs, JMessageHelper is updated, event 102 is sent and the
 * screen closes. The pending modify request is kept in uploadCall so onDestroy can cancel it.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.OssUploader;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.view.BaseToolBar;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_img)
    CircleTextImageView mUserImg;
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.user_nickname)
    EditText mUserNickname;
    @BindView(R.id.user_sex)
    TextView mUserSex;

    /**
     * Remote URL of the uploaded avatar. It stays null until an upload succeeds, and submit sends
     * "img" only when it is non-empty.
     */
    private String imageUrl;
    private Callback.Cancelable uploadCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mToolbar.setRightClick(v->submitUserInfo());
        ImageLoader2.loadImage(this,mUserImg, UserPrefs.getHead());
        mUserNickname.setText(UserPrefs.getName());
        // Stored sex 1 shows "男" and 2 shows "女". Any other value leaves the label empty, so
        // submit then sends no "sex" field.
        int sex = UserPrefs.getSex();
        if ( sex == 1 ) {
            mUserSex.setText("男");
        } else if ( sex == 2 ) {
            mUserSex.setText("女");
        }
    }

    @OnClick({R.id.user_img, R.id.user_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                openImagePicker();
                break;
            case R.id.user_sex:
                // The dialog only changes the label text; submitUserInfo reads the value back from
                // that text.
                new SpecDialogHelper(this).showSexDialog(option->{
                    if (option.getId() == R.id.nan)
                        mUserSex.setText("男");
                    else if (option.getId() == R.id.nv)
                        mUserSex.setText("女");
                });
                break;
        }
    }



    private void openImagePicker(){
        // 789: image picker request code
        startActivityForResult(new Intent(this, ImageGridActivity.class),789);
    }

    private void submitUserInfo(){
        HashMap<String,String> params = new HashMap<>();
        if ( !TextUtils.isEmpty(imageUrl) ) {
            params.put("img",imageUrl);
        }
        // The trimmed nickname is sent only when it differs from the stored name. For example,
        // stored "Ann" and a field holding " Ann " send no "nickname".
        String nick = mUserNickname.getText().toString().trim();
        if ( !UserPrefs.getName().equals(nick) ) {
            params.put("nickname",nick);
        }
        // The label text is mapped back to the server code: "男" to "1" and "女" to "2". With no new
        // image, an unchanged nickname and the label "女", params holds only sex=2.
        String sex = mUserSex.getText().toString().trim();
        if ( !TextUtils.isEmpty(sex) ) {
            if ( sex.equals("男") ) {
                params.put("sex","1");
            }
            if ( sex.equals("女") ) {
                params.put("sex","2");
            }
        }
        showDialog();
        uploadCall = SelvarelApi.modifyUser(params, new BaseResponseCallback<String>(){
            @Override
            public void success(String s, String msg, int w, Gson gson) {
                // Values are read back from params, so only the fields that were sent are saved to
                // UserPrefs.
                String img = params.get("img");
                String nick = params.get("nickname");
                String sex = params.get("sex");
                if ( !TextUtils.isEmpty(img) ) {
                    UserPrefs.saveHead(img);
                }
                if ( !TextUtils.isEmpty(nick) ) {
                    UserPrefs.saveName(nick);
                }
                if ( !TextUtils.isEmpty(sex) ) {
                    UserPrefs.saveSex(Integer.parseInt(sex));
                }
                sendEvent(new EventMessage(102));
                showToast("修改成功");
                // The prefs were saved just above, so when no nickname or sex was sent getName()
                // and getSex() return the current values. img may be null here.
                JMessageHelper.updateUserInfo(img,UserPrefs.getName(),TextUtils.isEmpty(sex) ? UserPrefs.getSex() : Integer.parseInt(sex));
                finish();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004 && data != null) {
            if ( requestCode == 789 ) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path = items.get(0).path;
                showDialog("上传图片中");
                new OssUploader(this).uploadFile(path, new OssUploader.UploadCallback(){
                    @Override
                    public void onSingleSuccess(String remoteUrl) {
                        imageUrl = remoteUrl;
                        // The avatar preview loads the local file path, not the remote URL, and
                        // uses the application context rather than this activity.
                        ImageLoader2.loadImage(MyApplication.appContext,mUserImg,items.get(0).path);
                        dismissDialog();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending modify request, if there is one, when the screen is destroyed.
        super.onDestroy();
        if ( uploadCall != null ) {
            uploadCall.cancel();
            uploadCall = null;
        }
    }

    /**
     * No event is handled on this screen.
     */
    @Override
    public void onEventMessage(EventMessage message) {

    }

}
