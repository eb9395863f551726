/*
 * Shows one page of a shared product list in a grid. page and pageSize pick a window that starts
 * at index page*pageSize, and getCount, getItem, getItemId and getView all add that offset to the
 * grid position. Each cell reuses a holder, rewrites some image URLs before loading them with
 * Glide, and fills in the name and price.
 */
package com.cytadex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.util.LogUtils;
import com.cytadex.domain.goods.ProductRecommend;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {
	
	   private LayoutInflater inflater;


	   private Context context;
	   private List<ProductRecommend> products;
	   private int page;
	   private int pageSize;
	

	  
	   public GoodsGridAdapter(Context context,List<ProductRecommend> products, int page, int pageSize) {
	      this.inflater = LayoutInflater.from(context);
	      this.context=context;
	      this.products=products;
	      this.page=page;
	      this.pageSize=pageSize;
	   }
	  
	   @Override
	   public int getCount() {
		   // Gives a full page when more items remain past this one, else the tail. With 25
		   // products and pageSize 10, page 0 gives 10 and page 2 gives 25 - 20 = 5.
		   if(products.size()>(page+1)*pageSize){
			   return pageSize;	   
		   }else{
			   return products.size()-page*pageSize;
		   }
	      
	   }
	
	   @Override
	   public Object getItem(int position) {
	      return products.get(page*pageSize+position);
	   }
	
	   @Override
	   public long getItemId(int position) {
	      // The id is the product's index in the whole list, not its position on the page.
	      return page*pageSize+position;
	   }
	
	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
	     
		   	ViewHolder holder = null;
	       
		   	if (convertView == null) {
	           
	           convertView = inflater.inflate(R.layout.item_gridview, parent, false);
	           holder = new ViewHolder();
	           holder.image = (ImageView) convertView.findViewById(R.id.mall_goodlist_listview_goodimg);
	           holder.name = (TextView) convertView.findViewById(R.id.txt_name);
	           holder.price = (TextView) convertView.findViewById(R.id.txt_price);
	           convertView.setTag(holder);
	       }else{
	    	   holder = (ViewHolder) convertView.getTag();
	       }
		      // Grid position 3 on page 2 with pageSize 10 reads product 23.
		      int i=position+page*pageSize;
		      LogUtils.debug("GirdViewAdaptersss", "----------图片地址---->" + products.get(i).imagePath);
		      String imagePath=products.get(i).imagePath;;
		      String imagePathNew=null;
		      if(!TextUtils.isEmpty(imagePath)){
		    	  // Only URLs containing these markers are rewritten. The second rule is built
		    	  // from the untouched path, so when both match, the second one wins.
		    	  if(imagePath.contains("udui.")){
				    	 String imagePathNew1 = imagePath.replace("oss-cn-shanghai","img-cn-shanghai");
				    	 imagePathNew = imagePathNew1.concat("@100w_100h_90Q.jpg");
				      }
		    	  
		    	  if(imagePath.contains("img13.360buyimg.com/n0/")){
			    	    imagePathNew = imagePath.replace("img13.360buyimg.com/n0/","img13.360buyimg.com/n1/");
					      
				      }
					        
			          Glide.with(context).load(imagePathNew==null?imagePath:imagePathNew)
					        .dontAnimate()
					        .placeholder(R.drawable.icon_bg)
					        .error(R.drawable.icon_bg)
					        .into(holder.image);//加载需要显示的图片

			    }else {
		        	   // An empty path skips the network and shows the local placeholder drawable
		        	   // directly.
		        	   Glide.with(context).load(Integer.valueOf(R.drawable.icon_bg))
			           .dontAnimate()
			           .into(holder.image);
		            }
		    
		   

		     // Expects name and price to be non-null on every product.
		     holder.name.setText(products.get(i).name.trim());
		     holder.price.setText("抵券后 ¥"+products.get(i).price.toString());
	      return convertView;
	   }
	   class ViewHolder {
	      public ImageView image;
	      public TextView name;
	      public TextView price;
	   }
	
}
