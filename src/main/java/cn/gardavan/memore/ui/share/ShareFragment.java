/*
 * Fragment that acts as the share screen's IShareView and gives fragment_share as its content
 * layout; ShareActivity passes it into ShareModule as the presenter's view.
 */
package cn.gardavan.memore.ui.share;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class ShareFragment extends BaseFragment<ShareActivity, SharePresenter>
        implements ShareContract.IShareView {

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_share;
    }
}
