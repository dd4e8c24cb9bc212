/*
 * Shows a toolbar and a track-number label whose text is a fixed prefix followed by the intent's
 * "jsonObject" string extra. The toolbar's home button goes back.
 */
package cn.gardavan.memore.ui.express;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import cn.gardavan.memore.R;

public class ExpressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.track_number)).setText("运单号：" + getIntent().getStringExtra("jsonObject"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is handled and consumed here; every other item falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
