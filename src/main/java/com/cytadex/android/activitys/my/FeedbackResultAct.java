/*
 * Shows the feedback result layout. The title bar's back button and its added text item both just
 * finish the activity, returning to whichever screen started it.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

public class FeedbackResultAct extends UDuiActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_feedback_result);
        getTitleBar().setOnBackClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // This item acts the same as back, and no result is passed back.
        getTitleBar().addTextItem("完成", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
