// Stand-in for the rounded-image library's SelectableRoundedImageView: here a plain ImageView.
package com.joooonho;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelectableRoundedImageView extends ImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        // Corner and border attributes are ignored, so images show unrounded.
        super(context, attrs);
    }
}
