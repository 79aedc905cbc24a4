package com.selvarel.api.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.HomeBean;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.view.RadiusBackgroundSpan;

import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: lists, refresh layouts, web views, tagged texts, banner
 * clicks, device facts.
 */
public class CommonUtils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Sets the layout manager; nested scrolling is off, as most lists sit inside a scroll view.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Pull-to-refresh follows targetView; loadMoreEnabled switches pull-up loading.
     */
    public static void setupRefreshLayout(TwinklingRefreshLayout refreshLayout, View targetView, boolean loadMoreEnabled) {
        refreshLayout.setTargetView(targetView);
        refreshLayout.setEnableLoadmore(loadMoreEnabled);
    }

    /**
     * JavaScript and DOM storage on, pages fit the width, links open in the same WebView.
     */
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Shows tag as a rounded label in front of content.
     *
     * @param tagSizeRes   dimen of the label's text size
     * @param radiusRes    dimen of the label's corner radius
     * @param heightRes    dimen of the label's height
     * @param colorRes     color of the label's background
     */
    public static void setHighlightText(Context context, TextView textView, String tag, String content,
                                        int tagSizeRes, int radiusRes, int heightRes, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendTag(context, builder, tag, tagSizeRes, radiusRes, heightRes, colorRes);
        builder.append(content);
        textView.setText(builder);
    }

    /**
     * Like setHighlightText for the default address: a red "默认" label, then tag, then content.
     */
    public static void setDefaultTagText(Context context, TextView textView, String tag, String content, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendTag(context, builder, "默认", R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_25, R.color.red);
        builder.append(" ");
        appendTag(context, builder, tag, R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_25, colorRes);
        builder.append(content);
        textView.setText(builder);
    }

    private static void appendTag(Context context, SpannableStringBuilder builder, String tag,
                                  int tagSizeRes, int radiusRes, int heightRes, int colorRes) {
        int start = builder.length();
        builder.append(tag);
        int end = builder.length();
        int color = ContextCompat.getColor(context, colorRes);
        int radius = context.getResources().getDimensionPixelSize(radiusRes);
        int height = context.getResources().getDimensionPixelSize(heightRes);
        int textSize = context.getResources().getDimensionPixelSize(tagSizeRes);
        builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RadiusBackgroundSpan(color, Color.WHITE, radius, height), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setTextSizeFromRes(Context context, TextView textView, int dimenRes) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
    }

    /**
     * Banner type 1 opens url in the app's web page, 2 in the browser, 3 opens the goods with the
     * banner's id. The context must be a BaseActivity for type 3.
     */
    public static void handleBannerClick(Context context, HomeBean.BannerBean banner) {
        switch (banner.getType()) {
            case 1:
                WebActivity.start(context, banner.getTitle(), banner.getUrl());
                break;
            case 2:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl())));
                break;
            case 3:
                ProductDetailsActivity.start((BaseActivity) context, banner.getId());
                break;
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 复制商品名称
     */
    public static void copyGoodsName(Context context, String name) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("goodsName", name));
        ToastUtils.with(context).show("已复制");
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * Whether any part of the view is on screen.
     */
    public static boolean isViewVisible(View view, Context context) {
        Rect screen = new Rect(0, 0, getScreenWidth(context), context.getResources().getDisplayMetrics().heightPixels);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return view.isShown() && Rect.intersects(screen, rect);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean checkWriteStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free space of the external storage in MB.
     */
    public static int getAvailableStorageMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (int) (stat.getAvailableBytes() / 1024 / 1024);
    }
}
