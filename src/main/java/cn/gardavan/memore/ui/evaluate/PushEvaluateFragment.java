/*
 * Runs the screen for writing a review with attached pictures, and acts as the view the presenter
 * drives. A tap on the picker image opens a single-photo picker. Its result goes through
 * onActivityResult to the presenter, which uploads the photo and calls updateImage with the
 * returned URL, and that adds a thumbnail to the row. The push button passes the row and the typed
 * text to the presenter, which reads each thumbnail's URL back from its view tag.
 */
package cn.gardavan.memore.ui.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.PhotoFilter;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

import com.bumptech.glide.Glide;

public class PushEvaluateFragment extends BaseFragment<PushEvaluateActivity,PushEvaluatePresenter> implements PushEvaluateContract.IPushEvaluateView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image_layout)
    TableRow imageLayout;
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.content)
    EditText content;

    /**
     * Pixel size of 8dp, set in trySetupData. Every size in addImageToLayout is derived from it,
     * so thumbnails must not be added before trySetupData has run.
     */
    private int dp8;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        dp8 = UIUtil.dipToPx(context(), 8);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_pushevaluate;
    }

    @OnClick({R.id.image1, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // Asks for one photo of at least 300 by 300 pixels, shown in four columns with no
                // camera tile. The chosen path reaches the presenter through onActivityResult
                // below.
                PhotoPicker.load().filter(PhotoFilter.build().minHeight(300).minWidth(300)).gridColumns(4).showCamera(false).single().start(this);
                break;
            case R.id.push:
                // Passes the row itself rather than a list, because the presenter collects the
                // picture URLs from the tags on the row's children.
                mPresenter.push(imageLayout, content.getText().toString());
                break;
        }
    }

    /**
     * 按照顺序添加图片
     *
     * @param url 图片地址
     */
    private void addImageToLayout(String url) {
        // Each thumbnail is an 80dp frame whose tag holds its URL, and push reads that tag back
        // later. With dp8 at 24 px, the frame is 240 px, the picture 228 px (24*19/2 in integer
        // math) and the delete icon 48 px.
        final FrameLayout layout = new FrameLayout(context());
        final TableRow.LayoutParams params = new TableRow.LayoutParams(dp8 * 10, dp8 * 10);
        layout.setLayoutParams(params);

        ImageView img = new ImageView(context());
        final FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(dp8 * 19 / 2, dp8 * 19 / 2);
        // The picture is pinned bottom-start and the 16dp delete icon top-end, so the icon
        // overlaps the picture's top-end corner.
        imageParams.gravity = Gravity.START | Gravity.BOTTOM;
        img.setLayoutParams(imageParams);

        layout.addView(img);
        Glide.with(this).load(url).centerCrop().into(img);


        ImageView delete = new ImageView(context());
        final FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(dp8 * 2, dp8 * 2);
        deleteParams.gravity = Gravity.END | Gravity.TOP;
        delete.setLayoutParams(deleteParams);
        delete.setScaleType(ImageView.ScaleType.CENTER);
        delete.setImageResource(R.mipmap.ic_delete_comment);
        delete.setContentDescription("删除");

        layout.addView(delete);
        layout.setTag(url);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the frame also removes its URL from what push collects. Showing the
                // picker again lets a new picture take the freed place.
                imageLayout.removeView(layout);
                image1.setVisibility(View.VISIBLE);
            }
        });
        // A row with a single child holds no picture yet, so the first picture goes in at index 0
        // and later ones at index 1. The row's original child therefore stays last, and
        // getUrlsForLayout relies on that. Once a second picture is in, the picker becomes
        // INVISIBLE: it keeps its space but takes no taps.
        if(imageLayout.getChildCount()==1){
            imageLayout.addView(layout, 0);
        }else {
            imageLayout.addView(layout, 1);
            image1.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the presenter itself filters by the picker's request
        // code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateImage(String iconUrl) {
        addImageToLayout(iconUrl);
    }
}
