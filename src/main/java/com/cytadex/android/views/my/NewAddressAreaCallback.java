/*
 * Fills in the street on NewAddressAct from an area lookup, using the first returned area for both
 * the shown name and the stored street id.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;

class NewAddressAreaCallback extends LogSubscriber {
    final NewAddressAct activity;
    NewAddressAreaCallback(NewAddressAct activity){
        this.activity=activity;
    }
    @Override
    public void onNext(Object o) {
        this.handleStreetResult((ResponseArray<Area>)o);
    }
    public void handleStreetResult(ResponseArray<Area> response){
        if(response.success){
            // An empty list, or a first area with an empty name or id, changes nothing. getId must
            // not be null here.
            if(response.result!=null&&response.result.size()>0&&!TextUtils.isEmpty(response.result.get(0).getName())&&!TextUtils.isEmpty(response.result.get(0).getId().toString())){
                activity.editStreet.setText(response.result.get(0).getName());
                activity.streetId=response.result.get(0).getId().toString();

            }
        }else{
            // On failure, a shown street and its id are cleared together, keeping the text and
            // streetId in step.
            if (!TextUtils.isEmpty(activity.editStreet.getText())) {
                activity.editStreet.setText("");
                activity.streetId=null;
            }
        }
    }
}
