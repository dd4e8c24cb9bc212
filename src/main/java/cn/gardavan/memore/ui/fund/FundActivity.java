package cn.gardavan.memore.ui.fund;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.IContract;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的基金: 可用金额 (getFundOver)
 */
public class FundActivity extends BaseActivity<IContract.IPresenter> {
    private BaseComponent mBaseComponent;
    private Subscription mSubscription;

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        mBaseComponent = baseComponent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fund;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final TextView fund = (TextView) findViewById(R.id.tv_fund);
        mSubscription = mBaseComponent.api().getFundOver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            fund.setText(response.returnData);
                        } else {
                            Toast.makeText(FundActivity.this, response.returnMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscription.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
