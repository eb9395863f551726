/*
 * List adapter that shows each menu entry as a caption over a round icon. Rows are recycled
 * through a holder kept in the view's tag. Each bind first cancels the holder's earlier image
 * load, so a slow request cannot paint a reused row.
 */
package com.cytadex.android;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.CircleImageView;

import java.util.List;

public class HomeShopCityTypeAdapter extends BaseListAdapter<NavMenu> {
  private Context context;

  public HomeShopCityTypeAdapter(Context context, List<NavMenu> items) {
    super(context);
    // The caller's list becomes the adapter's data directly.
    this.items = items;
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder vh;
    if (convertView == null) {
      convertView = getLayoutInflater().inflate(R.layout.home_type_item, parent, false);
      vh = new ViewHolder(convertView);
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }
    NavMenu item = getItem(position);
    // A null item leaves the recycled row showing whatever it last held.
    if(item != null){
      vh.homeTypeItemText.setText(item.getLinkedName());
      if (vh.imageTarget != null) {
        Glide.clear(vh.imageTarget);
        vh.imageTarget = null;
      }
      // With an image URL the bitmap goes through a 100 by 100 HomeTypeImageTarget saved on the
      // holder, so the next bind can clear it. Without one, the placeholder drawable is loaded
      // straight into the image view.
      if (!TextUtils.isEmpty(item.getImage())) {
        Glide.with(context).load(item.getImage()).asBitmap()
            .placeholder(R.drawable.icon_bg)
            .error(R.drawable.icon_bg)
            .into(vh.imageTarget = new HomeTypeImageTarget(this, 100, 100, vh));
      } else {
        Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg))
            .dontAnimate()
            .into(vh.homeTypeItemImage);
      }
    }
    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.home_type_item_text) TextView homeTypeItemText;
    @BindView(R.id.home_type_item_image) CircleImageView homeTypeItemImage;
    HomeTypeImageTarget imageTarget;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
