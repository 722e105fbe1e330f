package app.barcode.decode;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol. ZXing does this in a class it keeps to its own package,
 * so this hands the matrix to that class.
 */
final class RawBytesReader {

  private final Object parser;

  RawBytesReader(BitMatrix bits) throws FormatException {
    try {
      Constructor<?> constructor = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser")
          .getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      parser = constructor.newInstance(bits);
    } catch (ReflectiveOperationException e) {
      throw FormatException.getFormatInstance(e);
    }
  }

  byte[] read() throws FormatException {
    try {
      Method readCodewords = parser.getClass().getDeclaredMethod("readCodewords");
      readCodewords.setAccessible(true);
      return (byte[]) readCodewords.invoke(parser);
    } catch (ReflectiveOperationException e) {
      throw FormatException.getFormatInstance(e);
    }
  }
}
