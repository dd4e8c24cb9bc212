/*
 * Declares the one view callback the sign-up confirmation presenter uses: updateUi receives every
 * order field already formatted as display text.
 */
package cn.gardavan.memore.ui.experience_confirm;

import cn.valrarix.lib.mvp.IContract;

public interface ExperienceConfirmSignUpContract {
    interface IExperienceConfirmSignUpView extends IContract.IView<ExperienceConfirmSignUpPresenter> {
        void updateUi(String orderNo, String members, String primary, String otherService, String price, String discount, String total);
    }
}
