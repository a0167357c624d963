/*
 * Builds PB views over a drawing that holds a box and a group of a line and a picture. Checks one
 * view per shape, views following selection changes, and hit tests, painting, invalidation and API
 * lookups passing down to child views. Views are dropped when their shapes leave the drawing. A
 * Recorder logs fills and outlines, and a last test checks which pens and fills the renderer
 * copies.
 */
package S;

import static org.junit.Assert.*;

import O.QZ;

import org.junit.Test;

public class EZTest
{
	// Records each fill (F) and outline (D) with the shape's name and bounds
	static class Recorder extends O_2
	{
		StringBuilder log = new StringBuilder();

		public void drawImage(com.smartxls.V_2 image, QZ bounds)
		{
		}

		public void drawShape(VC shape, QZ bounds)
		{
			log.append("D" + shape.m_shape.getName() + bounds.right + " ");
		}

		public void fillShape(VC shape, QZ bounds)
		{
			log.append("F" + shape.m_shape.getName() + " ");
		}
	}

	Y_2 dg = new Y_2(null);
	SZ pat = new SZ(dg, 1, null, null);
	CB box, line, pic;
	SZ grp;

	// box and a group (line, pic) at the top level, box selected
	PB view()
	{
		dg.I(pat, null);
		box = shape(pat, new C_2(dg, 2, pat, (short) 1, null), "box", new QZ(0, 0, 10, 10));
		grp = shape(pat, new SZ(dg, 3, pat, null), "grp", new QZ(20, 0, 40, 10));
		line = shape(grp, new C_2(dg, 4, grp, (short) 2, null), "line", new QZ(50, 50, 60, 60));
		pic = shape(grp, new FC(dg, 5, grp, null), "pic", new QZ(70, 70, 80, 80));
		PB pb = new PB(dg);
		pb.getSelection().B.add(box);
		return pb;
	}

	/**
	 * Top-level shapes take a client anchor and grouped ones a child anchor before being added to
	 * parent.
	 */
	static <T extends CB> T shape(SZ parent, T s, String name, QZ anchor)
	{
		s.setName(name);
		if (s.isTopLevel())
			s.initClientAnchor(anchor);
		else
			s.setChildAnchor(anchor);
		parent.I(s, false);
		return s;
	}

	/**
	 * Lists sibling views in order and marks selected ones with a star.
	 */
	static String names(SB head)
	{
		String r = "";
		for (SB v = head; v != null; v = v.getNext())
			r += v.getShape().getName() + (v.isSelected() ? "* " : " ");
		return r;
	}

	@Test
	public void groupViewBuildsFollowsAndForwardsToChildren() throws Exception
	{
		PB pb = view();
		pb.checkLayout();
		EZ root = pb.m_root;
		root.refreshIfNeeded();
		assertEquals("box* grp ", names(root.getFirstShapeView()));
		SB boxView = root.getFirstShapeView();
		EZ grpView = (EZ) boxView.getNext();
		assertEquals("line pic ", names(grpView.getFirstShapeView()));
		assertFalse(grpView.isPaintOnTop());

		// the selection moves into the nested group; the group reports its children's flags
		pb.getSelection().B.clear();
		pb.getSelection().B.add(line);
		root.markDirty();
		root.refreshIfNeeded();
		assertSame(boxView, root.getFirstShapeView());
		assertEquals("box grp ", names(boxView));
		assertEquals("line* pic ", names(grpView.getFirstShapeView()));
		assertTrue(grpView.isPaintOnTop());

		assertTrue(root.hit(5, 5));
		// Point 75,79 lies in pic's child anchor inside the group, and 15,5 lies between box and
		// the group.
		assertTrue(root.hit(75, 79));
		assertFalse(root.hit(15, 5));

		Recorder g = new Recorder();
		root.I(g, null, null);
		root.I(g, (short) 0, new double[] { 2, 1 }, null);
		root.I(g, 0.0, null);
		// The first pass fills and outlines every shape; the second, with factors 2 and 1, only
		// outlines, doubling each right edge from 10, 60, 80 to 20, 120, 160; the third outlines
		// only line, the selected shape.
		assertEquals("Fbox Dbox10 Fline Dline60 Fpic Dpic80 Dbox20 Dline120 Dpic160 Dline60 ", g.log.toString());

		root.invalidateView();
		assertFalse(grpView.getFirstShapeView().valid);
		root.validateView();
		boxView.validateView();
		root.viewScaleChanged();
		// viewScaleChanged clears valid on box and root even though both were just validated.
		assertFalse(boxView.valid || root.valid);

		pic.m_cd = "picture";
		assertEquals("picture", root.getAPIObject(null));

		// box leaves the drawing: its view is dropped, the group view is kept
		pat.m_shapes.remove(box);
		root.markDirty();
		root.refreshIfNeeded();
		assertSame(grpView, root.getFirstShapeView());
		assertNull(boxView.getShape());
		assertNull(boxView.getNext());
	}

	@Test
	public void nothingIsBuiltWhileTheDrawingIsInactive() throws Exception
	{
		PB pb = view();
		dg.m_bActive = false;
		pb.checkLayout();
		// checkLayout builds no root while the drawing is inactive.
		assertNull(pb.m_root);
		EZ root = (EZ) pb.I(pat);
		root.init(pat, false, pb.m_painter, null);
		root.refreshIfNeeded();
		assertNull(root.getFirstShapeView());
	}

	@Test
	public void rendererKeepsCopiesOfItsPenAndFill()
	{
		Recorder g = new Recorder();
		ZC pen = new ZC();
		pen.m_color = 0xFF;
		g.setPen((O.Z_2) pen);
		pen.m_color = 1;
		// A ZC pen and an F_2 fill are copied, so later changes to the originals are not seen,
		// while other pen and fill types are kept as the same objects.
		assertEquals(0xFF, ((ZC) g.A).m_color);
		F_2 fill = new F_2();
		fill.m_color = 7;
		g.setFill(fill);
		fill.m_color = 1;
		assertEquals(7, ((F_2) g.S).m_color);

		O.Z_2 otherPen = new O.Z_2() {};
		O.I_2 otherFill = new O.I_2() {};
		g.setPen(otherPen);
		g.setFill(otherFill);
		assertSame(otherPen, g.A);
		assertSame(otherFill, g.S);
	}
}
