/*
 * Serializes drawing groups, single drawings, shape selections and property sets into a nested
 * binary record stream held in one reusable buffer. Each record gets an 8-byte header from
 * startRecord, and endRecord later fills in its body length, so records and containers nest like a
 * stack tracked by depth. write(W_2) must be called first: it rebuilds LegacyShapeIDWriteInfo,
 * which gives the registered drawings' shapes their handles, and write(Y_2, Object) and write(RC)
 * look handles up there. Shape trees are written depth-first by writeShape; anchor, client data
 * and textbox bodies come from the PI writer, which also receives the current userData.
 */
package S;

import CI.ED;
import CI.YJ;

import O.QZ;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class OI extends ED implements JI_2
{
	/**
	 * Callback that fills the bodies of client anchor, client data and client textbox records.
	 */
	private PI writer;
	/**
	 * Handed to the writer callbacks; set only while write(Y_2, Object) or writeGelFrame runs.
	 */
	private Object userData;
	/**
	 * Shared by all write methods: each one sets its limit to 0 first and returns the buffer's
	 * contents.
	 */
	private N.I_2 buffer = N.I_2.allocate(4096);
	private LegacyShapeIDWriteInfo shapeIds;
	/**
	 * Stack of open records indexed by depth: recordStarts holds where each length field sits,
	 * recordOffsets where the body begins 4 bytes later. The array size allows at most 64 records
	 * open at once.
	 */
	private int[] recordStarts = new int[64];
	private int[] recordOffsets = new int[64];

	/**
	 * Number of records currently open; each startRecord must be matched by exactly one endRecord
	 * to return it to 0.
	 */
	private int depth = 0;

	public OI(PI pi)
	{
		this.writer = pi;
	}

	/**
	 * Must run before write(Y_2, Object) or write(RC), because it builds the shape handle table
	 * those methods read. A transient drawing group yields an empty buffer.
	 */
	public ByteBuffer write(W_2 dgg) throws Exception
	{
		this.buffer.limit(0);
		if (!dgg.isTransient())
		{
			dgg.prepareForWrite();
			// This container stays open until the final flushRecord; the one after the images closes only
			// the image container.
			beginContainer((short) -4096);
			startRecord((short) -4090, 0, 0);

			// Rebuilt on every call, so handles from an earlier call are discarded; the header
			// ints below come from it.
			this.shapeIds = new LegacyShapeIDWriteInfo(dgg);
			this.buffer.putInt(this.shapeIds.clusterLimit());
			int clusterCount = this.shapeIds.clusterCount();
			this.buffer.putInt(clusterCount);
			this.buffer.putInt(totalShapeCount(dgg));
			this.buffer.putInt(countVisible(dgg));

			// Entries are written for list positions 1 onward, while the count written above is
			// the full list size.
			for (int idx = 1; idx < clusterCount; idx++)
			{
				LegacyShapeIDWriteInfo.Cluster cluster = this.shapeIds.cluster(idx);
				this.buffer.putInt(cluster.owner().index());
				this.buffer.putInt(cluster.used());
			}
			endRecord();

			if (dgg.m_nMruColors > 0)
			{
				// The header instance carries the colour count, and the body is one int per
				// colour.
				startRecord((short) -3814, 0, dgg.m_nMruColors);
				for (int idx = 0; idx < dgg.m_nMruColors; idx++)
				{
					this.buffer.putInt(dgg.m_mruColors[idx]);
				}
				endRecord();
			}

			if (dgg.m_imageTable.hasImages())
			{
				MZ pictures = dgg.m_imageTable;
				int size = pictures.getSize();
				// Image container, version 15 like beginContainer, with the image count as its
				// instance.
				beginRecord((short) -4095, 15, size);
				for (int idx = 0; idx < size; idx++)
				{
					LZ image = pictures.getImage(idx);
					String name = image.I();
					int imageType = image.getEscherFormat();
					// The picture type goes both into the header instance and into the first body
					// byte.
					startRecord((short) -4089, 2, imageType);
					this.buffer.put((byte) imageType);
					this.buffer.put((byte) 0);
					this.buffer.put(image.getPrimaryGUID().m_bytes);
					this.buffer.putShort((short) 255);

					// Slot of the first int, later patched with the embedded image record's total
					// size; it stays 0 when the image is unused.
					int start = this.buffer.position();
					this.buffer.putInt(0);
					this.buffer.putInt(image.C);
					this.buffer.putInt(0);
					this.buffer.put((byte) image.Z);
					// For the name "ab" this is 2 * 2 + 2 = 6 bytes: two UTF-16 chars plus the
					// terminator written below; the value is capped at 255 to fit in a byte.
					this.buffer.put((byte) (name != null ? Math.min(255, name.length() * 2 + 2) : 0));
					this.buffer.put((byte) 0);
					this.buffer.put((byte) 0);

					if (name != null)
					{
						for (int ch = 0; ch < name.length(); ch++)
						{
							this.buffer.putChar(name.charAt(ch));
						}
						this.buffer.putChar('\0');
					}
					if (image.isUsed())
					{
						short escherRec = image.getEscherRec(imageType);
						short escherInst = image.getEscherInst(imageType);
						int recordStart = this.buffer.position();
						startRecord(escherRec, 0, escherInst);
						image.writeImageData(imageType, this.buffer);
						endRecord();
						// recordStart is taken before startRecord, so the size includes the 8-byte
						// header: 100 data bytes are stored as 108.
						this.buffer.putInt(start, this.buffer.position() - recordStart);
					}
					endRecord();
				}
				// Closes the image container.
				flushRecord();

				KC props = new KC();
				props.putInt((short) 191, 524296);
				props.putInt((short) 385, 134217793);
				props.putInt((short) 448, 134217792);

				// Property record: version 3, with the number of properties as instance.
				startRecord((short) -4085, 3, props.getNumProperties());
				props.I(this.buffer);
				endRecord();
				props.clear();
			}
			// Closes the -4096 container opened at the start.
			flushRecord();
			this.buffer.position(0);
		}
		return this.buffer.getByteBuffer();
	}

	/**
	 * Sums shapeCountOf over all drawings: shapes of 3 and 5 plus one transient drawing give 4 + 6
	 * + 0 = 10.
	 */
	private int totalShapeCount(W_2 dgg) throws Exception
	{
		int count = 0;
		for (int idx = 0; idx < dgg.I(); idx++)
		{
			count += shapeCountOf(dgg.I(idx));
		}
		return count;
	}

	/**
	 * Counts drawings that are not transient.
	 */
	private int countVisible(W_2 dgg) throws Exception
	{
		int count = 0;
		for (int idx = 0; idx < dgg.I(); idx++)
		{
			if (!dgg.I(idx).isTransient())
				count++;
		}
		return count;
	}

	/**
	 * Writes one drawing as a container: header record, optional regroup table, then its whole
	 * shape tree. dg must have been part of the last write(W_2).
	 */
	public ByteBuffer write(Y_2 dg, Object o) throws Exception
	{
		this.buffer.limit(0);
		if (dg.isTransient())
		{
			// Returns an empty buffer without touching userData.
			this.buffer.position(0);
			return this.buffer.getByteBuffer();
		}
		this.userData = o;
		beginContainer((short) -4094);
		// Null unless write(W_2) registered this drawing. The handle written below is the
		// last one issued to the drawing.
		LegacyShapeIDWriteInfo.HandleFactory factory = this.shapeIds.factory(dg);
		// Instance is the drawing's position in the group; the body is its shape count including
		// the patriarch, then a handle value.
		startRecord((short) -4088, 0, factory.index());
		this.buffer.putInt(shapeCountOf(dg));
		this.buffer.putInt(factory.existingHandle().value());
		endRecord();

		if (dg.hasRegroupItems())
		{
			CI.S_2 regroupItems = dg.getRegroupItems();
			int size = regroupItems.getSize();
			// Instance is the item count; each entry is the new id followed by the old id, both as
			// shorts.
			startRecord((short) -3816, 0, size);
			for (int i = 0; i < size; i++)
			{
				MC item = (MC) regroupItems.getObject(i);
				this.buffer.putShort(item.m_fridNew);
				this.buffer.putShort(item.m_fridOld);
			}
			endRecord();
		}
		writeShape(dg.getPatriarchGroupShape());
		flushRecord();
		// Not reached if anything above throws, so after an exception userData stays set and depth
		// stays above 0.
		this.userData = null;
		this.buffer.position(0);
		return this.buffer.getByteBuffer();
	}

	/**
	 * Writes the selection as a single record of shape handles; an empty buffer results when
	 * nothing qualifies.
	 */
	public ByteBuffer write(RC selection) throws Exception
	{
		this.userData = null;
		this.buffer.limit(0);
		int shapeCount = 0;

		// Counts only entries that are non-null, not transient and not deleted.
		for (int idx = 0; idx < selection.B.getSize(); idx++)
		{
			CB shape = (CB) selection.B.getObject(idx);
			if ((shape == null) || shape.isTransient() || shape.isDeleted())
				continue;
			shapeCount++;
		}

		// Nothing is written unless at least one shape qualifies and the selection's D is set.
		if ((shapeCount > 0) && (selection.D != null))
		{
			startRecord((short) -3815, 0, 0);
			this.buffer.putInt(shapeCount);
			// Keeps only the low 16 bits, so a value of -1 is written as 65535.
			this.buffer.putInt(selection.Z & 0xFFFF);
			// D and every counted shape must have been registered by the last write(W_2),
			// otherwise handleOf fails.
			this.buffer.putInt(this.shapeIds.handleOf(selection.D));

			// Same filter as the counting loop, so the number of handles written equals
			// shapeCount.
			for (int idx = 0; idx < selection.B.getSize(); idx++)
			{
				CB shape = (CB) selection.B.getObject(idx);
				if ((shape == null) || shape.isTransient() || shape.isDeleted())
					continue;
				this.buffer.putInt(this.shapeIds.handleOf(shape));
			}
			endRecord();
		}
		this.buffer.position(0);
		this.userData = null;
		return this.buffer.getByteBuffer();
	}

	private int shapeCountOf(Y_2 dg) throws Exception
	{
		// The extra 1 counts the patriarch group shape itself. A transient drawing counts as 0.
		return dg.isTransient() ? 0 : (dg.getShapeCount() + 1);
	}

	/**
	 * Writes a shape and, for a group, its descendants depth-first; a transient shape is skipped
	 * together with any children.
	 */
	private void writeShape(CB shape) throws Exception
	{
		if (shape.isTransient())
			return;

		shape.D();

		boolean group = shape.isGroup();
		// Groups get an outer container that also holds their children. It is closed by the
		// flushRecord after the child loop, while the earlier flushRecord closes the inner shape
		// container.
		if (group) {
            beginContainer((short) -4093);
        }
		beginContainer((short) -4092);
		if (group)
		{
			startRecord((short) -4087, 1, 0);
			// Body is the group's coordinate space as left, top, right, bottom.
			QZ coordinateSpaceReadOnly = ((SZ) shape).getCoordinateSpaceReadOnly();
			this.buffer.putInt(coordinateSpaceReadOnly.left);
			this.buffer.putInt(coordinateSpaceReadOnly.top);
			this.buffer.putInt(coordinateSpaceReadOnly.right);
			this.buffer.putInt(coordinateSpaceReadOnly.bottom);
			endRecord();
		}

		// Instance is chosen by shapeRecordType; the body is the shape's handle followed by the
		// flag word.
		startRecord((short) -4086, 2, shapeRecordType(shape));
		this.buffer.putInt(this.shapeIds.handleOf(shape));

		// For a top-level non-group shape flipped horizontally with an anchor, flags are 0x40 |
		// 0x200 | 0x800 = 0xA40; a patriarch group gets 0x1 | 0x4 = 0x5.
		int flags = 0;
		if (group) {
            flags |= 0x1;
            if (shape.isPatriarchGroup()) {
                flags |= 0x4;
            }
        }
		if ((!shape.isPatriarchGroup()) && (!shape.isTopLevel())) {
            flags |= 0x2;
        }
		if (shape.m_bFlipH) {
            flags |= 0x40;
        }
		if (shape.m_bFlipV) {
            flags |= 0x80;
        }
		if (shape.hasAnchor()) {
            flags |= 0x200;
        }
		if (!group) {
            flags |= 0x800;
        }
		this.buffer.putInt(flags);
		endRecord();

		// The name is stored into the shape's own property set, so getNumProperties below counts
		// it; the patriarch gets none.
		if (!shape.isPatriarchGroup())
			putProperties(shape, shape);
		int numProperties = shape.getNumProperties();

		if (numProperties > 0)
		{
			startRecord((short) -4085, 3, numProperties);
			shape.I(this.buffer);
			endRecord();
		}

		// Top-level shapes get a client anchor, nested shapes a child anchor; the patriarch gets
		// neither.
		if (!shape.isPatriarchGroup())
		{
			if (shape.isTopLevel())
				writeClientAnchor(shape);
			else {
                writeChildAnchor(shape);
            }
			writeClientData(shape);
			writeClientTextbox(shape);
		}
		flushRecord();

		if (group)
		{
			SZ container = (SZ) shape;
			// Children go inside the outer group container, after the group's own inner container
			// has been closed.
			for (int idx = 0; idx < container.getShapeCount(); idx++)
			{
				writeShape(container.getShapeImpl(idx));
			}
			flushRecord();
		}
	}

	/**
	 * Writes only a property record, with no surrounding container; an empty property set yields
	 * an empty buffer.
	 */
	public ByteBuffer writeGelFrame(KC props, Object o) throws Exception
	{
		this.userData = o;
		this.buffer.limit(0);
		int numProperties = props.getNumProperties();
		if (numProperties > 0)
		{
			startRecord((short) -4085, 3, numProperties);
			props.I(this.buffer);
			endRecord();
		}
		this.buffer.position(0);
		this.userData = null;
		return this.buffer.getByteBuffer();
	}

	/**
	 * Containers are ordinary records with version 15; flushRecord, which is plain endRecord,
	 * closes them.
	 */
	private void beginContainer(short type) throws Exception
	{
		beginRecord(type, 15, 0);
	}

	private void beginRecord(short type, int version, int instance)
			throws Exception
	{
		startRecord(type, version, instance);
	}

	private void flushRecord() throws Exception
	{
		endRecord();
	}

	private void writeChildAnchor(CB shape) throws Exception
	{
		startRecord((short) -4081, 0, 0);
		QZ childAnchorReadOnly = shape.getChildAnchorReadOnly();
		this.buffer.putInt(childAnchorReadOnly.left);
		this.buffer.putInt(childAnchorReadOnly.top);
		this.buffer.putInt(childAnchorReadOnly.right);
		this.buffer.putInt(childAnchorReadOnly.bottom);
		endRecord();
	}

	private void writeClientAnchor(CB shape) throws Exception
	{
		startRecord((short) -4080, 0, 0);
		// The writer must leave the position at the end of its data, because endRecord measures
		// the body from there.
		this.writer.writeClientAnchor(this.buffer, this.userData, shape.getClientAnchorReadOnly(), shape.m_dg.getClient());
		endRecord();
	}

	private void writeClientData(CB shape) throws Exception
	{
		if (shape.m_cd != null)
		{
			startRecord((short) -4079, 0, 0);
			this.writer.writeClientData(this.buffer, this.userData, shape);
			endRecord();
		}
	}

	private void writeClientTextbox(CB shape) throws Exception
	{
		if (shape.hasClientTextbox())
		{
			startRecord((short) -4083, 0, 0);
			this.writer.writeClientTextbox(this.buffer, this.userData, shape);
			endRecord();
		}
	}

	// Writes the record header and reserves 4 bytes for the length, filled in by endRecord
	private void startRecord(short type, int version, int instance)
			throws Exception
	{
		// The instance sits above the 4 version bits: version 2 with instance 3 gives 0x32.
		this.buffer.putShort((short) (instance << 4 | version & 0xF));

		this.buffer.putShort(type);
		// With the header at 0, the length slot is at 4 and the body starts at 8.
		this.recordOffsets[this.depth] = (4 + (this.recordStarts[this.depth] = this.buffer.position()));
		this.depth += 1;
		this.buffer.skip(4);
	}

	private void endRecord() throws Exception
	{
		int position = this.buffer.position();
		this.depth -= 1;
		// Length excludes the 8-byte header: body starting at 8 with position 24 stores 16.
		this.buffer.putInt(this.recordStarts[this.depth], position - this.recordOffsets[this.depth]);
	}

	/**
	 * For type 1 the value depends on m_eShape, with 3 and 4 both giving 202; types 2, 3 and 4 map
	 * directly.
	 */
	private int shapeRecordType(CB shape) throws Exception
	{
		switch (shape.m_eType)
		{
		case 1:
			switch (shape.m_eShape)
			{
			case 1:
				return 3;
			case 2:
				return 20;
			case 19:
				return 19;
			case 3:
				return 202;
			case 4:
				return 202;
			case 0:
				return 1;
			case 9:
				return 0;
			default:
				break;
			}
			break;
		case 2:
			return 201;
		case 3:
			return 75;
		case 4:
			return 0;
		default:
			break;
		}
		// Any other type, or type 1 with an unlisted m_eShape, throws and aborts the write.
		throw new Exception();
	}

	private void putShapeName(CB shape, KC props)
	{
		String name = shape.getName();
		// Property 896 is added only when the name passes this check.
		if (YJ.isNotNullOrEmpty(name, true))
			props.putString((short) 896, name);
	}

	private void putExtras(CB shape, KC props)
	{
	}

	private void putProperties(CB shape, KC props)
	{
		putShapeName(shape, props);
		putExtras(shape, props);
	}

	/**
	 * Gives each shape a handle. Handles are grouped in clusters of 1024 slots, and each cluster
	 * belongs to one drawing's factory.
	 */
	private class LegacyShapeIDWriteInfo
	{
		/**
		 * Clusters in creation order; each cluster's index is the list size at the moment it was
		 * created.
		 */
		private final CI.S_2 clusters = new CI.S_2(Cluster.class, 1, true);
		/**
		 * Shape to Handle; the first registration wins, and a shape reached again consumes no new
		 * slot.
		 */
		private HashMap shapeHandles = new HashMap();
		private HashMap factories = new HashMap();
		/**
		 * One more than the largest handle value issued, or 0 before any.
		 */
		private int clusterLimit = 0;

		/**
		 * Container first, then children depth-first: a patriarch with A, group G holding B, then
		 * C gets slots 0, 1, 2 (G), 3 (B), 4 (C).
		 */
		private void register(SZ container, HandleFactory factory)
		{
			int shapeCount = container.getShapeCount();
			if (this.shapeHandles.get(container) == null)
				this.shapeHandles.put(container, factory.handle());
			for (int i = 0; i < shapeCount; i++)
			{
				CB shapeImpl = container.getShapeImpl(i);
				if (shapeImpl.isGroup())
					register((SZ) shapeImpl, factory);
				else if (shapeHandles.get(shapeImpl) == null)
					shapeHandles.put(shapeImpl, factory.handle());
			}
		}
		int clusterLimit() {
            return this.clusterLimit;
        }
		int clusterCount() {
            return this.clusters.getSize();
        }
		Cluster cluster(int i) {
            return (Cluster) this.clusters.getObject(i);
        }
		HandleFactory factory(Y_2 dg) {
            return (HandleFactory) this.factories.get(dg);
        }
		int handleOf(CB shape) {
            return ((Handle) this.shapeHandles.get(shape)).value();
        }
		private Cluster overflowCluster(Cluster cluster) {
            return newCluster(cluster.owner());
        }
		Cluster newCluster(HandleFactory factory) {
            Cluster cluster = new Cluster(this.clusters.getSize(), factory);
            this.clusters.add(cluster);
            return cluster;
        }
		void noteId(int i) {
            if (i >= this.clusterLimit) {
                this.clusterLimit = (i + 1);
            }
        }

		private LegacyShapeIDWriteInfo(W_2 dgg)
		{
			int count = dgg.I();
			for (int idx = 0; idx < count; idx++)
			{
				// One factory per drawing position, with that position as its index.
				HandleFactory factory = new HandleFactory(idx);
				Y_2 dg = dgg.I(idx);
				// For a drawing listed twice, only the first factory stays in the map, but each pass
				// still registers shapes through its own factory.
				if (this.factories.get(dg) == null)
					this.factories.put(dg, factory);
				register(dg.getPatriarchGroupShape(), factory);
			}
		}

		class Cluster
		{
			private final int index;
			private final Handle[] table = new Handle[1024];
			private int used = 0;
			private final HandleFactory owner;

			Handle nextHandle()
			{
				// A full cluster continues in a new cluster of the same owner
				if (this.used > 1023)
				{
					return overflowCluster(this).nextHandle();
				}
				// Slots fill strictly in order, so each slot is assigned only once.
				if (this.table[this.used] != null)
					throw new AssertionError();
				Handle handle = this.table[this.used] = new Handle(this.used, this);
				this.used++;
				return handle;
			}
			int index() {
                return this.index;
            }
			HandleFactory owner() {
                return this.owner;
            }
			int used() {
                return this.used;
            }
			Cluster(int i, HandleFactory factory) {
				this.index = i;
				this.owner = factory;
			}
		}

		private final class Handle
		{
			private final int slot;
			private final Cluster cluster;

			// Cluster index in the upper bits, slot within the cluster in the lower 10 bits
			int value()
			{
				// Cluster 2, slot 5 gives 2 << 10 | 5 = 2053.
				return this.cluster.index() << 10 | this.slot;
			}

			Cluster cluster()
			{
				return this.cluster;
			}

			Handle(int i, Cluster cluster) {
				this.slot = i;
				this.cluster = cluster;
				// slot and cluster must already be set, because value() reads both.
				LegacyShapeIDWriteInfo.this.noteId(value());
			}
		}

		private final class HandleFactory
		{
			private final int index;
			private Handle handle;

			Handle handle()
			{
				// The first call opens a new cluster owned by this factory; later calls continue
				// in the previous handle's cluster, which may be an overflow cluster.
				return this.handle = (this.handle != null ? this.handle.cluster().nextHandle() : LegacyShapeIDWriteInfo.this.newCluster(this).nextHandle());
			}

			int index() {
                return this.index;
            }
			/**
			 * Last handle issued, or null before the first.
			 */
			Handle existingHandle() {
                return this.handle;
            }
			HandleFactory(int i) {
				this.index = i;
			}
		}
	}
}
