/*
 * Base view that drives a subclass's drawing from a linear float animation running from 0 to 1
 * over 1250 ms per cycle. Subclasses supply the repeat count and mode, a hook before start,
 * per-frame and per-repeat callbacks, a run state, and init. The constructor calls init during
 * construction, before any subclass field initialisers have run. start always stops the current
 * animator first and then builds a fresh one, while stop cancels and ends it with repeats set to
 * zero.
 */
package com.zenberia.parallel.ui.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public abstract class LoopAnimationView extends View {
    public LoopAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected abstract int getRepeatCount();

    protected abstract int getRepeatMode();

    protected abstract void onBeforeStart();

    protected abstract void onRepeat(Animator animation);

    protected abstract void onUpdate(ValueAnimator animation);

    protected abstract int getRunState();

    protected abstract void init();

    /**
     * Replaced by each call to start and null until the first one, which is why stop checks for
     * null.
     */
    public ValueAnimator animator;

    public LoopAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ValueAnimator startAnimator(float start, final float end, long duration) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(getRepeatCount());
        // Only RESTART and REVERSE are applied; any other value leaves the animator's default
        // repeat mode.
        if (ValueAnimator.RESTART == getRepeatMode()) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        } else if (ValueAnimator.REVERSE == getRepeatMode()) {
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LoopAnimationView.this.onUpdate(animation);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                LoopAnimationView.this.onRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // A newly built animator is not yet running, so onBeforeStart runs just before each start
        // here.
        if (!animator.isRunning()) {
            onBeforeStart();
            animator.start();
        }
        return animator;
    }

    public void start() {
        // Stopping first means an earlier animator no longer sends updates once the field is
        // replaced.
        stop();
        startAnimator(0, 1f, 1250);
    }

    public void stop() {
        if (animator != null) {
            clearAnimation();
            animator.setRepeatCount(0);
            animator.cancel(); 
            animator.end();
            // When the subclass reports run state 0, the same repeat-reset, cancel and end
            // sequence is applied a second time.
            if (getRunState() == 0) { 
                animator.setRepeatCount(0);
                animator.cancel(); 
                animator.end();
            }
        }
    }

}
