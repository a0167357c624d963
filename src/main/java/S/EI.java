/*
 * Parses a little-endian stream of nested records into a drawing group, drawings, shapes, a
 * selection and property frames. Each record has an 8-byte header: a version/instance short, a
 * type short and a length int. Bytes arrive in chunks: the caller's array is read from bufferBase
 * to bufferLimit, and fillBuffer asks the GI reader for the next chunk, shifting the
 * chunk-relative positions recordEnd and parentEnd and adding to consumed. read must succeed
 * before readDrawing, and readSelection finds shapes only after a drawing has been read.
 * Containers are walked with pushRecord, a nextRecord loop and popRecord, which restores the
 * enclosing bounds.
 */
package S;

import CI.ED;
import CI.XD;
import CI.YJ;

import O.QZ;

import java.util.ArrayList;
import java.util.HashMap;

public class EI extends ED implements XD, JI_2 {


	/**
	 * m_dgg is set by read or copied from another EI and is required by readDrawing. m_dg is the
	 * drawing being read or last read. m_sp is the shape whose container is being read. m_spgr is
	 * the group that new shapes are created under.
	 */
	public W_2 m_dgg;
	public Y_2 m_dg;
	public CB m_sp;
	public SZ m_spgr;


	/**
	 * Chunk currently being read. This field is never replaced after a refill, so the reader has
	 * to put each new chunk into the same array.
	 */
	byte[] buffer;


	/**
	 * Offset where data starts in every chunk; after a refill pos returns here.
	 */
	int bufferBase;


	/**
	 * End of valid data in the current chunk, as returned by getMoreBytes.
	 */
	int bufferLimit;


	int pos;


	int recLen;


	int recInstance;


	int recVersion;


	short recType;


	/**
	 * End of the enclosing container, relative to the current chunk, so it can lie past
	 * bufferLimit. It is Integer.MAX_VALUE at top level, so nextRecord never reports the end
	 * there.
	 */
	int parentEnd;


	/**
	 * End of the current record in the same coordinates; nextRecord reads the next header here.
	 */
	int recordEnd;


	/**
	 * Bytes of earlier chunks already shifted out. Adding it to a chunk-relative end gives a
	 * stream-wide offset that survives refills, which is what pushRecord saves.
	 */
	int consumed;


	GI reader;


	public Object m_context;


	/**
	 * Maps ids from the drawing group record to cluster indexes. The copy constructor shares it,
	 * so shape names resolve against the same table.
	 */
	private LegacyShapeIDReadInfo shapeIds = new LegacyShapeIDReadInfo();
	
	
	/**
	 * Creates a new EI
	 */
	public EI(GI reader_p) {
		reader = reader_p;
	}

	/**
	 * Creates a new EI that shares the drawing group of another one
	 */
	public EI(EI dgf, GI reader_p) {
		// Shares the drawing group and the id table by reference, so drawings can be read without
		// reading the group again.
		m_dgg = dgf.m_dgg;
		shapeIds = dgf.shapeIds;
		reader = reader_p;
	}

	/*
	 *  Methods for reading drawing group information
	 */
	public void read(W_2 dgg, Object context,
			byte[] data, int dataStart, int dataLimit)
		throws Exception 
	{
		try {
			// Only one drawing group per instance. On any failure m_dgg is cleared again, so the
			// check passes on a later call.
			if (m_dgg != null)
				throwInvalid();
			init(context, data, dataStart, dataLimit);
			m_dgg = dgg;
			// The first record must be of type -4096; its children are walked in
			// readDrawingGroupRecords.
			if (!nextRecord() || recType != -4096)
				throwInvalid();
			readDrawingGroupRecords();
		}
		catch (Exception e) {
			m_dgg = null;
			throw e;
		}

		reset();
	}

	/*
	 *  Methods for reading a drawing
	 */
	public Y_2 readDrawing(Object context, V_2 factory,
			byte[] data, int dataStart, int dataLimit)
		throws Exception 
	{
		Y_2 result = null;

		try {
			// A drawing group must be read first, because images, drawings and shape ids are
			// registered in m_dgg.
			if (m_dgg == null)
				throwInvalid();

			init(context, data, dataStart, dataLimit);

			// The outer record must be of type -4094; readDrawingContainer returns the drawing it
			// built or throws.
			if (!nextRecord() || recType != -4094)
				throwInvalid();

			result = readDrawingContainer(factory);
		}
		catch (Exception e) {
			m_dg = null;
			throw e;
		}

		reset();

		return result;
	}

	/*
	 *  Methods for reading various records
	 */
	public void readGelFrame(KC frame, Object context,
			byte[] data, int dataStart, int dataLimit)
		throws Exception
	{
		init(context, data, dataStart, dataLimit);
		recVersion = 15;

		// Only the first record is looked at. A -4085 record has its whole body passed to frame.I
		// along with its header instance field; any other type is ignored.
		if (nextRecord()) {
			parentEnd = consumed;

			switch (recType) {
			case -4085:
				frame.I(
					N.Z_2.wrap(
						readRemaining()), m_dgg, recInstance);

				break;

			default:
				break;
			}
		}

		reset();
	}

	public void readSelection(RC selection, Object context,
			byte[] data, int dataStart, int dataLimit)
		throws Exception
	{
		// The selection is emptied first, so it stays empty when no drawing was read or the record
		// has another type.
		selection.Z = 0;
		selection.D = null;
		selection.B.clear();
		selection.I = true;

		if (m_dg == null) {
			// No drawing was parsed
			return;
		}

		init(context, data, dataStart, dataLimit);

		if (nextRecord()) {
			parentEnd = consumed;

			switch (recType) {
			case -3815:
				// Body layout: a count of ids, a value kept as its low 16 bits, the id of the
				// primary shape, then that many shape ids. Ids that m_dg cannot find are skipped.
				int size = readInt();

				selection.Z = (short)(readInt() & 0xFFFF);
				selection.D = m_dg.findShape(readInt());
				for (int cnt = 0; cnt < size; cnt++) {
					CB shape = m_dg.findShape(readInt());

					if (shape != null)
						selection.B.add(shape);
				}

				// If the primary id was not found, the first listed shape that was found becomes
				// the primary one.
				if (selection.D == null && selection.B.getSize() > 0)
					selection.D = (CB) selection.B.getObject(0);

				break;
			default:
				break;
			}
		}

		reset();
	}

	/*
	 *    Initialize the buffer
	 */
	protected void init(Object	context,
						byte[]	buffer_p,
						int		bufferOffset,
						int		bufferLimit_p)
		throws Exception
	{
		m_context = context;
		buffer = buffer_p;
		// Positions are offsets into buffer_p; recordEnd starts at the first byte so that the
		// first nextRecord reads a header there.
		pos = recordEnd = bufferOffset;
		bufferBase = bufferOffset;
		bufferLimit = bufferLimit_p;
		parentEnd = Integer.MAX_VALUE;
		consumed = 0;
	}

	/*
	 *   Fetches the next chunk of bytes from the reader
	 */
	protected void fillBuffer() throws Exception {
		if (reader == null) {
			throwInvalid();
		}

		// Every byte up to bufferLimit counts as used, and positions beyond it are shifted back by
		// the chunk length. Example: base 0, limit 100 and recordEnd 130 give recordEnd 30, and
		// consumed grows by 100.
		int off = bufferLimit - bufferBase;

		recordEnd -= off;
		parentEnd -= off;
		consumed += off;

		bufferLimit = reader.getMoreBytes(m_context);
		pos = bufferBase;
	}

	protected void reset() throws Exception {
		buffer = null;
		bufferLimit = 0;
		m_context = null;
	}

	boolean nextRecord() throws Exception {
		// Refills chunk by chunk until the end of the previous record lies in the current chunk.
		while (recordEnd > bufferLimit) {
			fillBuffer();
		}

		pos = recordEnd;

		// Reaching the container's end exactly means there are no more children.
		if (recordEnd == parentEnd) {
			return false;
		}

		// The 8 header bytes must fit inside the parent. recordEnd is moved first so that the
		// header reads in readRecordHeader pass their bounds checks.
		if ((recordEnd += 8) > parentEnd) {
			throwInvalid();
		}

		readRecordHeader();
		// pos is now just past the header, so the body runs from pos to pos + recLen.
		recordEnd = (pos + recLen);

		return true;
	}

	// Reads bytes that may run past the end of the current record
	final void readBytes(byte[] result, int size) throws Exception {
		// Takes the fast path when the record holds size bytes. Otherwise it copies across chunks,
		// shifting only parentEnd and consumed at each refill, then sets recordEnd to where the
		// copy stopped, so the record is taken to end there.
		if (recordEnd - pos >= size) {
			copyBytes(result, size);

			return;
		}

		int off = 0;

		while (bufferLimit - pos < size) {
			int len = bufferLimit - pos;
			System.arraycopy(buffer, pos, result, off, len);
			off += len;
			pos += len;
			size -= len;

			int i = bufferLimit - bufferBase;
			parentEnd -= i;
			consumed += i;
			bufferLimit = reader.getMoreBytes(m_context);
			pos = bufferBase;
		}

		System.arraycopy(buffer, pos, result, off, size);
		pos += size;
		recordEnd = pos;
	}

	final void readRecordHeader() throws Exception {
		// The low 4 bits are the version and the top 12 bits the instance; for example 0x0023
		// gives version 3 and instance 2. The 0xFFF0 mask also removes the sign extension of a
		// negative short.
		short ver = readShort();
		recVersion = (ver & 0xF);
		recInstance = ((ver & 0xFFF0) >>> 4);
		recType = readShort();
		recLen = readInt();
	}

	final void copyBytes(byte[] result, int size) throws Exception {
		// Unlike readBytes, this refuses to read past recordEnd; it crosses chunks through
		// fillBuffer.
		if (recordEnd - pos < size) {
			throwInvalid();
		}

		int off = 0;

		while (bufferLimit - pos < size) {
			int len = bufferLimit - pos;
			System.arraycopy(buffer, pos, result, off, len);
			off += len;
			pos += len;
			size -= len;
			fillBuffer();
		}

		System.arraycopy(buffer, pos, result, off, size);
		pos += size;
	}

	final int pushRecord() throws Exception {
		// Saves the parent's end as a stream offset, because refills change its chunk-relative
		// value. The current record then becomes the parent, and the next nextRecord starts at its
		// first child, at pos.
		int i = parentEnd + consumed;
		parentEnd = recordEnd;
		recordEnd = pos;

		return i;
	}

	final void popRecord(int parentEnd_p) throws Exception {
		// Refills until the container's end lies in the current chunk, resumes right after it, and
		// turns the saved parent end back into current-chunk terms.
		while (parentEnd > bufferLimit)
			fillBuffer();

		recordEnd = pos = parentEnd;
		parentEnd = parentEnd_p - consumed;
	}

	/* FUNCTIONS FOR READING THE BINARY FORMAT */
	void readBlipStore() throws Exception {
		// The header instance field is used as the expected image count.
		m_dgg.m_imageTable.preAllocate(recInstance);

		int currEnd = pushRecord();

		while (nextRecord()) {
			switch (recType) {
			case -4089:

				// Each image record opens with a 36-byte fixed part: type, 1 skipped byte, 16-byte
				// uid1, 2 skipped bytes, size, refCount, 4 skipped bytes, tag, name length and 2
				// skipped bytes. A type outside s_imageFormats gives the error format.
				byte blipType = readByte();
				G.S_2 format = (blipType >= 0 && blipType < s_imageFormats.length)
					? s_imageFormats[blipType] : LZ.eFormatError;
				CI.UZ uid1 = new CI.UZ();
				CI.UZ uid2 = new CI.UZ();

				skip(1);

				// read the uid1
				copyBytes(uid1.m_bytes, 16);

				skip(2);

				int size = readInt();
				int refCount = readInt();
				skip(4);

				short tag = readByte();
				int nameLen = readByte() & 0xFF;
				skip(2);

				String name = null;

				// The name is read as 16-bit chars up to a zero char; nameLen only decides whether
				// a name is present.
				if (nameLen > 0) {
					// read the name
					CI.R_2 nameStrBuf = new CI.R_2();
					char ch;

					while ((ch = (char)readShort()) != 0)
						nameStrBuf.append(ch);

					name = nameStrBuf.toString();
				}

				byte[] blipData = null;
				boolean usesCachedMetafile = false;

				char compression = (char)0xFF;
				
				// A nonzero size means an embedded record follows. Its header is read without
				// nextRecord, so recordEnd keeps the outer end and bounds the data. The header
				// overwrites recInstance, and bit 0 of it says a second 16-byte uid follows that
				// replaces uid1.
				if (size > 0) {
					readRecordHeader();
					usesCachedMetafile = ((recInstance & 1) != 0);

					switch (blipType) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						copyBytes(uid2.m_bytes, 16);

						if (usesCachedMetafile)
							copyBytes(uid1.m_bytes, 16);

						// Non-metafile formats carry one compression byte; otherwise compression
						// stays 0xFF.
						if (!LZ.isFormatMetafile(format))
							compression = (char)readByte();

						// Everything left in the outer record is the image data.
						int blipLen = recordEnd - pos;

						if (blipLen < 0)
							throwInvalid();

						blipData = new byte[blipLen];

						readBytes(blipData, blipLen);

						break;

					default:
						blipData = new byte[remaining()];
						copyBytes(blipData, remaining());
					}
				} else {
					// Without embedded data the image is still added to the table, with null data
					// and the error format.
					format = LZ.eFormatError;
				}

				LZ newImage =
					new LZ(blipData, format, name, tag, refCount, uid1,
						uid2, usesCachedMetafile, m_dgg.getGroup(), compression);

				m_dgg.m_imageTable.add(newImage);

				break;

			default:
				break;
			}
		}

		popRecord(currEnd);
		}

		void readDrawingGroupRecords() throws Exception {
			int currEnd = pushRecord();
			boolean foundOPT = false;

			while (nextRecord()) {
				switch (recType) {
				case -4095:
					readBlipStore();

					break;

				case -4090:
					// This record is required; if it is missing, the whole group is rejected after
					// the loop.
					foundOPT = true;
					readInt();

					// size counts entries with the first one implied. For cnt from 1 to size - 1,
					// each pair of ints adds its first int as a key with cluster index cnt, and
					// the second int is skipped. For size 3, two pairs are read, with indexes 1
					// and 2.
					int size = readInt();
					skip(4);
					skip(4);

					m_dgg.I.clear();
					// Read the ids and their counts
					{
						for (int cnt = 1; cnt < size; cnt++) {
							shapeIds.addId(readInt(), cnt);
							readInt();
						}
					}

					break;

					case -3814:
						// read an MRUColors record
						if (recInstance > m_dgg.m_mruColors.length) {
							throwInvalid();
						}

						m_dgg.m_nMruColors = recInstance;

						for (int cnt = 0; cnt < recInstance; cnt++) {
							m_dgg.m_mruColors[cnt] = readInt();
						}

						// The insert position wraps at 8, so a count of 8 gives 0.
						m_dgg.m_nMruPos = m_dgg.m_nMruColors % 8;

						break;
					default:
						break;
					}
					}

					if (foundOPT == false) {
						throwInvalid();
					}

				popRecord(currEnd);
			}

	Y_2 readDrawingContainer(V_2 factory)
		throws Exception 
	{
		// Cleared so that a failure or a missing drawing record is detected at the end.
		m_dg = null;

		int currEnd = pushRecord();

		while (nextRecord()) {
			switch (recType) {
			// Shape containers need the drawing, so a -4088 record has to come before them.
			case -4093:

				if (m_dg == null) {
					throwInvalid();
				}

				readContainers(true);

				break;

			case -4088:
				// The header instance field is the drawing id. It selects the id list used to
				// resolve shape names; then 8 body bytes are skipped, and the drawing is
				// registered with the group and the reader.
				m_dg = factory.createDrawing(m_dgg, recInstance, this);
				shapeIds.setCurrentDrawing(recInstance);
				skip(4);
				readInt();
				m_dgg.addDrawing(m_dg, recInstance, this);
				reader.initDrawingClient(factory, m_dg);

				break;

			case -3816:

				if (m_dg == null) {
					throwInvalid();
				}

				// recInstance pairs of shorts, each wrapped in an MC and passed to the drawing.
				for (int cnt = 0; cnt < recInstance; cnt++) {
					m_dg.I(
						new MC(readShort(),
							readShort()), this);
				}

				break;

			default:
				break;
			}
		}

		if (m_dg == null) {
			throwInvalid();
		}

		popRecord(currEnd);

		return m_dg;
	}

	void readGroupContainer() 
		throws Exception 
	{
		// The first child must be a shape container. Inside it, -4087 must come before -4086,
		// which creates the root group shape with no parent and makes it m_spgr.
		if (nextRecord() && recType == -4092) {
			int currEnd = pushRecord();
			boolean foundGroupRec = false;
			boolean foundShapeRec = false;

			while (nextRecord()) {
				switch (recType) {
    			case -4087:
    				foundGroupRec = true;
    				break;
    			case -4086:
					// READ THE GROUP SHAPE
					if (!foundGroupRec) {
						throwInvalid();
					}

					foundShapeRec = true;

					int shapeId = readInt();

					m_spgr =
						new SZ(m_dg, shapeId, null, this);

					m_dg.I(m_spgr, this);

					int flags = readInt();

					// The low three flag bits must equal 5 (bits 0 and 2 set, bit 1 clear): 0x5
					// and 0xD pass, 0x1 fails.
					if ((flags & 7) != 5) {
						throwInvalid();
					}

					break;

				default:
					break;

				}
			}

			if (!foundShapeRec) {
				throwInvalid();
			}

			popRecord(currEnd);
		} else {
			throwInvalid();
		}
	}

	void readContainers(boolean isGroupContainer) 
		throws Exception
	{
		int currEnd = pushRecord();

		// The top container starts with the root group. A nested one must start with a shape
		// container read as its own group shape, which replaces m_spgr.
		if (isGroupContainer) {
			readGroupContainer();
		} else {
			if (nextRecord()) {
				if (recType != -4092) {
					throwInvalid();
				}

				readShapeContainer(true);
			}
		}

		while (nextRecord()) {
			switch (recType) {
			case -4093:
				// save and restore the current shape group
				// around the nested container
				SZ top = m_spgr;
				readContainers(false);
				m_spgr = top;
				break;

			// Ordinary shapes are created under the current m_spgr.
			case -4092:

				readShapeContainer(false);

				break;

			default:
				break;
			}
		}

		popRecord(currEnd);
	}

	void readShapeContainer(boolean groupShape) throws Exception {
		// Reset so that records arriving before -4086 are rejected.
		m_sp = null;

		int currEnd = pushRecord();
		QZ startSize = null;
		while (nextRecord()) {
			switch (recType) {
			case -4087:
				// Coordinate rectangle of four ints; group shapes need it before their -4086
				// record.
				startSize =
					new QZ(readInt(),
						readInt(), readInt(),
						readInt());

				break;

			case -4086:

				if (groupShape && startSize == null) {
					throwInvalid();
				}

				int shapeId = readInt();

				if (!groupShape) {
					// The header instance field selects the shape kind. Kinds that createShape
					// does not build return null, and popRecord then jumps past the whole
					// container.
					m_sp = createShape(recInstance, shapeId);

					if (m_sp == null) {
						popRecord(currEnd);

						return;
					}

					// The default name uses the number resolved through the id list of the current
					// drawing.
					String defaultName = m_sp.getDefaultName(shapeIds.resolveId(shapeId));
					m_sp.setName(defaultName);

					// Read the flags and make sure they make sense
					int flags = readInt();

					// Bit 2 must be clear.
					if ((flags & 4) != 0) {
						throwInvalid();
					}

					boolean hasChildren = ((flags & 0x1) != 0);

					// The shape cannot be a group, but the sp record
					// says it has children.
					if (groupShape != hasChildren) {
						throwInvalid();
					}

					if (((flags & 0x2) != 0) ^ !m_sp.isTopLevel()) {
						// The shape is a child but does not have the
						// 'is child' flag set. OR
						// The shape is top level but has the
						// 'is child' flag set.
						throwInvalid();
					}

					// This shape should be ignored.
					if ((flags & 0x8) != 0) {
						m_sp = null;
						popRecord(currEnd);

						return;
					}

                    m_sp.m_bFlipH = (flags & 0x40) != 0;
                    m_sp.m_bFlipV = (flags & 0x80) != 0;

					// Shapes with these flags set are not read.
					if ((flags & 0x500) != 0) {
						m_sp = null;
						popRecord(currEnd);

						return;
					}
				} else {
					// A group shape becomes the new m_spgr, so later shapes in the enclosing
					// container are created under it until readContainers restores the previous
					// group.
					m_sp = m_spgr = createGroup(shapeId);
					m_spgr.setCoordinateSpace(startSize);
					int flags = readInt();
					m_spgr.m_bFlipH = (flags & 0x40) != 0;
					m_spgr.m_bFlipV = (flags & 0x80) != 0;
				}

				break;

			case -4085:

				if (m_sp == null) {
					throwInvalid();
				}

				// The whole record is wrapped and given to the shape. The shape then also serves
				// as the option table, so a name property replaces the default name.
				m_sp.I(N.Z_2.wrap(readRemaining()), m_dgg, recInstance);

				applyProperties(m_sp, m_sp);

				break;

			case -4083:

				if (m_sp == null) {
					throwInvalid();
				}

				// When the record ends inside the current chunk, the reader gets a slice of buffer
				// without copying; otherwise the body is gathered into a new array.
				if (recordEnd <= bufferLimit) {
					reader.readClientTextbox(
							m_context, m_sp, this.buffer,
							pos, recordEnd - pos);
				} else {
					byte[] buf = readRemaining();
	
					reader.readClientTextbox(
							m_context, m_sp, buf, 0,
							buf.length);
				}
				break;

			case -4081:

				if (m_sp == null) {
					throwInvalid();
				}

				m_sp.setChildAnchor(
					new QZ(readInt(),
						readInt(), readInt(),
						readInt()));

				break;

			case -4080:

				if (m_sp == null) {
					throwInvalid();
				}

				// Same slice-or-copy choice as for the text box.
				if (recordEnd <= bufferLimit) {
					m_sp.initClientAnchor(
						reader.readClientAnchor(
							m_context, this.buffer, pos,
							recordEnd - pos));
				} else {
					byte[] buf = readRemaining();

					m_sp.initClientAnchor(
						reader.readClientAnchor(
							m_context, buf, 0,
							buf.length));
				}

				break;

			case -4079:

				if (m_sp == null) {
					throwInvalid();
				}

				if (recordEnd <= bufferLimit) {
					// The reader may return a different shape. A null or a YI.Stub drops the shape
					// and ends the container.
					m_sp = reader.readClientData(
							m_context, m_sp, this.buffer,
							pos, recordEnd - pos);
				} else {
					byte[] buf = readRemaining();

					m_sp = reader.readClientData(
							m_context, m_sp, buf,
							0, buf.length);
				}

				if (m_sp == null) {
					popRecord(currEnd);

					return;
				}
				if (m_sp instanceof YI.Stub) {
					m_sp = null;
					popRecord(currEnd );
					return;
				}
				
				
				break;

			default:
				break;
			}
		}

		// Only shapes not dropped above get here and are added to their parent group.
		m_sp.getParentGroupShape().I(m_sp, false);
		popRecord(currEnd);
	}

	final int remaining() {
		return recordEnd - pos;
	}

	/**
	 * Byte-by-byte fallback that refills at each chunk end; bytes 0x34 0x12 give 0x1234.
	 */
	final int readLittleEndian(int n) throws Exception {
		int result = 0;

		for (int i = 0; i < n; i++) {
			if (pos == bufferLimit) {
				fillBuffer();
			}

			result |= ((buffer[pos++] & 0xff) << (i * 8));
		}

		return result;
	}

	final byte readByte() throws Exception {
		if (recordEnd - pos < 1)
			throwInvalid();

		// The result is a signed byte, so callers mask with 0xFF where they need 0 to 255.
		if (bufferLimit - pos < 1) {
			return (byte)readLittleEndian(1);
		}

		return (byte)(buffer[pos++] & 0xff);
	}

	final int readInt() throws Exception {
		if (recordEnd - pos < 4)
			throwInvalid();

		// The slow path runs only when the value straddles chunks.
		if (bufferLimit - pos < 4) {
			return readLittleEndian(4);
		}

		return (buffer[pos++] & 0xFF)
		 +((buffer[pos++] & 0xFF) << 8) + ((buffer[pos++] & 0xFF) << 16)
		+ ((buffer[pos++] & 0xFF) << 24);
	}

	final short readShort() throws Exception {
		if (recordEnd - pos < 2)
			throwInvalid();

		if (bufferLimit - pos < 2) {
			return (short)readLittleEndian(2);
		}

		return (short)((buffer[pos++] & 0xFF) + ((buffer[pos++] & 0xFF) << 8));
	}

	/**
	 * pos may overshoot bufferLimit. fillBuffer resets pos, so the overshoot is carried into the
	 * next chunk, looping for skips longer than a chunk.
	 */
	final void skip(int n) throws Exception {
		if (recordEnd - pos < n)
			throwInvalid();

		pos += n;
		while (pos > bufferLimit) {
			int over = pos - bufferLimit;
			fillBuffer();
			pos = bufferBase + over;
		}
	}

	/**
	 * Copies the rest of the record across chunks. pos does not move past the last piece, so
	 * callers rely on the next nextRecord or popRecord jumping to recordEnd.
	 */
	final byte[] readRemaining() throws Exception {
		byte[] result = new byte[recordEnd - pos];

		int offset = 0;

		while (recordEnd > bufferLimit) {
			System.arraycopy(buffer, pos, result, offset, bufferLimit - pos);
			offset += (bufferLimit - pos);
			pos = bufferLimit;
			fillBuffer();
		}

		System.arraycopy(buffer, pos, result, offset, recordEnd - pos);
		
		return result;
	}

	/**
	 * Every parse failure raises CI.RC.
	 */
	static final void throwInvalid() throws Exception {
		throw new CI.RC();
	}


	/*
	 *  Methods for creating objects
	 */
	protected CB createShape(int gelTypeId, int shapeId)
		throws Exception 
	{
		CB shape = null;

		// Maps the header instance field to a shape class and a short code for C_2: 109 and 202
		// share code 3, 75 builds an FC, and 201 builds a YI.Stub numbered from the id table.
		// Other values give null, so the container is skipped.
		switch (gelTypeId) {
		case 0:

			shape =
				new C_2(m_dg, shapeId,
					m_spgr, (short) 9, this);

			break;

		case 1:
			shape =
				new C_2(m_dg, shapeId,
					m_spgr, (short) 0, this);

			break;

		case 3:
			shape =
				new C_2(m_dg, shapeId,
					m_spgr, (short) 1, this);

			break;

		case 19:
			shape =
				new C_2(m_dg, shapeId,
					m_spgr, (short) 19, this);

			break;

		case 20:
			shape =
				new C_2(m_dg, shapeId,
					m_spgr, (short) 2, this);

			break;

		case 75:

			shape =
				new FC(m_dg, shapeId, m_spgr, this);

			break;

		case 109:
		case 202:
			shape =
				 new C_2(m_dg, shapeId, m_spgr, (short) 3, this);

			break;

		case 201:

			YI.Stub stub = new YI.Stub(m_dg, shapeId, m_spgr, this);
            stub.setShapeNumber(shapeIds.resolveId(shapeId), this);
			return stub;
		
		default:
			break;
		}

		return shape;
	}

	protected SZ createGroup(int shapeId) 
		throws Exception 
	{
		// Group shapes must have instance 0.
		if (recInstance != 0) {
			throwInvalid();
		}

		return new SZ(m_dg, shapeId, m_spgr, this);
	}

    /**
     * Maps each id from the group record to the cluster indexes listed for it, and remembers which
     * drawing's list resolveId uses.
     */
    private class LegacyShapeIDReadInfo {
        private int currentDrawing;
        HashMap map = new HashMap();

        void setCurrentDrawing(int id) {
            currentDrawing = id;
        }

        void addId(int dgId, int cluster) {
            ArrayList list = (ArrayList) map.get(dgId);
            if(list == null) {
                list  = new ArrayList();
                map.put(dgId, list);
            }
            list.add(Integer.valueOf(cluster));
        }

        /**
         * The low 10 bits are the shape number, and the rest is matched against the list; every
         * entry before the match adds 1024. With list [1, 2] and id 2053, the number is 5 and the
         * upper value 2: entry 1 adds 1024 and entry 2 matches, giving 1029. With no match, every
         * entry adds 1024. A drawing with no list raises AssertionError.
         */
        int resolveId(int drawingAndShapeId) {
            ArrayList list = (ArrayList) map.get(currentDrawing);
            if(list != null && list.size() > 0) {
                int shapeNumber = (drawingAndShapeId & 0x3FF);
                drawingAndShapeId >>>= 10; 
                int i = 0;
                for(; i < list.size(); i++) {
                    if(((Integer) list.get(i)).intValue() == drawingAndShapeId)
                        break;
                    shapeNumber+=1024;
                }
                return shapeNumber;
            }

            throw new AssertionError();

        }
    }
    
    public Object getFileRecoveryCookie() {
		return this.reader.getFileRecoveryCookie();
	}
	
	
	/**
	 * Copy the shape name from the option table to the shape. This function
	 * checks to make sure that the name is not null or empty.
	 * 
	 * @param sp
	 *            to copy into
	 * @param opt
	 *            the option table
	 */
	private void setShapeName (CB sp, KC opt)
	{
		String name = opt.getString((short)0x380);	//896
		if(YJ.isNotNullOrEmpty(name, true))
		{
			sp.setName(name);
		}
	}
	
	private void applyExtras (CB sp, KC opt)
	{
	}
	
	/**
	 * Called after each property record of a shape, with the shape serving as its own option
	 * table.
	 */
	private void applyProperties(CB sp, KC opt)
	{
		this.setShapeName(sp, opt);
		this.applyExtras(sp, opt);
	}
	
}
