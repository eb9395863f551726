/*
 * Compound comment row that inflates its own layout and fills in an avatar, a name, a date and a
 * text from an Evaluate. Every constructor runs initView, so the bound views exist before setData
 * or any setter is called. setData just routes each Evaluate field to its setter.
 */
package com.cytadex.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.domain.common.Evaluate;
import com.cytadex.utils.DateUtil;

/**
 * 单个评论项
 */
public class CommentItem extends LinearLayout {

    @BindView(R.id.comment_item_avatar)
    CircleImageView commentItemAvatar;

    @BindView(R.id.comment_item_name)
    TextView commentItemName;

    @BindView(R.id.comment_item_time)
    TextView commentItemTime;

    @BindView(R.id.comment_item_text)
    TextView commentItemText;

    public CommentItem(Context context) {
        super(context);
        initView();
    }

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(11)
    public CommentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(21)
    public CommentItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true so the layout's views become children of this
        // LinearLayout; ButterKnife.bind has to come after this, because it looks the ids up among
        // those children.
        LayoutInflater.from(getContext()).inflate(R.layout.comment_item, this,true);
        ButterKnife.bind(this);
    }

    public void setData(Evaluate evaluate){
        setCommentAvatar(evaluate.getUserImg());
        setCommentName(evaluate.getNickName(),false);
        setComment(evaluate.getMemo());
        setCommentTime(evaluate.getCreateTime());
    }

    public void setCommentAvatar(String url) {
        // A non-empty url is loaded as a bitmap into a CommentAvatarTarget built with this row and
        // 60 by 60, with the default avatar shown while loading and on error. A null or empty url
        // puts the default avatar straight into the image view, without animation.
        if(!TextUtils.isEmpty(url)){
            Glide.with(getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.avatar_default)
                .into(new CommentAvatarTarget(this,60,60));
        }else{
            Glide.with(getContext())
                .load(Integer.valueOf(R.mipmap.avatar_default))
                .dontAnimate()
                .into(commentItemAvatar);
        }
    }

    public void setCommentName(String text,boolean logo) {
        // A null or empty name shows the fallback 匿名 instead.
        if(text!=null&&!text.equals("")){
            commentItemName.setText(text);
        }else {
            commentItemName.setText("匿名");
        }
    }

    public void setCommentTime(Long time) {
        // Shows only the date part, in year-month-day form.
        commentItemTime.setText(DateUtil.formatWithPattern(time,"yyyy-MM-dd"));
    }

    public void setComment(String text) {
        // A null text leaves whatever text the view already shows.
        if(text!=null)
        commentItemText.setText(text);
    }

    public void setCommentMaxLines(int commentMaxLines) {
        commentItemText.setMaxLines(commentMaxLines);
    }

}
