package chicken.dandanjia;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: boots the program from its launcher with the backend stand-in, prints each screen's
 * texts and writes a PNG of it to target/screens/: the splash with its privacy dialog, then, after tapping the
 * dialog's accept button as a user would, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("backend stand-in at " + AppStart.startBackend().url());
        Activity splash = AppStart.launch();
        AppStart.settle(500);
        Dialog privacy = AppStart.latestDialog();
        show("1-splash", splash.getWindow().getDecorView());
        if (privacy != null) {
            show("2-privacy-dialog", privacy.getWindow().getDecorView());
            AppStart.tap(privacy.findViewById(R.id.tv_allow));
        }
        AppStart.settle(1500);
        Activity main = AppStart.next(splash);
        if (main == null) {
            System.out.println("the splash opened no other screen");
            return;
        }
        AppStart.settle(1500);
        show("3-" + main.getClass().getSimpleName(), main.getWindow().getDecorView());
        System.out.println("backend calls: " + AppStart.backend.calls);
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
