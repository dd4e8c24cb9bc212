package cn.gardavan.memore.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.message.model.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageFragment extends BaseFragment<MessageActivity, MessagePresenter> implements MessageContract.IMessageView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.system_number)
    TextView systemNumber;
    @BindView(R.id.system_last_date)
    TextView systemLastDate;
    @BindView(R.id.system_hint)
    TextView systemHint;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_last_date)
    TextView orderLastDate;
    @BindView(R.id.order_hint)
    TextView orderHint;
    @BindView(R.id.comment_number)
    TextView commentNumber;
    @BindView(R.id.comment_last_date)
    TextView commentLastDate;
    @BindView(R.id.comment_hint)
    TextView commentHint;
    @BindView(R.id.service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_service_last_date)
    TextView tvServiceDate;
    @BindView(R.id.tv_add_service_hint)
    TextView tvAddServiceHint;
    /**
     * Server timestamps follow yyyy-MM-dd'T'HH:mm:ss. The display format keeps only the day, so
     * the time of day is dropped.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mPresenter.getMessageData();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_message;
    }

    /**
     * Type codes are 0 system, 1 comment, 3 order and 5 value-added service. The list screen maps
     * the same codes to its titles.
     */
    @OnClick({R.id.system_message, R.id.order_message, R.id.comment_message, R.id.value_added_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.system_message:
                startActToMessage(0);
                mPresenter.requestAllReaded(0);
                break;
            case R.id.order_message:
                startActToMessage(3);
                mPresenter.requestAllReaded(3);
                break;
            case R.id.comment_message:
                startActToMessage(1);
                mPresenter.requestAllReaded(1);
                break;
            case R.id.value_added_service:
                startActToMessage(5);
                mPresenter.requestAllReaded(5);
                break;
        }
    }

    @Override
    public void updateUi(Message systemMessage, Message commentMessage, Message orderMessage, Message serviceMessage) {
        systemLastDate.setText(parseDate(systemMessage.CreatedTime));
        systemHint.setText(TextUtils.isEmpty(systemMessage.content) ? "暂无系统消息" : systemMessage.content);
        notifyMessageNumber(systemNumber, systemMessage.count);
        commentLastDate.setText(parseDate(commentMessage.CreatedTime));
        commentHint.setText(TextUtils.isEmpty(commentMessage.content) ? "暂无评论消息" : commentMessage.content);
        notifyMessageNumber(commentNumber, commentMessage.count);
        orderLastDate.setText(parseDate(orderMessage.CreatedTime));
        orderHint.setText(TextUtils.isEmpty(orderMessage.content) ? "暂无订单消息" : orderMessage.content);
        notifyMessageNumber(orderNumber, orderMessage.count);
        tvServiceDate.setText(parseDate(serviceMessage.CreatedTime));
        tvAddServiceHint.setText(TextUtils.isEmpty(serviceMessage.content) ? "暂无增值服务" : serviceMessage.content);
        notifyMessageNumber(tvServiceNumber, serviceMessage.count);
    }

    /**
     * Returns null for empty or unparseable input. A parse error is only printed, so a bad
     * timestamp just leaves the date text blank.
     */
    private String parseDate(String dateTime) {
        if (!TextUtils.isEmpty(dateTime)) {
            try {
                Date date = dateFormat.parse(dateTime);
                return displayDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Opens the list for this type and clears its badge locally right away, without waiting for
     * the server.
     */
    private void startActToMessage(int type) {
        Intent intent = new Intent();
        intent.putExtra("messageType", type);
        startActivity(intent, MessageListActivity.class, false);
        // A code other than 0, 1, 3 or 5 leaves every badge unchanged.
        switch (type) {
            case 0:
                notifyMessageNumber(systemNumber, 0);
                break;
            case 1:
                notifyMessageNumber(commentNumber, 0);
                break;
            case 3:
                notifyMessageNumber(orderNumber, 0);
                break;
            case 5:
                notifyMessageNumber(tvServiceNumber, 0);
                break;
        }
        mPresenter.requestAllRead(type);
    }

    /**
     * Caps the badge at 99, so a count of 150 shows as 99. Zero hides the badge, while a negative
     * count stays visible.
     */
    private void notifyMessageNumber(TextView tv, int num) {
        if (num >= 100) {
            num = 99;
        }
        if (num == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        tv.setText(String.valueOf(num));
    }
}
