/*
 * Checks that RoundImageView draws only the top-left square of its bitmap, as a circle filling the
 * view, and draws nothing for a drawable that is not a BitmapDrawable. MatrixViewTest and Example
 * also use draw and redSquareThenBlue, so changing their size or colours changes those tests too.
 */
package com.dg.circlelist;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    /** Lays the view out 100x100 with its top at top, and draws it into a new bitmap. */
    static Bitmap draw(View view, int top) {
        // EXACTLY fixes the measured size at 100x100 whatever the content. The top passed to
        // layout matters only to views that read their position; drawing stays in the view's own
        // coordinates, so the 100x100 bitmap holds the whole view.
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, top, 100, top + 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 40x20: its left square red, its right half blue. */
    static Bitmap redSquareThenBlue() {
        // Paints everything blue, then paints x and y from 0 to 19 red, leaving the left 20x20
        // square red and the right one blue.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++)
            for (int y = 0; y < 20; y++)
                bitmap.setPixel(x, y, Color.RED);
        return bitmap;
    }

    @Test
    public void drawsTheBitmapsTopLeftSquareAsACircle() {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new BitmapDrawable(view.getResources(), redSquareThenBlue()));
        Bitmap drawn = draw(view, 0);
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        // (95,50) is 45 px from the centre, inside the 50 px radius, and still red, so the blue
        // half never shows. (3,3) is about 66 px away, outside the circle.
        assertEquals(Color.RED, drawn.getPixel(95, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(3, 3));
    }

    @Test
    public void drawsNothingForAnotherKindOfDrawable() {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        assertEquals(Color.TRANSPARENT, draw(view, 0).getPixel(50, 50));
    }
}
