/*
 * Lists shopping cart stock rows and turns them into a batch of cart quantity updates. getView
 * shows picture, name, spec, price with voucher amount, and count. When a row's count exceeds
 * inventory, the quantity editor is swapped for an excess label. buildCartUpdateItems clamps each
 * over-stock count to the inventory in place, so rows redrawn afterwards show the editor again.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.ShoppingCartStock;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed to the constructor is kept as is, and buildCartUpdateItems changes counts
     * inside these objects.
     */
    private List<ShoppingCartStock> stocks;

    @Override
    public Object getItem(int position) {
        return getStock(position);
    }

    public ShoppingCartAdapter(Context context, List<ShoppingCartStock> stocks) {
        this.context = context;
        this.stocks = stocks;
    }

	@Override
	public int getCount() {
		return stocks.size();
	}

    public ShoppingCartStock getStock(int position) {
        return  stocks.get(position);
    }

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

    /**
     * Returns one item per stock with its cart id and a count capped at inventory. For example,
     * count 5 with inventory 3 sends 3 and also sets the stock to 3, while a count of 2 is sent
     * unchanged. A null or empty list gives an empty result without a refresh.
     */
    public List<ModifyCartGoodNumBatchItem> buildCartUpdateItems() {
        List<ModifyCartGoodNumBatchItem> cartItems = new ArrayList<>();
        if (stocks == null || stocks.isEmpty()) {
            return cartItems;
        }
        for (ShoppingCartStock stock : stocks) {
            ModifyCartGoodNumBatchItem item = new ModifyCartGoodNumBatchItem();
            item.cartId = stock.getId();
            if (stock.getProductCount() > stock.getInventory()) {
                item.productCount = stock.getInventory();
                stock.setProductCount(stock.getInventory());
            } else {
                item.productCount = stock.getProductCount();
            }
            cartItems.add(item);
        }
        // The refresh is needed because clamping changed the counts the rows display.
        notifyDataSetChanged();
        return cartItems;
    }



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the holder stored as the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_child_activity_goods_limit, null);
			holder = new ViewHolder();

			
			holder.goodsImageView = (ImageView) convertView.findViewById(R.id.iv_good_picture);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_intro);
			holder.specView = (TextView) convertView.findViewById(R.id.tv_product_size);
			holder.priceView = (PriceView) convertView.findViewById(R.id.tv_price);
			holder.changeNumLayout = (RelativeLayout) convertView.findViewById(R.id.rl_change_num_edit);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_goods_number);
            holder.beyondNumView = (TextView) convertView.findViewById(R.id.tv_good_beyond_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        // A row over its inventory hides the quantity editor and shows the excess label; other rows
        // show the editor and hide the label.
        boolean beyond = getStock(position).getProductCount() > getStock(position).getInventory();
        holder.changeNumLayout.setVisibility(beyond ? View.GONE : View.VISIBLE);
        holder.beyondNumView.setVisibility(beyond ? View.VISIBLE : View.GONE);

        ShoppingCartStock stock = getStock(position);
		// A null image URL loads the default picture directly. Otherwise the default serves as
		// placeholder and error image.
		if(stock.getProductImg()!=null)
			Glide.with(context).load(stock.getProductImg()).dontAnimate().placeholder(R.mipmap.default_list).error(R.mipmap.default_list).into(holder.goodsImageView);
		else
			Glide.with(context).load(Integer.valueOf(R.mipmap.default_list)).dontAnimate().into(holder.goodsImageView);
		if(stock.getProductName()!=null)
			holder.nameView.setText(stock.getProductName());
		else
			holder.nameView.setText("");
		if(stock.getProductSpecName()!=null)
			holder.specView.setText(stock.getProductSpecName());
		else
			holder.specView.setText("");

		//price
		holder.priceView.setPriceTextBold(true);
		holder.priceView.setPriceUnit(true);
		holder.priceView.setPriceColor(ContextCompat.getColor(context,R.color.primary));
		holder.priceView.setPrice(stock.getSellerPrice());
         // A null or zero voucher amount passes null, and any other amount passes its string form.
         if (stock.getVouchers()!= null && stock.getVouchers().intValue() != 0){
        	 holder.priceView.setPriceUDui(stock.getVouchers() + "");
         } else {
        	 holder.priceView.setPriceUDui(null);
         }

        //number
        holder.numberView.setText(stock.getProductCount() + "");
        // Set on every row, even when hidden. Count 5 with inventory 3 reads 超出2件, and the label
        // is visible only when the difference is positive.
        holder.beyondNumView.setText("超出" + (stock.getProductCount() - stock.getInventory()) + "件");
		return convertView;
	}


/**
 * Plain holder filled by findViewById in getView rather than by annotations.
 */
public static class ViewHolder {
	
	ImageView goodsImageView;
	
	TextView nameView;
	TextView specView;
	PriceView priceView;
	
	RelativeLayout changeNumLayout;

    TextView numberView;
    TextView beyondNumView;

}

}
