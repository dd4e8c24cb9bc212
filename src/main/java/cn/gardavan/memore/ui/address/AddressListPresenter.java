/*
 * Drives the address list: it owns the backing list and its adapter, loads addresses from the API,
 * and handles the row actions for edit, delete, set-default and add. Each network call runs on an
 * io thread, shows and hides a loading indicator on the main thread, and applies its result to the
 * list and adapter there. getAdapter must run before any request, because it creates the list that
 * the responses fill. Updates received under "addressHasUpdate" either replace one row in place or
 * reload the whole list.
 */
package cn.gardavan.memore.ui.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.gardavan.memore.common.model.Address;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.address.adapter.AddressListAdapter;
import cn.gardavan.memore.ui.address.listener.OnAddressItemViewClickListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends BasePresenter<AddressListContract.IAddressListView, APIService, CacheService> implements OnAddressItemViewClickListener, ItemClickListener {
    /**
     * Created lazily by getAdapter together with dataList, so both stay null until that first
     * call.
     */
    private AddressListAdapter mAdapter;
    /**
     * Shared by the adapter and every response handler; the positions passed to the row callbacks
     * index into this list.
     */
    private ArrayList<Address> dataList;
    /**
     * When true, tapping a row hands that address back to the caller and closes the screen.
     */
    private final boolean isNeedResult;

    @Inject
    AddressListPresenter(AddressListContract.IAddressListView mView, APIService apiService, CacheService cacheService, boolean isNeedResult) {
        super(mView, apiService, cacheService);
        this.isNeedResult = isNeedResult;

        // Registers for the update action so that dealReceive gets the edits and additions made on
        // other screens.
        mView.addAction("addressHasUpdate");
    }

    /**
     * Later calls return the same adapter, so the list is created only once; this presenter serves
     * as both the row-action listener and the item-click listener.
     */
    public AddressListAdapter getAdapter() {
        if (null == mAdapter) {
            mAdapter = new AddressListAdapter(mView.context(), dataList = new ArrayList<>(), this);
            mAdapter.setItemClickListener(this);
        }
        return mAdapter;
    }


    @Override
    public void onEditing(int position) {
        Address address = dataList.get(position);
        Intent intent = new Intent();
        // The selected address travels to the add-address screen in the intent under the key
        // "address".
        intent.putExtra("address", address);
        mView.startActivity(intent, AddAddressActivity.class, false);
    }

    @Override
    public void onDelete(final int position) {
        // Deletion only starts after the user confirms in the dialog; the negative button has no
        // listener and just closes it.
        new AlertDialog.Builder(mView.context())
                .setTitle("删除")
                .setMessage("确定要删除该地址吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Address address = dataList.get(position);
                        deleteAddress(position, address.Id);
                    }
                }).show();
    }

    private void deleteAddress(final int position, int id) {

        // The id is sent as a one-element bracketed list, so id 42 becomes "[42]"; Locale.CHINA
        // keeps the number formatting the same on every device locale.
        Subscription subscription = mApiService.deleteAddress(String.format(Locale.CHINA, "[%d]", id))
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
                        // A return code of 1 marks success; any other code shows the server
                        // message as an error and leaves the list unchanged.
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            Address address = dataList.get(position);
                            dataList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            // The removed address is broadcast under the update action so that
                            // other receivers can react to the deletion.
                            postBroadcast("addressHasUpdate", address);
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

    @Override
    public void onSetDefault(int position) {
        Address address = dataList.get(position);
        // Tapping an address that is already the default sends no request.
        if (!(address.IsDefault)) {
            setDefault(position, address.Id);
        }
    }

    private void setDefault(final int position, int id) {
        Subscription subscription = mApiService.setDefaultAddress(id)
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
                            mView.Tips(response.returnMsg);
                            // clear the previous default before marking the new one
                            for (int i = 0; i < dataList.size(); i++) {
                                Address a = dataList.get(i);
                                if (a.IsDefault) {
                                    a.IsDefault = false;
                                    mAdapter.notifyItemChanged(i);
                                    // Stops at the first default it finds, so at most one row is
                                    // cleared; for example, with index 0 as the default and index
                                    // 2 chosen, rows 0 and 2 are each redrawn once.
                                    break;
                                }
                            }
                            dataList.get(position).IsDefault = true;
                            mAdapter.notifyItemChanged(position);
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

    @Override
    public void onAddAddress() {
        mView.startActivity(AddAddressActivity.class, false);
    }


    /**
     * On success the whole list is replaced: it is cleared, filled from the JSON array in
     * returnData, and redrawn in full rather than row by row.
     */
    public void requestAddressList() {

        Subscription subscription = mApiService.getAddressList()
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
                            dataList.clear();
                            List<Address> address = JSON.parseArray(response.returnData, Address.class);
                            dataList.addAll(address);
                            mAdapter.changeDisplayStatus(1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed load shows the message as a plain tip, not as an error, and
                            // keeps the current rows.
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

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        if ("addressHasUpdate".equals(action)) {
            // Only Address payloads are expected under this action, since the cast takes that for
            // granted.
            Address address = (Address) result;
            // a non-zero id means an existing address was edited; otherwise one was added
            if (address.Id != 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    Address a = dataList.get(i);
                    if (a.Id == address.Id) {
                        // The received copy replaces the old row at the same index, so the address
                        // keeps its place in the list.
                        dataList.remove(i);
                        dataList.add(i, address);
                        mAdapter.notifyItemChanged(i);
                        mView.Tips("修改成功");
                        // Returns after the first match; an edited id that is not in the list
                        // causes no change and no tip.
                        return;
                    }
                }
            } else {
                mView.Tips("添加成功");
                // A new address has no known position in the list, so the full list is fetched
                // again.
                requestAddressList();
            }

        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Positions past the end of the data list are ignored, and so are all taps when no result
        // is needed.
        if (position < dataList.size() && isNeedResult) {
            Address address = dataList.get(position);
            // The chosen address is broadcast as "address_result" before the screen closes.
            postBroadcast("address_result", address);
            mView.finishActivity();
        }
    }
}
