/*
 * Checks the chart XML that NC.SerializeChart writes for charts assembled in memory. Helpers build
 * an IJ on a sheet called Sheet1 with an FJ data source and plot groups (RB) whose QD series point
 * at data-source series by index. Every write is parsed first, so malformed output fails any test.
 * Checks then use namespace-aware DOM lookups or exact substrings, the latter tied to the writer's
 * precise spelling, spaces and self-closing forms included.
 */
package R;

import static org.junit.Assert.*;

import B.*;
import B.FF;
import CI.HS;
import CI.KS;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class NCTest
{
	/**
	 * Namespace behind every DOM lookup in first and in the element counts.
	 */
	static final String C = "http://schemas.openxmlformats.org/drawingml/2006/chart";

	/**
	 * The series formulas below all refer to Sheet1, and the pivot source is expected with that
	 * sheet in front.
	 */
	static IJ newChart()
	{
		RH sheet = new RH(new VI(), "Sheet1");
		IJ chart = new IJ();
		chart.m_sheet = sheet;
		chart.m_dg = new S.Y_2(sheet);
		chart.m_dataSource = new FJ(chart);
		return chart;
	}

	static QD addSeries(IJ chart, RB group, String values)
	{
		FJ src = (FJ) chart.m_dataSource;
		FJ.Series s = new FJ.Series();
		// Slot 1 holds the values formula; the first test shows slot 0 going to tx and slot 2 to
		// cat.
		s.m_refs[1].m_formula = values;
		src.m_series.add(s);
		// The index is that of the newest data-source series, so series of several groups keep
		// distinct indices across the chart.
		QD ser = new QD(group.m_type, src.m_series.size() - 1);
		group.m_series.add(ser);
		return ser;
	}

	static RB addGroup(IJ chart, int type)
	{
		// Each group starts on the first axes set with one series over Sheet1!$B$2:$B$4; a test
		// needing other axes replaces m_axes afterwards.
		RB g = new RB((short) type, chart.J.m_plot.m_axes[0]);
		chart.J.m_plot.m_groups.add(g);
		addSeries(chart, g, "Sheet1!$B$2:$B$4");
		return g;
	}

	static Document parse(String xml) throws Exception
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Needed because first and the counts look elements up by namespace and local name.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** Writes the chart and checks that the result is well-formed. */
	static String write(IJ chart) throws Exception
	{
		StringWriter w = new StringWriter();
		new NC().SerializeChart(w, chart);
		parse(w.toString());
		// Returns the raw string so callers can also test exact substrings.
		return w.toString();
	}

	static Element first(Element e, String name)
	{
		// Searches all descendants and returns null when nothing matches, which the assertNotNull
		// checks rely on.
		return (Element) e.getElementsByTagNameNS(C, name).item(0);
	}

	@Test
	public void columnChartWithReferencedAndLiteralSeries() throws Exception
	{
		IJ chart = newChart();
		RB group = addGroup(chart, 0);
		// B(0) backs the group's first series; its name and category formulas should show as tx/f
		// and cat/strRef/f beside val/numRef/f.
		FJ.Series ref = ((FJ) chart.m_dataSource).B(0);
		ref.m_refs[0].m_formula = "Sheet1!$B$1";
		ref.m_refs[2].m_formula = "Sheet1!$A$2:$A$4";
		// This series has no values formula, so its name, numbers and categories must be written
		// as literals.
		addSeries(chart, group, null);
		FJ.Series lit = ((FJ) chart.m_dataSource).B(1);
		// The ampersand here and the less-than sign below check escaping, since write would fail
		// to parse otherwise.
		lit.m_name = "Cost & Tax";
		lit.m_values[1] = new KS(new HS[][] { { new HS(1), new HS(2.5), new HS(3) } }, 3);
		// Two strings against a count of 3; just two pt elements are expected.
		lit.m_values[2] = new KS(new HS[][] { { new HS("a"), new HS("b<c") } }, 3);

		// Expected back as [0]Sheet1!Sales&Cost, the sheet reference prefixed to the name.
		chart.J.m_pivotSource = new W.NF("Sales&Cost");
		Document doc = parse(write(chart));
		Element root = doc.getDocumentElement();
		assertEquals("chartSpace", root.getLocalName());
		assertEquals("col", first(root, "barDir").getAttribute("val"));
		assertEquals(2, root.getElementsByTagNameNS(C, "ser").getLength());
		Element s0 = (Element) root.getElementsByTagNameNS(C, "ser").item(0);
		Element s1 = (Element) root.getElementsByTagNameNS(C, "ser").item(1);
		assertEquals("Sheet1!$B$1", first(first(s0, "tx"), "f").getTextContent());
		assertEquals("Sheet1!$A$2:$A$4", first(first(first(s0, "cat"), "strRef"), "f").getTextContent());
		assertEquals("Sheet1!$B$2:$B$4", first(first(first(s0, "val"), "numRef"), "f").getTextContent());
		assertEquals("Cost & Tax", first(first(s1, "tx"), "v").getTextContent());
		Element numLit = first(first(s1, "val"), "numLit");
		assertEquals("3", first(numLit, "ptCount").getAttribute("val"));
		assertEquals("2.5", numLit.getElementsByTagNameNS(C, "v").item(1).getTextContent());
		Element strLit = first(first(s1, "cat"), "strLit");
		assertEquals(2, strLit.getElementsByTagNameNS(C, "pt").getLength());
		assertEquals("b<c", strLit.getElementsByTagNameNS(C, "v").item(1).getTextContent());
		assertNotNull(first(root, "catAx"));
		assertNotNull(first(root, "valAx"));
		// Legend position, auto-title flag and the 0.75 bottom margin come from defaults this test
		// never sets.
		assertEquals("r", first(root, "legendPos").getAttribute("val"));
		assertNotNull(first(root, "autoTitleDeleted"));
		assertEquals("0.75", first(root, "pageMargins").getAttribute("b"));
		assertEquals("[0]Sheet1!Sales&Cost", first(first(root, "pivotSource"), "name").getTextContent());
	}

	static void assertHas(String xml, String... parts)
	{
		// The message carries the whole XML so a failed match shows what was written.
		for (String part : parts)
			assertTrue(part + " missing in " + xml, xml.contains(part));
	}

	@Test
	public void eachChartGroupTypeWritesItsElement() throws Exception
	{
		// Each row is a group type, a variant (3d, stock or none) and text the output must
		// contain; 0 and 4 differ only in barDir col versus bar.
		Object[][] cases = {
			{ 0, "", "<c:barChart><c:barDir val=\"col\"" }, { 4, "", "<c:barChart><c:barDir val=\"bar\"" },
			{ 0, "3d", "<c:bar3DChart>" }, { 1, "", "<c:lineChart>" }, { 1, "3d", "<c:line3DChart>" },
			{ 1, "stock", "<c:stockChart><c:ser>" }, { 2, "", "<c:areaChart>" }, { 3, "3d", "<c:area3DChart>" },
			{ 6, "", "<c:pieChart>" }, { 6, "3d", "<c:pie3DChart>" }, { 7, "", "<c:doughnutChart>" },
			{ 8, "", "<c:scatterChart><c:scatterStyle val=\"lineMarker\"/>" }, { 9, "", "<c:bubbleChart>" },
			{ 10, "", "<c:ofPieChart><c:ofPieType val=\"pie\">" } };
		for (Object[] c : cases)
		{
			IJ chart = newChart();
			int type = (Integer) c[0];
			RB g = addGroup(chart, type);
			g.m_b3D = c[1].equals("3d");
			g.m_bStock = c[1].equals("stock");
			String xml = write(chart);
			assertHas(xml, (String) c[2]);
			// Types 6, 7 and 10 must write no valAx; every other type must write one.
			assertEquals(xml, type != 6 && type != 7 && type != 10, xml.contains("<c:valAx>"));
			assertEquals(xml, g.m_b3D, xml.contains("<c:view3D>"));
		}
	}

	@Test
	public void barLineAndOfPieOptions() throws Exception
	{
		IJ chart = newChart();
		RB bar = addGroup(chart, 0);
		// Stacked plus percent gives percentStacked, and a bar gap of 20 is written as overlap
		// -20.
		bar.m_bStacked = bar.m_bPercent = true;
		bar.m_gapWidth = 80;
		bar.m_barGap = 20;
		assertHas(write(chart), "<c:grouping val=\"percentStacked\" />", "<c:gapWidth val=\"80\">", "<c:overlap val=\"-20\">");

		chart = newChart();
		RB line = addGroup(chart, 1);
		line.m_dropLines.m_bVisible = line.m_hiLowLines.m_bVisible = line.m_bUpDownBars = true;
		// The up-down bars carry a gap width of 150 that this test never sets.
		assertHas(write(chart), "<c:marker val=\"1\"></c:marker><c:dropLines></c:dropLines><c:hiLowLines></c:hiLowLines>",
			"<c:upDownBars><c:gapWidth val=\"150\"></c:gapWidth><c:upBars></c:upBars><c:downBars></c:downBars></c:upDownBars>");

		chart = newChart();
		RB ofPie = addGroup(chart, 10);
		for (int i = 0; i < 3; i++)
			ofPie.getSeries(0).m_points.add(new QI());
		ofPie.m_bAutoSplit = false;
		// Split type 3 writes cust with the chosen point; below, 2 writes percent with splitPos 10
		// and 0 writes pos with splitPos 2, positions not set here.
		ofPie.m_splitType = 3;
		ofPie.m_customSplit.set(1);
		ofPie.m_sizePercent = 60;
		ofPie.m_seriesLines.m_bVisible = true;
		assertHas(write(chart), "<c:splitType val=\"cust\"></c:splitType><c:custSplit><c:secondPiePt val=\"1\"></c:secondPiePt></c:custSplit>"
			+ "<c:secondPieSize val=\"60\"></c:secondPieSize><c:serLines>");
		ofPie.m_splitType = 2;
		assertHas(write(chart), "<c:splitType val=\"percent\"></c:splitType><c:splitPos val=\"10\">");
		ofPie.m_splitType = 0;
		assertHas(write(chart), "<c:splitType val=\"pos\"></c:splitType><c:splitPos val=\"2\">");
	}

	@Test
	public void axesOfEachScaleType() throws Exception
	{
		IJ chart = newChart();
		// A 3D bar group with m_bUsesZ adds a series axis, expected last in bar3DChart with the
		// hashCode of m_z as its id.
		addGroup(chart, 0).m_b3D = true;
		C_2 axes = chart.J.m_plot.m_axes[0];
		axes.m_bUsesZ = true;
		FF date = new FF();
		date.m_bAutoMajor = date.m_bAutoMax = false;
		date.m_majorInterval = 2;
		// Major unit 2 with majorType 5 is expected as months; the fixed maximum prints as
		// 40000.0.
		date.m_majorType = 5;
		date.m_max = 40000;
		axes.m_x.m_scale = date;
		NF val = axes.getYAxisImpl().getValueScaleImpl();
		val.m_bLog = true;
		val.m_bAutoMax = val.m_bAutoMajor = false;
		val.m_max = 1000;
		val.m_major = 10;
		// Log scale gives logBase 10, displayUnit 2 thousands, and tick style 0 cross.
		val.displayUnit = 2;
		axes.m_y.m_majorGrid.m_bVisible = true;
		axes.m_y.m_majorTick.m_style = 0;
		assertHas(write(chart), "<c:dateAx>", "<c:max val=\"40000.0\"></c:max>",
			"<c:majorUnit val=\"2\"></c:majorUnit><c:majorTimeUnit val=\"months\">",
			"<c:valAx>", "<c:scaling><c:logBase val=\"10\"/><c:orientation val=\"minMax\"/><c:max val=\"1000.0\"/></c:scaling>",
			"<c:majorGridlines></c:majorGridlines>", "<c:majorTickMark val=\"cross\"/>", "<c:majorUnit val=\"10.0\"/>",
			"<c:builtInUnit val=\"thousands\" />", "<c:serAx>", "<c:axId val=\"" + axes.m_z.hashCode() + "\"/></c:bar3DChart>");

		chart = newChart();
		addGroup(chart, 1);
		// Two line groups on separate axes sets give four axes; one category axis is expected with
		// id 1 and deleted, and an axis at the right crossing at max.
		addGroup(chart, 1).m_axes = chart.J.m_plot.m_axes[1];
		String xml = write(chart);
		// Splitting yields one piece more than the matches, hence the minus one.
		assertEquals(4, xml.split("<c:valAx>|<c:catAx>").length - 1);
		assertHas(xml, "<c:catAx><c:axId val=\"1\"/><c:scaling><c:orientation val=\"minMax\"/></c:scaling><c:delete val=\"1\"/>",
			"<c:axPos val=\"r\"/>", "<c:crosses val=\"max\">");
	}

	@Test
	public void trendlinesErrorBarsAndDataLabels() throws Exception
	{
		IJ chart = newChart();
		QD ser = addGroup(chart, 8).getSeries(0);
		AF poly = new AF();
		// Type 0 is expected as poly with its order, type 4 as movingAvg with its period.
		poly.m_type = 0;
		poly.m_order = 3;
		poly.m_name = "Fit & trend";
		AF avg = new AF();
		avg.m_type = 4;
		avg.m_period = 5;
		ser.m_trendLines.add(poly);
		ser.m_trendLines.add(avg);
		CZ plus = ser.m_errorBars[2];
		// Slots 2 and 3 both visible are expected as one y bar of type both; source 1 means
		// percentage, no tee top means noEndCap.
		plus.m_bVisible = ser.m_errorBars[3].m_bVisible = true;
		plus.m_source = 1;
		plus.m_bTeeTop = false;
		plus.m_value = 5;
		B.MI.LabelStyle style = ser.m_dataLabel.m_style;
		// Type 6 shows category name and value and position 3 is ctr; the second point's own type
		// 4 gives a dLbl for idx 1 showing only the value.
		style.m_sType = 6;
		style.m_sPosition = 3;
		style.m_separator = "&";
		QI pt = new QI();
		pt.m_dataLabel.m_style.m_sType = 4;
		ser.m_points.add(new QI());
		ser.m_points.add(pt);
		String xml = write(chart);
		assertHas(xml, "<c:trendline><c:name>Fit &amp; trend</c:name><c:trendlineType val=\"poly\"/><c:order val=\"3\"/>",
			"<c:trendline><c:trendlineType val=\"movingAvg\"/><c:period val=\"5\"/>",
			"<c:errBars><c:errDir val=\"y\"></c:errDir><c:errBarType val=\"both\"></c:errBarType><c:errValType val=\"percentage\"></c:errValType>"
				+ "<c:noEndCap val=\"1\"></c:noEndCap><c:val val=\"5.0\">",
			"<c:dLbls><c:dLbl><c:idx val=\"1\"></c:idx><c:showVal val=\"1\"></c:showVal></c:dLbl><c:dLblPos val=\"ctr\"/>"
				+ "<c:showCatName val=\"1\"></c:showCatName><c:showVal val=\"1\"></c:showVal><c:separator>&amp;</c:separator></c:dLbls>");
		// Every error bar written must run in the y direction.
		assertFalse(xml.contains("errDir val=\"x\""));
	}

	@Test
	public void fillsLinesAndText() throws Exception
	{
		IJ chart = newChart();
		P_2 back = addGroup(chart, 0).getSeries(0).m_backDrop;
		back.m_fill.m_type = O.OZ.eSolid;
		back.m_fill.m_foreground = 10;
		back.m_line.m_bAuto = back.m_line.m_bDefaultColor = false;
		// Width 12700 EMUs is written unchanged; colour 10 is expected as FF0000, 12 as 0000FF,
		// line style 4 as dash.
		back.m_line.m_widthEMUs = 12700;
		back.m_line.m_color = 12;
		back.m_line.m_style = 4;
		MZ plot = chart.J.m_plot.m_label;
		plot.m_fill.m_type = O.OZ.ePattern;
		// Pattern 2 is expected as ltDnDiag, foreground 8 as 000000, with an unset white
		// background.
		plot.m_fill.m_pattern = 2;
		plot.m_fill.m_foreground = 8;
		chart.J.m_label.m_fill.m_type = O.OZ.eGradient;
		// Red at 0 and blue at 100000; J_2 writes angle 90 as 5400000.
		chart.J.m_label.m_fill.m_gradientStops = new com.smartxls.enums.A_2(new int[] { 0, 100000 }, new int[] { 0xFF0000, 0xFF }, 90);
		chart.J.m_legend.m_fill.m_type = O.OZ.eNone;
		// No fill and a non-auto line are expected as noFill and an empty ln.
		chart.J.m_legend.m_line.m_bAuto = false;
		JF title = chart.J.m_title;
		title.m_bVisible = true;
		// The newline splits the title into two a:p paragraphs; size 1400 and bold land in defRPr
		// with Arial as typeface.
		title.m_text = "Sales & Cost\n2024";
		title.m_fontSize = 1400;
		title.m_bBold = true;
		title.m_fontColor = 12;
		assertHas(write(chart), "<c:spPr><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill>"
				+ "<a:ln w=\"12700\" ><a:solidFill><a:srgbClr val=\"0000FF\"/></a:solidFill><a:prstDash val=\"dash\"/></a:ln></c:spPr>",
			"<a:pattFill prst=\"ltDnDiag\"><a:fgClr><a:srgbClr val=\"000000\"/></a:fgClr><a:bgClr><a:srgbClr val=\"FFFFFF\"/></a:bgClr></a:pattFill>",
			"<c:legend><c:legendPos val=\"r\"></c:legendPos><c:layout></c:layout><c:spPr><a:noFill/><a:ln/></c:spPr>",
			"<c:title><c:tx><c:rich><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr sz=\"1400\" b=\"1\"><a:solidFill><a:srgbClr val=\"0000FF\"/>",
			"<a:latin typeface=\"Arial\"/></a:rPr><a:t>Sales &amp; Cost</a:t></a:r></a:p><a:p>", "<a:t>2024</a:t>",
			"</c:chart><c:spPr><a:gradFill><a:gsLst><a:gs pos=\"0\"><a:srgbClr val=\"FF0000\"/></a:gs><a:gs pos=\"100000\">"
				+ "<a:srgbClr val=\"0000FF\"/></a:gs></a:gsLst><a:lin ang=\"5400000\" scaled=\"0\"/></a:gradFill></c:spPr>");
	}
}
