/*
 * Drives the experience sign-up screen: it loads one experience's details, the user's saved
 * contacts and optional extra services, tracks which contacts and services are chosen, prices the
 * selection and submits the order. Each network call runs on an io thread, shows the view's
 * loading indicator while it runs, handles the reply on the main thread and is registered through
 * addSubscribe. The view feeds tagged events into dealReceive to recompute the total, delete the
 * contact being edited, or add or replace a contact returned from the edit screen, and
 * editPosition links onMemberEditing to those later events. requestSignUpDataList must succeed
 * before calculateTotalPrice or confirm, because both read mExperienceInfo.
 */
package cn.gardavan.memore.ui.experience_signup;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.i.OnMemberEventListener;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.dialog.AddMembersDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpActivity;
import cn.gardavan.memore.ui.experience_signup.model.ExperienceInfo;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.member.AddMemberActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SignUpPresenter extends BasePresenter<SignUpContract.ISignUpView, APIService, CacheService> implements OnMemberEventListener {
    /**
     * Tag the view forwards to dealReceive to ask for a fresh total; the constructor registers it
     * with the view together with the two member tags below.
     */
    final String CALCULATE_TOTAL_AMOUNT = "CALCULATE_TOTAL_AMOUNT";

    private final String DELETE_MEMBER = "deleteMember";
    private final String ADD_MEMBER = "addMember";

    /**
     * Contacts chosen for this sign-up; its size is the head count used by calculateTotalPrice,
     * and its ids are sent by confirm.
     */
    private ArrayList<Member> selectedMembers;
    /**
     * Every contact listed in the add-members dialog, filled from the server and then extended or
     * changed by edit-screen results.
     */
    private ArrayList<Member> mMembers;
    private ArrayList<OtherService> mOtherServices;
    /**
     * Extra services the user ticked; getCheckedOthers hands out this list itself, so the view
     * changes it directly and the price and order read those changes.
     */
    private ArrayList<OtherService> checkedOthers;


    private ExperienceInfo mExperienceInfo;
    private int id;
    /**
     * Index into mMembers of the contact opened for editing, or -1 when none; a delete event
     * clears it, but an add result does not.
     */
    private int editPosition = -1;
    private Member primaryNember;
    private String ownDiscount;

    @Inject
    SignUpPresenter(
            SignUpContract.ISignUpView mView,
            APIService apiService,
            CacheService cacheService,
            int id) {
        super(mView, apiService, cacheService);
        // Registers the three tags so that events carrying them reach dealReceive.
        this.mView.addAction(new String[]{
                CALCULATE_TOTAL_AMOUNT,
                DELETE_MEMBER,
                ADD_MEMBER
        });
        this.id = id;
        selectedMembers = new ArrayList<>();
        mMembers = new ArrayList<>();
        mOtherServices = new ArrayList<>();
        checkedOthers = new ArrayList<>();
    }

    public String getOwnDiscount() {
        return ownDiscount;
    }

    private AddMembersDialog mAddMembersDialog;

    void showAddMemberDialog() {
        // The dialog is built once and reused, and it receives mMembers itself, so later list
        // changes show after notifyDataSetChanged.
        if (mAddMembersDialog == null) {
            mAddMembersDialog = new AddMembersDialog(mView.context(), mMembers, this);
        }
        mAddMembersDialog.show();
    }

    @Override
    public void onMemberEditing(int position) {
        editPosition = position;
        Intent intent = new Intent();
        // The contact travels to the edit screen as JSON under "member"; 256 is the same request
        // code onAddMember uses.
        intent.putExtra("member", JSON.toJSONString(mMembers.get(position)));
        mView.startActivityForResult(256, intent, AddMemberActivity.class);
    }

    private void deleteMember(final Member member) {

        // The contact is removed on the server first, and only a returnCode of 1 removes it
        // locally; any other code shows the server's message.
        Subscription subscription = mApiService.deleteMember(member.id).subscribeOn(Schedulers.io())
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
                        if (response.returnCode == 1) {
                            mView.Tips("删除成功");
                            removeItem(member);
                        } else {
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

    /**
     * Drops the member from the selection, refreshing the view only if it was selected, then from
     * the full list, then refreshes the dialog if it exists; both removals match by Member.equals.
     */
    private void removeItem(Member member) {
        if (selectedMembers.contains(member)) {
            selectedMembers.remove(member);
            mView.notifyMembers(selectedMembers);
        }
        mMembers.remove(member);
        if (mAddMembersDialog != null) {
            mAddMembersDialog.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddMember() {
        mView.startActivityForResult(256, AddMemberActivity.class);
    }

    ArrayList<Member> getSelectedMembers() {
        return selectedMembers;
    }

    ArrayList<OtherService> getCheckedOthers() {
        return checkedOthers;
    }

    @Override
    public void onSelectedMember(ArrayList<Member> members) {
        // Replaces the contents rather than the reference, so the list returned by
        // getSelectedMembers stays current.
        selectedMembers.clear();
        selectedMembers.addAll(members);
        mView.notifyMembers(selectedMembers);
    }

    void setPrimary(Member primary) {
        this.primaryNember = primary;
    }

    @Override
    public <T extends Parcelable> void dealReceive(String tag, T t) {
        super.dealReceive(tag, t);
        if (CALCULATE_TOTAL_AMOUNT.equals(tag)) {
            mView.setTotalPrice(StringUtil.format2RMB(calculateTotalPrice()));
        } else if (DELETE_MEMBER.equals(tag)) {
            // Acts only while a contact is being edited; the index is reset so a repeated event
            // cannot delete a second contact.
            if (editPosition != -1) {
                Member member = mMembers.get(editPosition);
                deleteMember(member);
                editPosition = -1;
            }
        } else if (ADD_MEMBER.equals(tag)) {
            Intent intent = (Intent) t;
            // The edit screen returns the contact as JSON under "data".
            Member buffer = JSON.parseObject(intent.getStringExtra("data"), Member.class);
            // Replace the edited member in place, otherwise append it as new
            if (editPosition != -1) {
                // If the id matches the edited entry, the contact replaces it at the same index;
                // otherwise it is appended. For example, with editPosition 2 holding id 7, a
                // result with id 7 overwrites slot 2, and a result with id 9 goes to the end.
                if (buffer.id == mMembers.get(editPosition).id) {
                    mMembers.remove(editPosition);
                    mMembers.add(editPosition, buffer);
                } else {
                    mMembers.add(buffer);

                }
            } else {
                mMembers.add(buffer);
            }

            if (mAddMembersDialog != null) {
                mAddMembersDialog.notifyDataSetChanged();
            }
        }
    }


    void getFund() {
        Subscription subscription = mApiService.getFundOver().subscribeOn(Schedulers.io())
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
                        if (response.returnCode == 1) {
                            // The discount string is kept so getOwnDiscount can return it later;
                            // it stays null until this call succeeds.
                            ownDiscount = response.returnData;
                            mView.showDiscount(ownDiscount);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError("服务器出错");
                        Log.d("Nadia", "SignUpPresenter-getFund:" + e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Computes (activity price + sum of checked service prices) × number of selected contacts. For
     * example, price 100, services 20 and 30, and 3 contacts give (100 + 50) × 3 = 450; no
     * contacts gives 0.
     */
    public float calculateTotalPrice() {
        int count = selectedMembers.size();
        float activityPrice = mExperienceInfo.Price;
        float servicePrice = 0;
        for (OtherService otherService : checkedOthers) {
            servicePrice += otherService.price;
        }
        return (activityPrice + servicePrice) * count;
    }

    void requestSignUpDataList() {
        requestSignUpDataByExperienceId(id);
    }

    private void requestSignUpDataByExperienceId(int id) {
        Subscription subscription = mApiService.getSignData(id).subscribeOn(Schedulers.io())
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
                        if (response.returnCode == 1) {
                            // returnData is a JSON object holding "Activity", "TopContacts" and
                            // "Services"; the two lists are appended to what is already held, and
                            // the view is told about services before the activity.
                            JSONObject buffer = JSON.parseObject(response.returnData);
                            mExperienceInfo = buffer.getObject("Activity", ExperienceInfo.class);
                            mMembers.addAll(JSON.parseArray(buffer.getString("TopContacts"), Member.class));
                            mOtherServices.addAll(JSON.parseArray(buffer.getString("Services"), OtherService.class));
                            mView.notifyOtherService(mOtherServices);
                            mView.updateUi(mExperienceInfo);

                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError("服务器出错");
                        Log.d("Nadia", "SignUpPresenter-requestSignUpDataByExperienceId:" + e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Builds one display line per selected contact, its name, a full-width space and the phone
     * number as masked by StringUtil.encodePhone, in selection order.
     */
    String[] getCheckedItemNames() {
        String[] buffer = new String[selectedMembers.size()];
        for (int i = 0; i < selectedMembers.size(); i++) {
            Member member = selectedMembers.get(i);
            buffer[i] = (member.name
                    + "　"
                    + StringUtil.encodePhone(member.phoneNumber));
        }
        return buffer;
    }

    /**
     * Removes the member from the selection and tells the dialog; the view's member list is not
     * refreshed here.
     */
    public void onRemoveMember(Member member) {
        selectedMembers.remove(member);
        mAddMembersDialog.onRemoveMember(member);
    }

    /**
     * Serialises the ids as a JSON array, e.g. ids 3 and 5 give "[3,5]", and an empty selection
     * gives "[]".
     */
    private String getOtherServiceIds() {
        int[] buffer = new int[checkedOthers.size()];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = checkedOthers.get(i).id;
        }
        return JSON.toJSONString(buffer);
    }

    private String getMemberIds() {
        int[] buffer = new int[selectedMembers.size()];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = selectedMembers.get(i).id;
        }
        return JSON.toJSONString(buffer);
    }


    /**
     * Submits the experience id, the service and member id arrays, the primary contact's id (set
     * through setPrimary beforehand) and the discount. On success, it bundles the order number,
     * the selections, the primary contact, a freshly computed price, the experience id and the
     * discount as JSON for the next screen.
     */
    public void confirm(final String discount, final float total) {
        Subscription subscription = mApiService.signUpActivity(mExperienceInfo.Id, getOtherServiceIds(), getMemberIds(), primaryNember.id, discount)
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
                        if (response.returnCode == 1) {
                            mView.Tips("订单创建成功,请尽快支付");
                            JSONObject object = new JSONObject();
                            object.put("orderNo", response.returnData);
                            object.put("members", selectedMembers);
                            object.put("otherService", checkedOthers);
                            object.put("primary", primaryNember);
                            object.put("price", calculateTotalPrice());
                            object.put("intentId", mExperienceInfo.Id);
                            object.put("discount", discount);
                            Intent intent = new Intent();
                            intent.putExtra("data", object.toJSONString());
                            // Free sign-ups finish directly, paid ones go on to payment
                            if (total != 0) {
                                mView.startActivity(intent, ExperienceConfirmSignUpActivity.class, false);
                            } else {
                                mView.Tips("报名成功");
                                mView.finishActivity();
                            }
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError("服务器出错");
                        Log.d("Nadia", "SignUpPresenter-confirm:" + e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }


    public void requestFund() {
        getFund();
    }

    /**
     * Closes the screen, then shows the success tip.
     */
    public void finishActivity() {
        mView.finishActivity();
        mView.Tips("报名成功");
    }
}
