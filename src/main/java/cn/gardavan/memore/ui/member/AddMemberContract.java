/*
 * Defines the view role that the member form plays for AddMemberPresenter, and adds a callback for
 * a saved member.
 */
package cn.gardavan.memore.ui.member;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.Member;

public interface AddMemberContract {
	interface IAddMemberView extends IContract.IView<AddMemberPresenter>{
		void setMemberResult(Member mMember);
	}
}
