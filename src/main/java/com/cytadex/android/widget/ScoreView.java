/*
 * Inflates five star images and binds them to its fields. setScore lights the first score stars
 * and dims the rest, and resetStars dims all five.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytadex.android.R;

import butterknife.ButterKnife;

/**
 * A shop's score as five stars, the first score of them lit.
 */
public class ScoreView extends LinearLayout {

    ImageView scoreView1;
    ImageView scoreView2;
    ImageView scoreView3;
    ImageView scoreView4;
    ImageView scoreView5;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_view, this, true);
        ButterKnife.bind(this);
    }

    public void setScore(int score) {
        ImageView[] stars = {scoreView1, scoreView2, scoreView3, scoreView4, scoreView5};
        for (int i = 0; i < stars.length; i++) {
            // A score of 3 lights stars 0 to 2 and dims 3 and 4; 0 or less dims all, and 5 or more
            // lights all.
            stars[i].setImageResource(i < score ? R.drawable.score_star_on : R.drawable.score_star_off);
        }
    }

    public void resetStars() {
        setScore(0);
    }
}
