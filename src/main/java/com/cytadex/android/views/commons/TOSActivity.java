/*
 * Shows terms text loaded from an asset. On create it inflates the layout, reads the bundled file
 * service.txt, decodes its bytes as GBK into the bound text view, and gives the title bar a
 * BackClickListener that finishes the activity.
 */
package com.cytadex.android.views.commons;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

import java.io.IOException;
import java.io.InputStream;

public class TOSActivity extends UDuiActivity {

    @BindView(R.id.tos_text_view)
    TextView serviceText;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tos_activity);
        InputStream is = null;
        // Stays empty if the asset cannot be opened or read, so the view then shows no text and
        // the screen still opens.
        String newSrt="";
        try {
            is = getAssets().open("service.txt");
            // The buffer is sized from available() and filled by one read call.
            byte[] b = new byte[is.available()];
            is.read(b);
            String text = new String(b, "GBK");
            newSrt=text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // Closing in finally releases the stream on both paths; if open itself threw, is is
            // still null, hence the check.
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        serviceText.setText(newSrt);
        title_bar.setOnBackClickListener(new BackClickListener(this));
    }

}
