/*
 * Recycler adapter that lists members, each with a checkbox and an edit button, plus a trailing
 * row for adding a member. It holds the caller's list itself rather than a copy and tracks checked
 * members in its own list. Edit and add clicks go to an optional OnMemberEventListener.
 */
package cn.gardavan.memore.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnMemberEventListener;
import cn.gardavan.memore.common.model.Member;

import java.util.ArrayList;

public class MembersAdapter extends BaseAdapter {
    /**
     * Members are matched by equals here, so contains and remove find equal members, not only the
     * same object.
     */
    private ArrayList<Member> checkedItems = new ArrayList<>();
    private OnMemberEventListener l;
    private ArrayList<Member> dataList;

    public void setOnMemberEventListener(OnMemberEventListener l) {
        this.l = l;
    }

    public MembersAdapter(Context context, ArrayList<Member> mMembers) {
        super(context, R.layout.layout_member_item);
        this.dataList = mMembers;
        changeDisplayStatus(1);
    }

    @Override
    protected int getCount() {
        // One extra row holds the add entry: 3 members give 4 rows, and position 3 is the add row.
        // A null list gives no rows, not even the add row.
        return dataList == null ? 0 : dataList.size() + 1;
    }

    public ArrayList<Member> getCheckedItems() {
        // Returns the live list, so callers see later toggles and deletions.
        return checkedItems;
    }

    public void deleteMember(Member member) {
        if (dataList != null && dataList.contains(member)) {
            // indexOf finds the first equal member, and that index is also its row, because member
            // rows come before the add row.
            int position = dataList.indexOf(member);
            dataList.remove(position);
            notifyItemRemoved(position);
            if (checkedItems.contains(member)) {
                checkedItems.remove(member);
            }
        }
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        TextView nameText = holder.holderView(R.id.name_text, TextView.class);
        TextView cardId = holder.holderView(R.id.card_id, TextView.class);
        TableRow memberLayout = holder.holderView(R.id.member_layout, TableRow.class);
        CheckedTextView checkbox = holder.holderView(R.id.checkbox, CheckedTextView.class);
        FrameLayout addMember = holder.holderView(R.id.add_member, FrameLayout.class);

        if (position == dataList.size()) {//显示添加成员
            memberLayout.setVisibility(View.GONE);
            addMember.setVisibility(View.VISIBLE);
        } else {//显示item
            Member member = dataList.get(position);
            nameText.setText(member.name);
            cardId.setText(StringUtil.encodeCardId(member.IdCard));
            // The checked state comes from checkedItems rather than from the view, so a recycled
            // row shows the correct state.
            checkbox.setChecked(checkedItems.contains(member));
            addMember.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder newHolder(View itemView, int itemViewType) {
        final ViewHolder holder = new ViewHolder(itemView);
        CheckedTextView checkbox = holder.holderView(R.id.checkbox, CheckedTextView.class);
        ImageView edit = holder.holderView(R.id.edit, ImageView.class);
        FrameLayout addMember = holder.holderView(R.id.add_member, FrameLayout.class);
        // This local l is the click listener and shadows the field only inside this method;
        // editMember and add still read the field.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        // The position is read at click time, so removals made after the holder
                        // was created are taken into account.
                        boolean checked = ((CheckedTextView) view).isChecked();
                        ((CheckedTextView) view).setChecked(!checked);
                        if (!checked) {
                            checkedItems.add(dataList.get(holder.getAdapterPosition()));
                        } else {//delete
                            checkedItems.remove(dataList.get(holder.getAdapterPosition()));
                        }
                        notifyItemChanged(holder.getAdapterPosition());
                        break;
                    case R.id.add_member:
                        add();
                        break;
                    case R.id.edit:
                        editMember(holder.getAdapterPosition());
                        break;
                }
            }
        };
        checkbox.setOnClickListener(l);
        edit.setOnClickListener(l);
        addMember.setOnClickListener(l);

        return holder;
    }

    private void editMember(int position) {
        // With no listener set, edit and add clicks do nothing.
        if (l != null) {
            l.onMemberEditing(position);
        }
    }

    private void add() {
        if (l != null) {
            l.onAddMember();
        }
    }


}
