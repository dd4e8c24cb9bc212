/*
 * The refund form: it shows the price limit as the amount hint, lets the user attach up to three
 * photos, and passes amount, reason and the photo row to the presenter on submit. Picker results
 * are forwarded to the presenter, which uploads the photo and calls updateImage with the URL; each
 * thumbnail keeps that URL as its view tag for the presenter to read when submitting.
 */
package cn.gardavan.memore.ui.after_sale;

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

import java.util.Locale;

public class AfterSaleFragment extends BaseFragment<AfterSaleActivity, AfterSalePresenter> implements AfterSaleContract.IAfterSaleView {

    @BindView(R.id.image_why)
    TextView imageWhy;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.why)
    EditText why;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image_layout)
    TableRow imageLayout;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        // The limit is shown with two decimals, so a total of 59.9 appears as 59.90.
        money.setHint(String.format(Locale.CHINA, "退款总金额不得超过 %.2f 元", mPresenter.getTotalPrice()));
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_aftersale;
    }


    @OnClick({R.id.image1, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.image1:
            // One gallery photo at least 300 by 300, with no camera option; starting from the
            // fragment returns the result to this fragment's onActivityResult.
            PhotoPicker.load()
                    .filter(PhotoFilter.build().minHeight(300).minWidth(300))
                    .gridColumns(4)
                    .showCamera(false)
                    .single()
                    .start(this);
            break;
        case R.id.commit:
            // The amount is trimmed before validation, while the reason is sent as typed.
            String money = this.money.getText().toString().trim();
            String why = this.why.getText().toString();
            mPresenter.commit(imageLayout, money, why);
            break;
        }
    }

    @Override
    public void updateImage(String iconUrl) {
        addImageToLayout(iconUrl);
    }

    private void addImageToLayout(String url) {
        FrameLayout layout = new FrameLayout(context());
        // Sizes derive from 8dp in pixels: an 80dp cell, a photo of about 76dp anchored
        // bottom-start, and a 16dp delete icon at top-end, so the icon overlaps the photo's corner
        // and overhangs it by 4dp.
        int dp8 = UIUtil.dipToPx(mActivity, 8);
        TableRow.LayoutParams params = new TableRow.LayoutParams(dp8 * 10, dp8 * 10);
        layout.setLayoutParams(params);
        ImageView img = new ImageView(context());
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(dp8 * 19 / 2, dp8 * 19 / 2);
        imageParams.gravity = Gravity.START | Gravity.BOTTOM;
        img.setLayoutParams(imageParams);
        layout.addView(img);
        Glide.with(this)
                .load(url)
                .centerCrop()
                .into(img);

        ImageView delete = new ImageView(context());
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(dp8 * 2, dp8 * 2);
        deleteParams.gravity = Gravity.END | Gravity.TOP;
        delete.setLayoutParams(deleteParams);
        delete.setScaleType(ImageView.ScaleType.CENTER);
        delete.setImageResource(R.mipmap.ic_delete_comment);
        delete.setContentDescription("删除");
        layout.addView(delete);
        // The tag carries the URL so the presenter can collect it on submit without separate
        // state.
        layout.setTag(url);
        delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a thumbnail frees a slot, so the add button is shown again.
                        imageLayout.removeView(layout);
                        image1.setVisibility(View.VISIBLE);
                    }
                }

        );
        // Photos go before the add button at the end of the row: with only the button present the
        // photo lands at index 0, with one photo at index 1, and with two at index 2, after which
        // the button is made invisible, keeping its space, so at most three photos fit.
        if (imageLayout.getChildCount() == 1)
            imageLayout.addView(layout, 0);
        else if (imageLayout.getChildCount() == 2)
            imageLayout.addView(layout, 1);
        else {
            imageLayout.addView(layout, 2);
            image1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
