/*
 * Tracks whether the slide-in menu is closed, hands out a toolbar's navigation button read by
 * reflection, and runs the update check. getVersion fetches version data off the main thread. It
 * prompts only when the server version is newer than both the installed build and any version the
 * user ignored. The dialog can download the package, cancel, or, unless the update is forced,
 * remember the version as ignored.
 */
package cn.gardavan.memore.ui.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.gardavan.memore.BuildConfig;
import cn.gardavan.memore.common.model.VersionBean;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import java.lang.reflect.Field;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.IMainView, APIService, CacheService> {
    /**
     * Starts true because the menu is built closed. The fragment's animation listener keeps it
     * current, and the activity's back handling reads it.
     */
    private boolean menuIsClose = true;

    @Inject
    MainPresenter(MainContract.IMainView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    void onLeftClick() {

    }

    ImageButton setupOpenButton(Toolbar toolbar) {
        // Access the toolbar's private navigation button
        try {
            // Toolbar has no public getter for its navigation button, so the private field is
            // read; null is returned when the field is absent or unreadable.
            Field mNavButtonView = toolbar.getClass().getDeclaredField("mNavButtonView");
            mNavButtonView.setAccessible(true);
            return (ImageButton) mNavButtonView.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    boolean menuIsClosed() {
        return menuIsClose;
    }

    void setMenuIsClosed(boolean isClosed) {
        menuIsClose = isClosed;
    }

    void closeMenu() {
        mView.closeMenu();
    }

    void getVersion() {
        Subscription subscription = mApiService.getVersion(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionBean>() {
                    @Override
                    public void call(VersionBean data) {
                        // versionCode is parsed as a float and truncated, so "13.0" gives 13.
                        // Boolean.valueOf yields true only for "true", ignoring case.
                        int version = Float.valueOf(data.versionCode).intValue();
                        long size = Long.valueOf(data.versionSize);
                        boolean forcedUpdate = Boolean.valueOf(data.isForcedUpdate);
                        // Example with installed code 12: server 13 with stored ignore 0 prompts.
                        // If the user ignored 13 earlier, stored 13 is not below 13, so no dialog
                        // appears, but 14 would prompt.
                        if (version > BuildConfig.VERSION_CODE && PreferenceHelper.getInt("ignore_version", 0) < version) {
                            doUpdate(version, size, forcedUpdate, data.downloadUrl);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        addSubscribe(subscription);
    }

    private void doUpdate(final int version, long size, final boolean forcedUpdate, final String url) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        downloadApk(url);
                        dialogInterface.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        // Stores the version so later checks skip it and anything not newer.
                        PreferenceHelper.commitInt("ignore_version", version);
                        dialogInterface.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MainPresenter.this.mView.context())
                .setTitle("版本更新")
                .setMessage(String.format(Locale.CHINA, "有新的版本可以更新,是否更新?(版本大小:%.1fM)", size / 1024f / 1024f))
                .setPositiveButton("更新", clickListener)
                .setNegativeButton("取消", clickListener);
        // A forced update offers no ignore button, but cancel still dismisses the dialog.
        if (!forcedUpdate) {
            builder.setNeutralButton("忽略该版", clickListener);
        }
        builder.show();
    }

    private void downloadApk(String url) {
        DownloadManager manager = (DownloadManager) mView.context().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is queued with the system DownloadManager, which runs it outside this
        // presenter.
        manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {
        super.dealReceive(action, data);
        if ("empty_action_click".equals(action)) {
            // For this action the data must be a Response, whose returnCode is used as the page
            // index.
            Response response = (Response) data;
            mView.goAction(response.returnCode);
        }
    }
}
