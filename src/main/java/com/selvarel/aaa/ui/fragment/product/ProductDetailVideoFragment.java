/*
 * Plays a product video with a thumbnail, a play overlay, a progress bar counted in whole seconds
 * and a countdown label. lazyLoad sets up the video and starts it; checkLazyLoad (start) and pause
 * are the only two transitions. Those transitions are triggered by touches on the video, clicks on
 * the play icon or thumbnail, visibility changes and event codes 115 and 116. The prepared
 * listener sets the bar's maximum in seconds, and a Handler-posted runnable polls the position
 * every second. Progress equal to the maximum counts as finished, so visibility changes and event
 * 115 do not restart a finished video.
 */
package com.selvarel.aaa.ui.fragment.product;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.dralalia.xldutils.utils.TimeUtils;

public class ProductDetailVideoFragment extends BaseFragment {
    @BindView(R.id.pb_video)
    ProgressBar pbVideo;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    private String imageUrl;
    private String videoUrl;

    private Handler handler = new Handler();
    /**
     * Length in whole seconds, rounded up, set in onPrepared and used to compute the remaining
     * time.
     */
    private int videoDuration = 0;
    /**
     * Counts lazyLoad runs; while it is zero, setUserVisibleHint returns early because the video
     * has not been set up.
     */
    private int initCount = 0;
    /**
     * Latest visibility hint; onEventMessage ignores every event while it is false.
     */
    private boolean visible = true;

    public static ProductDetailVideoFragment newInstance(String videoUrl, String imageUrl) {
        ProductDetailVideoFragment fragment = new ProductDetailVideoFragment();
        Bundle args = new Bundle();
        args.putString("video", videoUrl);
        args.putString("image", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_video;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void lazyLoad() {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadImage(getActivity(), ivThumb, imageUrl);
        }
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(preparedListener);
        // Playback starts before preparation finishes, and onPrepared fills in the maximum later.
        checkLazyLoad();
        // A touch toggles playback: if the video is playing it pauses, otherwise it starts again.
        // Returning false leaves the event unconsumed for the view's own handling.
        videoView.setOnTouchListener((v, event) -> {
            if (videoView.isPlaying()) {
                pause();
            } else {
                checkLazyLoad();
            }
            return false;
        });
        initCount++;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (initCount == 0) return;
        // The video resumes only when it becomes visible and is not finished; every other case
        // pauses it.
        if (isVisibleToUser && pbVideo.getProgress() != pbVideo.getMax()) {
            checkLazyLoad();
        } else {
            pause();
        }
    }

    private void checkLazyLoad() {
        videoView.start();
        // Resetting to zero makes the runnable's finished check fail until the position catches up
        // again.
        pbVideo.setProgress(0);
        ivPlay.setVisibility(View.GONE);
        // A zero delay runs the first poll on the handler's next pass, then the runnable
        // reschedules itself.
        handler.postDelayed(progressRunnable, 0);
    }

    private void pause() {
        videoView.pause();
        ivPlay.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_play, R.id.iv_thumb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.iv_thumb:
                checkLazyLoad();
                break;
        }
    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);
        imageUrl = args.getString("image");
        videoUrl = args.getString("video");
    }

    @Override
    public void onEventMessage(EventMessage event) {
        if (!visible) return;
        // Code 115 resumes unless playback is finished, 116 pauses, and other codes are ignored.
        if (event.what == 115 && pbVideo.getProgress() != pbVideo.getMax()) {
            checkLazyLoad();
        } else if (event.what == 116) {
            pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
            videoView = null;
        }
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(false);
            // Rounds up to whole seconds: 12,300 ms gives 12 plus a remainder of 300, so 13;
            // exactly 12,000 ms stays 12.
            int duration = videoView.getDuration() / 1000;
            if (videoView.getDuration() % 1000 > 0) duration++;
            pbVideo.setMax(duration);
            videoDuration = duration;
            tvVideoTime.setText(TimeUtils.formatSeconds(duration));
            // The thumbnail is hidden once the video is prepared, so the video surface shows
            // through.
            ivThumb.setVisibility(View.GONE);
        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reaching the maximum shows the play icon and ends polling, because no further
                // post is made.
                if (pbVideo.getProgress() == pbVideo.getMax()) {
                    ivPlay.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(progressRunnable);
                    // playback finished: stop polling
                    return;
                }
                // Rounds the position up: 4,250 ms gives 4 with a remainder of 250, so 5; 4,000 ms
                // stays 4.
                int i = videoView.getCurrentPosition() / 1000;
                if (videoView.getCurrentPosition() - (i * 1000) > 0 && videoView.getCurrentPosition() - (i * 1000) < 1000) i++;
                pbVideo.setProgress(i);
                // Counts down: with a duration of 13 and a position of 5, the label shows 8
                // seconds.
                tvVideoTime.setText(TimeUtils.formatSeconds(videoDuration - i));
                handler.postDelayed(progressRunnable, 1000);
            } catch (Exception e) {
                e.toString();
            }
        }
    };
}
