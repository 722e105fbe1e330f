package app.barcode.decode;

import java.util.Map;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Decodes a bit matrix by Reed-Solomon correcting a 10+10 leading block, then the rest of the
 * codewords as two interleaved halves.
 */
public final class BarcodeDecoder {

  private final ReedSolomonDecoder codec =
      new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  private void correctErrors(byte[] codewordBytes,
                             int start,
                             int dataCodewords,
                             int ecCodewords,
                             int mode) throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;
    // Mode 0 corrects every codeword. Mode 1 takes even offsets and mode 2 odd offsets, so each
    // pass sees half the codewords and half the EC symbols. For example, 84+40 gives 62 ints with
    // 20 EC symbols.
    int divisor = mode == 0 ? 1 : 2;

    // First read into an array of ints
    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      // Corrects codewordsInts in place; a decode failure is reported as ChecksumException.
      codec.decode(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {
    RawBytesReader dataReader = new RawBytesReader(bits);
    byte[] rawCodewords = dataReader.read();

    // Error-correct and copy data codewords to an array that can be variable-length
    correctErrors(rawCodewords, 0, 10, 10, 0);
    // Read only after the first block is corrected, so the mode nibble comes from repaired data.
    int mode = rawCodewords[0] & 0x0F;
    int dataLength;
    // The remaining codewords are corrected as two interleaved halves (odd and even positions)
    if (mode == 2 || mode == 3 || mode == 4) {
      correctErrors(rawCodewords, 20, 84, 40, 1);
      correctErrors(rawCodewords, 20, 84, 40, 2);
      // 10 leading data codewords plus 84 corrected data codewords.
      dataLength = 94;
    } else if (mode == 5) {
      correctErrors(rawCodewords, 20, 68, 56, 1);
      correctErrors(rawCodewords, 20, 68, 56, 2);
      dataLength = 78;
    } else {
      throw FormatException.getFormatInstance();
    }
    byte[] correctedBytes = new byte[dataLength];
    System.arraycopy(rawCodewords, 0, correctedBytes, 0, 10);
    // Skips offsets 10 to 19, the EC codewords of the first block.
    System.arraycopy(rawCodewords, 20, correctedBytes, 10, correctedBytes.length - 10);

    return CodewordParser.construct(correctedBytes, mode);
  }

}
