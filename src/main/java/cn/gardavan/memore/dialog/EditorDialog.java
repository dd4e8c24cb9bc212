/*
 * Single-field input dialog that returns trimmed text to an OnSureListener, tagged with an int
 * type chosen by the caller. showByType stores the type and title, shows the dialog, then fills in
 * the title and text. Sure rejects blank input with an Alerter banner; otherwise it passes the
 * type and text to the listener and dismisses.
 */
package cn.gardavan.memore.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnSureListener;

import com.tapadoo.alerter.Alerter;

public class EditorDialog extends AppCompatDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edittext)
    EditText edittext;
    private final Activity context;
    private final OnSureListener listener;
    private int changeType;
    private String titleText;

    public EditorDialog(@NonNull Context context, @NonNull OnSureListener listener) {
        super(context);
        // The context must be an Activity, because the cast throws ClassCastException otherwise;
        // Alerter shows its banner on that Activity.
        this.context = (Activity) context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editor);
        ButterKnife.bind(this);


    }

    public void showByType(int type, String title, String text) {
        changeType = type;
        titleText = title;
        // show runs first so that onCreate has bound the views; the null checks skip filling them
        // if binding has not happened.
        show();
        if (this.title != null)
            this.title.setText(titleText);
        if (edittext != null)
            edittext.setText(text);
    }


    @OnClick({R.id.cancel, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure://确定
                // The text is trimmed, so input of only spaces counts as empty and is refused.
                String text = edittext.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Alerter.create(context)
                            .setText("不能为空").setIcon(R.drawable.ic_tips)
                            .setDuration(1000)
                            .setBackgroundColor(R.color.windowBackgroundColor)
                            .show();
                } else {
                    listener.onSure(changeType, text);
                    dismiss();
                }
                break;
        }
    }
}
