package com.dg.circlelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Draws a round image in a tilted row into target/circlelist.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void example() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RoundImageView image = new RoundImageView(context);
        // a red square beside blue: only the red square shows, as a circle
        image.setImageDrawable(new BitmapDrawable(context.getResources(), RoundImageViewTest.redSquareThenBlue()));

        MatrixView row = new MatrixView(context, null);
        row.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // the row stands 150 px from the top of a list 800 px high
        row.setParentHeight(800);
        Bitmap picture = RoundImageViewTest.draw(row, 150);

        File file = new File("target/circlelist.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
