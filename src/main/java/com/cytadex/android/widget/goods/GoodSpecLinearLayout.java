/*
 * Works out which spec labels can be chosen and reports the resulting price, stock and selected
 * text for one goods item. The layout holds one or two SpecsItemView children, and each child's
 * flow layout holds CheckBox labels. A sku list comes from setGoodSkusList or
 * setGoodSkusListCar2List. setGoodSpecItemName then enables each label that matches a part of some
 * sku name, attaches click listeners and, in product mode, replays clicks on the labels of the
 * chosen product. updateSelection builds a SpecSelection from matching skus and hands it to the
 * listener from setMateSpecListener. Both the sku list and the listener must be set before these
 * calls.
 */
package com.cytadex.android.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.goods.Skusdata;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodSpecLinearLayout extends LinearLayout{

    /**
     * Result passed to OnSpecChangeListener; position and productMode echo the last
     * setGoodSpecItemName call, and stock -1 marks the state where no spec is selected.
     */
    public class SpecSelection {
        public int position;
        public boolean productMode;

        public String priceText;
        public String selectedText;
        public String vouchersText;
        public Skusdata sku;
        public int stock;
        public String imageUrl;
        public boolean fromSelection;
    }

    public interface OnSpecChangeListener {
        void onSpecChanged(SpecSelection sp);
    }

    private OnSpecChangeListener listener;
    /**
     * Stored only so it can be copied into SpecSelection.position; nothing else in this class
     * reads it.
     */
    private int selectedPosition;

    /**
     * When true, labels are enabled whatever their stock, and the sku carrying selectedProductId
     * replaces the first candidate in price calculations.
     */
    private boolean productMode;
    private long selectedProductId;

    /**
     * Each entry's name is either one spec value or two values joined by "|", such as "Red|XL",
     * and labels are matched against those parts.
     */
    ArrayList<Skusdata> skuList;

    public GoodSpecLinearLayout(Context context) {
        super(context);
    }

    public GoodSpecLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodSpecLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A label is enabled when its text equals a part of any sku name; outside product mode that
     * sku must also have stock above 0. With two or more children only the first two are used, and
     * that branch does nothing while skuList is null or empty.
     */
    public void setGoodSpecItemName(int position, boolean productMode, long productId){
        this.selectedPosition = position;
        this.productMode = productMode;
        this.selectedProductId = productId;
        if(this.getChildCount() > 1){
            SpecsItemView firstSpecItem = (SpecsItemView)this.getChildAt(0);
            SpecsItemView secondSpecItem = (SpecsItemView)this.getChildAt(1);
            if(skuList != null && skuList.size() > 0) {
                ArrayList<Boolean> firstEnable = new ArrayList<>();
                ArrayList<Boolean> secondEnable = new ArrayList<>();
                // The names are crossed: frm2Clicked ends up holding a label from the first group
                // and frm1Clicked a label from the second.
                CheckBox frm2Clicked = null;
                CheckBox frm1Clicked = null;
                for (int k = 0; k < firstSpecItem.getFlowLayout().getChildCount(); k++) {
                    CheckBox cb = (CheckBox) firstSpecItem.getFlowLayout().getChildAt(k);
                    boolean cbstatus = false;
                    for (Skusdata p : skuList) {
                        // split takes a regex, so the bar is escaped; an unescaped "|" would split
                        // the name between every character.
                        String[] spec = p.getName().split("\\|");
                        if (spec.length > 1) {
                            // Either part may match, so "Red|XL" enables "Red" in one group and
                            // "XL" in the other without knowing which group a part belongs to.
                            if (spec[0].equals(cb.getText().toString()) || spec[1].equals(cb.getText().toString())) {
                                if (productMode) {
                                    cbstatus = true;
                                    // If several labels in this group match the chosen product's
                                    // name parts, the last one in the loop is kept for the
                                    // replayed click.
                                    if (p.getProductId() == productId) {
                                        cbstatus = true;
                                        frm2Clicked = cb;
                                    }
                                } else {
                                    if (p.getStock() > 0) {
                                        cbstatus = true;
                                    }
                                }
                            }
                        } else {
                            if (p.getName().equals(cb.getText().toString())) {
                                if (productMode) {
                                    cbstatus = true;
                                    if (p.getProductId() == productId) {
                                        cbstatus = true;
                                        frm2Clicked = cb;
                                    }
                                } else {
                                    if (p.getStock() > 0) {
                                        cbstatus = true;
                                    }
                                }
                            }
                        }
                    }
                    // Entry k corresponds to flow child k, because one flag is added per child in
                    // order.
                    firstEnable.add(cbstatus);
                    // secondEnable is still empty at this point; the listener gets the same list
                    // object, which the next loop fills before any click can happen.
                    cb.setOnClickListener(new SpecLabelClickListener(this, productMode, secondSpecItem, cb, firstSpecItem, secondEnable, firstEnable));
                }

                // Same matching for the second group, with flags going to secondEnable and the
                // enable lists handed to the listener in the reverse order.
                for(int i = 0; i < secondSpecItem.getFlowLayout().getChildCount(); i++){
                    CheckBox cb = (CheckBox) secondSpecItem.getFlowLayout().getChildAt(i);
                    boolean cbstatus = false;
                    for(Skusdata p :skuList){

                        String[] spec = p.getName().split("\\|");
                        if (spec.length > 1) {
                            if (spec[0].equals(cb.getText().toString()) || spec[1].equals(cb.getText().toString())) {

                                if (productMode) {
                                    cbstatus = true;
                                    if (p.getProductId() == productId) {
                                        cbstatus = true;
                                        frm1Clicked = cb;
                                    }
                                } else {
                                    if (p.getStock() > 0) {
                                        cbstatus = true;
                                    }
                                }

                            }
                        }else{

                            if (p.getName().equals(cb.getText().toString())) {
                                if (productMode) {
                                    cbstatus = true;
                                    if (p.getProductId() == productId) {
                                        cbstatus = true;
                                        frm1Clicked = cb;
                                    }
                                } else {
                                    if(p.getStock() > 0){
                                        cbstatus = true;
                                    }
                                }
                            }

                        }
                    }
                    secondEnable.add(cbstatus);
                    cb.setOnClickListener(new SpecCheckBoxClickListener(this, cb, productMode, firstSpecItem, secondSpecItem, firstEnable, secondEnable));
                }

                // Enabled states are applied only after both lists are complete.
                firstSpecItem.restoreState(firstEnable);
                secondSpecItem.restoreState(secondEnable);
                // Clicks are replayed only when both groups had a label for the chosen product,
                // the second group's label first and then the first group's.
                if(frm1Clicked != null && frm2Clicked != null) {
                    frm1Clicked.performClick();
                    frm2Clicked.performClick();
                }
            }

        }else if (this.getChildCount() > 0){
            // Single-group case: the same matching, but skuList is iterated directly here, so it
            // must already be set; the matched label is clicked when one exists.
            SpecsItemView firstSpecItem = (SpecsItemView)this.getChildAt(0);
            ArrayList<Boolean> firstEnable = new ArrayList<>();
            CheckBox frm1Clicked = null;
            for(int k = 0; k < firstSpecItem.getFlowLayout().getChildCount(); k++){
                CheckBox cb = (CheckBox)firstSpecItem.getFlowLayout().getChildAt(k);
                boolean cbstatus = false;
                for (Skusdata p :skuList){

                    String[] spec = p.getName().split("\\|");
                    if (spec.length > 1) {
                        if(spec[0].equals(cb.getText().toString()) || spec[1].equals(cb.getText().toString())){

                            if (productMode) {
                                cbstatus = true;
                                if (p.getProductId() == productId){
                                    cbstatus = true;
                                    frm1Clicked = cb;
                                }
                            } else {
                                if(p.getStock() > 0){
                                    cbstatus = true;
                                }
                            }
                        }
                    }else{
                        if (p.getName().equals(cb.getText().toString())) {
                            if (productMode) {
                                cbstatus = true;
                                if (p.getProductId() == productId){
                                    cbstatus = true;
                                    frm1Clicked = cb;
                                }
                            } else {
                                if(p.getStock() > 0){
                                    cbstatus = true;
                                }
                            }
                        }
                    }
                }
                firstEnable.add(cbstatus);
                cb.setOnClickListener(new SingleSpecClickListener(this, cb, firstSpecItem, firstEnable));
            }
            firstSpecItem.restoreState(firstEnable);
            if(frm1Clicked != null)
              frm1Clicked.performClick();
        }
    }

    public void setMateSpecListener(OnSpecChangeListener listen) {
        this.listener = listen;
    }

    /**
     * Takes one of three paths: a price range over the available skus, the details of one chosen
     * sku when fromSelection is true, or a recount from the other group's selection when available
     * is empty. The listener is called at the end of every path and must be non-null.
     */
    final void updateSelection(ArrayList<Skusdata> available, boolean fromSelection, SpecsItemView sender) {
        SpecSelection selection = new SpecSelection();
        selection.position = this.selectedPosition;
        selection.productMode = this.productMode;
        selection.fromSelection = fromSelection;

        if (available.size() > 0) {
            BigDecimal max = null;
            BigDecimal min = null;
            int minStock = 0;
            // In product mode the caller's list is changed in place: its first entry becomes the
            // sku with selectedProductId, or the last such sku if several match.
            if(!fromSelection){
                if(productMode){
                    for(Skusdata p :skuList){
                        if(p.getProductId() == selectedProductId){
                            available.set(0,p);
                        }
                    }
                }
                // Displayed price is price plus vouchers, for example 10.50 plus 2 gives 12.50.
                max = available.get(0).getPrice().add(new BigDecimal(available.get(0).getVouchers()));
                // Despite its name, minStock ends up holding the largest stock seen, because the
                // loop keeps greater values.
                minStock = available.get(0).getStock();
                min = max;
                // in product mode only the first sku counts
                if (!productMode) {
                    for (int i = 0; i < available.size(); i++) {
                        // BigDecimal.compareTo ignores scale, so 12.5 and 12.50 compare as equal
                        // and do not widen the range.
                        if (available.get(i).getPrice().add(new BigDecimal(available.get(i).getVouchers())).compareTo(max) == 1) {
                            max = available.get(i).getPrice().add(new BigDecimal(available.get(i).getVouchers()));
                        }
                        if (available.get(i).getPrice().add(new BigDecimal(available.get(i).getVouchers())).compareTo(min) == -1) {
                            min = available.get(i).getPrice().add(new BigDecimal(available.get(i).getVouchers()));
                        }
                        if (available.get(i).getStock() > minStock) {
                            minStock = available.get(i).getStock();
                        }
                    }
                }
                // doubleValue prints a trailing ".0" on whole numbers: min 12.5 and max 20 give
                // "¥12.5～¥20.0", while equal values give a single price.
                if (max.compareTo(min) == 0)
                    selection.priceText = "¥" + max.doubleValue();
                else if (max.compareTo(min) != 0)
                    selection.priceText = "¥" + min.doubleValue() + "～¥" + max.doubleValue();
                selection.selectedText = "已选择:  " + sender.getSelectedText();
                selection.stock = minStock;
            } else {
                // In product mode the matched sku is reported only while some skuList entry
                // carries selectedProductId.
                if (productMode) {
                    for (Skusdata p : skuList) {
                        if (p.getProductId() == selectedProductId) {
                            // The sku reported is available.get(0) as the caller supplied it;
                            // unlike the other branch, the list is not rewritten here.
                            selection.sku = available.get(0);
                        }
                    }
                } else {
                    selection.sku = available.get(0);
                }
                // The sku stays null only in product mode with no matching product id; the text
                // fields then stay null and stock stays 0.
                if (selection.sku != null) {
                    // This price leaves out vouchers, which are shown separately: price 10.5 with
                    // 3 vouchers gives "¥10.5" and "+3优劵".
                    selection.priceText = "¥" + selection.sku.getPrice().doubleValue();
                    // String.replace is literal, so "Red|XL" is shown as "Red/XL".
                    selection.selectedText = "已选择:  " + selection.sku.getName().replace("|", "/");
                    selection.stock = selection.sku.getStock();
                    if (selection.sku.imgs != null && selection.sku.imgs.size() > 0)
                        selection.imageUrl = selection.sku.imgs.get(0);
                    else selection.imageUrl = null;
                    if (selection.sku.getVouchers() > 0)
                        selection.vouchersText = "+" + selection.sku.getVouchers() + "优劵";
                    else
                        selection.vouchersText = "";
                }
            }

        } else {
            // pick the other spec group than the sender
            SpecsItemView sc = null;
            // Keeps the last child that is not the sender; with a single group nothing qualifies
            // and sc stays null.
            for(int i = 0; i < this.getChildCount(); i++){
                sc = !((SpecsItemView)this.getChildAt(i)).equals(sender) ? (SpecsItemView)this.getChildAt(i) : sc;
            }
            if(sc != null){
                if(sc.hasSelection()){
                    Skusdata r;
                    BigDecimal max ;
                    BigDecimal min;
                    int minStock;
                    ArrayList<Skusdata> list = new ArrayList<>();
                    // Collects the skus that contain the other group's selected label, and outside
                    // product mode only those with stock above 0.
                    for(Skusdata p :skuList){

                        String[] spec = p.getName().split("\\|");

                        if (spec.length > 1) {
                            if (spec[0].equals(sc.getSelectedText()) || spec[1].equals(sc.getSelectedText())){
                                if(productMode) {
                                        list.add(p);
                                }else{
                                    if(p.getStock() > 0) {
                                        list.add(p);
                                    }
                                }
                            }
                        }else {
                            if (p.getName().equals(sc.getSelectedText())) {
                                if(productMode) {
                                        list.add(p);
                                }else{
                                    if(p.getStock() > 0) {
                                        list.add(p);
                                    }
                                }
                            }
                        }
                    }

                    // list must hold at least one entry from here on, since set(0) and get(0) fail
                    // on an empty list.
                    if(productMode) {
                        for(Skusdata p :skuList){
                            if(p.getProductId() == selectedProductId){
                                list.set(0,p);
                            }
                        }
                    }

                    r = list.get(0);
                    max = r.getPrice().add(new BigDecimal(r.getVouchers()));
                    minStock = r.getStock();
                    min = max;
                    // in product mode only the first sku counts
                    if (!productMode) {

                        for (int i = 0; i < list.size(); i++) {
                            Skusdata p = list.get(i);
                            if (p.getPrice().add(new BigDecimal(p.getVouchers())).compareTo(max) == 1) {
                                max = p.getPrice().add(new BigDecimal(p.getVouchers()));
                            }
                            if (p.getPrice().add(new BigDecimal(p.getVouchers())).compareTo(min) == -1) {
                                min = p.getPrice().add(new BigDecimal(p.getVouchers()));
                            }
                            if(p.getStock() > minStock){
                                minStock = p.getStock();
                            }
                        }

                    }
                    // Image comes from the first list entry, which in product mode is the sku
                    // carrying selectedProductId if one exists.
                    if(list.get(0).imgs != null && list.get(0).imgs.size() > 0)
                        selection.imageUrl = list.get(0).imgs.get(0);
                    else selection.imageUrl = null;

                    if(max.compareTo(min) == 0)
                        selection.priceText = "¥" + max.doubleValue();
                    else if (max.compareTo(min) != 0)
                        selection.priceText = "¥" + min.doubleValue() + "～¥" +  max.doubleValue();
                    // Selected text names the other group's label, not the sender's.
                    selection.selectedText = "已选择:  " + sc.getSelectedText();
                    selection.stock = minStock;

                }else {
                    // Nothing is selected in the other group, so the display is cleared and -1
                    // signals that there is no stock figure.
                    selection.priceText = null;
                    selection.selectedText = null;
                    selection.stock = -1;
                    selection.imageUrl = null;
                }
            }else {
                selection.priceText = null;
                selection.selectedText = null;
                selection.stock = -1;
                selection.imageUrl = null;
            }
        }
        listener.onSpecChanged(selection);
    }

    /**
     * 设置商品规格
     */
    public void setGoodSkusList(List<Skusdata> skuList){
        // The cast requires an ArrayList and throws ClassCastException for any other List; the
        // caller's list object is kept, not copied.
        this.skuList = (ArrayList<Skusdata>) skuList;
    }

    /**
     * 购物车商品规格
     */
    public void setGoodSkusListCar2List(List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean> productSpecList){
        // A new list is built, with each cart spec mapped field by field into a Skusdata and
        // sellPrice used as the price; imgs is not assigned here.
        this.skuList = new ArrayList<>();
        for(int i = 0 ; i < productSpecList.size() ; i++){
            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean.ProductSpecListBean productSpecListBean = productSpecList.get(i);
            Skusdata sk = new Skusdata();
            sk.setId(productSpecListBean.getId());
            sk.setProductId(productSpecListBean.getProductId());
            sk.setStock(productSpecListBean.getStock());
            sk.setPrice(productSpecListBean.getSellPrice());
            sk.setVouchers(productSpecListBean.getVouchers());
            sk.setName(productSpecListBean.getName());
            sk.setFeature(productSpecListBean.getFeature());
            skuList.add(sk);
        }
    }
}
