/*
 * Checks two library classes through their entry points: JsonParser must read exactly one JSON
 * value from a string, and QuadDetector must return four corners around a filled square and throw
 * NotFoundException on an empty image.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

import app.json.JsonParser;
import scan.QuadDetector;

/** The library-code copies that the app's code reaches: JSON parsing and the rectangle finder. */
public class LibraryCopiesTest {

    @Test
    public void parsingTakesOneValueAndRefusesTrailingText() {
        assertEquals("PAID", JsonParser.parseString("{\"status\":\"PAID\"}").getAsJsonObject().get("status").getAsString());
        assertTrue(JsonParser.parseString("null").isJsonNull());
        // Text after a complete value makes the whole parse fail instead of returning the first
        // object.
        assertThrows(JsonSyntaxException.class, () -> JsonParser.parseString("{\"a\":1} {\"b\":2}"));
    }

    @Test
    public void theDetectorFindsTheCornersOfABlackSquareAndFailsOnABlankImage() throws NotFoundException {
        BitMatrix image = new BitMatrix(60, 60);
        // Sets pixels 20 to 39 on both axes; the 19 to 41 bounds below allow a pixel of slack
        // outside the square's edges at 20 and 40.
        image.setRegion(20, 20, 20, 20);
        ResultPoint[] corners = new QuadDetector(image).detect();
        assertEquals(4, corners.length);
        for (ResultPoint corner : corners) {
            assertTrue(corner.getX() >= 19 && corner.getX() <= 41 && corner.getY() >= 19 && corner.getY() <= 41);
        }
        assertThrows(NotFoundException.class, () -> new QuadDetector(new BitMatrix(60, 60)).detect());
    }
}
