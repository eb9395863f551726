/*
 * Receives the shipment tracking response for ExpressInfoActivity and fills its screen. The
 * company name and delivery number go into their text views when present. The flow string is
 * unescaped, parsed as a JSON array, and each entry is converted by the activity's Gson into an
 * Expressfollow added to the activity's list. A new ExpressinfoAdapter is then set on the list
 * view with that list, and the list height is recomputed. A failed or empty response is logged,
 * and any error message is shown as a toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.util.Log;

import com.cytadex.android.adapter.order.ExpressinfoAdapter;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Express;
import com.cytadex.domain.order.Expressfollow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExpressFlowSubscriber extends ProgressSubscriber {
  final ExpressInfoActivity activity;

  ExpressFlowSubscriber(ExpressInfoActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    this.showExpress((ResponseObject) response);
  }

  public void showExpress(ResponseObject<Express> data) {
    if (data.success && data.result != null) {
      if (data.result.companyName != null) {
        this.activity.myExpressinfoCompany.setText(data.result.companyName);
      }
      if (data.result.deliveryNo != null) {
        this.activity.myExpressinfoOrdernum.setText(data.result.deliveryNo);
      }
      // The tracking flow arrives as HTML-escaped JSON
      String flowStat = data.result.flowStat == null ? "[]" : data.result.flowStat.replaceAll("&quot;", "\"");

      try {
        // A null flow becomes "[]", so the loop adds nothing but an adapter is still attached.
        JSONArray array = new JSONArray(flowStat);

        int i;
        for (i = 0; i < array.length(); ++i) {
          JSONObject json = array.getJSONObject(i);
          Expressfollow item = this.activity.gson.fromJson(json.toString(), Expressfollow.class);
          // Entries are added to the activity's existing list, which this method never clears.
          this.activity.expressFollows.add(item);
        }

        this.activity.expressAdapter = new ExpressinfoAdapter(this.activity);
        this.activity.myExpressinfoListview.setAdapter(this.activity.expressAdapter);
        this.activity.expressAdapter.setItems(this.activity.expressFollows);
        this.activity.setListViewHeight(this.activity.myExpressinfoListview);
      } catch (JSONException e) {
        // A malformed entry stops the loop, leaving any earlier entries in the list and no new
        // adapter set.
        e.printStackTrace();
      }
    } else {
      if (data.errorMsg != null) {
        ToastUtils.showShort(this.activity, data.errorMsg);
      }
      Log.e("errorMsg", String.valueOf(data.errorMsg));
    }

  }

  @Override
  public void onError(Throwable e) {
    Log.e("onError", e.toString());
    super.onError(e);
  }
}
