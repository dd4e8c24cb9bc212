/*
 * Defines the list view contract, tying the view type to ExperienceListPresenter without adding
 * methods.
 */
package cn.gardavan.memore.ui.experience_list;

import cn.valrarix.lib.mvp.IContract;

public interface ExperienceListContract {

    interface IExperienceListView extends IContract.IView<ExperienceListPresenter>{

    }

}
