// Stand-in for the card stack library's swipe direction.
package com.yuyakaido.android.cardstackview;

public enum k {
    /**
     * Has no Top or Bottom, which the library's direction has.
     */
    Left, Right
}
