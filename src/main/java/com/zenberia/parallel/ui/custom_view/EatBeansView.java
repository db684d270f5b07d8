package com.zenberia.parallel.ui.custom_view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A mouth opening and closing while beans move toward it, driven by the animator's value.
 */
public class EatBeansView extends LoopAnimationView {
    private static final int BEANS = 3;
    // Set in init, which runs from the base constructor, so these have no initializers.
    private Paint mouthPaint;
    private Paint beanPaint;
    private float progress;

    public EatBeansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        mouthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mouthPaint.setColor(Color.rgb(255, 193, 7));
        beanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        beanPaint.setColor(Color.rgb(96, 125, 139));
    }

    @Override
    protected int getRepeatCount() {
        return ValueAnimator.INFINITE;
    }

    @Override
    protected int getRepeatMode() {
        return ValueAnimator.RESTART;
    }

    @Override
    protected void onBeforeStart() {
        progress = 0;
    }

    @Override
    protected void onRepeat(Animator animation) {
        progress = 0;
    }

    @Override
    protected void onUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected int getRunState() {
        return animator != null && animator.isRunning() ? 1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        // The mouth is widest halfway through a cycle and shut at both ends.
        float opening = 45 * (1 - Math.abs(1 - 2 * progress));
        canvas.drawArc(0, 0, size, size, opening, 360 - 2 * opening, true, mouthPaint);
        for (int i = 0; i < BEANS; i++) {
            float x = size * (1.5f + i - progress);
            canvas.drawCircle(x, size / 2, size / 10, beanPaint);
        }
    }
}
