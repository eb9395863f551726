package com.cytadex.android.views;

import android.view.View;

import com.jakewharton.rxbinding.b.du;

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
    onSearchTextChanged((du) value);
  }

  public void onSearchTextChanged(du event) {
    activity.btnSearchDeleteView.setVisibility(event.e() > 0 ? View.VISIBLE : View.GONE);
    activity.adapter.getFilter().filter(event.a().toString());
  }
}
