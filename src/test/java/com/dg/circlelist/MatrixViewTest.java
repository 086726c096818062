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
        assertEquals(Color.RED, drawn.getPixel(1, 88));
        assertEquals(Color.RED, drawn.getPixel(88, 1));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(92, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 92));
    }

    @Test
    public void nearTheTopDrawsSmallerAndTilted() {
        Bitmap drawn = drawAt(0);
        assertEquals(Color.RED, drawn.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(60, 30));
        // the left edge leans right going down: -10 degrees
        assertEquals(Color.TRANSPARENT, drawn.getPixel(2, 40));
    }
}
