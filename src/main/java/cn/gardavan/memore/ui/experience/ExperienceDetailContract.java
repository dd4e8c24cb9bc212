/*
 * Declares the view side of the experience detail screen: the calls the presenter can make to
 * switch among loading, content and empty/error states, show the like state, start an activity and
 * fill the page from an Experience.
 */
package cn.gardavan.memore.ui.experience;

import android.content.Intent;
import android.support.annotation.DrawableRes;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.Experience;

public interface ExperienceDetailContract {
    interface IExperienceDetailView extends IContract.IView<ExperienceDetailPresenter> {

        void showEmptyOrErrorLayout(@DrawableRes int resId, String message, String actionText, cn.gardavan.memore.common.model.Error.OnErrorRecallListener onErrorRecallListener);

        void notifyLike(boolean isLike);

        void showLoadingLayout();

        void showContentLayout();

        /**
         * 开启一个Activity
         * @param intent
         */
        void startActivity(Intent intent);

        /**
         * 刷新界面
         * @param experience
         */
        void updateUi(Experience experience);
    }
}
