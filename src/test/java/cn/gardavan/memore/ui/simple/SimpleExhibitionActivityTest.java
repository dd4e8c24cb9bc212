package cn.gardavan.memore.ui.simple;

import android.content.Intent;
import android.widget.TextView;

import cn.gardavan.memore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SimpleExhibitionActivityTest {

    @Test
    public void showsTitleAndHtmlContent() {
        // content_text is HTML, and its tags are rendered rather than shown.
        Intent intent = new Intent().putExtra("titleName", "退订政策").putExtra("content_text", "<b>七天</b>无理由退货");
        SimpleExhibitionActivity activity = Robolectric.buildActivity(SimpleExhibitionActivity.class, intent).setup().get();

        TextView title = (TextView) activity.findViewById(R.id.title);
        TextView content = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.content);
        assertEquals("退订政策", title.getText().toString());
        // The <b> markup is gone from the text; only the words remain.
        assertEquals("七天无理由退货", content.getText().toString());
    }
}
