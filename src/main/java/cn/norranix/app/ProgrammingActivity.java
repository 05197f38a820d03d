/*
 * Shows the layout_programming screen, replaces its title text with the title extra when that
 * extra is non-empty, and closes through goback when the back view is clicked.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ViewUtils;

public class ProgrammingActivity extends BaseActivity implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_programming);
        // title is read before setupView, which uses it to decide whether to overwrite the title
        // the layout already has.
        title = fromIntent.getStringExtra("title");
        setupView();
    }

    private String title;

    private void setupView() {
        if (!StringHelper.isNullOrEmpty(title)) {
            ViewUtils.setText(findViewById(R.id.title), title);
        }
        findViewById(R.id.back).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                goback();
                break;
        }
    }


}
