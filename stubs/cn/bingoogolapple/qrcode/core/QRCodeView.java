package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Stand-in for BGAQRCode 1.2.x's {@code cn.bingoogolapple.qrcode.core.QRCodeView} (not served):
 * the scanner view. The camera is a device and is not rebuilt here: there is no preview. As in the
 * library, {@link #startCamera()} opens the back camera when the device has one (and reports
 * {@link Delegate#onScanQRCodeOpenCameraError()} when opening it fails; a device without a back
 * camera gets no call), the flashlight calls switch its torch, and {@link #stopCamera()} releases it.
 * The camera's frames are handed to {@link #onPreviewFrame(Bitmap)}: while spotting is on (after
 * {@link #startSpot()}), each frame is decoded, and the first one that holds a code is reported to
 * {@link Delegate#onScanQRCodeSuccess(String)} and ends spotting, as the library stops asking for
 * frames after a result until spotting is started again. Decoding runs on the calling thread.
 */
public abstract class QRCodeView extends RelativeLayout {

    private Delegate mDelegate;
    private Camera mCamera;
    private boolean mSpotAble;
    private boolean mScanRectShown;
    private final Paint mScanRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanRectPaint.setStyle(Paint.Style.STROKE);
        mScanRectPaint.setColor(Color.WHITE);
        mScanRectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Opens the back camera, if the device has one and it is not open yet.
     */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    mCamera = Camera.open(cameraId);
                } catch (Exception e) {
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeOpenCameraError();
                    }
                }
                break;
            }
        }
    }

    /**
     * Stops spotting, hides the scan rectangle and releases the camera.
     */
    public void stopCamera() {
        mSpotAble = false;
        showScanRect(false);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Shows the scan rectangle in the middle of the view.
     */
    public void showScanRect() {
        showScanRect(true);
    }

    private void showScanRect(boolean shown) {
        mScanRectShown = shown;
        invalidate();
    }

    /**
     * Starts decoding the frames handed in (and opens the camera).
     */
    public void startSpot() {
        mSpotAble = true;
        startCamera();
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String flashMode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Releases the camera and drops the delegate.
     */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * A frame from the camera. While spotting, it is decoded; a code found is reported to the
     * delegate and ends spotting.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!mSpotAble) {
            return;
        }
        String result = processBitmapData(frame);
        if (result != null && result.length() > 0) {
            mSpotAble = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /**
     * Decodes a code in the bitmap; null when it holds none.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mScanRectShown) {
            float size = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - size) / 2;
            float top = (getHeight() - size) / 2;
            canvas.drawRect(left, top, left + size, top + size, mScanRectPaint);
        }
    }

    public interface Delegate {
        /**
         * A code was read from a frame.
         */
        void onScanQRCodeSuccess(String result);

        /**
         * The camera could not be opened.
         */
        void onScanQRCodeOpenCameraError();
    }
}
