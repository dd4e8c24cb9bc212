/*
 * Provides the AR screen's view: a toolbar plus a decal overlay stacked over a camera preview. On
 * setup it loads the first picture from the presenter and places it as a decal. The take-photo
 * button asks the presenter to save a combined screenshot, and the select-photo button toggles the
 * presenter's picker popup. The fragment hands its two views to the presenter through the contract
 * getters.
 */
package cn.gardavan.memore.ui.ar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.widget.ar_view.CameraPreView;
import cn.gardavan.memore.widget.ar_view.DecalView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ArFragment extends BaseFragment<ArActivity, ArPresenter>
        implements ArContract.IArView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imageView)
    DecalView imageView;

    @BindView(R.id.textureView)
    CameraPreView textureView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_ar;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // mActivity is the host ArActivity, which takes this fragment's toolbar as its action bar.
        mActivity.setSupportActionBar(toolbar);

        // Requires a non-empty picture list; an empty one throws IndexOutOfBoundsException here.
        String pic = mPresenter.getArPics().get(0);
        DrawableTypeRequest<String> load;
        // Paths that begin with http are loaded as they are. Others, such as /img/a.png, are
        // appended to a fixed site address.
        if (pic.startsWith("http")) {
            load = Glide.with(this).load(pic);
        } else {
            load = Glide.with(this).load("http://www.app.example" + pic);
        }
        load.asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                // The value 1 is ignored. The chain waits 200 ms on a new thread, then adds the
                // bitmap as a decal on the main thread, where view changes must happen.
                Observable.just(1)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                imageView.addDecal(resource);
                            }
                        });
            }
        });
    }

    @OnClick({R.id.take_photo, R.id.select_photo})
    public void onClick(View view) {
        // Ids other than the two bound buttons do nothing.
        switch (view.getId()) {
            case R.id.take_photo: {
                mPresenter.screenShot(imageView, textureView);
                break;
            }
            case R.id.select_photo: {
                mPresenter.showImagePicker(view);
                break;
            }
        }
    }

    @Override
    public DecalView getImageView() {
        return imageView;
    }

    @Override
    public CameraPreView getTextureView() {
        return textureView;
    }
}
