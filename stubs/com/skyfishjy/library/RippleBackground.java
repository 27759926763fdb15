// Stand-in for the ripple-background library's RippleBackground: a RelativeLayout whose b() starts
// a repeating ripple, a circle that grows and fades behind the children.
package com.skyfishjy.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // Color, size, count and duration are fixed here, while the library reads them from the
        // layout's ripple attributes and draws several ripples.
        circle.getPaint().setColor(0xFFF48FB1);
        View ripple = new View(getContext());
        ripple.setBackground(circle);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(ripple, 0, params);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ripple,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 6f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 6f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
