/*
 * Turns the JSON order passed in the launching intent's "data" extra into display text, then
 * starts payment. showOrder reads the intent, fills the view through updateUi, and stores orderNo
 * and total. pay reads those two fields, so it must come after showOrder; otherwise it sends a
 * null order number and a zero total.
 */
package cn.gardavan.memore.ui.experience_confirm;

import android.content.Intent;
import android.text.TextUtils;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.pay.PayActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExperienceConfirmSignUpPresenter extends BasePresenter<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView, APIService, CacheService> {
    /**
     * Both fields are written only by showOrder and read by pay.
     */
    private String orderNo;
    private float total;

    @Inject
    ExperienceConfirmSignUpPresenter(ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView view, APIService apiService, CacheService cacheService) {
        super(view, apiService, cacheService);
    }

    void showOrder() {
        // The "data" extra must hold a JSON object with orderNo, members, otherService, primary,
        // price and discount.
        JSONObject data = JSON.parseObject(mView.intent().getStringExtra("data"));
        orderNo = data.getString("orderNo");
        List<String> members = new ArrayList<>();
        // Only each member's name is kept, to be joined for display.
        for (Member member : JSON.parseArray(data.getString("members"), Member.class)) {
            members.add(member.name);
        }
        List<String> services = new ArrayList<>();
        for (OtherService service : JSON.parseArray(data.getString("otherService"), OtherService.class)) {
            services.add(service.Name);
        }
        // primary is dereferenced below, so the JSON must contain a "primary" object.
        Member primary = data.getObject("primary", Member.class);
        float price = data.getFloatValue("price");
        String discount = data.getString("discount");
        // An empty or missing discount means no deduction. Otherwise it is parsed as a number; for
        // example, price 299 with discount "50" gives a total of 249.
        float deduction = TextUtils.isEmpty(discount) ? 0 : Float.parseFloat(discount);
        total = price - deduction;
        // Names are joined with "、", and the primary contact is shown as name, a full-width space,
        // then the phone passed through StringUtil.encodePhone.
        mView.updateUi(orderNo,
                TextUtils.join("、", members),
                primary.name + "　" + StringUtil.encodePhone(primary.phoneNumber),
                TextUtils.join("、", services),
                StringUtil.format2RMB(price),
                StringUtil.format2RMB(deduction),
                StringUtil.format2RMB(total));
    }

    void pay() {
        Intent intent = new Intent();
        intent.putExtra("order_number", orderNo);
        // The total goes in as a float extra under "totalprice", with the discount already taken
        // off.
        intent.putExtra("totalprice", total);
        intent.putExtra("booleanValue", false);
        mView.startActivity(intent, PayActivity.class, true);
    }
}
