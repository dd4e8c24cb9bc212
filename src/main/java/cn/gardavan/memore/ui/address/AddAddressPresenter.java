/*
 * Drives the add/edit address form and the three-step area picker. setAddress must run before
 * onDone, because onDone reads mAddress.Id to choose between adding (Id 0) and editing. Area
 * selection runs selectArea, then provinces go into an AreaDialog via notifyData index 0, then
 * onProvinceSelected loads cities at index 1, onCitySelected loads districts at index 2, and
 * onAreaDone passes the text and ids back to the view. Every request subscribes on the io
 * scheduler, shows loading, dismisses it on termination, delivers on the main thread and is
 * registered with addSubscribe.
 */
package cn.gardavan.memore.ui.address;

import android.text.TextUtils;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.exception.NetworkParameterException;
import cn.gardavan.memore.common.i.OnAreaSelectedListener;
import cn.gardavan.memore.common.model.Address;
import cn.gardavan.memore.dialog.area.Area;
import cn.gardavan.memore.dialog.area.AreaDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.IAddAddressView, APIService, CacheService> implements OnAreaSelectedListener{
    /**
     * Created lazily on the first successful province load and kept afterwards, so selectArea can
     * reshow it from cache.
     */
    private AreaDialog mAreaDialog;
    /**
     * Never null once setAddress has run; an Id of 0 marks an address that has not been saved yet.
     */
    private Address mAddress;

    @Inject
    AddAddressPresenter(AddAddressContract.IAddAddressView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    /**
     * A null argument gives a fresh Address, so later code can read and write mAddress fields
     * without null checks.
     */
    public void setAddress(Address address){
        if(address != null) {
            mAddress = address;
        }else{
            mAddress = new Address();
        }
    }

    public void onDone(final String name, final String phone, final String code, final String area, final String detail, int[] tag){

        Observable<Response> request;
        // Splitting on single spaces expects "province city district"; e.g. "X Y Z" gives three
        // parts, fewer parts are rejected below and parts past the third are ignored.
        final String[] areaParts = area.split(" ");
        // building the request needs all three area parts and, for a new address, their ids
        if (areaParts.length < 3 || (mAddress.Id == 0 && tag == null)) {
            mView.TipsError("请选择收货区域");
            return;
        }
        // tag[0] to tag[2] are read directly because the check above already returned when a new
        // address had no tag.
        if(mAddress.Id == 0) {
            request = mApiService.addAddress(name, phone, code, areaParts[0], areaParts[1], areaParts[2], detail, tag[0], tag[1], tag[2]);
        }else{
            // When editing, the stored model ids are kept unless a new area was picked, so an
            // unchanged area resends the ids the address already had.
            if(tag != null) {
                mAddress.ProvinceModelId = tag[0];
                mAddress.CityModelId = tag[1];
                mAddress.RegionId = tag[2];
            }
            request = mApiService.editAddress(mAddress.Id, name, phone, code, areaParts[0], areaParts[1], areaParts[2], detail, mAddress.ProvinceModelId, mAddress.CityModelId, mAddress.RegionId);
        }
        // The field checks run in doOnSubscribe, when subscribe is called, and a thrown
        // NetworkParameterException ends the stream in onError, whose message TipsError shows.
        // mAddress is updated only after every check passes.
        Subscription s = request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (TextUtils.isEmpty(name)) {
                            throw new NetworkParameterException("姓名不能为空");
                        }
                        if (!StringUtil.isMobilePhone(phone)) {
                            throw new NetworkParameterException("请输入正确的手机号码");
                        }
                        // The postcode must be exactly six characters; e.g. a five-character code
                        // is rejected before any request goes out.
                        if (code.length() != 6) {
                            throw new NetworkParameterException("请输入正确的邮编");
                        }
                        if (TextUtils.isEmpty(area)) {
                            throw new NetworkParameterException("请选择收货区域");
                        }
                        if (TextUtils.isEmpty(detail)) {
                            throw new NetworkParameterException("请输入详细地址");
                        }
                        mAddress.Consignee = name;
                        mAddress.PhoneNo = phone;
                        mAddress.PostCode = code;
                        mAddress.Province = areaParts[0];
                        mAddress.City = areaParts[1];
                        mAddress.District = areaParts[2];
                        mAddress.ShipAddress = detail;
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
                        // A returnCode of 1 is treated as success: the updated mAddress is
                        // broadcast under "addressHasUpdate" before the screen closes; any other
                        // code shows the server's returnMsg.
                        if(response.returnCode == 1){
                            postBroadcast("addressHasUpdate", mAddress);
                            mView.finishActivity();
                        }else{
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message shown is the exception's, so validation failures display the
                        // Chinese text thrown in doOnSubscribe.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    /**
     * Reuses the existing dialog when it reports it can show from cache; otherwise it fetches
     * provinces again, which also covers the first call when no dialog exists yet.
     */
    public void selectArea() {
        if(mAreaDialog == null || !mAreaDialog.isCanCacheShow()) {
            mView.showLoading();
            requestProvinces();
        }else{
            mAreaDialog.cacheShow();
        }
    }

    /**
     * 请求省
     */
    private void requestProvinces() {
        Subscription s = mApiService.getProvinces().subscribeOn(Schedulers.io())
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
                            List<Area> areaList = JSON.parseArray(response.returnData, Area.class);
                            // The presenter is passed as the dialog's OnAreaSelectedListener,
                            // which is how the province, city and done callbacks below are
                            // reached.
                            if(mAreaDialog == null){
                                mAreaDialog = new AreaDialog(mView.context(), AddAddressPresenter.this);
                            }
                            // The dialog is shown before its first level is filled with the
                            // province list.
                            mAreaDialog.show();
                            mAreaDialog.notifyData(0, areaList);
                        }else{
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }
    @Override
    public void onProvinceSelected(int provinceId) {
        Subscription s = mApiService.getCitys(provinceId).subscribeOn(Schedulers.io())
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
                            List<Area> areaList = JSON.parseArray(response.returnData, Area.class);
                            // Index 1 fills the city level, after the province level at index 0.
                            mAreaDialog.notifyData(1, areaList);
                        }else{
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    @Override
    public void onCitySelected(int cityId) {
        Subscription s = mApiService.GetPositions(cityId).subscribeOn(Schedulers.io())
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
                            List<Area> areaList = JSON.parseArray(response.returnData, Area.class);
                            // Index 2 fills the district level, the last of the three.
                            mAreaDialog.notifyData(2, areaList);
                        }else{
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    @Override
    public void onAreaDone(String area, int... areaIds) {
        mView.setAreaText(area, areaIds);
    }
}
