package R;

import CI.IZ;

import H.D_2;

import O.PI;
import O.SZ;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.Deflater;

/**
 * Writes BIFF records into an internal buffer and passes them on to the
 * output stream. Data that does not fit into the buffer is split into
 * Continue records.
 */
public class RecordWriter extends X_2 implements H.DZ {
    H.VI stream;
    int recordStart;
    int recordEnd;
    byte[] deflateBuffer;
    Deflater deflater;
    short encryptionType;
    String openPassword;
    String modifyPassword;
    private final FF saveOptions;
    short shorts[] = new short[14];
    int prefixSize;
    RZ calcEngine;
    CC calcWriter;
    int formulaSize;
    byte formulaBytes[];
    boolean writingChars;
    public int m_nTotalLen;
    int maxChars = 32767;
    int stringLength;
    int stringFlags;
    CI.R_2 pendingString;
    IZ converter = new IZ();
    private boolean dataLost;

    public RecordWriter(
            VI book, H.VI outputstream, boolean biff8,
            boolean defer, FF options) throws Exception
    {
        super(book, biff8);
        openPassword = options.Z().getOpenPassword();
        // A password protected book with no open password gets a fixed default password, so it is
        // still written encrypted.
        if ((openPassword == null || openPassword.length() == 0) &&
        		book.isPasswordProtected()) {
            openPassword = "VelvetSweatshop";
        }
        modifyPassword = options.Z().getModifyPassword();
        encryptionType = options.Z().getDocumentEncryption().I();
        // An encryption type of 0 is replaced by 2.
        if (encryptionType == 0)
        {
        	encryptionType = 2;
        }
        // Passwords longer than 15 characters are rejected before any stream reference is taken.
        if ((openPassword != null && openPassword.length() > 15) ||
                (modifyPassword != null && modifyPassword.length() > 15))
        {
            throwInvalidPassword();
        }
        // An open password turns on RC4 encryption of the BIFF8 record bodies.
        H = biff8 && openPassword != null && openPassword.length() > 0;
        if (H) {
            K = new EI(openPassword);
        }
        saveOptions = options;
        stream = outputstream;
        if (stream != null) {
            stream.addRef();
        }
        try {
            // Older formats with deferred writing on a non-seekable stream are wrapped in a cache.
            // The original reference is released, and the cache becomes the stream that is
            // released later.
            if (!biff8 && defer && !stream.isSeekable()) {
                D_2 cache =
                        new D_2(stream);
                stream.release();
                stream = cache;
            }
        } catch (Exception e) {
            if (stream != null) {
                stream.release();
            }
            throw e;
        }
    }

    public RecordWriter(
            RecordWriter parent, H.VI stream, boolean defer)
            throws Exception
    {
        this(parent.getBook(), stream, parent.D, defer, parent.getDocumentSaveOptions());
        // The encryption state is cloned and reset so the child writer encrypts independently of
        // its parent.
        if (parent.H) {
            K = (EI) parent.K.clone();
            K.reset();
            H = true;
        }
    }

    /**
        Returns the current offset in the stream.
     */
    public int getPosition() throws IOException {
        return (int) stream.getPosition();
    }

    /**
        Seeks to the given offset in the stream.
     */
    public void seek(int offset) throws IOException {
        stream.seek(offset);
        position(0);
    }

    public void dumpToStream() throws IOException {
        stream.write(m_buf_seeJavaDoc, 0, position());
        stream.flush();
    }

    public void writeRow(int row) throws Exception {
        if (row > F) {
            // Row values above the limit are clamped to F. The value 1073741823 is clamped without
            // being reported as data loss.
            if (row != 1073741823)
                setLostData();
            row = F;
        }
        putShort((short) row);
    }

    public void writeCol(int col, boolean relative) throws Exception {
        if (col > J) {
            if (col != 32767)
                setLostData();
            col = J;
        }
        // A relative reference at the last column is written as J + 1.
        col = (col == J && relative) ? col + 1 : col;
        putShort((short) col);
    }

    public void writeCol(int col) throws Exception {
        writeCol(col, false);
    }

    public void writeExcelShortOrSXIntWithMinMaxValues(int value) throws Exception {
        // The int extremes saturate to the short range; other values are truncated to their low 16
        // bits.
        putShort(value == Integer.MAX_VALUE ? (short) 32767 :
                value == Integer.MIN_VALUE ? (short) -32768 : (short) value);
    }

    public void writeExcelShortOrSXInt(int value) throws Exception {
        putShort((short) value);
    }

    public void writeExcelByteOSXInt(int value) throws Exception {
        putByte((byte) value);
    }

    public void writeOldCol(int col) throws Exception {
        if (col > J) {
            if (col != 32767)
                setLostData();
            col = J;
        }
        put((byte) col);
    }

    /**
     * Writes the current record to the output stream and starts a new
     * Continue record (0x3c) in the internal buffer.
     * While string characters are being written, the string's flag byte is
     * repeated at the start of the Continue record.
     */
    public void startContinueRecord() throws Exception {
        write();
        start(0x3c);
        // A string split across records repeats its flag byte at the start of the Continue record,
        // so the reader knows the width of the following characters.
        if (writingChars) {
            m_buf_seeJavaDoc[B++] = (byte) stringFlags;
        }
    }

    public void forceContinue() throws Exception {
        startContinueRecord();
        // Continue records do not update recordStart in start, so it is set here to the position
        // where the new record begins.
        recordStart = getPosition();
    }

    public void start(int recordType) throws Exception {
        start(recordType, 0, 1073741823);
    }

    public void start(int recordType, int prefixLen) throws Exception {
        start(recordType, prefixLen, 1073741823);
    }

    /**
     * Resets the internal buffer and starts a new record in it, without
     * writing to the output stream.
     * @param recordType The type of Excel Record to create.
     * @param prefixLength The length of the record prefix; 0 for none
     * @param maxDataLength The maximum length of the record's data (without Continue data)
     */
    public void start(int recordType, int prefixLength, int maxDataLength) throws Exception {
        // recordStart marks the beginning of a logical record; Continue records keep the start of
        // the record they extend.
        if (stream.isSeekable() && recordType != 0x3c) {
            recordStart = getPosition();
        }
        prefixSize = prefixLength;
        B = 0;
        // The 8-byte prefix holds placeholder values; write fills in the length once the size is
        // known.
        if (prefixLength > 0) {
            // record prefix, write default values -
            // value is filled when record is written
            writeShortAt((short) 0x851, B);
            writeShortAt((short) 0, B + 2);
            writeShortAt((short) 0x851, B + 4);
            writeShortAt((short) 0, B + 6);
            B += 8;
        }
        // record type, initialize length with 0
        writeShortAt((short) recordType, B);
        writeShortAt((short) 0, B + 2);
        B += 4;

        // records with the 0x800 flag (except 0x809) repeat the record type
        if ((recordType & 0x800) != 0 && recordType != 0x809) {
            // record type, again
            writeShortAt((short) recordType, B);
            B += 2;
        }

        // maxDataLength defaults to 1073741823, so recordEnd is normally never exceeded and write
        // emits the record unchanged.
        recordEnd = B + maxDataLength;
    }

    public void clearPrepareString() {
        pendingString = null;
    }

    /**
     * Prepares a string for output by {@link #writeString() writeString()}
     * and returns the number of characters that will be written.
     */
    public int prepareString(CI.R_2 bstring, int maxChars) throws Exception {
        pendingString = bstring;
        if (D) {
            stringLength = bstring.m_nLength;
            // make sure there is room for the string header and a char
            if (G - B < 7)
                forceContinue();
        } else {
            stringLength = E.fromUnicode(
                    A, bstring, 0, bstring.m_nLength);
            // a negative result means the buffer is too small:
            // grow it and convert again
            if (stringLength < 0) {
                I(E.fromUnicode(
                        null, bstring, 0, bstring.m_nLength));
                stringLength = E.fromUnicode(
                        A, bstring, 0, bstring.m_nLength);
            }
        }
        // Truncation to maxChars also records data loss.
        if (stringLength > maxChars) {
            stringLength = maxChars;
            setLostData();
        }
        return stringLength;
    }

    /**
     * Prepares a string for output by {@link #writeString() writeString()}
     * with the default maximum length.
     */
    public int prepareString(CI.R_2 bstring) throws Exception {
        return prepareString(bstring, maxChars);
    }

    public int prepareString(String str, int maxChars)
            throws Exception
    {
        m_cb.init(str);
        return prepareString(m_cb, maxChars);
    }

    public int prepareString(String str) throws Exception {
        m_cb.init(str);
        return prepareString(m_cb);
    }

    public void writeString() throws Exception {
    	writeString((P.A_2) null);
    }

    /**
     * Writes the string previously prepared with
     * {@link #prepareString(CI.R_2, int) prepareString}.
     */
    public void writeString(final P.A_2 compressCallback) throws Exception {
        if (D) {
            // we need at least 5 byte to be able to write string
            if (G - B < 5) {
                forceContinue();
            }
            boolean buni = pendingString.usesHiByte();
            if (compressCallback != null) {
                compressCallback.set(!buni);
            }
            // formatting runs of the string, if any
            PI runs =
                    O.NI.getTextRuns(pendingString);
            // Only the width bit goes into stringFlags; the runs bit 8 is not repeated in Continue
            // records.
            stringFlags = buni ? 1 : 0;
            put((byte) (stringFlags | (runs != null ? 8 : 0)));
            int nrRunFonts = 0;
            if (runs != null) {
                putShort((short)(nrRunFonts = runs.getNumFonts()));
            }

            writingChars = true;
            if (buni) {
                for (int i = 0; i < stringLength; i++) {
                    // Two-byte characters are never split across a record boundary; single-byte
                    // ones need no check.
                    if (G - B < 2)
                        forceContinue();
                    putShort((short) pendingString.m_chars[i]);
                }
            } else {
                for (int i = 0; i < stringLength; i++) {
                    put((byte) pendingString.m_chars[i]);
                }
            }
            writingChars = false;
            if (runs != null) {
                for (int i = 0; i < nrRunFonts; i++) {
                    // Each run entry is 4 bytes and is kept whole within a record.
                    if (G - B < 4) {
                        forceContinue();
                    }
                    putShort((short) runs.getFontPos(i));
                    putShort((short) runs.getFont(i).getLegacyNewIndex());
                }
            }
        } else {
            put(A, 0, stringLength);
        }
        // The prepared string is consumed, so every writeString needs a fresh prepareString first.
        pendingString = null;
    }

    public void writeString(CI.R_2 bstring) throws Exception {
        int len = prepareString(bstring, D ? maxChars : 255);

        // BIFF8 uses a two-byte length and older formats one byte; the value is the possibly
        // truncated length returned by prepareString, at most 255 in the older formats.
        if (D) {
            putShort((short) len);
        } else {
            put((byte) len);
        }
        writeString();
    }

    /**
        Writes a String preceded by its length.
     */
    public void writeString(String str) throws Exception {
        m_cb.init(str);
        writeString(m_cb);
    }

    /** Writes nTotalLength bytes from the supplied ByteBuffer, continuing
        into Continue records as needed.
    **/
    public void writeByteBuffer(ByteBuffer bb,
                                       int nTotalLength) throws Exception {
        int nPos = 0;
        int chunk;

        while (true) {
            chunk = nTotalLength - nPos;

            // Copying is capped at the free space G - B; the rest goes into Continue records. For
            // example, 10 bytes with 4 free write 4, then 6 more after the Continue header.
            if (chunk > (G - B)) {
                chunk = G - B;
            }

            bb.get(m_buf_seeJavaDoc, B, chunk);
            B += chunk;
            nPos += chunk;

            // A length of zero returns after one empty copy without starting a Continue record.
            if (nPos == nTotalLength) {
                return;
            }

            startContinueRecord();
        }
    }

    public void put(byte b) throws Exception {
        S_3[0] = b;
        put(S_3, 0, 1);
    }

    public void putByte(byte b) throws Exception {
        put(b);
    }

    public void putShort(short val) throws Exception {
        S_3[0] = (byte) (val);
        S_3[1] = (byte) (val >> 8);
        put(S_3, 0, 2);
    }

    public void putInt(Number n) throws Exception {
        // A null number is written as 0.
        putInt(n != null ? n.intValue() : 0);
    }

    public void putInt(int val) throws Exception {
        S_3[0] = (byte) (val);
        S_3[1] = (byte) (val >> 8);
        S_3[2] = (byte) (val >> 16);
        S_3[3] = (byte) (val >> 24);
        put(S_3, 0, 4);
    }

    public void putLong(long val) throws Exception {
        S_3[0] = (byte) val;
        S_3[1] = (byte) (val >> 8);
        S_3[2] = (byte) (val >> 16);
        S_3[3] = (byte) (val >> 24);
        S_3[4] = (byte) (val >> 32);
        S_3[5] = (byte) (val >> 40);
        S_3[6] = (byte) (val >> 48);
        S_3[7] = (byte) (val >> 56);
        put(S_3, 0, 8);
    }

    public void putFloat(float val) throws Exception {
        // Floats are widened and written as 8-byte doubles.
        putDouble(val);
    }

    public void putDouble(double val) throws Exception {
        L.Z_2.doubleToBytes(val, S_3, 0);
        put(S_3, 0, 8);
    }

    public void putString(String str) throws Exception {
        writeString(str);
    }

    public final void write() throws Exception {
        write(false);
    }

    /**
     * Write accumulated values out to OutputStream.
     *
     * Write and reset the current internal buffer
     */
    public void write(boolean internal) throws Exception {

        if (B > 0) {
            // first buffer byte passed to the stream
            int writeStart = 0;
            // The first short of the buffer is the record type; the length at offset 2 is filled
            // in here, so B must be the full record size including the 4 header bytes.
            int recordtype = getShort(0) & 0xffff;

            int offset = 4;

            // Records with the 0x800 bit carry a second copy of the type after the header; the
            // payload starts after it, so offset moves past the copy before len is measured.
            if ((recordtype & 0x800) != 0) {
                // there is a record duplicate starting at index 4
                if (recordtype == 0x800) {
                    // 0x800 is a special case
                    offset = 6;
                } else if (recordtype != 0x809) {
                    // For these records the type that decides encryption and old-record lookup is
                    // read from the repeated header, not from the first short.
                    recordtype = getShort(offset) & 0xffff;
                    offset = 8;
                }
            }
            int len = B - offset;

            // The prefix length excludes the 4 bytes of the repeated header, and the payload is
            // zero-padded to at least 8 bytes. For example, len 5 becomes 8 with three zero bytes
            // appended.
            if (prefixSize > 0) {
                // set value for prefix
                writeShortAt(
                        (short) (len - 4), offset + 2);
                // pad bytes
                while (len < 8) {
                    m_buf_seeJavaDoc[ B++] = 0;
                    ++len;
                }
            }
            int recordlen = B - 4;
            writeShortAt((short) (recordlen), 2);
            // When the buffer ran past the limit given to start, the header is rewritten just
            // before the payload as a Continue record, and writing begins there instead of at 0.
            if (B > recordEnd) {
                // write the data as a Continue record (0x3c)
                writeStart = offset - 4;
                writeShortAt((short) 60, writeStart);
                writeShortAt((short) (len), writeStart + 2);
            }
            // in the old format SX records are replaced by their old record,
            // otherwise the record is encrypted if needed
            boolean rec = !C || internal;
            // Encryption only applies in the BIFF8 path or for internal writes; the old format
            // instead maps the record to its old index or drops it.
            if (rec) {
                if (H) {
                    // The key stream is advanced by the body length of every record, so records
                    // left unencrypted still have to cycle the key to keep later records aligned.
                    K.nextRecord(getPosition(),
                                 B - writeStart - 4);
                    switch (recordtype) {
                        // records that are not encrypted
                        case 47:
                        case 225:
                        case 2057:
                            K.cycle(
                                    B - writeStart - 4);
                            break;
                        default:
                            K.encrypt(m_buf_seeJavaDoc,
                                             writeStart + 4,
                                             B);
                    }
                }
            } else if (prefixSize > 0) {
                // Prefixed records are not emitted at all in the old format.
                return;
            } else {
                int recordidx = 0;
                while ((recordidx < m_oldRecords.length) &&
                       (m_oldRecords[recordidx] != recordtype)) {
                    ++recordidx;
                }
                if (recordidx < m_oldRecords.length) {
                    // A non-negative entry in m_oldLengths marks a fixed length record, which
                    // needs only the one-byte index before the payload.
                    if (m_oldLengths[recordidx] >= 0) {
                        // fixed length record
                        writeStart = offset - 1;
                        m_buf_seeJavaDoc[writeStart] = (byte) recordidx;
                    } else if (len < 255) {
                        // byte length record
                        writeStart = offset - 2;
                        m_buf_seeJavaDoc[writeStart] = (byte) recordidx;
                        m_buf_seeJavaDoc[writeStart + 1] = (byte) (len);
                    } else {
                        // length stored as a short
                        writeStart = offset - 4;
                        m_buf_seeJavaDoc[writeStart] = (byte) recordidx;
                        m_buf_seeJavaDoc[writeStart + 1] = (byte) 255;
                        writeShortAt((short) (len),
                                            writeStart + 2);
                    }
                } else {
                    // Record types with no old equivalent are skipped silently, and the buffer is
                    // not reset.
                    return;
                }
            }
            if (deflater != null) {
                deflater.setInput(m_buf_seeJavaDoc, writeStart, B - writeStart);
                // Deflating continues until all input is consumed, so the whole record reaches the
                // stream before B is reset.
                while (!deflater.needsInput()) {
                    int read = deflater.deflate(deflateBuffer);
                    if (read > 0) {
                        stream.write(deflateBuffer, 0, read);
                    }
                }
            } else {
                stream.write(m_buf_seeJavaDoc, writeStart, B - writeStart);
            }
            B = 0;
        }
    }

    public void put(byte[] data) throws Exception {
        put(data, 0, data.length);
    }

    public void putShorts(short[] values, int offset, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            putShort(values[offset + i]);
        }
    }

    public void put(byte[] data, int offset, int len) throws Exception {
        int nPos = 0;
        int chunk;

        while (true) {
            chunk = len - nPos;

            if (chunk > (G - B)) {
                chunk = G - B;
            }

            System.arraycopy(data, offset, m_buf_seeJavaDoc, B, chunk);
            offset += chunk;
            B += chunk;
            nPos += chunk;
            if (nPos == len) {
                return;
            }

            startContinueRecord();
        }
    }

    public void putZeros(int count) throws Exception {
        CI.ED.memzero(S_3, 0, 8);
        // Zeros are written in chunks of up to 8 from the scratch buffer; zero or a negative count
        // writes nothing.
        while (count > 8) {
            put(S_3, 0, 8);
            count -= 8;
        }
        if (count > 0) {
            put(S_3, 0, count);
        }
    }

    public void writeFormula() throws Exception {
        if (m_nTotalLen > 0) {
            put(formulaBytes, 0, m_nTotalLen);
        }
    }

    /** Prepares a formula for writing with writeFormula().
        Returns the size of its postfix tokens.
    */
    public int prepareFormula(TZ formula, int bookIndex, int originRow,
			int originCol) throws Exception
	{
        m_nTotalLen = 0;
        formulaSize = 0;
        if (formula != null) {
            CC writer =
                    getCalcWriter();
            // A result of 2 from the formula writer marks the formula as partly lost, but its
            // output is still used.
            if (writer.prepareFormula(formula, bookIndex, originRow,
                                                     originCol, 2048) ==
                    2) {
                setLostData();
            }
            formulaBytes = writer.getPostfix();
            formulaSize = writer.getPostfixSize();
            m_nTotalLen = writer.getTotalSize();
        }
        return formulaSize;
    }

    final RZ calcEngine() {
        // When no engine is set, the shared engine from the book cache is used; it is fetched each
        // time, not stored.
        return (calcEngine == null) ? Z.m_cache.getCalcEngine() : calcEngine;
    }

    public final CC getCalcWriter() {
        if (calcWriter == null) {
            // The writer is created lazily on first use and then reused.
            return calcWriter = calcEngine().getWriter(Z,
                    (short) 5, false);
        }
        return calcWriter;
    }

    void writeShortAt(short val, int pos) {
        m_buf_seeJavaDoc[pos]     = (byte) val;
        m_buf_seeJavaDoc[pos + 1] = (byte) (val >>> 8);
    }

    public final void setLostData() throws Exception {
        if (!dataLost) {
            dataLost = true;
        }
    }

    public final boolean lostData() {
        return dataLost;
    }

    public void releaseStream() throws Exception {
        // Release is idempotent; stream is cleared so a second call does nothing.
        if (stream == null) return;
        stream.release();
        stream = null;
    }

    public FF getDocumentSaveOptions(){
    	return saveOptions;
    }

    public void writeShortBits(T.Z_2 cb) throws Exception {
        putShort(cb.shortValue());
        cb.reset();
    }

    public void writeIntBits(T.Z_2 cb) throws Exception {
        putInt(cb.intValue());
        cb.reset();
    }

    public int getNearestPaletteIndex(SZ requested, SZ fallback) {
        // Returns -1 only when both colors are null; otherwise the requested color wins over the
        // fallback.
        return (requested == null && fallback == null)
                ? - 1
                : I( (requested != null ? requested : fallback).
                            getIndex(), -1);
    }

    protected int I(int index, int oldIndex) {
        return getBook().getPalette().f1ToExcel(index);
    }

}
