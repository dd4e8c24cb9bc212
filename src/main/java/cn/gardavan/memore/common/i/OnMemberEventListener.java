package cn.gardavan.memore.common.i;

import cn.gardavan.memore.common.model.Member;

import java.util.ArrayList;

/**
 * 成员事件操作
 * <p>
 * Get a Member
 * edit a Member
 * </p>
 */
public interface OnMemberEventListener {

    /**
     * 获取被编辑的成员（单选）
     *
     * @param id 成员的id
     */
    void onMemberEditing(int id);

    /**
     * 获取选中的成员（多选）
     *
     * @param members 选中的成员
     */
    void onSelectedMember(ArrayList<Member> members);

    /**
     * 添加新的成员
     */
    void onAddMember();
}
