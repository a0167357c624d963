/*
 * Round-trips drawing groups and drawings through the OI writer and the EI reader. Client
 * serialises anchors, client data and textboxes as a caller would, and feeds written bytes back
 * through one shared buffer a chunk at a time, so records split across refills. roundTrip writes
 * the group and then each drawing into written, and read rebuilds them with a group reader and a
 * drawing reader derived from it. dump flattens a shape tree into one string so whole trees
 * compare at once. Other tests cover selections, gel-frame properties, shape-id clusters and
 * damaged input.
 */
package S;

import static org.junit.Assert.*;

import O.QZ;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OITest
{
	// Writer and reader client plus drawing factory, as a caller hands them in. Anchors are QZ,
	// client data an Integer, the textbox a String; getMoreBytes feeds chunk bytes at a time.
	static class Client implements PI, GI, V_2
	{
		/**
		 * Each refill copies into buf from index 0.
		 */
		byte[] src, buf = new byte[1 << 20];
		int at, chunk;

		/**
		 * Resets to the start of data and returns the first chunk's length, which callers pass as
		 * the initial byte count.
		 */
		int load(byte[] data, int chunkSize) throws Exception
		{
			src = data;
			chunk = chunkSize;
			at = 0;
			return getMoreBytes(null);
		}

		public int getMoreBytes(Object ctx)
		{
			int n = Math.min(chunk, src.length - at);
			// Asking for bytes after the data ends throws, so a reader that reads too far fails
			// the test.
			if (n <= 0)
				throw new IllegalStateException("read past the data");
			System.arraycopy(src, at, buf, 0, n);
			at += n;
			return n;
		}

		/**
		 * Writes four ints that readClientAnchor reads back as little-endian; textbox characters
		 * likewise come back as UTF-16LE.
		 */
		public void writeClientAnchor(N.I_2 b, Object ud, Object anchor, Object client)
		{
			QZ q = (QZ) anchor;
			b.putInt(q.left); b.putInt(q.top); b.putInt(q.right); b.putInt(q.bottom);
		}

		public void writeClientData(N.I_2 b, Object ud, CB shape)
		{
			b.putInt(((Integer) shape.m_cd).intValue());
		}

		public void writeClientTextbox(N.I_2 b, Object ud, CB shape)
		{
			for (char c : ((String) shape.m_txo).toCharArray())
				b.putChar(c);
		}

		public void readClientTextbox(Object ctx, CB shape, byte[] d, int off, int len)
		{
			shape.m_txo = new String(d, off, len, StandardCharsets.UTF_16LE);
		}

		public Object readClientAnchor(Object ctx, byte[] d, int off, int len)
		{
			ByteBuffer b = ByteBuffer.wrap(d, off, len).order(ByteOrder.LITTLE_ENDIAN);
			return new QZ(b.getInt(), b.getInt(), b.getInt(), b.getInt());
		}

		public CB readClientData(Object ctx, CB shape, byte[] d, int off, int len)
		{
			shape.m_cd = Integer.valueOf(ByteBuffer.wrap(d, off, len).order(ByteOrder.LITTLE_ENDIAN).getInt());
			return shape;
		}

		public void initDrawingClient(V_2 factory, Y_2 dg)
		{
		}

		public Object getFileRecoveryCookie()
		{
			return null;
		}

		public Y_2 createDrawing(W_2 dgg, int index, EI reader)
		{
			return new Y_2("sheet" + index);
		}
	}

	static byte[] bytes(ByteBuffer b)
	{
		byte[] r = new byte[b.remaining()];
		b.get(r);
		return r;
	}

	Client client = new Client();
	OI writer = new OI(client);
	byte[][] written;

	// Writes the drawing group and its drawings, then reads them back in chunks.
	W_2 roundTrip(W_2 dgg, int chunk) throws Exception
	{
		// written[0] holds the group and written[i + 1] holds drawing i.
		written = new byte[dgg.I() + 1][];
		written[0] = bytes(writer.write(dgg));
		for (int i = 0; i < dgg.I(); i++)
			written[i + 1] = bytes(writer.write(dgg.I(i), "ud"));
		return read(written, chunk);
	}

	W_2 read(byte[][] data, int chunk) throws Exception
	{
		W_2 dgg = new W_2(null);
		EI reader = new EI(client);
		reader.read(dgg, null, client.buf, 0, client.load(data[0], chunk));
		// Drawings are read by a reader built from the group reader.
		EI dgReader = new EI(reader, client);
		for (int i = 1; i < data.length; i++)
			dgReader.readDrawing(null, client, client.buf, 0, client.load(data[i], chunk));
		return dgg;
	}

	static String dump(CB s)
	{
		// Includes property 385 and, for groups, the coordinate space and all children,
		// recursively.
		String r = s.getClass().getSimpleName() + s.m_id + "/" + s.m_eShape + s.getName() + s.m_bFlipH + s.m_bFlipV
				+ q(s.getChildAnchorReadOnly()) + q((QZ) s.getClientAnchorReadOnly()) + s.m_cd + s.m_txo
				+ s.getNumProperties() + ":" + s.getInt((short) 385);
		if (s instanceof SZ)
		{
			r += q(((SZ) s).getCoordinateSpaceReadOnly()) + "[";
			for (int i = 0; i < ((SZ) s).getShapeCount(); i++)
				r += dump(((SZ) s).getShapeImpl(i)) + ",";
			r += "]";
		}
		return r;
	}

	static String q(QZ q)
	{
		return q == null ? "-" : "(" + q.left + " " + q.top + " " + q.right + " " + q.bottom + ")";
	}

	static SZ patriarch(W_2 dgg, int index)
	{
		Y_2 dg = new Y_2("sheet" + index);
		// Patriarch ids are index * 1024 + 1024, so 1024 for drawing 0 and 2048 for drawing 1.
		SZ pat = new SZ(dg, index * 1024 + 1024, null, null);
		dg.I(pat, null);
		dgg.addDrawing(dg, index, null);
		return pat;
	}

	static <T extends CB> T add(SZ parent, T s, int n)
	{
		s.setName("s" + n);
		if (s.isTopLevel())
			s.initClientAnchor(new QZ(n, 1, n + 1, 2));
		else
			s.setChildAnchor(new QZ(0, n, 5, n + 5));
		parent.I(s, false);
		return s;
	}

	// An image larger than the writer's 4,096-byte buffer start
	static final byte[] PIC = new byte[5000];
	static
	{
		// The (byte) cast makes the values repeat every 256 bytes.
		for (int i = 0; i < PIC.length; i++)
			PIC[i] = (byte) i;
	}

	// One drawing with a shape of each kind, a nested group two deep, a picture and regroup items
	W_2 sample()
	{
		W_2 dgg = new W_2(null);
		SZ pat = patriarch(dgg, 0);
		Y_2 dg = pat.m_dg;
		// id++ runs before add reads id, so the shape with id 1025 is named s1026 and anchored at
		// 1026; the six kinds get ids 1025 to 1030.
		int id = 1025;
		for (short kind : new short[] { 0, 1, 2, 3, 9, 19 })
			add(pat, new C_2(dg, id++, pat, kind, null), id);
		// The kind-1 shape, id 1026, takes the flip, client data, textbox and property 385.
		CB box = pat.getShapeImpl(1);
		box.m_bFlipH = true;
		box.m_cd = Integer.valueOf(42);
		box.m_txo = "text";
		box.putInt((short) 385, 0xFF00);
		SZ grp = add(pat, new SZ(dg, id++, pat, null), id);
		grp.setCoordinateSpace(new QZ(0, 0, 100, 50));
		grp.m_bFlipH = true;
		add(grp, new FC(dg, id++, grp, null), id).m_bFlipV = true;
		SZ inner = add(grp, new SZ(dg, id++, grp, null), id);
		add(inner, new C_2(dg, id++, inner, (short) 1, null), id);
		dg.I(new MC((short) 3, (short) 1), null);
		dgg.m_imageTable.add(new LZ(PIC, G.S_2.PNG, "pic".repeat(70), (short) 2, 1, new CI.UZ(), new CI.UZ(), false, null, (char) 0xFE));
		// Has no data, so after reading it has format LZ.eFormatError and null data.
		dgg.m_imageTable.add(new LZ(null, G.S_2.JPEG, null, (short) 0, 0, new CI.UZ(), new CI.UZ(), false, null, (char) 0xFF));
		dgg.m_imageTable.add(new LZ(new byte[] { 7, 8, 9 }, G.S_2.EMF, "m", (short) 0, 2, new CI.UZ(), new CI.UZ(), true, null, (char) 0));
		dgg.m_mruColors[0] = 0x112233;
		dgg.m_nMruColors = 1;
		// Checked after reading through getPrimaryGUID.
		dgg.m_imageTable.getImage(0).m_uid1.m_bytes[3] = 9;
		return dgg;
	}

	@Test
	public void drawingGroupKeepsColoursAndImages() throws Exception
	{
		W_2 back = roundTrip(sample(), Integer.MAX_VALUE);
		assertEquals(1, back.m_nMruColors);
		assertEquals(0x112233, back.m_mruColors[0]);
		assertEquals(3, back.m_imageTable.getSize());
		LZ img = back.m_imageTable.getImage(0);
		assertEquals(G.S_2.PNG, img.m_format);
		assertEquals("pic".repeat(70), img.I());
		assertEquals(2, img.Z);
		assertEquals(1, img.C);
		assertEquals(9, img.getPrimaryGUID().m_bytes[3]);
		assertArrayEquals(PIC, img.m_data);
		LZ unused = back.m_imageTable.getImage(1);
		assertEquals(LZ.eFormatError, unused.m_format);
		assertNull(unused.m_data);
		assertArrayEquals(new byte[] { 7, 8, 9 }, back.m_imageTable.getImage(2).m_data);
	}

	@Test
	public void drawingTreeRoundTripsWholeAndInChunks() throws Exception
	{
		W_2 dgg = sample();
		// roundTrip fills written once, and the loop rereads those bytes in chunks of 1 byte
		// upward, so records are split at many different points.
		roundTrip(dgg, Integer.MAX_VALUE);
		String expected = dump(dgg.I(0).getPatriarchGroupShape());
		for (int chunk : new int[] { Integer.MAX_VALUE, 1, 2, 3, 5, 7, 13, 17, 31, 64 })
		{
			W_2 back = read(written, chunk);
			Y_2 dg = back.I(0);
			assertEquals("chunk " + chunk, expected, dump(dg.getPatriarchGroupShape()));
			MC item = (MC) dg.getRegroupItems().getObject(0);
			assertEquals(3, item.m_fridNew);
			assertEquals(1, item.m_fridOld);
			assertArrayEquals(PIC, back.m_imageTable.getImage(0).m_data);
		}
	}

	@Test
	public void selectionLeavesOutDeletedShapes() throws Exception
	{
		W_2 dgg = sample();
		roundTrip(dgg, Integer.MAX_VALUE);
		SZ pat = dgg.I(0).getPatriarchGroupShape();
		RC sel = new RC();
		sel.Z = 7;
		sel.D = pat.getShapeImpl(2);
		sel.B.add(pat.getShapeImpl(1));
		sel.B.add(pat.getShapeImpl(2));
		sel.B.add(pat.getShapeImpl(3));
		pat.getShapeImpl(3).m_bDeleted = true;
		// Shape 3 is selected but deleted, so two of the three selected shapes come back, the
		// first being shape 1.
		byte[] data = bytes(writer.write(sel));

		// This reader gets each array whole, so no refill is asked for.
		EI reader = new EI(client);
		reader.read(new W_2(null), null, written[0], 0, written[0].length);
		reader.readDrawing(null, client, written[1], 0, written[1].length);
		RC back = new RC();
		reader.readSelection(back, null, data, 0, data.length);
		assertEquals(7, back.Z);
		assertEquals(pat.getShapeImpl(2).m_id, back.D.m_id);
		assertEquals(2, back.B.getSize());
		assertEquals(pat.getShapeImpl(1).m_id, ((CB) back.B.getObject(0)).m_id);
	}

	@Test
	public void gelFrameKeepsIntsAndStrings() throws Exception
	{
		KC props = new KC();
		props.putInt((short) 385, -5);
		props.putString((short) 896, "frame");
		props.putInt((short) 0x4104, 1);
		byte[] data = bytes(writer.writeGelFrame(props, null));
		KC back = new KC();
		new EI(client).readGelFrame(back, null, data, 0, data.length);
		assertEquals(3, back.getNumProperties());
		assertEquals(-5, back.getInt((short) 385));
		assertEquals("frame", back.getString((short) 896));
		assertEquals(1, back.getInt((short) 0x4104));
	}

	static void leaf(SZ pat, int id)
	{
		C_2 s = new C_2(pat.m_dg, id, pat, (short) 1, null);
		s.initClientAnchor(new QZ(0, 0, 1, 1));
		pat.I(s, false);
	}

	@Test
	public void shapeIdsOverflowIntoNewClusters() throws Exception
	{
		W_2 dgg = new W_2(null);
		SZ big = patriarch(dgg, 0);
		for (int i = 1; i <= 1100; i++)
			leaf(big, i);
		leaf(patriarch(dgg, 1), 1);
		W_2 back = roundTrip(dgg, Integer.MAX_VALUE);
		SZ pat = back.I(0).getPatriarchGroupShape();
		assertEquals(1100, back.I(0).getShapeCount());
		CB last = pat.getShapeImpl(1099);
		// Drawing 0 needs 1101 ids, the patriarch plus 1100 leaves: 1024 to 2047 take the first
		// 1024 and the other 77 run from 2048 to 2048 + 76. Drawing 1 then starts at 3 * 1024, and
		// its leaf gets 3 * 1024 + 1.
		assertEquals(2048 + 76, last.m_id);
		assertEquals("Shape 1100", last.getName());
		CB other = back.I(1).getPatriarchGroupShape().getShapeImpl(0);
		assertEquals(3 * 1024 + 1, other.m_id);
		assertEquals("Shape 1", other.getName());
	}

	@Test
	public void damagedRecordsAreRefused() throws Exception
	{
		roundTrip(sample(), Integer.MAX_VALUE);
		byte[] dg = written[1];
		// The drawing container claims 8 bytes less than its last child needs
		byte[] shortParent = dg.clone();
		// Byte 4 is the low byte of the container's four-byte length, after two bytes of version
		// and instance and two of type.
		shortParent[4] -= 8;
		// The patriarch's shape record becomes an unknown record
		byte[] noShape = dg.clone();
		// Finds type 0xF00A, stored as 0x0A,0xF0 after the two version and instance bytes, and
		// turns it into 0xF055.
		for (int i = 0; ; i++)
			if (noShape[i + 2] == 0x0A && noShape[i + 3] == (byte) 0xF0)
			{
				noShape[i + 2] = 0x55;
				break;
			}
		// Each damaged drawing must make reading throw CI.RC.
		for (byte[] bad : new byte[][] { shortParent, noShape })
		{
			try
			{
				read(new byte[][] { written[0], bad }, Integer.MAX_VALUE);
				fail();
			}
			catch (CI.RC expected)
			{
			}
		}
	}
}
