/*
 * Lists goods evaluations, each with a user name, a date, the text and an avatar. getView() reuses
 * rows through a tagged ViewHolder and, for a non-null item, overwrites every field so that
 * recycled rows show no stale data. The avatar is loaded with Glide. The holder remembers the
 * pending image target so that the next bind of the same row can cancel it first.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.domain.common.Evaluate;
import com.cytadex.utils.DateUtil;

public class GoodsEvaluationListAdapter extends BaseListAdapter2<Evaluate> {

    public GoodsEvaluationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder sh = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.mall_goods_evaluation_list_item, parent, false);
            sh = new ViewHolder(convertView);
            convertView.setTag(sh);
        } else {
            sh = (ViewHolder) convertView.getTag();

        }

        Evaluate crop = getItem(position);
        // A null item leaves the recycled row exactly as it was.
        if (crop != null) {
            // A null or empty nickname shows a fixed placeholder name instead.
            if (crop.nickName != null && !crop.nickName.equals("")) {
                sh.textUsername.setText(crop.nickName);
            } else {
                sh.textUsername.setText("匿名");
            }

            // A null createTime or memo clears the recycled row's previous text.
            if (crop.createTime != null) {
                sh.textDate.setText(DateUtil.formatWithPattern(crop.createTime, "yyyy-MM-dd"));
            } else {
                sh.textDate.setText("");
            }

            if (crop.memo != null) {
                sh.textContent.setText(crop.memo);
            } else {
                sh.textContent.setText("");
            }

            // Clearing the old target stops an avatar request started for an earlier item from
            // landing in this reused row.
            if (sh.imageTarget != null) {
                Glide.clear(sh.imageTarget);
                sh.imageTarget = null;
            }
            if (crop.userImg != null) {
                // The bitmap goes into a new EvaluationImageTarget built from the adapter, the two
                // 60 values and the holder. It is stored in the holder so that the check above can
                // clear it on the next bind.
                Glide.with(mContext).load(Uri.parse(crop.userImg)).asBitmap().placeholder(R.mipmap.avatar_default).error(R.mipmap.avatar_default).into(sh.imageTarget = new EvaluationImageTarget(this, 60, 60, sh));

            } else {
                // Without an avatar URL the default image is both loaded through Glide and set
                // directly on the view.
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.avatar_default)).dontAnimate().into(sh.imageView);
                sh.imageView.setImageResource(R.mipmap.avatar_default);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_username)
        TextView textUsername;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.image_view)
        CircleImageView imageView;
        EvaluationImageTarget imageTarget;

        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        // binds again to obtain an Unbinder, then clears the bound views
        public void unbind() {
            ButterKnife.bind(this, itemView).unbind();
        }
    }
}
