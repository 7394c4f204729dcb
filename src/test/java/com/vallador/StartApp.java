/*
 * Builds an intent from system properties and runs the chosen activity through Robolectric's full
 * setup. It then pumps the main looper so replies from ServerStandIn reach the screen, prints the
 * visible texts and renders the decor view into a PNG. The server is started before the activity
 * so the app's first calls find it listening.
 */
package com.vallador;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.vallador.stub.ServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Paths;

/**
 * The app's start under Robolectric (README.md): starts the server stand-in where the app's
 * base_url setting points, opens -Dstart.activity (default: the manifest's launcher activity) with
 * -Dstart.extras=key=value,..., prints the texts on screen and saves target/screenshot.png.
 * Left out of the test run by the pom.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // ServerStandIn listens on the port of base_url; getPort gives -1 when the URL names no
        // port, so the setting needs an explicit one.
        URL server = new URL(context.getString(R.string.base_url));
        ServerStandIn.start(server.getPort(), context.getString(R.string.api_key), Paths.get("target/stub-server"));
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // Resolves this package's launcher activity from the manifest; info is null when there
            // is no launcher entry.
            ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
            name = info.activityInfo.name;
        }
        Intent intent = new Intent(context, Class.forName(name));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            // Each pair splits at its first '=', so a=b=c gives key a and value b=c. Pieces
            // without '=', such as the empty piece left when start.extras is unset, are skipped,
            // and every value is put as a String.
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // setup() takes the activity through create, start, post-create, resume and visible, as on
        // a device.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        for (int i = 0; i < 20; i++) { // two seconds for the server stand-in's replies to reach the screen
            Thread.sleep(100);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + name + ":");
        print(root);
        // An exact 1080x1920 measure and layout makes the tree fill a bitmap of the same size
        // before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text, else the hint in parentheses, else nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
