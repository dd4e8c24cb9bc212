/*
 * Shows the user's profile and forwards edits to PersonalPresenter. On setup it installs the
 * toolbar and asks the presenter for the profile, which returns through updateUi. Tapping a text
 * field sends that field's code and its current text to the presenter. Tapping the avatar opens a
 * single-photo picker; its result arrives in onActivityResult and is passed to the presenter.
 */
package cn.gardavan.memore.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.PhotoFilter;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.model.User;

import com.bumptech.glide.Glide;

public class PersonalFragment extends BaseFragment<PersonalActivity, PersonalPresenter> implements PersonalContract.IPersonalView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.head_icon)
    ImageView headIcon;

    @BindView(R.id.nick_name)
    TextView nickName;

    @BindView(R.id.sex)
    TextView sex;

    @BindView(R.id.birthday)
    TextView birthday;

    @BindView(R.id.school)
    TextView school;

    @BindView(R.id.education)
    TextView education;

    @BindView(R.id.profession)
    TextView profession;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        toolbar.setTitle("个人资料");
        // The toolbar becomes the activity's action bar, so its menu items, including home, reach
        // PersonalActivity.onOptionsItemSelected.
        mActivity.setSupportActionBar(toolbar);
        // The presenter answers through updateUi; until then the fields keep their layout text and
        // edit taps are ignored.
        mPresenter.requestPersonalDetail();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_personal;
    }

    @OnClick({R.id.head_icon, R.id.nick_name, R.id.sex, R.id.birthday, R.id.school, R.id.education, R.id.profession})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_icon:
                // The picker lists images of at least 300 by 300 in four columns, shows no camera
                // tile and allows one choice. Starting it from the fragment delivers the result to
                // this fragment's onActivityResult.
                PhotoPicker.load().filter(PhotoFilter.build().minHeight(300).minWidth(300)).gridColumns(4).showCamera(false).single().start(this);
                break;
            case R.id.nick_name:
                // The shown text is passed so that the editor dialog opens with the current value.
                mPresenter.edit(PersonalPresenter.NICK_NAME, nickName.getText().toString());
                break;
            case R.id.sex:
                mPresenter.edit(PersonalPresenter.SEX, sex.getText().toString());
                break;
            case R.id.birthday:
                mPresenter.edit(PersonalPresenter.BIRTHDAY, birthday.getText().toString());
                break;
            case R.id.school:
                mPresenter.edit(PersonalPresenter.SCHOOL, school.getText().toString());
                break;
            case R.id.education:
                mPresenter.edit(PersonalPresenter.EDUCATION, education.getText().toString());
                break;
            case R.id.profession:
                mPresenter.edit(PersonalPresenter.PROFESSION, profession.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter itself checks for the picker's request code and
        // for success.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateUi(User user) {
        // Glide loads HeadPic into the avatar, center-cropped to the view's size.
        Glide.with(this).load(user.HeadPic).centerCrop().into(headIcon);
        nickName.setText(user.NickName);
        sex.setText(user.Sex);
        birthday.setText(user.BirthDay);
        school.setText(user.School);
        education.setText(user.Education);
        profession.setText(user.Profession);
    }
}
