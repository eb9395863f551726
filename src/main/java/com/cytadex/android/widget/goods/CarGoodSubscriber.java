/*
 * Receives a ResponseObject<Product> through the progress-showing subscriber base and passes its
 * result to the dialog's applyProduct only when the success flag is set; an unsuccessful response
 * leads to no call.
 */
package com.cytadex.android.widget.goods;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;

class CarGoodSubscriber extends ProgressSubscriber {
  final CarGoodDialog dialog;

  CarGoodSubscriber(CarGoodDialog dialog, Dialog progressDialog) {
    super(progressDialog);
    this.dialog = dialog;
  }

  @Override
  public void onNext(Object t) {
    handleResult((ResponseObject<Product>) t);
  }

  public void handleResult(ResponseObject<Product> response) {
    if (response.success){
      dialog.applyProduct(response.result);
    }
  }
}
