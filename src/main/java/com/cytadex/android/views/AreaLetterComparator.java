/*
 * Orders areas by their index letter for the city list. "@" sorts before every other letter, "#"
 * after every other letter, and all other letters use plain string order.
 */
package com.cytadex.android.views;

import com.cytadex.android.db.pojo.Area;

import java.util.Comparator;

class AreaLetterComparator implements Comparator {
  final CityLocationActivity activity;
  AreaLetterComparator(CityLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(Object first, Object second) {
    return compareLetters((Area) first, (Area) second);
  }

  public int compareLetters(Area first, Area second) {
    // 把@开头的排到最前面，#开头的排到最后面 而不是@开头和#开头的按字母排序
    if (first.getLetter().equals(second.getLetter())) {
      return 0;
    } else if (first.getLetter().equals("@") || second.getLetter().equals("#")) {
      return -1;
    } else if (first.getLetter().equals("#") || second.getLetter().equals("@")) {
      return 1;
    } else {
      return first.getLetter().compareTo(second.getLetter());
    }
  }
}
