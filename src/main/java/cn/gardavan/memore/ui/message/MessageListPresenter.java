package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.message.adapter.MessageListAdapter;
import cn.gardavan.memore.ui.message.model.Message;
import cn.gardavan.memore.widget.ErrorView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one message category page by page into dataList. The adapter shares that list and displays
 * it.
 */
public class MessageListPresenter extends BasePresenter<MessageListContract.IMessageListView, APIService, CacheService> {
    private MessageListAdapter mAdapter;
    private int pageIndex = 1;
    private final ArrayList<Message> dataList = new ArrayList<>();
    private ErrorView emptyLayout;

    @Inject
    MessageListPresenter(MessageListContract.IMessageListView view, APIService apiService, CacheService cacheService) {
        super(view, apiService, cacheService);
    }

    /**
     * The adapter is created on the first call, and later calls return the same one. The title
     * rules match MessageListFragment.
     */
    public MessageListAdapter getAdapter() {
        if (mAdapter == null) {
            int type = mView.intent().getIntExtra("messageType", 1);
            String title = "";
            if (type == 0) {
                title = "系统消息";
            } else if (type == 1){
                title = "评论消息";
            }else if(type == 3){
                title = "订单消息";
            }else if(type == 5){
                title = "增值服务";
            }
            mAdapter = new MessageListAdapter(mView.context(), dataList,title);
            initEmptyLayout(title);
            mAdapter.setEmptyLayout(emptyLayout);
        }
        return mAdapter;
    }

    /**
     * Builds the empty-state view that getAdapter hands to the adapter.
     */
    private void initEmptyLayout(String title) {
        emptyLayout = new ErrorView(mView.context());
        emptyLayout.setMessage("好惨，并没有人搭理你");
        emptyLayout.showMessage();
    }

    public void requestMessageList(int type, int index) {
        // The request runs on the io scheduler and results arrive on the main thread, so dataList
        // and the adapter only change there.
        Subscription subscription = mApiService.getMessageList(type, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // returnCode 1 means success. Any other code shows returnMsg and leaves
                        // the list as it was.
                        if (response.returnCode == 1) {

                            // Page 1 replaces the list, and any other page appends to it.
                            if (pageIndex == 1) {
                                dataList.clear();
                            }
                            List<Message> messages = JSON.parseArray(response.returnData, Message.class);
                            dataList.addAll(messages);
                            mAdapter.notifyDataSetChanged();
                            // Status 1 when there is data, 2 when the result is empty.
                            if (dataList.size() != 0) {
                                mAdapter.changeDisplayStatus(1);
                            } else {
                                mAdapter.changeDisplayStatus(2);
                            }
                        } else {
                            mView.Tips(response.returnMsg);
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
}
