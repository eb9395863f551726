/*
 * Shows one of two fixed text pages, chosen by the "type" string extra: "about" shows the about
 * text and title, and any other value shows the service-guarantee text and title. onCreate
 * inflates the layout and binds the views through ButterKnife before setupViews runs, because
 * setupViews writes to the bound title bar and text view.
 */
package com.cytadex.android.activitys.my.myset;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

public class AboutUsActivity extends UDuiActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    
    
    @BindView(R.id.tos_text_view)
    TextView tosTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
    	titleBar.setOnBackClickListener(new AboutUsFinishListener(this));
    	
    	String type = getIntent().getStringExtra("type");
    	// Only an exact "about" selects the about page. SettingsActivity sends "s" for the service
    	// page, and that value falls to the else branch.
    	if(type.equals("about")){
    		// The two leading full-width spaces indent the first line of the paragraph.
    		tosTextView.setText("　　"+getResources().getString(R.string.about_text));
    		titleBar.setTitleName("关于我们");
    	}else{
    		titleBar.setTitleName("服务保障");
    		tosTextView.setText("　　"+getResources().getString(R.string.service_text));
    	}
	}

}
