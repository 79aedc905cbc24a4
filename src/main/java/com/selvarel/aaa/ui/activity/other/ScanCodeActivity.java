/*
 * Runs a camera scanner screen. startScan requests camera permission and opens it, onStart starts
 * the camera, scan frame and detection, and onStop and onDestroy release them. A decoded string
 * vibrates the phone, shows a progress dialog and is sent to the server. On error, detection
 * resumes, and the dialog is dismissed when the request ends either way. The toolbar's right
 * button opens a help page, and the light icon switches the flashlight.
 */
package com.selvarel.aaa.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.helper.PermissionRequest;

/**
 * Scans a code and sends the result to SelvarelApi.scanCode. The screen closes when the server
 * reports success.
 */
public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    private QRCodeView zxingView;
    private ImageView lightView;
    /**
     * The parity of this count decides the action: count 0 turns the light on, count 1 turns it
     * off, count 2 turns it on again, and so on.
     */
    private int lightClickCount;

    /**
     * The activity is started inside the callback given to requestCamera, not directly.
     */
    public static void startScan(Activity act) {
        new PermissionRequest(act)
                .requestCamera(() -> {
                    act.startActivity(new Intent(act, ScanCodeActivity.class));
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        initViews();
    }

    public void initViews() {
        // These views are looked up by hand rather than bound, and onStart uses zxingView, so
        // initViews must run in onCreate before the first onStart.
        zxingView = (ZXingView) findViewById(R.id.zbarview);
        zxingView.setDelegate(this);
        lightView=(ImageView) findViewById(R.id.light);
        // each click toggles the flashlight
        lightView.setOnClickListener(view -> {
             if (lightClickCount%2==0){
                 turnOnLight();
             }else {
                 turnOffLight();
             }
             lightClickCount++;
        });
        mToolbar.setRightClick(view -> {
            WebActivity.start(this, "帮助说明", "http://www.shop.example/app/AppProtocol/AppProtocol?type=1");
        });
    }

    @Override
    public void onScanQRCodeSuccess(String id) {
        vibrate2();
        showDialog();
        SelvarelApi.scanCode(id, new BaseResponseCallback<String>() {
            @Override
            public void success(String resultData, String msg, int code, Gson gson) {
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // spotting ended with the code found: look for the next one
                zxingView.startSpot();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the camera, then the scan rectangle, then detection. onStop stops the camera
        // again while the screen is hidden.
        zxingView.startCamera();
        zxingView.showScanRect();
        zxingView.startSpot();
    }

    private void vibrate2() {
        // Vibrates for 200 ms, which needs the VIBRATE permission.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    protected void onStop() {
        // Stops the camera before the base class's onStop, mirroring startCamera in onStart.
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base class tears down.
        zxingView.onDestroy();
        super.onDestroy();
    }

    private void turnOnLight() {
        zxingView.openFlashlight();

    }

    private void turnOffLight() {
        zxingView.closeFlashlight();
    }
}
