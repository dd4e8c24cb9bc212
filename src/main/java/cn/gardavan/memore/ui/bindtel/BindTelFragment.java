/*
 * Shows the phone-binding form and forwards its two button clicks to the presenter, along with the
 * typed phone number and code.
 */
package cn.gardavan.memore.ui.bindtel;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class BindTelFragment extends BaseFragment<BindTelActivity, BindTelPresenter> implements BindTelContract.IBindTelView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // mActivity must already be set by the base class when this runs, because the toolbar
        // becomes the activity's action bar.
        mActivity.setSupportActionBar(toolbar);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_bindtel;
    }

    /**
     * Routes by view id. The get-code button passes its own TextView so the presenter can run the
     * countdown on it, and done sends phone and code for binding. Text is passed as typed, and the
     * presenter does the validation.
     */
    @OnClick({R.id.tv_getcode, R.id.tv_done})
    public void doClick(View v){
        switch (v.getId()){
            case R.id.tv_getcode:
                mPresenter.getSMSCode(tvGetCode, etTel.getText().toString());
                break;
            case R.id.tv_done:
                mPresenter.bindTel(etTel.getText().toString(), etCode.getText().toString());
                break;
            default:
                break;
        }
    }
}
