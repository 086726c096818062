/*
 * Checks that MatrixView draws its child smaller and tilted according to where it stands in its
 * parent. drawAt lays out a 100x100 view holding one red child at a chosen top in a parent 1000
 * high and renders it, and each test samples pixels of the result. At top 500 the child is drawn
 * untilted at 90 px; at top 0 it is smaller and rotated.
 */
package com.dg.circlelist;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatrixViewTest {

    /** A 100x100 MatrixView, its top at top in a parent 1000 high, holding one red child that fills it. */
    private static Bitmap drawAt(int top) {
        MatrixView view = new MatrixView(RuntimeEnvironment.getApplication(), null);
        View child = new View(view.getContext());
        child.setBackgroundColor(Color.RED);
        view.addView(child, 100, 100);
        view.setParentHeight(1000);
        return RoundImageViewTest.draw(view, top);
    }

    @Test
    public void inTheMiddleDrawsAtScaleFactorUntilted() {
        Bitmap drawn = drawAt(500);
        // 90 px wide, about the centre
        assertEquals(Color.RED, drawn.getPixel(6, 50));
        assertEquals(Color.RED, drawn.getPixel(94, 94));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(3, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 97));
    }

    @Test
    public void nearTheTopDrawsSmallerAndTilted() {
        Bitmap drawn = drawAt(0);
        // At top 0, (58,40) still lies inside the shrunken child, but (50,70) is already outside
        // it.
        assertEquals(Color.RED, drawn.getPixel(58, 40));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 70));
        // the left edge leans right going down: -10 degrees
        assertEquals(Color.RED, drawn.getPixel(36, 25));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(36, 60));
    }
}
