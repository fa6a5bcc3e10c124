/*
 * Drives the app from system properties: it builds MainActivity, fills input_salary if salary is
 * set, clicks each comma-separated view id name in turn, prints the latest toast and draws the
 * decor view into target/screen.png.
 */
package com.example.apple.xianjinbashi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start: mvn -q test -Dtest=Launch [-Dsalary=12000] [-Dclick=id,id,list_select_cities:N]
 * launches MainActivity, types the salary, clicks each named view in turn and saves the window to
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-thread work, such as the fragment transaction that MainActivity commits
        // asynchronously, before any view is looked up.
        ShadowLooper.idleMainLooper();
        String salary = System.getProperty("salary");
        if (salary != null) {
            ((EditText) activity.findViewById(R.id.input_salary)).setText(salary);
        }
        // With no click property the split yields one empty string, which the next check skips.
        for (String click : System.getProperty("click", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // A name with :N clicks row N of that ListView, and a bare name performs a view click.
            // An unknown name resolves to id 0, finds no view and throws.
            String[] parts = click.split(":");
            View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
            if (parts.length > 1) {
                ((ListView) view).performItemClick(null, Integer.parseInt(parts[1]), 0);
            } else {
                view.performClick();
            }
            // Lets the work that each click posts finish before the next click.
            ShadowLooper.idleMainLooper();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
