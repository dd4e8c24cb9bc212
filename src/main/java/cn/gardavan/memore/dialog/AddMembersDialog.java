/*
 * Bottom-anchored dialog that lists members in a RecyclerView through MembersAdapter and lets the
 * user tick some and return them. The caller's member list and listener are handed to the adapter
 * in onCreate. Confirm dismisses and passes the adapter's checked items to the listener; cancel
 * only dismisses. notifyDataSetChanged and onRemoveMember let the caller refresh the list or
 * untick a member after creation.
 */
package cn.gardavan.memore.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.adapter.MembersAdapter;
import cn.gardavan.memore.common.i.OnMemberEventListener;
import cn.gardavan.memore.common.model.Member;

import java.util.ArrayList;

public class AddMembersDialog extends AppCompatDialog {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MembersAdapter mAdapter;
    /**
     * Holds the caller's list reference, and the adapter is given this same reference.
     */
    private final ArrayList<Member> mMembers;
    private final OnMemberEventListener onMemberEventListener;

    public AddMembersDialog(Context context, @NonNull ArrayList<Member> mMembers, @NonNull OnMemberEventListener onMemberEventListener) {
        super(context, R.style.edit_dialog);
        this.onMemberEventListener = onMemberEventListener;
        this.mMembers = mMembers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_member);
        ButterKnife.bind(this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new MembersAdapter(getContext(), mMembers));
        mAdapter.setOnMemberEventListener(onMemberEventListener);
    }


    @OnClick({R.id.cancel, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                dismiss();
                if (onMemberEventListener != null)
                    onMemberEventListener.onSelectedMember(mAdapter.getCheckedItems());
                break;
        }
    }


    @Override
    public void show() {
        // Layout params are applied after super.show, once the window exists: full width, content
        // height, docked at the bottom, with the decor padding removed so it spans edge to edge.
        super.show();
        final Window window = getWindow();
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(windowParams);
        // Refreshes the list on every show, so entries changed while the dialog was hidden appear.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Needs onCreate to have run (first show), since mAdapter is null before then.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unticks the member in the adapter's checked list only, leaving mMembers as it is, so confirm
     * no longer returns it. This also needs onCreate to have run.
     */
    public void onRemoveMember(Member member) {
        mAdapter.getCheckedItems().remove(member);
    }
}
