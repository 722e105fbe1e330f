/*
 * Test helpers that act on a Robolectric activity's view tree: they type into edit texts by id,
 * list the texts of visible text views, check where a header and a cell sit and whether a text
 * reads whole, and render the screen to a PNG. texts and capture both walk the tree from the
 * window's decor view through collect. capture measures and lays out that decor view at a fixed
 * 720x1280 before drawing, so it changes the layout of the activity under test, and the texts it
 * prints are read after that layout.
 */
package com.galnofen.its.busconnect.testsupport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads and fills what a screen shows, and saves a picture of it. */
public final class Screens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    /**
     * A missing id gives a NullPointerException and a view of another type a ClassCastException;
     * setText replaces the whole text, so passing "" empties the field.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Starting at the decor view takes in every view of the window, not just the activity's
        // content layout.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Fails unless the laid-out cell stands in the header's column: below it, from the same left edge. */
    public static void assertUnder(View header, View cell) {
        // Each array receives the view's x and y in window coordinates.
        int[] h = new int[2], c = new int[2];
        header.getLocationInWindow(h);
        cell.getLocationInWindow(c);
        // Three cases fail: different left edges, a cell whose top lies above the header's bottom
        // (a header at y=100 and 40 high needs the cell at y>=140, and exactly 140 passes), or a
        // cell of zero width.
        if (h[0] != c[0] || h[1] + header.getHeight() > c[1] || cell.getWidth() == 0) {
            throw new AssertionError("cell at " + c[0] + "," + c[1] + " is not under its header at " + h[0] + "," + h[1]);
        }
    }

    /** Fails unless the laid-out text reads whole in its view: no line broken inside a word, none cut or ellipsized. */
    public static void assertWhole(TextView view) {
        String text = view.getText().toString();
        // getLayout is null until the view has been laid out, and the loop would then throw, so
        // call this only after layout.
        android.text.Layout layout = view.getLayout();
        // The content width: for a 300px view with 16px of total padding on each side, room is
        // 268.
        int room = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i), end = layout.getLineEnd(i);
            // Flags a break between two letters or digits, as "Ahmedabad" split into "Ahmed" and
            // "abad"; the last line ends at the text's length and is never flagged here.
            boolean midWord = end < text.length() && Character.isLetterOrDigit(text.charAt(end - 1)) && Character.isLetterOrDigit(text.charAt(end));
            // The line is trimmed before measuring because a wrapped line keeps its trailing
            // space, which would otherwise count against the room.
            if (midWord || layout.getEllipsisCount(i) > 0 || view.getPaint().measureText(text.substring(start, end).trim()) > room) {
                throw new AssertionError("\"" + text + "\" does not read whole in " + room + "px: \"" + text.substring(start, end) + "\"");
            }
        }
    }

    /**
     * Depth-first walk in child order, parent before children, so the order follows the view tree
     * rather than on-screen position.
     */
    private static void collect(View view, List<String> out) {
        // An invisible or gone view cuts off its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Edit texts and buttons are text views too, so typed input and button labels are listed;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's texts and saves target/screens/name.png. */
    public static void capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A fixed phone-sized frame, the same for every capture whatever the test's display
        // settings.
        int w = 720, h = 1280;
        // EXACTLY forces that size, and measure and layout must come before draw or the views draw
        // at stale or zero sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory.
        File out = new File("target/screens/" + name + ".png");
        // Creates the folder on the first capture; its result is not checked, so a failure shows
        // up as the stream's IOException.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(activity));
    }
}
