/*
 * Validates the member form and sends it to the API as either a new member or an edited one. In
 * edit mode the fragment first calls setMember. verifyCorrectnessIdCard then checks the input,
 * updates mMember and picks add or edit. addOrEditMember runs the request, stores the returned id
 * and passes the member back to the view.
 */
package cn.gardavan.memore.ui.member;

import android.text.TextUtils;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.IAddMemberView, APIService, CacheService> {
	@Inject
	AddMemberPresenter(AddMemberContract.IAddMemberView mView, APIService mApiService, CacheService mCacheService) {
		super(mView, mApiService, mCacheService);
	}



	/**
	 * Checks run in the order name, card, phone. The first failure shows its message and returns,
	 * so no request is sent.
	 */
	public void verifyCorrectnessIdCard(String realName, String cardId,String phoneNo) {
		if(TextUtils.isEmpty(realName)){
			mView.TipsError("姓名不能为空");
			return;
		}
		if(mMember != null && mMember.id != 0) cardId = mMember.IdCard; // editing: the field shows the masked number
		// A card passes only if it has 15 or 18 characters, all digits or X/x. For example, a
		// 17-digit entry fails on length.
		if(!(cardId.matches("[0-9Xx]+") && (cardId.length() == 18 || cardId.length() == 15))){
			mView.TipsError("请输入正确的身份证号");
			return;
		}

		if(!StringUtil.isMobilePhone(phoneNo)){
			mView.TipsError("请输入正确的手机号码");
			return;
		}

		// mMember is changed before the request is sent. After a failed add, a retry therefore
		// updates the same object, and because its id is still 0 it is added again.
		if(mMember == null){
			mMember = new Member(cardId,realName,phoneNo);
		}else {
			mMember.name = realName;
			mMember.IdCard = cardId;
			mMember.phoneNumber = phoneNo;
		}
		// A member without an id has not been saved yet, so it is added instead of edited
		if(mMember.id == 0) {
			addOrEditMember(mApiService.verifyCorrectnessIdCard(realName, cardId, phoneNo));
		}else {
			addOrEditMember(mApiService.editMember(mMember.id,realName, cardId, phoneNo));
		}
	}

	private void addOrEditMember(Observable<Response> responseObservable) {
		// The first subscribeOn puts the request on the IO scheduler. The later main-thread
		// subscribeOn makes showLoading in doOnSubscribe run on the UI thread.
		Subscription subscription = responseObservable
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						mView.showLoading();
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnTerminate(new Action0() {
					@Override
					public void call() {
						mView.dismissLoading();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseSubscriber() {
					@Override
					public void onResponse(Response response) {
						if(response.returnCode == 1){
							mView.Tips(response.returnMsg);
							// returnData is parsed as the member's integer id.
							mMember.id = Integer.valueOf(response.returnData);
							mView.setMemberResult(mMember);
						}else {
							mView.TipsError(response.returnMsg);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.TipsError(e.getMessage());
					}
				});
		addSubscribe(subscription);
	}

	private Member mMember;

	public void setMember(Member member) {
		mMember = member;
	}
}
