/*
 * Form screen for entering a member's name, ID card and phone number. When launched with a
 * "member" JSON extra, it switches to edit mode: name and card are locked and delete is shown. The
 * save button passes the trimmed input to the presenter, which calls setMemberResult on success.
 * Outcomes are announced through the presenter's postBroadcast with the action "addMember" or
 * "deleteMember", and then the activity finishes.
 */
package cn.gardavan.memore.ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.model.Member;

import com.alibaba.fastjson.JSON;

public class AddMemberFragment extends BaseFragment<AddMemberActivity,AddMemberPresenter> implements AddMemberContract.IAddMemberView {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.realName)
	EditText realName;
	@BindView(R.id.card_id)
	EditText cardId;
	@BindView(R.id.phone_no)
	EditText phoneNo;
	@BindView(R.id.delete)
	TextView delete;
	@Override
	protected void trySetupData(Bundle savedInstanceState) {
		mActivity.setSupportActionBar(toolbar);
		// Plain text input lets the card field accept the X that the presenter's check allows.
		cardId.setInputType(InputType.TYPE_CLASS_TEXT);
		String memberJson = intent().getStringExtra("member");
		if (memberJson != null) {
			// Editing an existing member: name and ID card are locked, only the phone can change
			Member member = JSON.parseObject(memberJson,Member.class);
			realName.setText(member.name);
			cardId.setText(StringUtil.encodeCardId(member.IdCard));
			realName.setEnabled(false);
			cardId.setEnabled(false);
			realName.setTextColor(getResources().getColor(R.color.black_hint));
			cardId.setTextColor(getResources().getColor(R.color.black_hint));
			phoneNo.requestFocus();
			phoneNo.setText(member.phoneNumber);
			delete.setVisibility(View.VISIBLE);
			// Handing the parsed member to the presenter makes the next save an edit, because the
			// presenter then uses that member's id and stored card number.
			mPresenter.setMember(member);
		}
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.fragment_addmember;
	}

	@OnClick(R.id.button2)
	public void onClick() {
		mPresenter.verifyCorrectnessIdCard(realName.getText().toString().trim(),cardId.getText().toString().trim(),phoneNo.getText().toString().trim());
	}

	@Override
	public void setMemberResult(Member mMember) {
		Intent intent = new Intent();
		// The member travels as JSON under the "data" extra, now carrying the id that was set from
		// the server reply.
		intent.putExtra("data", JSON.toJSONString(mMember));
		mPresenter.postBroadcast("addMember",intent);
		mActivity.finish();
	}

	@OnClick(R.id.delete)
	public void onDeleteClick() {
		new AlertDialog.Builder(context())
				.setMessage("你确定删除该成员吗?")
				.setNegativeButton("取消",null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The delete broadcast carries no intent. The delete button is only made
						// visible in edit mode.
						mPresenter.postBroadcast("deleteMember",null);
						finishActivity();
					}
				})
				.show();
	}
}
