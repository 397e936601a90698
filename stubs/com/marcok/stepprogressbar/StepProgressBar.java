// Stand-in for com.marcok.stepprogressbar.StepProgressBar, which no registry here serves: a row of
// dots, one per step, those up to the current step drawn in the active colour.
package com.marcok.stepprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepProgressBar extends View {
    private static final int ACTIVE_COLOR = 0xFF00695C;
    private static final int INACTIVE_COLOR = 0xFFB0BEC5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numDots = 1;
    private int current;

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumDots(int numDots) {
        this.numDots = numDots;
        invalidate();
    }

    public void setCurrentProgressDot(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float spacing = numDots > 1 ? (getWidth() - 2 * radius) / (numDots - 1) : 0;
        for (int i = 0; i < numDots; i++) {
            paint.setColor(i <= current ? ACTIVE_COLOR : INACTIVE_COLOR);
            canvas.drawCircle(radius + i * spacing, radius, radius, paint);
        }
    }
}
