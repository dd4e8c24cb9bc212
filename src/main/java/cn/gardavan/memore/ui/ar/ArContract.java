/*
 * Defines what the AR presenter needs from its view: the decal overlay view and the camera preview
 * view.
 */
package cn.gardavan.memore.ui.ar;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.widget.ar_view.CameraPreView;
import cn.gardavan.memore.widget.ar_view.DecalView;

public interface ArContract {

    interface IArView extends IContract.IView<ArPresenter> {
        DecalView getImageView();
        CameraPreView getTextureView();
    }
}
