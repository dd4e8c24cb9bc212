/*
 * Non-cancelable agreement dialog whose agree button stays locked until the user has scrolled to
 * the end of the HTML text. The agree view's selected state is the lock: it is set true in
 * onCreate and cleared, with a new background, either once layout shows the text fits without
 * scrolling or when a scroll reaches the bottom. Tapping agree while it is still selected shows a
 * toast instead of calling the listener.
 */
package cn.gardavan.memore.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardavan.memore.R;

public class ExperienceServiceAgreementDialog extends AppCompatDialog {


    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.content_group)
    NestedScrollView contentGroup;
    private final View.OnClickListener listener;
    private final String message;

    public ExperienceServiceAgreementDialog(Context context, String message, View.OnClickListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_experience_service_agreement);
        ButterKnife.bind(this);
        if (message != null)
            agreement.setText(Html.fromHtml(message));
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
        agree.setSelected(true);
        // Posted so that both heights are read after layout; read directly in onCreate, they would
        // still be 0.
        agreement.post(new Runnable() {
            @Override
            public void run() {
                if (agreement.getHeight() < contentGroup.getHeight()) {
                    agree.setSelected(false);
                    agree.setBackgroundResource(R.drawable.sel_yellow_button_bg_c5);
                }
            }
        });
        contentGroup.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, text 1500 px tall in a 600 px view unlocks once scrollY reaches
                // 900, since 1500 <= 600 + 900.
                if (agreement.getMeasuredHeight() <= contentGroup.getHeight() + scrollY) {
                    agree.setSelected(false);
                    agree.setBackgroundResource(R.drawable.sel_yellow_button_bg_c5);
                }

            }
        });

    }


    @OnClick({R.id.disagree, R.id.agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree:
                dismiss();
                break;
            case R.id.agree:
                // The listener runs before dismiss; disagree dismisses without calling it.
                if (!agree.isSelected()) {
                    listener.onClick(v);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请耐心阅读完全文!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
