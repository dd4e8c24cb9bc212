/*
 * Binds a list of Message items to rows that show a shared title, the creation time and the
 * content, with an expand/collapse toggle for long content. The constructor works out a width
 * limit from the screen size and a 14sp paint. onBindHolder measures each content string against
 * that limit to decide whether the toggle is shown. expandItems records which rows are open; the
 * click listener set in newHolder flips membership and requests a rebind, so onBindHolder alone
 * turns that state into visibility.
 */
package cn.gardavan.memore.ui.message.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.valrarix.lib.model.Screen;
import cn.valrarix.lib.utils.UIUtil;
import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.message.model.Message;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

    private ArrayList<Message> dataList;
    private int maxWidth;
    private final Paint mPaint;
    /**
     * Rows currently expanded, matched by Message equality through contains and remove, so equal
     * Messages share one expanded state.
     */
    private ArrayList<Message> expandItems;
    private Context context;
    private final String title;

    public MessageListAdapter(Context context, ArrayList<Message> beanList, String title) {
        super(context, R.layout.layout_messagelist_item);
        this.dataList = beanList;
        this.title = title;
        this.context = context;
        expandItems = new ArrayList<>();
        Screen screen = UIUtil.screenPx(context);
        // Example: a 1080px-wide screen at density 3 gives 32dp = 96px, so maxWidth is 984px.
        maxWidth = screen.width - UIUtil.dipToPx(context, 32);
        mPaint = new Paint();
        mPaint.setTextSize(UIUtil.spToPx(context, 14));
    }


    @Override
    protected int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        TextView date = holder.holderView(R.id.date, TextView.class);
        TextView content_line = holder.holderView(R.id.content_line, TextView.class);
        TextView content_more = holder.holderView(R.id.content_more, TextView.class);
        TextView expand = holder.holderView(R.id.expand, TextView.class);
        FrameLayout expand_layout = holder.holderView(R.id.expand_layout, FrameLayout.class);

        Message bean = dataList.get(position);
        String content = bean.content;
        // Null or empty content is set to an empty string, on the bean as well, so the measuring
        // and setText below never receive null.
        if (TextUtils.isEmpty(content) || content == null) {
            content = "";
            bean.content = "";
        }
        content_line.setText(content);
        content_more.setText(content);
        // the expand toggle is only offered when the text is wider than one line
        float textWidth = mPaint.measureText(content);
        if (textWidth > maxWidth) {
            expand_layout.setVisibility(View.VISIBLE);
        } else {
            expand_layout.setVisibility(View.GONE);
        }
        // Both text views hold the same text and only one is visible, chosen by whether this bean
        // is in expandItems, with the toggle label to match.
        if (expandItems.contains(bean)) {
            content_line.setVisibility(View.GONE);
            content_more.setVisibility(View.VISIBLE);
            expand.setText("收起");
        } else {
            content_more.setVisibility(View.GONE);
            content_line.setVisibility(View.VISIBLE);
            expand.setText("展开");
        }

        TextView title = holder.holderView(R.id.title, TextView.class);
        title.setText(this.title);
        // CreatedTime is shown with each 'T' replaced by a space, turning a date-time separator
        // into a readable gap.
        date.setText(bean.CreatedTime.replace('T',' '));
    }

    @Override
    public ViewHolder newHolder(View view, int viewType) {
        final ViewHolder holder = new ViewHolder(view);
        final TextView expand = holder.holderView(R.id.expand, TextView.class);

        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // toggle acts on the row's current item even after items move.
                Message bean = dataList.get(holder.getAdapterPosition());
                if (expandItems.contains(bean)) {
                    expandItems.remove(bean);
                } else {
                    expandItems.add(bean);
                }
                // Rebinding the row lets onBindHolder swap the visible text view and the label.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        return holder;
    }
}
