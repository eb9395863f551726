/*
 * Lists the user's shipping addresses in my_shipping_address_item rows, recycling each row's
 * ViewHolder through the view tag. A row whose isDefault value is "1" shows the default label on
 * the ticket_background color, and any other row hides the label on white. Each bind attaches
 * three new click listeners that carry the row's UserAddress: one for the row, one for the edit
 * button and one for delete. The delete listener also gets the row's SwipeMenuLayout and position.
 * AddressActionListener declares the callbacks for a row click, a delete and adding an address.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.user.UserAddress;

public class ShippingAddressListAdapter extends BaseListAdapter<UserAddress> {

    /**
     * Callback target given at construction.
     */
    AddressActionListener listener;
    public interface AddressActionListener {
        void onAddressClick(UserAddress address);

        void onAddressDelete(UserAddress address);

        void onAddAddress();
    }


    public ShippingAddressListAdapter(Context context,
                                      AddressActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.my_shipping_address_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserAddress item = getItem(position);
        // Only the exact string "1" marks the default; both branches set the visibility and color,
        // so a recycled row never keeps the previous row's style.
        if (item.getIsDefault().equals("1")) {
            holder.textDefault.setVisibility(View.VISIBLE);
            holder.itemList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ticket_background));
        } else {
            holder.textDefault.setVisibility(View.INVISIBLE);
            holder.itemList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        holder.shippingAddressTextReceiver.setText(item.getReceiver());
        holder.shippingAddressTextMobile.setText(item.getMobile());
        holder.shippingAddressTextFullAddress.setText(item.getAddress());
        // Looked up on every bind rather than kept in the holder, then handed to the delete
        // listener together with the position.
        SwipeMenuLayout smLayout = (SwipeMenuLayout)convertView.findViewById(R.id.order_swipe_ship_address);
        // New listener objects are made on every bind, so a recycled row's buttons act on the
        // address the row now shows.
        holder.itemList.setOnClickListener(new ShippingAddressItemClickListener(this,item));
        holder.rlEditAddressBtn.setOnClickListener(new ShippingAddressEditClickListener(this,item));
        holder.shippingAddressBtnDelete.setOnClickListener(new ShippingAddressDeleteClickListener(this,item,smLayout,position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_list)
        RelativeLayout itemList;
        @BindView(R.id.iv_edit_adress_btn)
        ImageView ivEditAdressBtn;
        @BindView(R.id.text_default)
        TextView textDefault;
        @BindView(R.id.shipping_address_text_receiver)
        TextView shippingAddressTextReceiver;
        @BindView(R.id.shipping_address_text_mobile)
        TextView shippingAddressTextMobile;
        @BindView(R.id.shipping_address_text_full_address)
        TextView shippingAddressTextFullAddress;
        @BindView(R.id.rl_edit_adress_btn)
        RelativeLayout rlEditAddressBtn;
        @BindView(R.id.shipping_address_btn_delete)
        LinearLayout shippingAddressBtnDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
