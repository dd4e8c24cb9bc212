/*
 * Drives the experience sign-up screen: it asks the presenter for the sign-up data and the user's
 * fund, then fills the views when the presenter calls this fragment's view methods. Member rows
 * and other-service rows are built in code and added to memberLayout and otherServiceLayout.
 * Removing a member or toggling a service changes the presenter's lists and posts a
 * CALCULATE_TOTAL_AMOUNT broadcast. The buy button checks the fund amount typed into etFund
 * against the available fund and the computed total, then stores the reduced total and the
 * discount text and opens the agreement dialog. The agree case passes those stored values to
 * confirm, and the primary contact is kept in currentMember and mirrored to the presenter.
 */
package cn.gardavan.memore.ui.experience_signup;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.dialog.ExperienceServiceAgreementDialog;
import cn.gardavan.memore.ui.experience_signup.model.ExperienceInfo;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;

import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 用来显示具体的信息，同时添加成员，添加其它体验服务
 */
public class SignUpFragment extends BaseFragment<SignUpActivity, SignUpPresenter>
        implements SignUpContract.ISignUpView, View.OnClickListener, DialogInterface.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.remaining_quota)
    TextView remainingQuota;
    @BindView(R.id.member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.other_service_layout)
    LinearLayout otherServiceLayout;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.tv_fund)
    TextView tvFund;
    @BindView(R.id.et_fund)
    EditText etFund;
    /**
     * Available fund, parsed again from the presenter's string each time the fund field changes or
     * buy is clicked.
     */
    private Float ownDiscount;
    /**
     * Last number parsed from the fund field; set to 0 at setup and left unchanged when parsing
     * fails.
     */
    private Float input;
    /**
     * Amount still to pay after the fund deduction, computed on buy and handed to confirm on
     * agree; it keeps its last value until the next buy click.
     */
    private float total;
    /**
     * Raw text of the fund field captured on buy and passed unparsed to confirm, so it is empty
     * when no fund is used.
     */
    private String discount;
    @BindView(R.id.primary_contact_layout)
    LinearLayout primaryContactLayout;
    @BindView(R.id.primary_contact)
    TableRow primaryContact;
    @BindView(R.id.primary_contact_name)
    TextView primaryContactName;
    @BindView(R.id.primary_contact_phone)
    TextView primaryContactPhone;
    /**
     * Member shown as primary contact, or null when no member is selected; compared by reference
     * when a member is deleted.
     */
    private Member currentMember;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_signup;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        //设置toolbar
        toolbar : {
            this.toolbar.setTitle("立即体验");
            this.toolbar.setNavigationIcon(R.drawable.ic_action_back);
            mActivity.setSupportActionBar(this.toolbar);
        }
        // Shows a zero total until setTotalPrice is called again with real data.
        this.setTotalPrice("￥0");

        input = 0f;
        // The presenter reports its results back through this fragment's view methods below.
        super.mPresenter.requestSignUpDataList();

        super.mPresenter.requestFund();

        etFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    ownDiscount = Float.parseFloat(mPresenter.getOwnDiscount());
                    try {
                        input = Float.parseFloat(str);
                    } catch (NumberFormatException e) {
                        TipsError("输入格式错误");
                        return;
                    }
                    if (input > ownDiscount) {
                        TipsError("可用金额不足");
                    }
                    Float total = mPresenter.calculateTotalPrice();
                    if (total < input) {
                        TipsError("可抵扣金额超出预付金额");
                    }
                }
            }
        });
    }

    @OnClick({R.id.buy, R.id.add_member})
    @Override
    public void onClick(View view) {
        // agree is not in the @OnClick list; the shown route to it is that this fragment is handed
        // to the agreement dialog as a listener.
        switch (view.getId()) {
            case R.id.agree:
                mPresenter.confirm(discount, total);
                break;
            case R.id.add_member:
                mPresenter.showAddMemberDialog();
                break;
            case R.id.buy:
                //弹出具体预订/订单购买信息

                discount = etFund.getText().toString();
                ownDiscount = Float.parseFloat(mPresenter.getOwnDiscount());
                Float inputDiscount = 0f;
                if (!TextUtils.isEmpty(discount)) {
                    try {
                        inputDiscount = Float.parseFloat(discount);
                    } catch (Exception e) {
                        TipsError("输入格式错误");
                        break;
                    }
                }
                if (inputDiscount > ownDiscount) {
                    TipsError("可用金额不足");
                    break;
                }
                if (mPresenter.getSelectedMembers().size() == 0) {
                    TipsError("请选择成员");
                    break;
                }
                total = mPresenter.calculateTotalPrice();
                if (total < inputDiscount) {
                    TipsError("可抵扣金额超出预付金额");
                    break;
                }
                // Example: total 300 and fund text "50" gives 250, shown here and kept in the
                // field for confirm.
                total -= inputDiscount;
                totalPrice.setText(StringUtil.format2RMB(total));

                new ExperienceServiceAgreementDialog(context(), mActivity.getIntent().getStringExtra("StringArray"), this).show();
                break;
            default:
                break;
        }
    }

    //只用来添加，界面不刷新
    private void addAMember(final Member member) {
        // memberLayout holds pairs of member row and divider followed by one trailing view that
        // notifyMembers keeps, so head is 2n+1 for n members and 1 when there are none.
        int head = memberLayout.getChildCount();
        int index;
        if (head == 1) {
            index = 0;
        } else {
            // head - 3 is the last member row; its id minus 100000 gives its index, and the new
            // row continues after it. Example: with one member the children are row 100000,
            // divider, trailing view; head is 3 and the new index is 1.
            View currentTable = memberLayout.getChildAt(head - 3);
            index = currentTable.getId() - 100000;
            index = index + 1;
        }

        int padding = UIUtil.dipToPx(context(), 16);
        /**
         * member
         */
        final RelativeLayout rl = new RelativeLayout(context());
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rp);
        rl.setPadding(padding, padding, padding, padding);
        // Child ids are offset by index so each row's views are unique and RelativeLayout rules
        // can refer to them: row 100000+index, delete 10000+index, name 20000+index, number
        // 30000+index.
        final int memberId = 100000 + index;
        rl.setId(memberId);

        //实线需要放到外层，这样方便动态删除、添加
        final View line = new View(context());
        //delete
        final ImageView delete = new ImageView(context());
        delete.setScaleType(ImageView.ScaleType.CENTER);
        delete.setBackgroundResource(R.drawable.sel_white_press_color);
        RelativeLayout.LayoutParams rp_delete = new RelativeLayout.LayoutParams(2 * padding, 2 * padding);
        rp_delete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rp_delete.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        delete.setLayoutParams(rp_delete);
        delete.setImageResource(R.mipmap.ic_delete);
        delete.setContentDescription("删除");
        rl.addView(delete);
        delete.setTag(index);
        delete.setId(index + 10000);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除这一行成员
                memberLayout.removeView((RelativeLayout) v.getParent());
                memberLayout.removeView(line);

                mPresenter.onRemoveMember(member);

                updatePrimary(member);

                mPresenter.postBroadcast("CALCULATE_TOTAL_AMOUNT", null);
            }
        });

        //name
        TextView member_name = new TextView(context());
        RelativeLayout.LayoutParams rp_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Name and ID number sit left of the delete icon, found by its id; the number goes below
        // the name.
        rp_name.addRule(RelativeLayout.LEFT_OF, index + 10000);
        member_name.setLayoutParams(rp_name);
        member_name.setTextSize(16f);
        member_name.setTextColor(getResources().getColor(R.color.black_text));
        member_name.setId(index + 20000);
        member_name.setText(member.name);
        rl.addView(member_name);

        //id number
        TextView member_number = new TextView(context());
        RelativeLayout.LayoutParams rp_number = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp_number.addRule(RelativeLayout.LEFT_OF, index + 10000);
        rp_number.addRule(RelativeLayout.BELOW, index + 20000);
        rp_number.setMargins(0, padding / 2, 0, 0);
        member_number.setLayoutParams(rp_number);
        member_number.setId(index + 30000);
        member_number.setText(StringUtil.encodeCardId(member.IdCard));
        member_number.setTextColor(getResources().getColor(R.color.black_secondary_text));
        rl.addView(member_number);

        //添加member
        memberLayout.addView(rl, head == 1 ? 0 : head - 1);
        //实线包插入在member包下面
        LinearLayout.LayoutParams rl_sp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding / 16);
        line.setLayoutParams(rl_sp);
        line.setBackgroundColor(Color.parseColor("#f7f7f7"));
        memberLayout.addView(line, head == 1 ? 1 : head);
    }

    /**
     * 当删除的成员是主要联系人时，默认第一个为主要联系人
     *
     * @param member 被删除的成员
     */
    private void updatePrimary(Member member) {
        // Reference equality means only the exact object shown as primary triggers a reselect of
        // the first remaining member; otherwise the current primary stays.
        if (mPresenter.getSelectedMembers().size() == 0) {
            primaryContactLayout.setVisibility(View.GONE);
            currentMember = null;
            return;
        }

        if (member == currentMember) {
            notifyPrimary(mPresenter.getSelectedMembers(), 0);
        }
    }

    /**
     * i indexes members; callers pass 0 or a dialog item position. An empty list hides the contact
     * block instead of reading an element.
     */
    private void notifyPrimary(ArrayList<Member> members, int i) {
        if (members.size() == 0) {
            primaryContactLayout.setVisibility(View.GONE);
            currentMember = null;
        } else {
            primaryContactLayout.setVisibility(View.VISIBLE);
            currentMember = members.get(i);
            primaryContactName.setText(currentMember.name);
            primaryContactPhone.setText(StringUtil.encodePhone(currentMember.phoneNumber));
            mPresenter.setPrimary(currentMember);
        }
    }

    private void addOtherService(final OtherService otherService) {

        TableRow otherTable = new TableRow(context());
        int padding = UIUtil.dipToPx(context(), 16);
        // Rows are four paddings tall, with a top margin of one sixteenth of the padding that
        // leaves a thin gap between rows.
        LinearLayout.LayoutParams tp_other = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding * 4);
        tp_other.setMargins(0, padding / 16, 0, 0);
        otherTable.setPadding(padding, 0, padding, 0);
        otherTable.setBackgroundColor(getResources().getColor(R.color.white));
        otherTable.setGravity(Gravity.CENTER_VERTICAL);
        otherTable.setLayoutParams(tp_other);

        //其他服务界面添加一个选项
        //checkbox drawable
        //一个checkbox一行
        final CheckedTextView checkbox = new CheckedTextView(context());
        TableRow.LayoutParams tp_checkbox = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        checkbox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_box, 0, 0, 0);
        checkbox.setLayoutParams(tp_checkbox);
        otherTable.addView(checkbox);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read before toggling: a box that was checked removes the service from
                // the presenter's checked list, an unchecked one adds it, and either way the total
                // is recalculated by broadcast.
                CheckedTextView textView = (CheckedTextView) v;
                boolean checked = textView.isChecked();

                textView.setChecked(!checked);
                if (checked) {
                    mPresenter.getCheckedOthers().remove(otherService);
                    mPresenter.postBroadcast("CALCULATE_TOTAL_AMOUNT", null);
                } else {
                    mPresenter.getCheckedOthers().add(otherService);
                    mPresenter.postBroadcast("CALCULATE_TOTAL_AMOUNT", null);
                }

            }
        });

        //title
        TextView title = new TextView(context());
        TableRow.LayoutParams tp_title = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        tp_title.setMargins(padding / 2, 0, 0, 0);
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_information, 0);
        title.setCompoundDrawablePadding(padding / 2);
        title.setText(otherService.Name);
        title.setTextColor(getResources().getColor(R.color.black_secondary_text));
        title.setLayoutParams(tp_title);
        title.setOnClickListener(new View.OnClickListener() {
            // Held so the alert's own click listener can hide it; each title click replaces it
            // with the new alert.
            Alert alert;

            @Override
            public void onClick(View v) {
                //显示服务简介，点击后隐藏
                alert = Alerter.create(mActivity)
                        .setText(otherService.intro)
                        .setDuration(10000)
                        .setBackgroundColor(R.color.windowBackgroundColor)

                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alert.hide();
                            }
                        })
                        .show();
            }
        });
        otherTable.addView(title);

        //增加费用
        TextView money = new TextView(context());
        TableRow.LayoutParams tp_money = new TableRow.LayoutParams(-3);
        // Two decimals, so a price of 12.5 shows as "￥ 12.50".
        money.setText(String.format(Locale.CHINA, "￥ %.2f", otherService.price));
        money.setGravity(Gravity.END);
        money.setLayoutParams(tp_money);
        money.setTextColor(getResources().getColor(R.color.black_text));
        otherTable.addView(money);

        otherServiceLayout.addView(otherTable);
    }

    @Override
    public void notifyOtherService(ArrayList<OtherService> otherServices) {
        // An empty list hides the section. Rows are appended for each service, and rows from
        // earlier calls are not removed.
        if (ListUtil.isEmpty(otherServices)) {
            otherServiceLayout.setVisibility(View.GONE);
        } else {
            otherServiceLayout.setVisibility(View.VISIBLE);
        }

        for (OtherService o : otherServices) {
            addOtherService(o);
        }
    }

    @Override
    public void notifyMembers(ArrayList<Member> members) {
        // Keeps only the last child, the trailing view, then rebuilds every member row, so
        // repeated calls don't duplicate rows. The first member then becomes primary, or the block
        // hides for an empty list, and the total is recalculated.
        int head = memberLayout.getChildCount();
        //只保留最后一个子视图
        View child = memberLayout.getChildAt(head - 1);
        memberLayout.removeAllViews();
        memberLayout.addView(child);

        for (Member member : members) {
            addAMember(member);
        }

        notifyPrimary(members, 0);

        mPresenter.postBroadcast("CALCULATE_TOTAL_AMOUNT", null);
    }

    @Override
    public void updateUi(ExperienceInfo mExperienceInfo) {
        time.setText(mExperienceInfo.BeginMoment);
        cost.setText(StringUtil.format2RMB(mExperienceInfo.Price));
        location.setText(mExperienceInfo.Locale);
        remainingQuota.setText(String.valueOf(mExperienceInfo.LastNumber));
    }

    @Override
    public void setTotalPrice(String price) {
        totalPrice.setText(price);
    }

    @Override
    public void showDiscount(String fund) {
        tvFund.setText(fund);
    }

    @OnClick(R.id.primary_contact)
    public void onClick() {
        // Items come from getCheckedItemNames while the click handler indexes getSelectedMembers
        // with the item position, so both lists are expected in the same order.
        String[] names = mPresenter.getCheckedItemNames();
        new AlertDialog.Builder(context())
                .setTitle(Html.fromHtml("<font color='#0ba29a'>选择主要联系人</font>"))
                .setItems(names, SignUpFragment.this)
                .setNegativeButton("取消", SignUpFragment.this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel only dismisses; any other value is a list position used to pick the new primary
        // contact.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            return;
        }
        notifyPrimary(mPresenter.getSelectedMembers(), which);

    }
}
