/*
 * Backs a list of UserAddress rows for picking an order's shipping address. getView reuses each
 * row's ViewHolder through the view tag and sets the checkbox from selectedId, the default flag
 * and the checkedStates map. It then fills the text fields and attaches new listeners for row
 * selection, edit and delete; these carry this adapter, the item or position, and the row's swipe
 * layout. When selectedId matches a row's id, binding that row also calls
 * listener.onAddressSelected, so the listener learns of the preselected address as soon as the row
 * is drawn.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.user.UserAddress;

import java.util.HashMap;

public class orderShippingAddressListAdapterNew extends BaseListAdapter2<UserAddress> {

	/**
	 * -1 means no address was preselected. The constructor boxes an int, so this is non-null after
	 * construction.
	 */
	Integer selectedId;
	OnAddressActionListener listener;
	/**
	 * Only its keys are read in getView: a row is checked exactly when its address id is a key.
	 */
	HashMap<Integer,Boolean> checkedStates;
	/**
	 * Holds the id of the row most recently bound and is shared across getView calls. For an item
	 * with a null id it keeps the earlier row's id, which the checkedStates lookup below then
	 * uses.
	 */
	private Integer checkedId;

	public orderShippingAddressListAdapterNew(Context context, int selectedId, OnAddressActionListener listener) {
		super(context);
		this.selectedId = selectedId;
		this.listener = listener;
		checkedStates=new HashMap<>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A null convertView means a new row. A recycled row already carries its ViewHolder as the
		// tag, so the Butter Knife lookup is skipped.
		if (null == convertView) {
			convertView = getLayoutInflater().inflate(R.layout.my_order_shipping_address_item_new, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserAddress item = getItem(position);
		if (null != item) {


			if(item.getId()!=null){
				checkedId = item.getId();
				// With a real preselected id, the matching row is checked and every other row is
				// unchecked.
				if(selectedId.intValue() != -1){
					// 如果当前选择地址ID与参数中的同，则选中此地址
					if(selectedId.equals(checkedId)){
						//选中
						holder.cbSelectAddress.setChecked(true);
						if(listener != null){
							Log.e("id",item.getId()+"");
							// This runs on every bind of the matching row, so scrolling it back
							// into view notifies the listener again.
							listener.onAddressSelected(item);
						}

					} else {
						holder.cbSelectAddress.setChecked(false);
					}
					if(checkedId!=null){
						holder.cbSelectAddress.setTag(checkedId);
					}
				} else {
					// Without a preselected id, only the first row can be checked, and only if it
					// is the default. For example, a default at position 2 leaves every row
					// unchecked.
					holder.cbSelectAddress.setChecked(position == 0 && item.getIsDefault().equals("1"));
				}
			}


			// getIsDefault is compared with "1"; a null value throws here.
			if (item.getIsDefault().equals("1")) {
				holder.textDefault.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the label's space, so rows keep the same layout
				// whether or not they are the default.
				holder.textDefault.setVisibility(View.INVISIBLE);
			}

			holder.shippingAddressTextReceiver.setText(item.getReceiver());
			holder.shippingAddressTextMobile.setText(item.getMobile());
			holder.shippingAddressTextFullAddress.setText(item.getAddress());
			// The listener gets this adapter and the bound item, so a tap reports the address
			// shown in the row.
			holder.itemList.setOnClickListener(new AddressSelectListener(this,item));



			//设置selected，checked是地址Id
			if (!checkedStates.isEmpty()){
				// A non-empty map overrides the checkbox state set above for every row.
				if (checkedStates.containsKey(checkedId)){
					holder.cbSelectAddress.setChecked(true);
				}else {
					holder.cbSelectAddress.setChecked(false);
				}

			}


			//获取滑动布局
			SwipeMenuLayout layout = (SwipeMenuLayout) convertView.findViewById(R.id.order_swipe_ship_address);
			// The swipe layout is found on each bind and passed with the position, so the edit and
			// delete handlers can act on this row's menu.
			holder.shippingAddressBtnModify.setOnClickListener(new AddressEditListener(this,position,layout));
			holder.shippingAddressBtnDelete.setOnClickListener(new DeleteAddressClickListener(this,position,layout));

		}
		return convertView;
	}


	/**
	 * interface for address action listener
	 */
	public interface OnAddressActionListener {
		void onItemClick(UserAddress item);

		void onAddressSelected(UserAddress address);

		void onAddressDeleted();
	}

	// vh
	public class ViewHolder{

		@BindView(R.id.item_list) LinearLayout itemList;
		@BindView(R.id.cb_select_address) CheckBox cbSelectAddress;
		@BindView(R.id.shipping_address_text_receiver) TextView shippingAddressTextReceiver;
		@BindView(R.id.shipping_address_text_mobile) TextView shippingAddressTextMobile;
		@BindView(R.id.text_default) TextView textDefault;
		@BindView(R.id.shipping_address_text_full_address) TextView shippingAddressTextFullAddress;
		@BindView(R.id.order_swipe_ship_address) SwipeMenuLayout orderSwipeShipAddress;
		@BindView(R.id.shipping_address_btn_modify) TextView shippingAddressBtnModify;
		@BindView(R.id.shipping_address_btn_delete) TextView shippingAddressBtnDelete;

		private final View rootView;

		ViewHolder(View rootView) {
			this.rootView = rootView;
			// Fills the @BindView fields from rootView; a required id missing from the layout
			// throws here, when a new row is inflated.
			ButterKnife.bind(this, this.rootView);
		}


	}
}
