/*
 * Wraps the AndPermission library so an Activity can ask for runtime permissions and hear back
 * through a single onGranted callback. Each request method builds one request with the shared
 * static request code, and its listener ignores results that carry any other code. Every method
 * except requestAll attaches a rationale dialog that lets the user resume or cancel a repeated
 * request. Those methods also send both success and failure through handlePermissionResult, which
 * calls back only when every listed permission is held and may otherwise offer the app settings
 * screen.
 */
package com.dralalia.xldutils.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.dralalia.xldutils.ResourceIds;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public class PermissionRequest {
    /**
     * The only notification this class gives: it reports that the requested permissions are held,
     * and nothing on it reports a denial, so callers learn of a refusal only by never being
     * called.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Passed to defineSettingDialog each time the settings prompt is built; it is public and
     * non-final, so a change applies to every later prompt from any instance.
     */
    public static int settingRequestCode = 777;

    /**
     * Shared by every instance and every request method, so the code check in each listener
     * filters out results that carry other codes. It cannot tell one method's request from
     * another's, because all of them use this same value.
     */
    private static int requestCode = 666;

    /**
     * Every request, rationale dialog and settings dialog is built on this Activity, and the
     * dialogs are shown from callbacks that arrive after the request has started.
     */
    private Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * 请求全部权限
     *
     * @param callback 成功回调
     */
    public void requestAll(final PermissionCallback callback) {
        // Asks for all five permissions in one batch with no rationale dialog attached. Only the onSucceed
        // override reacts: it calls onGranted directly and skips handlePermissionResult, so no
        // settings prompt can appear from this method.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    // Success path only: when the result code matches, onGranted runs at once,
                    // with no recheck of the grant state.
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            callback.onGranted();
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode) {

                        }
                    }
                }).start();
    }


    /**
     * 请求位置权限
     *
     * @param callback 成功回调
     */
    public void requestLocation(final PermissionCallback callback) {
        // Fine and coarse location are requested together, so the result list holds both, and
        // handlePermissionResult calls back only if both are held.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    // Success and failure both go to handlePermissionResult, which rechecks the
                    // real grant state itself. As a result, the path the library chose does not
                    // decide the outcome.
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }
                }).rationale(new com.yanzhenjie.permission.RationaleListener() {
            // The library invokes this when a permission in the request was refused before. The
            // request then waits on the Rationale handle until one of the two buttons resumes or
            // cancels it.
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executer) {
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(ResourceIds.StringIds.title_dialog)
                        .setMessage("您已拒绝过定位相关权限，该功能需要您的位置信息，请允许申请位置相关权限！")
                        .setPositiveButton(ResourceIds.StringIds.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is closed before resume, so it is already gone when
                                // the system permission prompt appears.
                                dialog.cancel();
                                executer.resume();
                            }
                        })
                        .setNegativeButton(ResourceIds.StringIds.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Cancelling ends the request without showing the system prompt
                                // again.
                                executer.cancel();
                            }
                        })
                        .show();
            }
        })
                .start();
    }

    /**
     * 请求摄像头权限
     *
     * @param callback 成功回调
     */
    public void requestCamera(final PermissionCallback callback) {
        // Same flow as requestLocation, but with CAMERA alone. TakePhotoWrapper's capture button
        // goes through this method and dismisses its own dialog only from the onGranted call.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.CAMERA)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    // With a one-entry list, handlePermissionResult decides on CAMERA alone,
                    // whichever of the two library callbacks fired.
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }
                }).rationale(new com.yanzhenjie.permission.RationaleListener() {
            // Only the message text differs from the location rationale; the title and button
            // labels come from the shared resource ids.
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executer) {
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(ResourceIds.StringIds.title_dialog)
                        .setMessage("您已拒绝过拍摄相关权限，该功能需要开启您手机的拍摄功能，请允许申请拍摄相关权限！")
                        .setPositiveButton(ResourceIds.StringIds.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes first, then executer continues or stops the
                                // pending request.
                                dialog.cancel();
                                executer.resume();
                            }
                        })
                        .setNegativeButton(ResourceIds.StringIds.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.cancel();
                            }
                        })
                        .show();
            }
        })
                .start();
    }

    /**
     * 请求录音权限
     *
     * @param callback 成功回调
     */
    public void requestRecordAudio(final PermissionCallback callback) {
        // Same pattern for RECORD_AUDIO alone, with its own rationale message.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.RECORD_AUDIO)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    // As in the other single-permission methods, onSucceed and onFailed both defer
                    // to handlePermissionResult.
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }
                }).rationale(new com.yanzhenjie.permission.RationaleListener() {
            // Shown only after an earlier refusal; until a button is pressed, the library holds
            // the request open.
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executer) {
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(ResourceIds.StringIds.title_dialog)
                        .setMessage("您已拒绝过录音相关权限，该功能需要开启您手机的录音功能，请允许申请录音相关权限！")
                        .setPositiveButton(ResourceIds.StringIds.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.resume();
                            }
                        })
                        .setNegativeButton(ResourceIds.StringIds.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.cancel();
                            }
                        })
                        .show();
            }
        })
                .start();
    }

    /**
     * 请求读取联系人权限
     *
     * @param callback 成功回调
     */
    public void requestContacts(final PermissionCallback callback) {
        // Same pattern for READ_CONTACTS alone; a grant of this permission gives read access only.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }
                }).rationale(new com.yanzhenjie.permission.RationaleListener() {
            // The rationale message refers to reading contacts; the buttons resume or cancel the
            // pending request just as in the other methods.
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executer) {
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(ResourceIds.StringIds.title_dialog)
                        .setMessage("您已拒绝过读取联系人相关权限，该功能需要读取您的通讯录信息，请允许申请读取联系人相关权限！")
                        .setPositiveButton(ResourceIds.StringIds.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.resume();
                            }
                        })
                        .setNegativeButton(ResourceIds.StringIds.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.cancel();
                            }
                        })
                        .show();
            }
        })
                .start();
    }

    /**
     * 请求读取手机存储空间权限
     *
     * @param callback 成功回调
     */
    public void requestStorage(final PermissionCallback callback) {
        // Only READ_EXTERNAL_STORAGE is requested, so holding it says nothing about write access.
        com.yanzhenjie.permission.AndPermission.with(activity).requestCode(requestCode)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }

                    @Override
                    public void onFailed(int resquestCode, @NonNull List<String> permissions) {
                        if (resquestCode == PermissionRequest.requestCode)
                            handlePermissionResult(permissions, callback);
                    }
                }).rationale(new com.yanzhenjie.permission.RationaleListener() {
            // The dialog layout matches the other rationale dialogs, with a message about reading
            // phone storage.
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executer) {
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(ResourceIds.StringIds.title_dialog)
                        .setMessage("您已拒绝过读取手机存储相关权限，该功能需要读取您手机存储信息，请允许申请读取手机存储相关权限！")
                        .setPositiveButton(ResourceIds.StringIds.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.resume();
                            }
                        })
                        .setNegativeButton(ResourceIds.StringIds.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                executer.cancel();
                            }
                        })
                        .show();
            }
        })
                .start();
    }

    /**
     * 处理权限请求结果，如果通过则回调，否则提示跳转设置进行权限设置
     *
     * @param permissions 结果集合
     * @param callback    成功回调
     */
    private void handlePermissionResult(@NonNull List<String> permissions, final PermissionCallback callback) {
        // The first check asks whether every permission is granted; the else-if asks whether one
        // was denied for good. Order matters: the settings prompt
        // is only considered once this first check fails.
        if (com.yanzhenjie.permission.AndPermission.hasPermission((Context) activity, permissions)) {
            // This is reached whenever every listed permission is now held, whichever library
            // callback led here. For example, if location is requested and the user grants both
            // entries, the callback runs even if the library reported it through onFailed.
            callback.onGranted();
        } else if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
            // Built before the dialog so both buttons act on the same settings handle, which is
            // tied to settingRequestCode.
            final SettingService setting = com.yanzhenjie.permission.AndPermission.defineSettingDialog(activity, settingRequestCode);
            // The title, message and button texts here are literal strings, not resource ids like
            // those in the rationale dialogs.
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close the dialog first so it is not left on screen whatever
                            // setting.execute leads to.
                            dialog.cancel();
                            setting.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing here leaves the permissions ungranted, and the caller's
                            // onGranted is never called for this request.
                            dialog.cancel();
                            setting.cancel();
                        }
                    })
                    .show();
        }
    }
}
