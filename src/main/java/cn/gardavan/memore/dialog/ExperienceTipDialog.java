/*
 * Tip dialog that shows a message set through setMessage and closes with its iknow button. Views
 * are bound in each onStart and unbound in onStop, so the TextView is refilled from messageText
 * whenever the dialog is shown again.
 */
package cn.gardavan.memore.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.gardavan.memore.R;

public class ExperienceTipDialog extends AlertDialog {
    @BindView(R.id.message)
    TextView message;
    private String messageText;
    private Unbinder mUnbinder;

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the view references each time the dialog stops; the next onStart binds fresh
        // ones.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    public ExperienceTipDialog(Context context) {
        super(context);
    }

    /**
     * The message is only stored and appears on the next onStart, so call this before show.
     */
    public void setMessage(String message) {
        this.messageText = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_experience_tip);
    }

    // onCreate runs once, onStart on every show: bound here, as onStop unbinds
    @Override
    protected void onStart() {
        super.onStart();
        mUnbinder = ButterKnife.bind(this);
        message.setText(messageText);
    }

    @OnClick(R.id.iknow)
    public void onClick() {
        dismiss();
    }
}
