/*
 * MVP contract. IView is what a presenter may ask of its screen: context, intent, navigation,
 * loading state, toasts and the actions to listen for. IPresenter is what the view calls back with
 * received broadcasts and on teardown.
 */
package cn.valrarix.lib.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public interface IContract {

    interface IView<P extends IPresenter> {
        void setPresenter(P presenter);

        void addAction(String... actions);

        Context context();

        Intent intent();

        void finishActivity();

        void showLoading();

        void dismissLoading();

        void Tips(String msg);

        void TipsError(String msg);

        void startActivity(Intent intent, Class<?> clazz, boolean finishCurrent);

        void startActivity(Class<?> clazz, boolean finishCurrent);

        void startActivityForResult(int requestCode, Intent intent, Class<?> clazz);

        void startActivityForResult(int requestCode, Class<?> clazz);
    }

    interface IPresenter {
        <T extends Parcelable> void dealReceive(String action, T data);

        /**
         * Called by AbstractFragment in onDestroy.
         */
        void unSubscribe();
    }
}
