/*
 * Base MVP fragment that inflates and binds its layout, calls trySetupData, then registers a local
 * broadcast receiver for the actions added through addAction(). Received broadcasts go to the
 * presenter's dealReceive. It implements the IView calls (context, navigation, loading dialog,
 * toasts) on top of the host activity. The receiver is unregistered and the presenter unsubscribed
 * in onDestroy.
 */
package cn.valrarix.lib.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valrarix.lib.model.Action;
import cn.valrarix.lib.mvp.IContract;
import cn.valrarix.lib.receiver.ReceiveResult;

public abstract class AbstractFragment<A extends AbstractActivity, P extends IContract.IPresenter> extends Fragment
        implements IContract.IView<P>, ReceiveResult {
    /**
     * Set in onAttach and never cleared, so it stays non-null from attach onward, including after
     * detach.
     */
    protected A mActivity;
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;
    /**
     * Accumulates the actions from addAction(); the receiver is registered only when it holds at
     * least one action.
     */
    private final IntentFilter mFilter = new IntentFilter();
    private boolean isRegistered;
    /**
     * Forwards each broadcast to the fragment's own onReceive(Intent).
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AbstractFragment.this.onReceive(intent);
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked and erased to AbstractActivity, so a host that is not an
        // AbstractActivity throws ClassCastException here.
        mActivity = (A) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewResId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the view bindings.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs first, so actions added during setup are already in mFilter when
        // registerReceiver reads it.
        trySetupData(savedInstanceState);
        registerReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the loading dialog from outliving the fragment's view.
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegistered) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            isRegistered = false;
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void registerReceiver() {
        // With no actions the receiver is not registered and isRegistered stays false.
        if (mActivity == null || mFilter.countActions() == 0) {
            return;
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mActivity);
        // Unregistering first keeps the same receiver from being registered twice when addAction
        // triggers a new registration.
        if (isRegistered) {
            manager.unregisterReceiver(mReceiver);
        }
        manager.registerReceiver(mReceiver, mFilter);
        isRegistered = true;
    }

    @Override
    public <T extends Parcelable> void onReceive(Intent intent) {
        if (mPresenter != null) {
            // The extra is read under Action.RESULT, the key that BasePresenter.postBroadcast
            // writes. A missing extra reaches the presenter as null.
            mPresenter.dealReceive(intent.getAction(), intent.<T>getParcelableExtra(Action.RESULT));
        }
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void addAction(String... actions) {
        for (String action : actions) {
            mFilter.addAction(action);
        }
        // After registration, new actions take effect only through re-registration. Before it,
        // they wait for the registerReceiver call in onActivityCreated.
        if (isRegistered) {
            registerReceiver();
        }
    }

    @Override
    public Context context() {
        // Falls back to getContext() for calls made before onAttach has run.
        return mActivity != null ? mActivity : getContext();
    }

    @Override
    public Intent intent() {
        // Uses mActivity directly, so this method and finishActivity must be called after
        // onAttach.
        return mActivity.getIntent();
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public void showLoading() {
        // A single dialog is created lazily and reused by later calls.
        if (mLoading == null) {
            mLoading = new ProgressDialog(mActivity);
            mLoading.setMessage("加载中...");
        }
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void Tips(String msg) {
        Toast.makeText(context(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void TipsError(String msg) {
        Toast.makeText(context(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Intent intent, Class<?> clazz, boolean finishCurrent) {
        // Modifies the caller's intent in place, then starts it from this fragment. With
        // finishCurrent set, the host activity is finished right after.
        intent.setClass(context(), clazz);
        startActivity(intent);
        if (finishCurrent) {
            mActivity.finish();
        }
    }

    @Override
    public void startActivity(Class<?> clazz, boolean finishCurrent) {
        startActivity(new Intent(), clazz, finishCurrent);
    }

    @Override
    public void startActivityForResult(int requestCode, Intent intent, Class<?> clazz) {
        // Uses Fragment's startActivityForResult, so the result comes back to this fragment's
        // onActivityResult.
        intent.setClass(context(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(int requestCode, Class<?> clazz) {
        startActivityForResult(requestCode, new Intent(), clazz);
    }

    protected abstract int getContentViewResId();

    protected abstract void trySetupData(Bundle savedInstanceState);
}
