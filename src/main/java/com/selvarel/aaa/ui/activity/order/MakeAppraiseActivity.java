/*
 * Collects a star rating, a text review and up to eight local photos for one order, then sends
 * them as an evaluation. The order arrives as a Serializable extra set by start. imagePaths is one
 * list shared by the activity, which appends picker results, and by ImageAdapter, which shows its
 * entries and deletes from it. submit leads to submitWithRating, which compresses and uploads any
 * photos before sendAppraise sends the rating, the text and the joined upload results; with no
 * photos it goes straight to sendAppraise. On success the result is set on the launching intent
 * and the screen closes.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageCompressor;
import com.selvarel.api.util.OssUploader;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.Locale;

public class MakeAppraiseActivity extends BaseActivity {
    /**
     * Request code used by start, and reused as the result code in sendAppraise, so a caller can
     * match both with this one constant.
     */
    public static final int REQUEST_APPRAISE = 666;
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.et_Msg)
    EditText mEtMsg;
    @BindView(R.id.tv_Count)
    TextView mTvCount;
    @BindView(R.id.rv_Imgs)
    RecyclerView mRvImgs;
    @BindView(R.id.point)
    SimpleRatingBar mPoint;
    /**
     * Same list instance as ImageAdapter.images; both the activity and the adapter change it, so
     * every edit must be followed by a notify call on imageAdapter.
     */
    private ArrayList<String> imagePaths;
    /**
     * Order being rated, read from the DATA extra in onCreate; sendAppraise reads its id and wid,
     * so it must be set before submit can run.
     */
    private MainOrderBean.OredersBean order;
    private ImageAdapter imageAdapter;

    /**
     * Launches for a result with the order and its list position; POSITION is not read here, but
     * it goes back to the caller inside the intent passed to setResult.
     */
    public static void start(BaseActivity mContext, MainOrderBean.OredersBean order, int position) {
        mContext.startActivityForResult(new Intent(mContext, MakeAppraiseActivity.class)
                .putExtra("DATA", order).putExtra("POSITION", position), REQUEST_APPRAISE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appraise);
        ButterKnife.bind(this);

        order = (MainOrderBean.OredersBean) getIntent().getSerializableExtra("DATA");

        // The toolbar's right-side action is the only caller of submit.
        mToolbar.setRightClick(view -> submit());
        mEtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 200, e.g. 37 characters gives 37/200; this
                // listener only updates the counter and does not change the text.
                mTvCount.setText(String.format(Locale.getDefault(), "%d/200", editable.length()));
            }
        });
        // Four columns per row with vertical scrolling turned off, so the grid does not scroll on
        // its own; eight photos fill two rows.
        CommonUtils.setupRecyclerView(mRvImgs, new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imagePaths = new ArrayList<>();
        imageAdapter = new ImageAdapter(imagePaths);
        mRvImgs.setAdapter(imageAdapter);
    }

    private void submit() {
        // The rating is truncated to an int, so 3.5 stars becomes 3 and 0.5 becomes 0, which takes
        // the confirmation branch.
        int point = (int) mPoint.getRating();
        if (point == 0) {
            // A zero rating is sent only through the listener passed to the confirmation dialog,
            // which continues with the same zero.
            new SpecDialogHelper(this).showConfirmDialog("确定给该商品0分评价？", (dialogInterface, i) -> submitWithRating(point));
        } else {
            submitWithRating(point);
        }
    }

    private void submitWithRating(int point) {
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // nothing is sent.
        String msg = mEtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showToast("请输入评价内容");
        } else {
            // Photos go through two asynchronous stages, compression and then upload, each
            // reporting through a callback; the progress dialog stays up across both.
            if (imagePaths.size() > 0) {
                showDialog("图片上传中...");
                new ImageCompressor(this, imagePaths, new ImageCompressor
                        .CompressCallback() {
                    @Override
                    public void onAllCompressed(ArrayList<String> images) {
                        new OssUploader(MakeAppraiseActivity.this).uploadFiles(images, new OssUploader.UploadCallback() {
                            @Override
                            public void onAllSuccess(ArrayList<String> images) {
                                dismissDialog();
                                // Flattens the uploaded list to a comma-separated string, e.g.
                                // [a.jpg, b.jpg] becomes a.jpg,b.jpg.
                                String content = images.toString().replace("[", "")
                                        .replace("]", "").replace(" ", "");
                                // The upload dialog is dismissed just above because sendAppraise
                                // opens its own.
                                sendAppraise(point, msg, content);
                            }

                            @Override
                            public void onError(String error) {
                                super.onError(error);
                                // On upload failure the dialog closes and no evaluation is sent,
                                // so the user can submit again.
                                dismissDialog();
                                showToast("图片上传失败");
                            }
                        });
                    }

                    @Override
                    public void onItemCompressed(int position) {

                    }
                }).compress();
            } else {
                // With no photos the image field is sent as an empty string.
                sendAppraise(point, msg, "");
            }
        }
    }

    private void sendAppraise(int point,String msg,String image){
        // This dialog is closed in finished, not in success.
        showDialog();
        SelvarelApi.addEvaluation(order.id, order.wid, point, msg,
                image, new BaseResponseCallback<String>() {
            @Override
            public void success(String data, String msg, int code, Gson gson) {
                showToast("评价成功");
                // Posts an event with code 111 before the screen closes.
                sendEvent(new EventMessage(111));
                // Returns the launching intent, which still holds DATA and POSITION, so the caller
                // can tell which order was rated.
                setResult(REQUEST_APPRAISE, getIntent());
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
        // Only picker results are handled: 789 matches the request code the adapter's add cell
        // uses, and 1004 is the only result code accepted.
        if (requestCode == 789 && resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first selected item is taken, so each picker round adds one photo.
                String url = images.get(0).path;
                imagePaths.add(url);
                imageAdapter.notifyDataSetChanged();
                // Scrolls to the add cell while there is room, else to the last photo: with 3
                // photos there are 4 cells and it scrolls to index 3; with 8 photos there are 8
                // cells and it scrolls to index 7.
                mRvImgs.smoothScrollToPosition(
                        (imagePaths.size() < 8 ? imagePaths.size() : imagePaths.size() - 1)
                );
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }

    /**
     * Shows the shared path list as a photo grid, plus a trailing add cell while fewer than eight
     * photos are held.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        private ArrayList<String> images;

        public ImageAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_img, viewGroup, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder imageViewHolder, final int i) {
            // Holders are recycled, so every view is hidden first and each branch turns on only
            // what its cell needs.
            imageViewHolder.addButton.setVisibility(View.GONE);
            imageViewHolder.deleteButton.setVisibility(View.GONE);
            imageViewHolder.image.setVisibility(View.GONE);

            // With an empty list getItemCount is 1, so this branch only binds the single add cell
            // at position 0.
            if (images.size() == 0) {
                imageViewHolder.image.setActualImageResource(R.color.white);
                imageViewHolder.addButton.setVisibility(View.VISIBLE);
                imageViewHolder.addButton.setOnClickListener(view -> {
                    Intent intent = new Intent(MakeAppraiseActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 789);
                });
            } else if (images.size() == 8) {
                imageViewHolder.image.setVisibility(View.VISIBLE);
                imageViewHolder.image.setImageURI("file://" + images.get(i));
                imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                // Positions below the list size are photos; the one position equal to the size is
                // the add cell.
                if (i < images.size()) {
                    imageViewHolder.image.setVisibility(View.VISIBLE);
                    imageViewHolder.image.setImageURI("file://" + images.get(i));
                    imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.image.setVisibility(View.GONE);
                    imageViewHolder.image.setActualImageResource(R.color.white);
                    imageViewHolder.addButton.setVisibility(View.VISIBLE);
                    imageViewHolder.addButton.setOnClickListener(view -> {
                        Intent intent = new Intent(MakeAppraiseActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 789);
                    });
                }
            }
            // Deleting removes the entry at the position captured when the cell was bound, then
            // redraws the whole grid, which brings the add cell back once the count drops below
            // eight.
            imageViewHolder.deleteButton.setOnClickListener(view -> {
                images.remove(i);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // One extra cell for adding while under eight photos, capped at eight: 0 photos give 1
            // cell, 5 give 6, 8 give 8.
            return images.size() < 8 ? images.size() + 1 : 8;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {

            private final View addButton;
            private final View deleteButton;
            private final SimpleDraweeView image;


            public ImageViewHolder(View itemView) {
                super(itemView);
                image = (SimpleDraweeView) itemView.findViewById(R.id.img);
                addButton = itemView.findViewById(R.id.add);
                deleteButton = itemView.findViewById(R.id.delete);

            }
        }
    }
}
