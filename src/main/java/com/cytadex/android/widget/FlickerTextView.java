/*
 * TextView that sweeps a transparent band across its text. Once a width is known, onSizeChanged
 * builds a white, transparent, white gradient shader on the text paint. onDraw then shifts that
 * shader one step per frame and schedules the next frame 100 ms later, so the animation keeps
 * running for as long as the view keeps being drawn.
 */
package com.cytadex.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlickerTextView extends TextView {

    private int width;
    private Paint paint ;
    private LinearGradient shader;

    /**
     * 用于控制闪光效果的整体偏移，
     * 通过持续改变该偏移值间接更改Matrix
     */
   private int offset;
    private Matrix matrix;

    public FlickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlickerTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only the first nonzero width builds the shader and matrix; later resizes keep the
        // original gradient width.
        if(width == 0) {
            width = getMeasuredWidth();
            if(width > 0) {
                // 白色-透明-白色的线性渐变作为文字的着色器
                paint = getPaint();
                // The positions argument is null, so the three colors are spread evenly; CLAMP
                // keeps the edges white beyond the gradient.
                shader = new LinearGradient(0, 0, width, 0, new int[]{0xFFffffff, 0x00ffffff, 0xFFffffff}, null, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                matrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(null != matrix) {
            offset += width / 5;

            // Example: a width of 500 steps offset through 100, 200 and on up to 500, then 600
            // wraps to -500, so the band re-enters from the left.
            if(offset > width) {
                offset = -width;
            }
            // 平移渐变，使闪光在文字上移动
            matrix.setTranslate(offset, 0);

            shader.setLocalMatrix(matrix);
            // 延时重绘，不停地绘制下一帧
            postInvalidateDelayed(100);
        }
    }
}
