/*
 * Reacts to each search-text change that RxBinding emits. The delete button is shown only while
 * there is text, and the city adapter's filter runs on the new text.
 */
package com.cytadex.android.views;

import android.view.View;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.Observer;

class CityLocationSearchWatcher implements Observer {
  final CityLocationActivity activity;
  CityLocationSearchWatcher(CityLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object value) {
    onSearchTextChanged((TextViewTextChangeEvent) value);
  }

  public void onSearchTextChanged(TextViewTextChangeEvent event) {
    // Example: typing "b" makes the button VISIBLE, and clearing back to "" sets it GONE, so it
    // takes no layout space.
    activity.btnSearchDeleteView.setVisibility(event.text().length() > 0 ? View.VISIBLE : View.GONE);
    activity.adapter.getFilter().filter(event.text().toString());
  }
}
