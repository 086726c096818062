/*
 * Draws an image clipped to an ellipse filling the view, a circle when the view is square, by
 * taking a square crop from the bitmap's top-left corner and scaling it into place through a
 * bitmap shader. Only bitmap drawables are drawn; onDraw reads the current drawable on every pass
 * and reuses the one Paint the constructors create.
 */
package com.dg.circlelist;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private Paint paint;
    public RoundImageView(Context context) {
        super(context);
        paint = new Paint();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    private float xRadius = 10;
    private float yRadius = 10;

    public float getxRadius() {
        return xRadius;
    }

    public float getyRadius() {
        return yRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any other drawable type, or none, draws no image content, because the superclass onDraw
        // is not called.
        if (getDrawable() instanceof  BitmapDrawable ){
            BitmapDrawable drawable = (BitmapDrawable) getDrawable();
            BitmapShader shader = new BitmapShader(drawable.getBitmap(), Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);

            RectF rect = new RectF(0,0,getWidth(),getHeight());
            RectF srcRect;
            int initBitmapWidth = drawable.getBitmap().getWidth();
            int initBitmapHeight = drawable.getBitmap().getHeight();

            // The source square's side is the shorter bitmap dimension, anchored at (0,0): an
            // 800x600 bitmap gives a 600x600 square covering its left 600 columns.
            if (((float) initBitmapWidth / initBitmapHeight) > 1){
                srcRect = new RectF(0, 0, initBitmapHeight, initBitmapHeight);
            } else {
                srcRect = new RectF(0, 0, initBitmapWidth, initBitmapWidth);
            }

            Matrix matrix = canvas.getMatrix();
            // setRectToRect replaces the matrix fetched from the canvas, so only the
            // square-to-view mapping reaches the shader; CENTER keeps the square's aspect, so 600
            // into a 200x200 view scales by 1/3.
            matrix.setRectToRect(srcRect,rect,Matrix.ScaleToFit.CENTER);
            shader.setLocalMatrix(matrix);
            paint.setAntiAlias(true);
            paint.setShader(shader);

            // Corner radii of half the width and half the height turn the rounded rectangle into a
            // full ellipse.
            canvas.drawRoundRect(rect,(getWidth()/2),(getHeight()/2),paint);

        }

    }

    public void setxRadius(float xRadius) {
        this.xRadius = xRadius;
    }

    public void setyRadius(float yRadius) {
        this.yRadius = yRadius;
    }

}
