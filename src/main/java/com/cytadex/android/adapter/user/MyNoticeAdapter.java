/*
 * Renders notice list rows and reuses each row's ViewHolder through the view tag. For every item,
 * getView fills the title and the formatted send time, converts the trimmed message to HTML, and
 * shows text or image content by type 1 or 2. The read button and divider appear when the item has
 * a link or when the HTML message is longer than 300 characters. The button's click handler
 * receives the item, the text view and the full message. The holder field and the expanded flag
 * are adapter state that each getView call overwrites.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.HtmlUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.my.NoticeBean;
import com.cytadex.utils.DateUtil;

public class MyNoticeAdapter extends BaseListAdapter2<NoticeBean.ModuleBean> {



    /**
     * Points at the holder of the row bound most recently, not at any fixed row, so getHolder
     * returns whatever the last getView call set.
     */
    ViewHolder holder;
    /**
     * Stays null until setListener is called.
     */
    NoticeClickListener listener;

    public ViewHolder getHolder() {
        return holder;
    }
    // 1:文字，2：图片

    boolean expanded = false;

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public MyNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_messages, parent, false);
            // A holder is created and bound only when a row is inflated, and a reused row gets its
            // holder back from the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NoticeBean.ModuleBean item = getItem(position);

        if (item != null) {

            // When the title is empty, the view is not written and keeps the text it already held.
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.tvMessageTitle.setText(item.getTitle());
            }

            if(!TextUtils.isEmpty(item.getSendTime())) {
                // sendTime must be a numeric string holding a long, and a non-numeric value throws
                // NumberFormatException.
                String formatedTime = DateUtil.formatSmartTime(Long.parseLong(item.getSendTime()));
                holder.tvMessgaeTime.setText(formatedTime);
            }

            // A null message becomes an empty string, so the length checks below see 0. Otherwise
            // the length that is measured is that of the HtmlUtils output, not of the raw text.
            String message = item.getMessage() != null ? HtmlUtils.toHtml(item.getMessage().trim()) : "";

            final TextView tvMessageText = holder.tvMessageText;
            // With no link, the button appears only for long messages: an HTML string of 301
            // characters shows it and one of 300 hides it. Any link shows the button whatever the
            // length.
            if (TextUtils.isEmpty(item.getLinkUrl())){
                if(message.length() > 300) {
                    holder.dividerLine.setVisibility(View.VISIBLE);
                    holder.rlToReadBtn.setVisibility(View.VISIBLE);
                }else {
                    holder.dividerLine.setVisibility(View.GONE);
                    holder.rlToReadBtn.setVisibility(View.GONE);
                }
            }else {
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.rlToReadBtn.setVisibility(View.VISIBLE);
            }
            // A type other than 1 or 2 leaves both content views as the reused row had them.
            if (item.getType() == 1 ) {
                if (item.getMessage() != null) {
                    if (message.length() > 300){
                        // The preview keeps the first 300 characters of the HTML string and adds
                        // an ellipsis before rendering, while the click handler still receives the
                        // full string.
                        tvMessageText.setText(Html.fromHtml(message.substring(0, 300) + "..."));
                        expanded = false;
                    }else {
                        tvMessageText.setText(Html.fromHtml(message));
                    }
                } else {
                    tvMessageText.setText("");
                }
                holder.ivMessageImage.setVisibility(View.GONE);
                holder.tvMessageText.setVisibility(View.VISIBLE);
            } else if(item.getType() == 2) {
                holder.tvMessageText.setVisibility(View.GONE);
                holder.ivMessageImage.setVisibility(View.VISIBLE);
                String imgUrl = item.getImageUrl();

                if (imgUrl != null) {
                    // Glide shows default_image while the URL loads and when it fails, and without
                    // a URL it loads that same resource directly.
                    com.bumptech.glide.Glide.with(mContext).load(imgUrl).dontAnimate().placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.ivMessageImage);
                } else {
                    com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.mipmap.default_image)).dontAnimate().into(holder.ivMessageImage);
                }

            }

            // A new listener is attached on every bind, so a reused row's button acts on that
            // row's current item and message.
            holder.rlToReadBtn.setOnClickListener(new NoticeLinkClickListener(this, item, tvMessageText, message));
        }
        return convertView;
    }

    /**
     * Callback that receives a link URL and an int type.
     */
    public interface NoticeClickListener {
        void onNoticeAction(String linkUrl,int type);
    }

    /**
     * Inner, non-static holder that binds six views of item_my_messages through ButterKnife when
     * it is constructed, and keeps the row root in rootView.
     */
    public class ViewHolder {
        private final View rootView;

        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessgaeTime;
        @BindView(R.id.tv_message_text)
        TextView tvMessageText;
        @BindView(R.id.iv_message_image)
        ImageView ivMessageImage;
        @BindView(R.id.view_divider_line)
        View dividerLine;
        @BindView(R.id.rl_to_read_btn)
        RelativeLayout rlToReadBtn;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
