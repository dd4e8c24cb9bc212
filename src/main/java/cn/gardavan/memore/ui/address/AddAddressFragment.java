/*
 * Shows the address form and forwards user actions to the presenter. On setup it reads an optional
 * "address" parcelable through intent(), hands it to the presenter and fills the fields from it.
 * The done button sends every field's text plus the area ids kept as the area view's tag. Tapping
 * the area row starts area selection.
 */
package cn.gardavan.memore.ui.address;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.model.Address;

import java.util.Locale;

public class AddAddressFragment extends BaseFragment<AddAddressActivity, AddAddressPresenter> implements AddAddressContract.IAddAddressView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.code)
    EditText code;

    @BindView(R.id.area)
    TextView area;

    @BindView(R.id.detail)
    EditText detail;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        Address address = intent().getParcelableExtra("address");
        mPresenter.setAddress(address);
        updateUi(address);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_addaddress;
    }

    @OnClick({R.id.done, R.id.area_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.done:
                mPresenter.onDone(name.getText().toString(), phone.getText().toString(),
                        code.getText().toString(), area.getText().toString(), detail.getText().toString().trim(), (int[]) area.getTag());
                break;
            case R.id.area_layout:
                mPresenter.selectArea();
                break;
        }
    }

    @Override
    public void updateUi(Address mAddress) {
        if (mAddress != null) {
            phone.setText(mAddress.PhoneNo);
            name.setText(mAddress.Consignee);
            // Joins province, city and district with single spaces because onDone splits the area
            // text on spaces into exactly these parts, e.g. "A B C" becomes ["A", "B", "C"].
            area.setText(String.format(Locale.CHINA, "%s %s %s", mAddress.Province, mAddress.City, mAddress.District));
            code.setText(mAddress.PostCode);
            detail.setText(mAddress.ShipAddress);
        }
        // A null address means the form is adding, so the title switches between the add and edit
        // wording.
        toolbar.setTitle(mAddress == null ? "添加地址" : "修改地址");
    }

    @Override
    public void setAreaText(String area, int[] areaIds) {
        this.area.setText(area);
        // Keeping the ids on the view's tag pairs them with the displayed text until done is
        // pressed.
        this.area.setTag(areaIds);
    }
}
