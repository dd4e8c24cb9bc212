/*
 * Defines what the sign-up presenter can push to its view: the experience details, the total price
 * and discount as ready-made text, and the lists of members and other services to show.
 */
package cn.gardavan.memore.ui.experience_signup;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.ui.experience_signup.model.ExperienceInfo;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;

import java.util.ArrayList;

public interface SignUpContract {
    interface ISignUpView extends IContract.IView<SignUpPresenter> {
        void updateUi(ExperienceInfo experienceInfo);
        void setTotalPrice(String totalPrice);
        void showDiscount(String discount);
        void notifyMembers(ArrayList<Member> members);
        void notifyOtherService(ArrayList<OtherService> otherService);
    }
}
