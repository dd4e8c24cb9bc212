/*
 * Hosts the main screen. It attaches MainFragment and builds the Dagger component that injects the
 * presenter. It then asks for runtime permissions and checks for an app update, and sends the home
 * button and back key through the presenter. Back first closes the slide-in menu if it is open;
 * otherwise a second press within two seconds exits.
 */
package cn.gardavan.memore.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.main.di.DaggerMainComponent;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main.di.MainModule;

import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

public class MainActivity extends BaseActivity<MainPresenter> {

    private MainComponent mMainComponent;

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // stacking a second MainFragment in R.id.content.
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new MainFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment goes into MainModule, and MainFragment implements IMainView, the view
        // MainPresenter's constructor takes.
        mMainComponent = DaggerMainComponent.builder().baseComponent(baseComponent).mainModule(new MainModule(fragment)).build();
        mMainComponent.inject(this);
    }

    /**
     * Returns the component built in setupComponent, or null if that has not run yet.
     */
    public MainComponent getMainComponent() {
        return mMainComponent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        PermissionCompat permissionCompat = new PermissionCompat.Builder(this)
                .addPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                .addPermissionRationale("为了您的使用,请同意以下权限:\n\n" + "拍照或录制视频:该权限主要用于头像、图片上传。\n\n" +
                        "存储:" +
                        "主要用于网络图片缓存,避免造成您的流量浪费。\n\n" + "我们保证不会盗取您的数据,并保护您所上传的数据安全。")
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // The update check runs only once the permissions are granted.
                        mPresenter.getVersion();
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                }).build();
        permissionCompat.request();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean formerResult = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                mPresenter.onLeftClick();
                // True marks the home press as consumed.
                formerResult = true;
                break;

            default:
                formerResult = super.onOptionsItemSelected(item);
                break;
        }
        return formerResult;
    }

    /**
     * Time of the last back press that showed the exit hint; zero until then, so the first press
     * always shows it.
     */
    private long laseBackTime;

    @Override
    public void onBackPressed() {
        if (!mPresenter.menuIsClosed()) {
            mPresenter.closeMenu();
        } else {
            // Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500 ms is
            // 1500 ms later, so the activity goes back normally. A press at 12500 ms is 2500 ms
            // later and shows the hint again.
            if (System.currentTimeMillis() - laseBackTime > 2000) {
                laseBackTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, "再按一次退出应用~", Toast.LENGTH_SHORT).show();
            } else {
                super.onBackPressed();
            }
        }
    }
}
