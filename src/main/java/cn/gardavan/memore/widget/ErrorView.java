/*
 * Shows an empty or error state as a vertical stack of an icon, a message and an action button,
 * all built in code. The constructor reads optional icon and text values from XML attributes and
 * falls back to a built-in icon and text when they are absent; the setters can replace them later.
 * showMessage and showMessageAction toggle the button, and a click on it is passed to the
 * registered recall listener.
 */
package cn.gardavan.memore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Error;

public class ErrorView extends LinearLayout implements View.OnClickListener {

    private ImageView icon;
    private TextView message;
    private TextView action;
    public ErrorView(Context context) {
        this(context,null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These params hold only until a parent assigns its own when the view is added.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        setBackgroundResource(R.color.white_bg);
        setOrientation(VERTICAL);

        // The TypedArray must be recycled once read, which happens right after the three
        // attributes are pulled out.
        TypedArray a = context.obtainStyledAttributes(attrs, cn.gardavan.memore.R.styleable.ErrorView);
        // A resource id of 0 means the attribute was absent, which initView treats as a request
        // for the default icon.
        int icon = a.getResourceId(R.styleable.ErrorView_errorIcon, 0);
        String message = a.getString(R.styleable.ErrorView_errMessage);
        String actionText = a.getString(R.styleable.ErrorView_errorText);
        a.recycle();
        initView(icon, message, actionText);
    }

    private void initView(int icon, String message, String actionText) {
        // Margins and padding are given in dp and converted to pixels by the screen density; for
        // example, the 108 dp icon margin becomes 216 px at density 2.0, and the int cast drops
        // any fraction.
        float density = getResources().getDisplayMetrics().density;
        this.icon = new ImageView(getContext());
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        iconParams.topMargin = (int) (108 * density);
        iconParams.gravity = Gravity.CENTER;
        this.icon.setLayoutParams(iconParams);
        this.icon.setImageResource((icon == 0? R.mipmap.ic_null:icon));

        this.message = new TextView(getContext());
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = (int) (24 * density);
        messageParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.message.setLayoutParams(messageParams);
        this.message.setPadding((int) (16 * density),0, (int) (16 * density),0);
        // getString returns null for an absent attribute, so null here selects the default text.
        this.message.setText((message == null?"这里是空的哦~":message));
        this.message.setTextColor(getResources().getColor(R.color.black_secondary_text));

        this.action = new TextView(getContext());
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = (int) (24 * density);
        actionParams.gravity = Gravity.CENTER_HORIZONTAL;
        action.setLayoutParams(actionParams);
        action.setPadding((int) (16 * density),(int) (8 * density),(int) (16 * density),(int) (8 * density));
        action.setText((actionText == null?"去购物":actionText));
        action.setTextColor(getResources().getColor(R.color.black_secondary_text));
        action.setBackgroundResource(R.drawable.sel_yellow_button_bg_c5);
        // The view handles the click itself so it can forward it to whatever listener is set
        // later.
        action.setOnClickListener(this);

        addView(this.icon);
        addView(this.message);
        addView(this.action);
    }

    public void setIconDrawable(@DrawableRes int iconDrawableRes){
        icon.setImageResource(iconDrawableRes);
    }

    public void setIconDrawable(Drawable drawable){
        icon.setImageDrawable(drawable);
    }

    public void setMessage(@StringRes int res){
        message.setText(res);
    }

    public void setMessage(CharSequence message){
        this.message.setText(message);
    }

    public void setActionText(CharSequence text){
        action.setText(text);
    }

    public void setActionText(@StringRes int res){
        action.setText(res);
    }

    /**
     * GONE removes the button from the layout entirely, so no space is left where it was.
     */
    public void showMessage(){
        icon.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        action.setVisibility(View.GONE);
    }

    public void showMessageAction(){
        icon.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        action.setVisibility(View.VISIBLE);
    }
    /**
     * Optional; clicks are dropped while it is null.
     */
    Error.OnErrorRecallListener onErrorRecallListener;
    public void setOnErrorRecallListener(Error.OnErrorRecallListener onErrorRecallListener) {
        this.onErrorRecallListener = onErrorRecallListener;
    }

    /**
     * Passes the clicked action button to the listener.
     */
    @Override
    public void onClick(View view) {
        if (onErrorRecallListener != null)
            onErrorRecallListener.onRecall(view);
    }
}
