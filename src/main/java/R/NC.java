/*
 * Serializes one chart drawing into DrawingML chart markup by appending literal strings to a
 * StringWriter. SerializeChart is the entry point. It stores the workbook, data source and drawing
 * in fields, then descends from c:chartSpace through the chart, plot area, chart groups and series
 * down to data points, labels, trendlines, error bars and axes, each writer emitting its children
 * in a fixed order. Shape properties for every part pass through getDistance, which opens a PB
 * over the same writer for fill, line and shadow output, and text bodies are handed to EK. The
 * fields hold per-call state, so SerializeChart must run before any other method, and one instance
 * serializes one chart at a time.
 */
package R;

import B.AF;
import B.BD;
import B.CZ;
import B.D_2;
import B.FC;
import B.HC;
import B.KD;
import B.MZ;
import B.P_2;
import B.QI;
import B.RB;
import B.TB;
import B.UI;

import CI.PB;

import S.LC;

import java.io.StringWriter;

public class NC  {
    /**
     * Set by SerializeChart before any output; toHexColor reads its palette, so colors can only be
     * resolved after that assignment.
     */
    private IJ drawing;
    /**
     * Taken from the drawing in SerializeChart and cast to FJ or YF wherever it is used, so a data
     * source of another type fails at the first cast, which happens right at the start of
     * SerializeChart.
     */
    private UI  dataSource;
    /**
     * Workbook taken from the drawing's client; every EK created in writeTextContainer receives
     * it.
     */
    private VI  book;
    /**
     * Indexed by data label position minus one, because position 0 means automatic and is never
     * looked up. Position 1 maps to outEnd and 9 to bestFit, so stored positions must stay within
     * 1..9.
     */
    private static String[] DLBL_POS_NAMES = {
            "outEnd", "inEnd", "ctr", "inBase", "t", "b", "l", "r", "bestFit"
    };
    /**
     * Axis selectors shared by writeAxisIds, writeAxes, writeAxis and axisPosition; their values
     * match the case labels 0, 1 and 2 in axisId, and writeCrosses compares an axis type against
     * X_AXIS.
     */
    static int X_AXIS = 0,
               Y_AXIS = 1,
               Z_AXIS = 2;

    public void SerializeChart(StringWriter writer, IJ drawing)
    {
        // The workbook and data source are captured before anything is written, because series,
        // titles and text output later read these fields.
        this.book = (VI) RH.fromDrawingClient(drawing.m_dg.getClient()).getBook();
        this.dataSource = drawing.getDataSource();
        ((FJ)dataSource).S();
        // prepareForFile runs on the chart before any of its parts are read for output.
        drawing.getChart().prepareForFile();
        // Assigned before the first fill or line color is written, since toHexColor reads the
        // palette through this field.
        this.drawing = drawing;

        // The prolog and root element declare the c, a and r prefixes used by every later element;
        // the c14 prefix is declared locally inside writePivotOptions instead.
        writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        writer.write("<c:chartSpace xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">");

        {
            // A style of 0 counts as unset and produces no c:style element.
            int style = drawing.getStyle();
            if (style != 0)
                writer.write("<c:style val=\"" + style + "\" />");
        }
        // The child order is fixed: style, pivot source, alternate content, chart, shape
        // properties, text properties, print settings, extension list, user shapes. Reordering
        // these calls reorders the output elements.
        writePivotSource(drawing, writer);
        writeAlternateContent(drawing, writer);
        this.writeChart(drawing, writer);
        // getDisplayOrder writes c:spPr for the chart area from its label's fill and line, and
        // only when one of them is explicit.
        this.getDisplayOrder(drawing.getChart().m_label, writer);
        this.writeTextProperties(drawing.getChart().m_label, writer);
        this.writePrintSettings(drawing.getChart().getPrintInfo(), writer);
        this.writePivotOptions(drawing, writer);
        this.writeUserShapes(drawing, writer);

        writer.write("</c:chartSpace>");
    }

    private void writeAlternateContent(IJ drawing, StringWriter writer)
    {
        // Stored markup is copied verbatim without escaping; null means there is nothing to write.
        String alternateContent = drawing.getChart().getAlternateContent();
        if (alternateContent != null)
            writer.write(alternateContent);
    }

    private void writeUserShapes(IJ drawing, StringWriter writer)
    {
        // The relationship id is always rId1; only the presence of a user-shape relationship is
        // checked, never its id.
        if (drawing.getChart().getUserShapeRel() != null)
            writer.write("<c:userShapes r:id=\"rId1\"/>");
    }

    private void writePivotSource(IJ drawing, StringWriter writer)
    {
        // The stored pivot-source text and the generated element below are independent: each is
        // written when present.
        String pivotSource = drawing.getChart().getPivotSourceText();
        if (pivotSource!=null)
            writer.write(pivotSource);

        /*--- Write the pivot source name ---*/
        W.NF pivotRange = drawing.getChart().getPivotSource();
        RH client = RH.fromDrawingClient(drawing.m_dg.getClient());

        if (pivotRange!=null)
        {
            // The name has the form [0]ClientName!RangeName; for example a client named Sheet1 and
            // a range named Pivot1 give [0]Sheet1!Pivot1, which is then XML-escaped.
            String formula = "[0]"+client.getName()+"!"+pivotRange.getName();
            writer.write("<c:pivotSource><c:name>" + PM.encodeXML(formula) + "</c:name></c:pivotSource>");
        }
    }

    private void writePivotOptions(IJ drawing, StringWriter writer)
    {
        // Emitted only for charts with a pivot range, with every drop-zone flag set to 1; no
        // stored option values are consulted.
        if (drawing.getChart().getPivotSource()!=null)
            writer.write("<c:extLst><c:ext uri=\"{781A3756-C4B2-4CAC-9D66-4F8BD8637D16}\" xmlns:c14=\"http://schemas.microsoft.com/office/drawing/2007/8/2/chart\"><c14:pivotOptions><c14:dropZoneFilter val=\"1\" /><c14:dropZoneCategories val=\"1\" /><c14:dropZoneData val=\"1\" /><c14:dropZoneSeries val=\"1\" /><c14:dropZonesVisible val=\"1\" /></c14:pivotOptions></c:ext></c:extLst>");
    }

    private void writePivotFormats(IJ drawing, StringWriter writer)
    {
        // Called from writeChart, so the stored pivot formats become the first child of c:chart,
        // before the title.
        String pivotFmtsText = drawing.getChart().getPivotFmtsText();
        if (pivotFmtsText!=null)
            writer.write(pivotFmtsText);
    }

    private void writePrintSettings(B.ZD pageSetup, StringWriter writer)
    {
        // Margins precede page setup inside c:printSettings.
        writer.write("<c:printSettings>");
        this.writePageMargins(pageSetup, writer);
        this.writePageSetup(pageSetup, writer);
        writer.write("</c:printSettings>");
    }

    private void writePageMargins(B.ZD pageSetup, StringWriter writer)
    {
        writer.write("<c:pageMargins ");
        // Each margin is written with Java's default number-to-string conversion and all six
        // attributes are always present.
        writer.write("b=\"" + pageSetup.getBottomMargin() + "\" ");
        writer.write("l=\"" + pageSetup.getLeftMargin() + "\" ");
        writer.write("r=\"" + pageSetup.getRightMargin() + "\" ");
        writer.write("t=\"" + pageSetup.getTopMargin() + "\" ");
        writer.write("header=\"" + pageSetup.getHeaderMargin() + "\" ");
        writer.write("footer=\"" + pageSetup.getFooterMargin() + "\" ");
        writer.write("/>");
    }

    private void writePageSetup(B.ZD pageSetup, StringWriter writer)
    {
        writer.write("<c:pageSetup ");

        // Letter size counts as the default and is left out; any other paper code is written as
        // its number.
        short paperSize = pageSetup.getPaperSize();
        if (paperSize != B.ZD.kPaperLetter)
            writer.write("paperSize=\"" + paperSize + "\" ");
        int startPageNumber = pageSetup.getStartPageNumber();
        // A start page of 1 or lower is omitted.
        if (startPageNumber > 1)
            writer.write("firstPageNumber=\"" + startPageNumber + "\" ");
        // Only portrait is ever written; a landscape setup produces no orientation attribute.
        if (!pageSetup.isLandscape())
            writer.write("orientation=\"portrait\" ");
        if (pageSetup.isNoColor())
            writer.write("blackAndWhite=\"1\" ");
        // useFirstPageNumber depends only on automatic numbering being off, independent of whether
        // firstPageNumber was written above.
        if (!pageSetup.isAutoPageNumbering())
            writer.write("useFirstPageNumber=\"1\" ");
        // Resolutions of 0 or below are omitted, and so are copy counts of 1 or below.
        if (pageSetup.m_sRes > 0)
            writer.write("horizontalDpi=\"" + pageSetup.m_sRes + "\" ");
        if (pageSetup.m_sVRes > 0)
            writer.write("verticalDpi=\"" + pageSetup.m_sVRes + "\" ");
        int numCopies = pageSetup.getNumCopies();
        if (numCopies > 1)
            writer.write("copies=\"" + numCopies + "\" ");

        writer.write("/>");
    }

    private void writeChart(IJ drawing, StringWriter writer)
    {
        writer.write("<c:chart>");
        this.writePivotFormats(drawing, writer);
        String titleformula = ((YF)dataSource).getTitle();
        this.writeTitle(drawing.getChart().getTitle(), writer, titleformula);
        // autoTitleDeleted depends only on the data-source title being null or empty, not on
        // whether writeTitle just wrote a visible title.
        if (CI.YJ.isNullOrEmpty(((YF)dataSource).getTitle(), false))
        {
            writer.write("<c:autoTitleDeleted val=\"1\"/>");
        }
        // For 3D charts the floor gets the floor format, while side wall and back wall are both
        // written from the same walls format.
        if (drawing.getChartModel().do3Dimensional())
        {
            this.writeView3D(drawing.getChart().getPlot().getThreed(), writer);
            writer.write("<c:floor>");
            this.getDepthRatio(drawing.getChart().getPlot().getFloor(), writer);
            writer.write("</c:floor>");
            writer.write("<c:sideWall>");
            this.getDepthRatio(drawing.getChart().getPlot().getWalls(), writer);
            writer.write("</c:sideWall>");
            writer.write("<c:backWall>");
            this.getDepthRatio(drawing.getChart().getPlot().getWalls(), writer);
            writer.write("</c:backWall>");
        }
        this.writePlotArea(drawing.getChart().getPlot(), writer);
        this.writeLegend(drawing.getChart().getLegend(), writer);
        // plotVisOnly is written only when true; false is left to the default.
        if (drawing.getChartModel().isPlotVisibleValuesOnly())
            writer.write("<c:plotVisOnly val=\"1\"/>");
        // Empty-cell modes 0, 1 and 2 map to gap, zero and span in emptyValuesName.
        writer.write("<c:dispBlanksAs val=\"" + this.emptyValuesName(drawing.getChartModel().getPlotEmptyValuesType()) + "\"/>");
        writer.write("</c:chart>");
    }

    private String emptyValuesName(int plotEmptyValuesType)
    {
        switch(plotEmptyValuesType)
        {
            case 0:
                return "gap";
            case 1:
                return "zero";
            case 2:
                return "span";
            default :
                return null;
        }
    }

    private void writeTitle(B.JF title, StringWriter writer, String titleformula)
    {
        // A title is written when a non-empty formula is present or the title is visible, so an
        // invisible title that has a formula is still written.
        if (((titleformula != null && titleformula.length() > 0) || title.isVisible()))
        {
            writer.write("<c:title>");
            // Inside c:title the order is text, layout, then shape properties.
            this.writeText(title, writer, titleformula);
            this.writeLayout(title, writer);
            this.getDisplayOrder(title, writer);
            writer.write("</c:title>");
        }
    }

    private void writePlotArea(TB plot, StringWriter writer)
    {
        writer.write("<c:plotArea>");
        // Layout comes first in c:plotArea, ahead of every chart group.
        this.writeLayout(plot.m_label, writer);

        // pie, doughnut and of-pie groups have no axes
        boolean writeAxes = true;
        // Groups are written in list order and each group's type chooses its writer.
        int groupCount = plot.getPlotGroups(false).getSize();
        for (int i = 0; i < groupCount; i++)
        {
            RB group = (RB) plot.getPlotGroups(false).getObject(i);
            // Types 4 and 0 share writeBarChart, with 0 giving a column chart and 4 a horizontal
            // bar chart. Types 2 and 3 both go to writeAreaChart, and unknown types are skipped
            // without output.
            switch (group.getType())
            {
            case 4 :
            case 0 :
                boolean col = (group.getType() == 0);
                this.writeBarChart(group, writer, col);
                break;
            case 6 :
                // Once any pie-family group is seen, axes are suppressed for the whole plot area,
                // whatever other groups are present.
                writeAxes = false;
                this.writePieChart(group, writer);
                break;
            case 7 :
                writeAxes = false;
                this.writeDoughnutChart(group, writer);
                break;
            case 1 :
                this.writeLineChart(group, writer);
                break;
            case 2 :
                this.writeAreaChart(group, writer);
                break;
            case 8 :
                this.writeScatterChart(group, writer);
                break;
            case 9 :
                this.writeBubbleChart(group, writer);
                break;
            case 10 :
                writeAxes = false;
                this.writeOfPieChart(group, writer);
                break;
            case 3 :
                this.writeAreaChart(group, writer);
                break;
            default :
                break;
            }
        }

        if (writeAxes)
        {
            // Axis group 0 is always written; group 1 only when the plot reports more than one
            // axis group.
            B.C_2 axisGroup = plot.getAxesImpl(0);
            this.writeAxes(axisGroup, writer);

            if (plot.getAxesCount() > 1)
            {
                // secondary axis group
                axisGroup = plot.getAxesImpl(1);
                this.writeAxes(axisGroup, writer);
            }
        }

        // The plot's shape properties are written only when its backdrop differs from the default.
        if (!plot.m_label.isDefaultBackDropFormat(false))
            this.getDisplayOrder(plot.m_label, writer);

        // Stored data-table markup is the last child before c:plotArea closes.
        this.writeDataTable(plot.m_chart, writer);

        writer.write("</c:plotArea>");
    }

    private void writeDataTable(B.II_2 chart, StringWriter writer)
    {
        String dataTableText = chart.getDTableTextText();
        if (dataTableText != null)
            writer.write(dataTableText);
    }

    private void writeLayout(MZ label, StringWriter writer)
    {
        writer.write("<c:layout>");
        // Whether the label had a location is read before getLocation is called; if checkLocation
        // returned false, clearLocation runs after the layout is written.
        boolean keepLocation = label.checkLocation();

        HC.RWLocation rwl = label.getLocation().getRWLocation();

        // A manualLayout is written when either position or size is not automatic; a fully
        // automatic label yields an empty c:layout.
        if (!rwl.isAutoLocation() || !rwl.isAutoSize())
        {
            writer.write("<c:manualLayout>");

            // Offset-based locations write only x and y, with no modes, target or size.
            if (rwl.usesOffset())
            {
                writer.write("<c:x val=\"" + rwl.getXOffset() + "\"/>");
                writer.write("<c:y val=\"" + rwl.getYOffset() + "\"/>");
            }
            else
            {
                // layoutTarget inner is written only in the absolute-position branch.
                if (rwl.isInner())
                    writer.write("<c:layoutTarget val=\"inner\"/>");

                if (!rwl.isAutoLocation() || !rwl.isAutoSize())
                {
                    // Edge mode makes x and y absolute positions rather than offsets from the
                    // default place.
                    writer.write("<c:xMode val=\"edge\"/>");
                    writer.write("<c:yMode val=\"edge\"/>");
                    writer.write("<c:x val=\"" + rwl.getX() + "\"/>");
                    writer.write("<c:y val=\"" + rwl.getY() + "\"/>");
                }

                // Width and height follow only when the size is manual, so a manual position with
                // automatic size writes x and y alone.
                if (!rwl.isAutoSize())
                {
                    writer.write("<c:w val=\"" + rwl.getWidth() + "\"/>");
                    writer.write("<c:h val=\"" + rwl.getHeight() + "\"/>");
                }
            }
            writer.write("</c:manualLayout>");
        }

        if (!keepLocation)
            label.clearLocation();
        writer.write("</c:layout>");
    }

    private void writeScatterChart(RB xyCG, StringWriter writer)
    {
        writer.write("<c:scatterChart>");
        // The scatter style is always lineMarker, whatever the group's settings.
        writer.write("<c:scatterStyle val=\"lineMarker\"/>");
        this.writeVaryColors(xyCG, writer);
        this.writeSeriesList(xyCG, writer);
        // Axis ids come last and carry the same values writeAxis later writes as c:axId, which is
        // how the group is tied to its axes.
        this.writeAxisIds(xyCG, writer);
        writer.write("</c:scatterChart>");
    }

    private void writeDoughnutChart(RB bdCG, StringWriter writer)
    {
        writer.write("<c:doughnutChart>");
        this.writeVaryColors(bdCG, writer);
        this.writeSeriesList(bdCG, writer);
        // Start angle and hole size are always written, after the series.
        writer.write("<c:firstSliceAng val=\"" + bdCG.getStartAngle() + "\"/>");
        writer.write("<c:holeSize val=\"" + bdCG.getDoughnutPercent() + "\"/>");
        writer.write("</c:doughnutChart>");
    }

    private void writeBubbleChart(RB bCG, StringWriter writer)
    {
        writer.write("<c:bubbleChart>");
        this.writeVaryColors(bCG, writer);
        this.writeSeriesList(bCG, writer);
        // showNegBubbles is always 1.
        writer.write("<c:bubbleScale val=\"" + bCG.getBubbleSize() + "\"/>");
        writer.write("<c:showNegBubbles val=\"1\"/>");
        this.writeAxisIds(bCG, writer);
        writer.write("</c:bubbleChart>");
    }

    private void writeOfPieChart(RB bopCG, StringWriter writer)
    {
        // With automatic split the split type is written as auto and no split position or custom
        // list follows.
        boolean bAuto = bopCG.isBOPPOPAutoSplit();

        writer.write("<c:ofPieChart>");
        writer.write("<c:ofPieType val=\"" + (bopCG.isBOPPOPTypeBar() ? "bar" : "pie") + "\"></c:ofPieType>");
        this.writeVaryColors(bopCG, writer);
        this.writeSeriesList(bopCG, writer);
        this.writeGapWidth(bopCG, writer);

        short splitType = bopCG.getBOPPOPSplitType();
        // splitTypeName maps 3 to cust, 2 to percent, 1 to val and 0 to pos.
        String sType = bAuto ? "auto" : this.splitTypeName(splitType);
        writer.write("<c:splitType val=\"" + sType + "\"></c:splitType>");

        if (!bAuto)
        {
            // Type 2 writes the split percent, 0 the split position and 1 the split value, all
            // under c:splitPos.
            switch (splitType)
            {
            case 2 :
                writer.write("<c:splitPos val=\"" + bopCG.getBOPPOPSplitPercent() + "\"></c:splitPos>");
                break;
            case 0 :
                writer.write("<c:splitPos val=\"" + bopCG.getBOPPOPSplitPosition() + "\"></c:splitPos>");
                break;
            case 1 :
                writer.write("<c:splitPos val=\"" + bopCG.getBOPPOPSplitValue() + "\"></c:splitPos>");
                break;
            case 3 :
                {
                    // custom split: list the points moved to the second pie
                    writer.write("<c:custSplit>");
                    // The point count comes from the first series only, and isCustomSplit is asked
                    // for each index from 0 to count-1. For example with 6 points and points 4 and
                    // 5 flagged, two secondPiePt elements with val 4 and 5 are written.
                    B.QD firstSeries = bopCG.getSeries(0);
                    int num = firstSeries.getDataPointCount();
                    for (int j = 0; j < num; j++)
                    {
                        if (bopCG.isCustomSplit(j))
                            writer.write("<c:secondPiePt val=\"" + j + "\"></c:secondPiePt>");
                    }
                    writer.write("</c:custSplit>");
                }
                break;
            default : break;
            }
        }

        // size of the second pie
        writer.write("<c:secondPieSize val=\"" + bopCG.getBOPPOPSizePercent() + "\"></c:secondPieSize>");

        // Series lines appear only when visible, via writeLineElement.
        this.writeLineElement("c:serLines", bopCG.getSeriesLines(), writer);
        writer.write("</c:ofPieChart>");
    }

    private String splitTypeName(int type)
    {
        switch (type)
        {
        case 3:
            return "cust";
        case 2 :
            return "percent";
        case 1 :
            return "val";
        case 0 :
            return "pos";
        }
        return null;
    }

    private void writePieChart(RB pieCG, StringWriter writer)
    {
        // A 3D pie is written as pie3DChart and omits firstSliceAng.
        boolean bIs3D = pieCG.do3Dimensional();

        writer.write(bIs3D ? "<c:pie3DChart>" : "<c:pieChart>");
        this.writeVaryColors(pieCG, writer);
        this.writeSeriesList(pieCG, writer);
        if (!bIs3D)
        {
            writer.write("<c:firstSliceAng val=\"" + pieCG.getStartAngle() + "\"></c:firstSliceAng>");
        }
        writer.write(bIs3D ? "</c:pie3DChart>" : "</c:pieChart>");
    }

    private void writeLineChart(RB areaLineCG, StringWriter writer)
    {
        boolean bIs3D = areaLineCG.do3Dimensional();
        // A group whose doPercent returns true is written as c:stockChart. That branch leaves out
        // grouping, varyColors and the marker flag but still writes series, drop lines, high-low
        // lines, up-down bars and axis ids.
        boolean bIsStock = areaLineCG.doPercent();

        writer.write(bIsStock ? "<c:stockChart>" : (bIs3D ? "<c:line3DChart>" : "<c:lineChart>"));

        if (!bIsStock)
            this.writeGrouping(areaLineCG, writer);

        if (!bIsStock)
            this.writeVaryColors(areaLineCG, writer);

        this.writeSeriesList(areaLineCG, writer);

        // The marker flag is written only for 2D line charts that are not stock charts.
        if (!bIs3D && !bIsStock)
        {
            writer.write("<c:marker val=\"1\"></c:marker>");
        }
        this.writeLineElement("c:dropLines", areaLineCG.getStockDropLines(), writer);

        if (bIs3D)
            writer.write("<c:gapDepth val=\"" + areaLineCG.getGapDepth() + "\"></c:gapDepth>");

        // High-low lines and up-down bars are skipped for 3D groups.
        if (!areaLineCG.do3Dimensional())
        {
            this.writeLineElement("c:hiLowLines", areaLineCG.getStockHighLowLines(), writer);
        }

        this.writeUpDownBars(areaLineCG, writer);
        this.writeAxisIds(areaLineCG, writer);

        writer.write(bIsStock ? "</c:stockChart>" : (bIs3D ? "</c:line3DChart>" : "</c:lineChart>"));
    }

    private void writeAreaChart(RB areaCG, StringWriter writer)
    {
        boolean bIs3D = areaCG.do3Dimensional();
        writer.write(bIs3D ? "<c:area3DChart>" : "<c:areaChart>");
        this.writeGrouping(areaCG, writer);
        this.writeVaryColors(areaCG, writer);
        this.writeSeriesList(areaCG, writer);

        // Drop lines use the same getter as the line chart.
        this.writeLineElement("c:dropLines", areaCG.getStockDropLines(), writer);

        if (bIs3D)
            writer.write("<c:gapDepth val=\"" + areaCG.getGapDepth() + "\"></c:gapDepth>");

        this.writeAxisIds(areaCG, writer);
        writer.write(bIs3D ? "</c:area3DChart>" : "</c:areaChart>");
    }

    private void writeBarChart(RB group, StringWriter writer, boolean col)
    {
        boolean bIs3D = group.do3Dimensional();
        writer.write(bIs3D ? "<c:bar3DChart>" : "<c:barChart>");
        // col true writes barDir col, false writes barDir bar.
        writer.write((col ? "<c:barDir val=\"col\"" : "<c:barDir val=\"bar\"") + " />");

        String groupType ;
        // Stacked takes precedence over clustered, and percent matters only when stacked. For
        // example stacked with percent gives percentStacked, clustered but not stacked gives
        // clustered, and neither gives standard.
        if (group.isStacked())
            groupType = group.isPercent() ? "percentStacked" : "stacked";
        else if (group.isClustered())
            groupType = "clustered";
        else
            groupType = "standard";

        writer.write("<c:grouping val=\"" + groupType + "\" />");

        this.writeVaryColors(group, writer);
        this.writeSeriesList(group, writer);
        this.writeGapWidth(group, writer);

        if (bIs3D)
            writer.write("<c:gapDepth val=\"" + group.getGapDepth() + "\"></c:gapDepth>");

        // The stored bar gap ratio is negated into overlap: a ratio of 25 writes overlap -25 and a
        // ratio of -100 writes 100. A ratio of 0 writes nothing.
        int barGap = group.getBarGapRatio();
        if (barGap != 0)
            writer.write("<c:overlap val=\"" + (-barGap) + "\"></c:overlap>");

        // Bar charts also write visible series lines, after gap width and gap depth.
        this.writeLineElement("c:serLines", group.getSeriesLines(), writer);

        this.writeAxisIds(group, writer);

        if (bIs3D)
            writer.write("</c:bar3DChart>");
        else
            writer.write("</c:barChart>");
    }

    private void writeVaryColors(RB group, StringWriter writer)
    {
        // varyColors is written only when true.
        if (group.isVaryColors())
            writer.write("<c:varyColors val=\"1\"></c:varyColors>");
    }

    private void writeGapWidth(RB group, StringWriter writer)
    {
        int gap = group.getGapWidth();

        // 150 is the default gap width
        if (gap != 150)
            writer.write("<c:gapWidth val=\"" + gap + "\"></c:gapWidth>");
    }

    private void writeSeriesList(RB group, StringWriter writer)
    {
        // Series are written in the group's index order, 0 to count-1; an empty group writes no
        // c:ser at all.
        int count = group.getSeriesCount();
        for (int i = 0; i < count; i++)
        {
            B.QD series = group.getSeries(i);
            this.writeSeries(series, writer);
        }
    }

    private void writeSeries(B.QD series, StringWriter writer)
    {
        // The series type selects the type-specific children and whether data goes under cat/val
        // or xVal/yVal.
        short ser_type = series.getType();
        writer.write("<c:ser>");
        // idx is the series index, which also keys every data-source lookup below; order is the
        // separate display position.
        writer.write("<c:idx val=\"" + series.getIndex() + "\"/>");
        writer.write("<c:order val=\"" + series.getDisplayOrder() + "\"/>");

        FJ dsp = (FJ)this.dataSource;
        // Both title sources come from the data-source entry at the series index.
        String titleformula = dsp.B(series.getIndex()).I(0).I(true);
        String seriestitle = dsp.B(series.getIndex()).B();

        // c:tx is written when either the formula or the literal title is non-empty. With a null
        // formula the literal title goes out escaped as c:v, otherwise the formula as c:strRef.
        if (CI.YJ.isNotNullOrEmpty(titleformula, false) ||
                CI.YJ.isNotNullOrEmpty(seriestitle, false))
        {
            writer.write("<c:tx>");

            if (titleformula == null)
                writer.write("<c:v>" + PM.encodeXML(seriestitle) + "</c:v>");
            else
                this.writeStrRef(titleformula, writer);

            writer.write("</c:tx>");
        }

        // Shape properties are written before the type-specific flags.
        this.getDepthRatio(series.getBackDrop(), writer);
        // Types 0, 4 and 9 take invertIfNegative, 1 and 8 a marker, 6 and 7 an explosion; other
        // types write none of these.
        switch (ser_type)
        {
        case 0 :
        case 4 :
        case 9 :
            if (series.isInvertNegative())
                writer.write("<c:invertIfNegative val=\"1\"></c:invertIfNegative>");
            break;

        case 1 :
        case 8 :
            if (!series.isDefaultMarker())
                this.writeMarker(series.m_marker, writer, series.getIndex());
            break;

        case 6 :
        case 7 :
            if (!series.isDefaultExplosion())
                writer.write("<c:explosion val=\"" + series.getExplosion() + "\"></c:explosion>");
            break;
        }

        // Points and labels follow, then trendlines in index order, then y and x error bars, then
        // the data references.
        this.writeDataPoints(series, writer);
        this.writeDataLabels(series, writer);

        int cnt = series.getTrendLineCount();
        for (int i = 0; i < cnt; i++)
        {
            AF tl = series.getTrendLineImpl(i);
            this.writeTrendline(tl, writer);
        }

        CZ posY = series.getErrorBarsImpl(2);//positive y
        CZ negY = series.getErrorBarsImpl(3);//negative y
        // Y error bars are written before X error bars, and each pair writes at most one
        // c:errBars.
        this.writeErrorBars(posY, negY, "y", writer);

        CZ posX = series.getErrorBarsImpl(0);//positive x
        CZ negX = series.getErrorBarsImpl(1);//negative x
        this.writeErrorBars(posX, negX, "x", writer);

        // category / x values
        this.writeSeriesData(series, ser_type != 8 && ser_type != 9 ?
                "c:cat" : "c:xVal", 2, ((FJ)this.dataSource).I(0, 2), writer);
        // values / y values
        this.writeSeriesData(series, ser_type != 8 && ser_type != 9 ?
                "c:val" : "c:yVal", 1, ((FJ)this.dataSource).I(0, 1), writer);

        // Only type 9 writes bubble sizes, as data type 3.
        if (ser_type == 9)
        {
            this.writeSeriesData(series, "c:bubbleSize", 3,
                ((FJ)this.dataSource).I(0, 3), writer);
        }

        // Both flags together mean cone. Cylinder alone gives cylinder, pyramid alone gives
        // pyramid, and neither writes no shape.
        boolean cylinder = series.isCylinder();
        boolean pyramid = series.isPyramid();
        if (cylinder || pyramid)
        {
            String shape = cylinder && pyramid ? "cone" : (cylinder ? "cylinder" : "pyramid");
            writer.write("<c:shape val=\"" + shape + "\"></c:shape>");
        }

        // Only type 1 checks smoothing; the boolean is concatenated, so the attribute reads true
        // rather than 1.
        if (ser_type == 1)
        {
            boolean smoothedLine = series.isSmoothedLine();
            if (smoothedLine)
                writer.write("<c:smooth val=\"" + smoothedLine + "\"></c:smooth>");
        }

        writer.write("</c:ser>");
    }

    private void writeStrRef(String formula, StringWriter writer)
    {
        // Only the formula is written, escaped; no string cache follows it.
        writer.write("<c:strRef>");
        {
            writer.write("<c:f>" + PM.encodeXML(formula) + "</c:f>");
        }
        writer.write("</c:strRef>");
    }

    private void writeMarker(B.PC marker, StringWriter writer, int series)
    {
        // Marker details are looked up by series index, and callers pass the series index even for
        // individual points.
        B.PC.RWMarkerImpl rwMarker = marker.getRWMarker(series);
        // An automatic marker writes nothing.
        if (!rwMarker.isAuto())
        {
            writer.write("<c:marker>");
            {
                // Style 0 writes only the symbol none; any other style adds the size and, when the
                // format is not default, shape properties.
                writer.write("<c:symbol val=\"" + this.markerSymbolName(rwMarker.getStyle()) + "\"/>");

                if (rwMarker.getStyle() != 0)
                {
                    writer.write("<c:size val=\"" + rwMarker.getSize() + "\"/>");

                    if (!rwMarker.isDefaultFormat())
                        this.getDistance(rwMarker, writer);
                }
            }
            writer.write("</c:marker>");
        }
    }

    private String markerSymbolName(int style)
    {
        // Styles 10 and 3 both map to triangle and 11 and 7 to dash; unknown styles give null.
        switch (style)
        {
            case 0 :
                return "none";
            case 1 :
                return "square";
            case 2 :
                return "diamond";
            case 10 :
            case 3 :
                return "triangle";
            case 4 :
                return "x";
            case 5 :
                return "star";
            case 6 :
                return "dot";
            case 11 :
            case 7 :
                return "dash";
            case 8 :
                return "circle";
            case 9 :
                return "plus";
        }
        return null;
    }

    private void writeDataPoints(B.QD series, StringWriter writer)
    {
        // Each point index from 0 to count-1 is checked, and a point without a backdrop is skipped
        // even if it has a marker or an explosion.
        int count = series.getDataPointCount();
        for (int i = 0; i < count; i++)
        {
            QI dataPoint = series.getDataPoint(i);
            if (dataPoint.hasBackDrop())
            {
                // The format object is built from the backdrop's fill and line only to test
                // whether it differs from the default.
                LC format = new BD(null,
                   dataPoint.getBackDropImpl().getFill(),
                   dataPoint.getBackDropImpl().getLineStyle());
                // A dPt is written only when the point overrides something; its idx is the loop
                // index.
                if (dataPoint.hasExplosion() || dataPoint.hasInvertNegative() ||
                   dataPoint.hasMarker() || !format.isDefaultFormat())
                {
                    writer.write("<c:dPt>");
                    writer.write("<c:idx val=\"" + i + "\"/>");

                    // Unlike the series level, a point writes invertIfNegative as 0 or 1 from its
                    // own flag whenever the flag is set on it.
                    if (dataPoint.hasInvertNegative())
                        writer.write("<c:invertIfNegative val=\"" + (dataPoint.isInvertNegative() ? 1 : 0) + "\"/>");

                    // Point markers are resolved with the series index, not the point index.
                    if(dataPoint.hasMarker())
                        this.writeMarker(dataPoint.getMarker(), writer, series.getIndex());

                    if (dataPoint.hasExplosion())
                        writer.write("<c:explosion val=\"" + dataPoint.getExplosion() + "\"/>");

                    this.getDepthRatio(dataPoint.getBackDropImpl(), writer);
                    writer.write("</c:dPt>");
                }
            }
        }
    }

    private void writeDataLabels(B.QD series, StringWriter writer)
    {
        B.MI labelInfo = series.getDataLabel();
        // Series-level labels count as on when the style type has any flag set.
        boolean bValid = labelInfo.getStyleImpl().m_sType != 0;
        int count = series.getDataPointCount();
        if (!bValid)
        {
            // labels may still be set on individual data points
            for (int i = 0; i < count; i++)
            {
                // The first point with a label or a style is enough to turn on c:dLbls.
                QI dataPoint = series.getDataPointImpl(i);
                if (dataPoint.m_dataLabel.hasLabel() ||
                    dataPoint.m_dataLabel.hasStyle())
                {
                    bValid = true;
                    break;
                }
            }
        }

        if (bValid)
        {
            writer.write("<c:dLbls>");
            // Every point is offered to writeDataLabel, which skips points that have neither a
            // label nor a style.
            for (int i = 0; i < count; i++)
                this.writeDataLabel(series, i, writer);

            // With series-level flags set, the series content follows the per-point labels;
            // otherwise the series level is written as deleted, leaving only the point labels.
            if (labelInfo.getStyleImpl().m_sType != 0)
            {
                this.writeDataLabelContent(labelInfo, writer);
                // Leader lines are written only when visible, as a flag followed by their line
                // format.
                if (labelInfo.getLeaderLines().isVisible())
                {
                    writer.write("<c:showLeaderLines val=\"1\"></c:showLeaderLines>");
                    this.writeLineElement("c:leaderLines", labelInfo.getLeaderLines(), writer);
                }
            }
            else
                this.writeDelete(writer);
            writer.write("</c:dLbls>");
        }
    }

    private void writeLineElement(String tag, FC line, StringWriter writer)
    {
        // An invisible line writes nothing, not even the tag.
        if (line.isVisible())
        {
            writer.write("<" + tag + ">");
            // The line's shape properties go through getDistance, which writes nothing for an
            // automatic pen, so the tag can come out empty.
            this.getDistance(line.getRWLine(), writer);
            writer.write("</" + tag + ">");
        }
    }

    private void writeDataLabel(B.QD series, int index, StringWriter writer)
    {
        QI dp = series.getDataPointImpl(index);
        // A point needs a label or a style to get a dLbl.
        if (dp.m_dataLabel.hasLabel() || dp.m_dataLabel.hasStyle())
        {
            writer.write("<c:dLbl>");
            writer.write("<c:idx val=\"" + index + "\"></c:idx>");
            // Layout and text need a label object; text is written only when the style is not auto
            // text, with a null formula so writeText takes the rich-text branch.
            if (dp.m_dataLabel.hasLabel())
            {
                this.writeLayout(dp.m_dataLabel.getLabelImpl(), writer);
                if (!dp.m_dataLabel.getStyleImpl().isAutoText())
                {
                    this.writeText(dp.m_dataLabel.getLabelImpl(), writer, null);
                }
            }
            // Content flags are written for every emitted dLbl, after layout and text.
            this.writeDataLabelContent(dp.m_dataLabel, writer);
            writer.write("</c:dLbl>");
        }
    }

    private void writeDataLabelContent(B.MI dl, StringWriter writer)
    {
        // Number format and text properties both require a label object.
        if (dl.hasLabel())
            this.writeNumberFormat(dl.getLabelImpl(), writer);

        if (dl.hasLabel())
            this.writeTextProperties(dl.getLabelImpl(), writer);

        // 0 means automatic position
        short pos = dl.getStyleImpl().getPosition();
        // For example position 3 reads entry 2 and writes ctr.
        if (pos != 0)
            writer.write("<c:dLblPos val=\"" + DLBL_POS_NAMES[pos - 1] + "\"/>");
        if (dl.hasLabel() || dl.hasStyle())
        {
            // label content flags
            short type = dl.getStyleImpl().m_sType;
            // Each bit of the type selects one show flag: 1 series name, 2 category name, 4 value,
            // 8 percent, 16 bubble size. For example type 5 writes showSerName and showVal.
            if ((type & 1) != 0)
                writer.write("<c:showSerName val=\"1\"></c:showSerName>");
            if ((type & 2) != 0)
                writer.write("<c:showCatName val=\"1\"></c:showCatName>");
            if ((type & 4) != 0)
                writer.write("<c:showVal val=\"1\"></c:showVal>");
            if ((type & 8) != 0)
                writer.write("<c:showPercent val=\"1\"></c:showPercent>");
            if ((type & 0x10) != 0)
                writer.write("<c:showBubbleSize val=\"1\"></c:showBubbleSize>");

            String seperator = dl.getStyleImpl().m_separator;
            if (seperator != null)
            {
                // the default separator is not written
                boolean newLine = type == 10
                    ? "\n".equals(seperator): ",".equals(seperator);
                // For type 10, category name plus percent, the default is a newline; for every
                // other type it is a comma. For example type 6 with a semicolon writes
                // c:separator, while type 6 with a comma writes nothing.
                if (!newLine)
                    writer.write("<c:separator>" + PM.encodeXML(seperator) + "</c:separator>");
            }
        }
    }

    private void writeNumberFormat(MZ label, StringWriter writer)
    {
        // A label with the default value format writes no c:numFmt.
        if (!label.isDefaultValueFormat())
        {
            writer.write("<c:numFmt ");
            CI.LS valueFormat = label.m_valueFormat;
            CI.R_2 format = new CI.R_2();
            CI.IC group = label.getGroup();
            // The format is rendered to text using the label's group and its locale info, then
            // escaped into formatCode.
            valueFormat.unparse(group, group.getBasicLocaleInfo(), format);
            writer.write("formatCode=\"" + PM.encodeXML(format.toString()) + "\" ");
            // sourceLinked is 1 when the label's format is linked, else 0.
            writer.write("sourceLinked=\"" + (label.m_bValueFormatLinked ? "1" : "0") + "\"");
            writer.write("/>");
        }
    }

    private void writeDelete(StringWriter writer)
    {
        writer.write("<c:delete val=\"1\"/>");
    }

    private void writeAxisIds(RB group, StringWriter writer)
    {
        // Two ids for 2D groups, three for 3D, all from axisId on the group's own axis set.
        B.C_2 axisGroup = group.getAxes();
        writer.write("<c:axId val=\"" + this.axisId(axisGroup, X_AXIS) + "\"/>");
        writer.write("<c:axId val=\"" + this.axisId(axisGroup, Y_AXIS) + "\"/>");
        if (group.do3Dimensional())
            writer.write("<c:axId val=\"" + this.axisId(axisGroup, Z_AXIS) + "\"/>");
    }

    private int axisId(B.C_2 axisGroup, int type)
    {
        // Ids are hash codes of the axis objects, so a chart group's axId and the axis element
        // agree only because both come from this method on the same objects. A type other than 0,
        // 1 or 2 gives -1.
        switch (type)
        {
            case 0 :
                // secondary x axis gets the fixed id 1
                return axisGroup.isPrimary() ?
                        axisGroup.getXAxisImpl().hashCode() : 1;
            case 1 :
                return axisGroup.getYAxisImpl().hashCode();
            case 2 :
                return axisGroup.getZAxisImpl().hashCode();
        }
        return -1;
    }

    private String trendlineTypeName(int type)
    {
        // -1 is linear and 0 to 4 map to poly, exp, log, power and movingAvg; unknown types give
        // an empty string.
        switch (type)
        {
        case -1 :
            return "linear";
        case 0 :
            return "poly";
        case 1 :
            return "exp";
        case 2 :
            return "log";
        case 3 :
            return "power";
        case 4 :
            return "movingAvg";
        }
        return "";
    }

    private void writeTrendline(AF trendLine, StringWriter writer)
    {
        writer.write("<c:trendline>");
        // The name is optional and escaped when present.
        if (trendLine.getName() != null)
            writer.write("<c:name>" + PM.encodeXML(trendLine.getName()) + "</c:name>");

        short type = trendLine.getType();
        writer.write("<c:trendlineType val=\"" + this.trendlineTypeName(type) + "\"/>");

        // Polynomial (0) writes its order and moving average (4) its period; other types write
        // neither.
        switch (type)
        {
        case 0 :
            writer.write("<c:order val=\"" + trendLine.getOrder() + "\"/>");
            break;
        case 4 :
            writer.write("<c:period val=\"" + trendLine.getPeriod() + "\"/>");
            break;
        }

        // Zero forecasts are omitted; nonzero values print as Java doubles, for example 2.0.
        double forward = trendLine.getForecastForward();
        if (forward!=0)
            writer.write("<c:forward val=\"" + forward + "\"/>");

        double backward = trendLine.getForecastBackward();
        if (backward!=0)
            writer.write("<c:backward val=\"" + backward + "\"/>");

        // A fixed intercept is written only for exp, linear and poly types, and only when not
        // automatic.
        if ((type == 1
            || type == -1
            || type == 0)  &&
            !trendLine.isAutoIntercept())
            writer.write("<c:intercept val=\"" + trendLine.getIntercept() + "\"/>");

        if (trendLine.isDisplayRSquared())
            writer.write("<c:dispRSqr val=\"1\"/>");
        if (trendLine.isDisplayEquation())
            writer.write("<c:dispEq val=\"1\"/>");

        this.getDistance(trendLine.getRWLine(), writer);
        writer.write("</c:trendline>");
    }

    private String errorValueTypeName(int type)
    {
        // Sources 1 to 3 map to percentage, fixedVal and stdDev; other sources give null.
        switch (type)
        {
        case 1:
            return "percentage";
        case 2:
            return "fixedVal";
        case 3:
            return "stdDev";
        }
        return null;
    }

    private void writeErrorBars(CZ pos, CZ neg, String direction, StringWriter writer)
    {
        boolean posVisible = pos.isVisible();
        boolean negVisible = neg.isVisible();

        // Nothing is written when both sides are hidden.
        if (posVisible || negVisible)
        {
            writer.write("<c:errBars>");
            writer.write("<c:errDir val=\"" + direction + "\"></c:errDir>");
            // Both visible gives both, only positive gives plus, only negative gives minus.
            writer.write("<c:errBarType val=\"" + (posVisible && negVisible ? "both" :
                (posVisible ? "plus" : "minus")) + "\"></c:errBarType>");

            // the value settings are taken from the visible side
            CZ side = posVisible ? pos : neg;
            writer.write("<c:errValType val=\"" + this.errorValueTypeName(side.getSource()) + "\"></c:errValType>");

            if (!side.isTeeTop())
                writer.write("<c:noEndCap val=\"1\"></c:noEndCap>");

            // When both sides are visible, the positive side's value, end cap and line format are
            // used and the negative side's are ignored.
            writer.write("<c:val val=\"" + side.getValue() + "\"></c:val>");

            if (posVisible)
                this.getDistance(pos.getRWLine(), writer);
            else
                this.getDistance(neg.getRWLine(), writer);
            writer.write("</c:errBars>");
        }
    }

    private void writeSeriesData(B.QD series, String tag, int type,
            String kind, StringWriter writer)
    {
        // Literal arrays take priority; the formula path runs only when writeLiteralData returned
        // false.
        int index = series.getIndex();
        if (!this.writeLiteralData(series, tag, index, type, kind, writer))
        {
            String formula = ((FJ)this.dataSource).B(index).I(type).I(true);
            // A null formula writes nothing, so the element is absent rather than empty.
            if (formula != null)
            {
                writer.write("<" + tag + ">");
                // Multi-level takes precedence over the kind. Otherwise "text", in any case, selects a
                // string reference and every other kind a numeric one.
                if (((FJ)this.dataSource).isMultiLevelFormula(index, type))
                    this.writeMultiLevelStrRef(formula, writer);
                else
                    if (kind.equalsIgnoreCase("text"))
                    this.writeStrRef(formula, writer);
                else
                    this.writeNumRef(formula, writer);
                writer.write("</" + tag + ">");
            }
        }
    }

    private void writeMultiLevelStrRef(String formula, StringWriter writer)
    {
        writer.write("<c:multiLvlStrRef>");
        {
            writer.write("<c:f>" + PM.encodeXML(formula) + "</c:f>");
        }
        writer.write("</c:multiLvlStrRef>");
    }

    private void writeNumRef(String formula, StringWriter writer)
    {
        writer.write("<c:numRef>");
        {
            writer.write("<c:f>" + PM.encodeXML(formula) + "</c:f>");
            // The numeric cache is written as an empty element after the formula.
            writer.write("<c:numCache/>");
        }
        writer.write("</c:numRef>");
    }

    /**
     * The data type is 1 for values, 2 for categories and 3 for bubble sizes.
     */
    private boolean writeLiteralData(B.QD series, String tag, int index, int type,
        String kind, StringWriter writer)
    {
        // A null array means no literal data, and returning false sends the caller to the formula
        // path.
        CI.KS ks = ((FJ)this.dataSource).getValueArray(index, type);
        if (ks != null)
        {
            writer.write("<" + tag + ">");
            // Only kind numeric, in any case, gives numLit; every other kind, including text,
            // gives strLit.
            String literalName = kind.equalsIgnoreCase("numeric")
                ? "c:numLit" : "c:strLit";
            writer.write("<" + literalName + ">");

            // ptCount is the column count, but only row 0 is read and points exist only for
            // columns it covers. For example 5 columns with a 3-entry first row write ptCount 5
            // and points with idx 0, 1 and 2.
            int count = ks.getColCount();
            writer.write("<c:ptCount val=\"" + count + "\"></c:ptCount>");

            for (int j= 0; j < count; j++)
            {
                if (j < ks.m_rows[0].length)
                {
                    writer.write("<c:pt ");
                    writer.write("idx=\"" + j);
                    writer.write("\">");
                    writer.write("<c:v>");
                    CI.HS val = ks.m_rows[0][j];
                    // Only "numeric" and "text" produce a value; any other kind leaves c:v empty.
                    // Both comparisons ignore case.
                    if (kind.equalsIgnoreCase("numeric"))
                        writer.write(String.valueOf(val.getNumber()));
                    else if (kind.equalsIgnoreCase("text"))
                    {
                        // Text values are rendered with the data source's group into a buffer,
                        // then escaped.
                        CI.R_2 buffer = new CI.R_2();
                        val.getText(buffer, ((FJ)this.dataSource).getGroup());
                        String text = buffer.toString();
                        writer.write(PM.encodeXML(text));
                    }
                    writer.write("</c:v>");
                    writer.write("</c:pt>");
                }
            }
            writer.write("</" + literalName + ">");
            writer.write("</" + tag + ">");
            return true;
        }
        return false;
    }

    private String legendPositionName(int placement)
    {
        // Placements 0 to 4 map to b, tr, t, r and l; others give null.
        switch (placement)
        {
        case 0 :
            return "b";
        case 1 :
            return "tr";
        case 2 :
            return "t";
        case 3 :
            return "r";
        case 4 :
            return "l";
        }
        return null;
    }

    private void writeLegend(B.OZ legend, StringWriter writer)
    {
        // An invisible legend writes nothing at all.
        if (legend.isVisible())
        {
            writer.write("<c:legend>");
            writer.write("<c:legendPos val=\"" + this.legendPositionName(legend.getPlacement()) + "\"></c:legendPos>");

            int count = legend.getItemCount();
            // Each item index is offered to writeLegendEntry, which skips items that are visible
            // and have no label.
            for (int i = 0; i < count; i++)
                this.writeLegendEntry(legend.getItemImpl(i), i, writer);

            // Layout, shape properties and text properties follow the entries, in that order.
            this.writeLayout(legend, writer);

            this.getDisplayOrder(legend, writer);
            this.writeTextProperties(legend, writer);
            writer.write("</c:legend>");
        }
    }

    private void writeLegendEntry(B.TZ item, int index, StringWriter writer)
    {
        if (!item.isVisible() || item.hasLabel())
        {
            writer.write("<c:legendEntry>");
            writer.write("<c:idx val=\"" + index + "\"></c:idx>");

            // A hidden item writes delete and a labelled item writes its text properties; one
            // entry can carry both.
            if (!item.isVisible())
                this.writeDelete(writer);
            if (item.hasLabel())
                this.writeTextProperties(item.getLabelImpl(), writer);
            writer.write("</c:legendEntry>");
        }
    }

    protected void getDepthRatio(P_2 area, StringWriter writer)
    {
        // Passes a BD built from the area's fill and line to getDistance, which decides whether
        // any c:spPr is written.
        this.getDistance(new BD(null,
            area.getFill(),
            area.getLineStyle()), writer);
    }

    protected void getDisplayOrder(MZ label, StringWriter writer)
    {
        // Same as getDepthRatio, but the fill and line come from a label.
        this.getDistance(new BD(null,
            label.getFill(),
            label.getLineStyle()), writer);
    }

    // writes c:spPr only if an explicit fill or line is set
    protected void getDistance(LC lc, StringWriter writer)
    {
        // && binds tighter than ||, so the element is written if the fill is used and not
        // automatic, or the line is used and not automatic. For example a used automatic fill with
        // a used explicit line still writes c:spPr, and writeFill then writes nothing for the
        // fill.
        if (lc.isFillUsed() && !lc.getFill().isAuto() ||
            lc.isLineUsed() && !lc.getPen().isAuto())
        {
            // The PB is created over the same writer, so its output lands in place between the
            // surrounding strings.
            PB atts = new PB(writer);
            atts.startElement("c:spPr");

            if (lc.isFillUsed())
            {
                this.writeFill(lc.getFill(), atts);
            }

            if (lc.isLineUsed())
                this.writeLine(lc.getPen(), atts);

            // The shadow comes last inside c:spPr, after fill and line.
            this.writeShadow(lc, atts);

            atts.finishElement();
        }
    }

    private void writeShadow(LC lc, PB atts)
    {
        // a fixed outer shadow
        if (lc.isShadow())
        {
            atts.startElement("a:effectLst");
            // Distance, direction, alignment and black color are literals; only the shadow flag of
            // lc is read.
            atts.write("<a:outerShdw dist=\"35921\" dir=\"2700000\" algn=\"br\"><a:srgbClr val=\"000000\" /></a:outerShdw>");

            atts.finishElement();
        }
    }

    private void writeFill(O.OZ fill, PB atts)
    {
        // Fill kinds are checked in the order auto, solid, pattern, gradient, transparent; the
        // first match wins and a fill matching none writes nothing.
        if (fill.isAuto())
        {
            // nothing to write for an automatic fill
        }
        else if (fill.isSolid())
        {
            this.getExplosion(fill, atts);
        }
        else if (fill.isPattern())
        {
            this.writePatternFill(fill, atts);
        }
        else if (fill.isGradient())
        {
            // A gradient fill without stops writes nothing.
            com.smartxls.enums.A_2 gradientStops = fill.getGradientStops();
            if (gradientStops != null)
            {
                com.smartxls.enums.J_2 gc = new com.smartxls.enums.J_2();
                gc.Serialize(atts, gradientStops);
            }
        }
        else if (fill.isTransparent())
        {
            this.writeNoFill(atts);
        }
    }

    private void writeNoFill(PB atts)
    {
        atts.startElement("a:noFill");
        atts.finishElement();
    }

    protected void getExplosion(O.OZ fill, PB atts)
    {
        // a stored gradient string is written as is
        String gradientString = fill.getGradientString();
        if (gradientString != null)
        {
            atts.write(gradientString);
            return;
        }

        // Without a stored string, the foreground palette index is written as a solid fill.
        this.I(fill.getForegroundColor(), atts);
    }

    protected void I(int c, PB atts)
    {
        // c is a palette index converted by toHexColor; the output is one a:solidFill holding one
        // a:srgbClr.
        atts.startElement("a:solidFill");

        atts.startElement("a:srgbClr");
        atts.writeAttribute("val", this.toHexColor(c));
        atts.finishElement();

        atts.finishElement();
    }

    private void writeColorElement(String tag, int color, PB atts)
    {
        atts.startElement(tag);
        atts.startElement("a:srgbClr");
        atts.writeAttribute("val", this.toHexColor(color));
        atts.finishElement();
        atts.finishElement();
    }

    private String toHexColor(int color)
    {
        // The palette maps the index to an RGB int, appended as six hex digits.
        int rgbColor = this.drawing.getPalette().getRGB(color);
        CI.R_2 buffer = new CI.R_2();
        buffer.appendHex(rgbColor, 6);
        return buffer.toString();
    }

    private void writePatternFill(O.OZ fill, PB atts)
    {
        int pattern = fill.getPattern();

        atts.startElement("a:pattFill");
        // An unknown pattern index yields a null preset name.
        atts.writeAttribute(
            "prst",
            this.patternName(pattern));

        // Foreground color precedes background color inside a:pattFill.
        this.writeColorElement("a:fgClr", fill.getForegroundColor(), atts);
        this.writeColorElement("a:bgClr", fill.getBackgroundColor(), atts);
        atts.finishElement();
    }

    private String patternName(int pattern)
    {
        // Indices 0 to 47 map to preset pattern names; any other index gives null.
        switch (pattern)
        {
        case 0:
            return "pct5";
        case 1:
            return "pct50";
        case 2:
            return "ltDnDiag";
        case 3:
            return "vert";
        case 4:
            return "dashDnDiag";
        case 5:
            return "zigZag";
        case 6:
            return "divot";
        case 7:
            return "smGrid";
        case 8:
            return "pct10";
        case 9:
            return "pct60";
        case 10:
            return "ltUpDiag";
        case 11:
            return "horz";
        case 12:
            return "dashUpDiag";
        case 13:
            return "wave";
        case 14:
            return "dotGrid";
        case 15:
            return "lgGrid";
        case 16:
            return "pct20";
        case 17:
            return "pct70";
        case 18:
            return "dkDnDiag";
        case 19:
            return "narVert";
        case 20:
            return "dashHorz";
        case 21:
            return "diagBrick";
        case 22:
            return "dotDmnd";
        case 23:
            return "smCheck";
        case 24:
            return "pct25";
        case 25:
            return "pct75";
        case 26:
            return "dkUpDiag";
        case 27:
            return "narHorz";
        case 28:
            return "dashVert";
        case 29:
            return "horzBrick";
        case 30:
            return "shingle";
        case 31:
            return "lgCheck";
        case 32:
            return "pct30";
        case 33:
            return "pct80";
        case 34:
            return "wdDnDiag";
        case 35:
            return "dkVert";
        case 36:
            return "smConfetti";
        case 37:
            return "weave";
        case 38:
            return "trellis";
        case 39:
            return "openDmnd";
        case 40:
            return "pct40";
        case 41:
            return "pct90";
        case 42:
            return "wdUpDiag";
        case 43:
            return "dkHorz";
        case 44:
            return "lgConfetti";
        case 45:
            return "plaid";
        case 46:
            return "sphere";
        case 47:
            return "solidDmnd";
        default:
            return null;
        }
    }

    private void writeLine(O.PZ lineDescriptor, PB atts)
    {
        /*--- Add line styling if a pen was explicitly specified ---*/
        if (!lineDescriptor.isAuto())
        {
            atts.startElement("a:ln");
            // a zero width is left out
            if (lineDescriptor.getWidthEMUs() != 0)
                atts.write("w=\"" + lineDescriptor.getWidthEMUs() + "\" ");

            // Color and dash are written only for a non-default color, so a default-colored line
            // keeps its width but gets neither fill nor dash.
            if (!lineDescriptor.isDefaultColor())
            {
                // A transparent line writes a:noFill and no dash.
                if (lineDescriptor.isTransparent())
                {
                    this.writeNoFill(atts);
                }
                else
                {
                    if (!lineDescriptor.isAuto())
                    {
                        this.I(lineDescriptor.getColor(), atts);
                    }
                    short lineStyle = (short) lineDescriptor.getStyle();
                    // 1 is a solid line
                    if (lineStyle != 1)
                    {
                        atts.startElement("a:prstDash");
                        // Styles 2 to 9 map to preset dash names in dashStyleName; other values
                        // give null.
                        atts.writeAttribute("val", this.dashStyleName(lineStyle));
                        atts.finishElement();
                    }
                }
            }
            // a:ln is closed after width, fill and dash, all inside the same element.
            atts.finishElement();
        }
    }

    private String dashStyleName(int lineStyle)
    {
        switch (lineStyle)
        {
        case 1 :
            return "solid";
        case 2 :
            return "dot";
        case 3 :
            return "sysDash";
        case 4 :
            return "dash";
        case 5 :
            return "dashDot";
        case 6 :
            return "lgDash";
        case 7 :
            return "lgDashDot";
        case 8 :
            return "lgDashDotDot";
        case 9 :
            return "sysDashDotDot";
        }
        return null;
    }

    private void writeAxes(B.C_2 axisGroup, StringWriter writer)
    {
        try
        {
            // A primary group writes X, Y and, when used, Z; a secondary group writes Y before X.
            // The third argument names the crossing axis, and Z crosses Y.
            if (axisGroup.isPrimary())
            {
                this.writeAxis(axisGroup, X_AXIS, Y_AXIS, writer);
                this.writeAxis(axisGroup, Y_AXIS, X_AXIS, writer);
                if (axisGroup.usesZAxis())
                    this.writeAxis(axisGroup, Z_AXIS, Y_AXIS, writer);
            }
            else
            {
                this.writeAxis(axisGroup, Y_AXIS, X_AXIS, writer);
                this.writeAxis(axisGroup, X_AXIS, Y_AXIS, writer);
            }
        }
        catch (CI.KF e)
        {
            // A CI.KF from any axis ends this group's output at that point; what was already
            // written stays in the writer and the error is only printed.
            e.printStackTrace();
        }
    }

    private void writeAxis(B.C_2 axisGroup, int axisType, int interAxisType, StringWriter writer) throws CI.KF
    {
        // axisType 1 picks the Y axis, 2 the Z axis, and any other value the X axis.
        D_2 axis = axisType != Y_AXIS
                ? (axisType != Z_AXIS ? axisGroup.getXAxisImpl() : axisGroup.getZAxisImpl())
                : axisGroup.getYAxisImpl();

        // The crossing axis is Y for type 1 and X for every other value.
        D_2 interaxis = interAxisType != Y_AXIS ? axisGroup.getXAxisImpl() : axisGroup.getYAxisImpl();

        KD scale = axis.getScale();
        short type = axis.getScale().getType();
        String qname = null;
        // Scale type 1 is a value axis, 2 a date axis, 3 a series axis, and anything else a
        // category axis.
        switch (type)
        {
        case 1 :
            qname = "c:valAx";
            break;
        case 2 :
            qname = "c:dateAx";
            break;
        case 3 :
            qname = "c:serAx";
            break;
        default :
            qname = "c:catAx";
        }
        writer.write("<" + qname + ">");

        int id = this.axisId(axisGroup, axisType);

        writer.write("<c:axId val=\"" + id + "\"/>");

        writer.write("<c:scaling>");
        // Category and series axes write only orientation inside c:scaling; value and date axes
        // also write max and min when set, and value axes a log base.
        switch (type)
        {
        case 0 :
        case 3 :
            {
                this.writeOrientation(scale, writer);
                break;
            }

        case 1 :
            {
                this.writeValueScaling(axis.getValueScaleImpl(), writer);
                break;
            }

        case 2 :
            {
                this.writeDateScaling(axis.getTimeScaleImpl(), writer);
                break;
            }
        }
        writer.write("</c:scaling>");

        // The secondary X axis always has id 1 and is therefore always written as deleted, as is
        // any invisible axis.
        if (id == 1 || !axis.isVisible())
            this.writeDelete(writer);
        writer.write("<c:axPos val=\"" + this.axisPosition(axisGroup, axisType) + "\"/>");

        this.writeLineElement("c:majorGridlines", axis.getMajorGrid(), writer);
        this.writeLineElement("c:minorGridlines", axis.getMinorGrid(), writer);

        // Axis titles come from the data source only when it is an FJ; the group index is 0 for
        // primary and 1 for secondary.
        String formula = null;
        if (this.dataSource instanceof FJ)
            formula = ((FJ)this.dataSource).getAxisTitle((short) axisType, axisGroup.isPrimary() ? 0 : 1);
        this.writeTitle(axis.getTitle(), writer, formula);

        // number format of the axis labels
        this.writeNumberFormat(axis.getLabels(), writer);

        // Default tick styles are omitted.
        if (!axis.getMajorTick().isDefaultStyle())
            writer.write("<c:majorTickMark val=\"" + this.tickMarkName(axis.getMajorTick().getStyle()) + "\"/>");

        if (!axis.getMinorTick().isDefaultStyle())
            writer.write("<c:minorTickMark val=\"" + this.tickMarkName(axis.getMinorTick().getStyle()) + "\"/>");

        // The tick label position is always written, from the major tick.
        writer.write("<c:tickLblPos val=\"" + this.tickLabelPositionName(axis.getMajorTick().getLabelPosition()) + "\"/>");

        this.getDistance(axis.getRWLine(), writer);
        this.writeTextProperties(axis.getLabels(), writer);

        // crossAx comes from the same axisId, so it matches the crossing axis's own c:axId.
        writer.write("<c:crossAx val=\"" + this.axisId(axisGroup, interAxisType) + "\"/>");

        this.writeCrosses(interaxis, axisGroup.isPrimary(), writer);

        switch (type)
        {
        case 1 :
            {
                B.NF valueSc = axis.getValueScaleImpl();

                // Units are written only when not automatic. Display unit 0 means none, -1 a
                // custom value, and 1 to 9 a built-in name.
                if (!valueSc.isAutoMajorUnit())
                    writer.write("<c:majorUnit val=\"" + valueSc.getMajorUnit() + "\"/>");
                if (!valueSc.isAutoMinorUnit())
                    writer.write("<c:minorUnit val=\"" + valueSc.getMinorUnit() + "\"/>");
                if (valueSc.displayUnit != 0)
                {
                    if (valueSc.displayUnit == -1)
                        writer.write("<c:dispUnits><c:custUnit val=\"" + valueSc.displayUnitValue + "\" /></c:dispUnits>");
                    else
                    {
                        String units = this.displayUnitName(valueSc.displayUnit);
                        writer.write("<c:dispUnits><c:builtInUnit val=\"" + units + "\" /></c:dispUnits>");
                    }
                }

                break;
            }

        default :
            {
                // A stored auto value is written as is; without one, every axis except a series
                // axis writes auto 1.
                String autoStr = axis.getAxisAuto();
                if (autoStr != null)
                    writer.write("<c:auto val=\"" + autoStr + "\"/>");
                else if (type != 3)
                    writer.write("<c:auto val=\"1\"/>");

                String noMultiLvl = axis.getNoMultiLvlLbl();

                if (type == 0)
                {
                    B.UD categoryScale = axis.getSeriesScale();
                    int offset = categoryScale.getOffset();

                    // An offset of -1 means unset and is skipped.
                    if (offset != -1)
                        writer.write("<c:lblOffset val=\"" + offset + "\"/>");
                    if (noMultiLvl != null)
                        writer.write("<c:noMultiLvlLbl val=\"" + noMultiLvl + "\"/>");
                }

                // Date axes write major unit and time unit only when not automatic; otherwise
                // category and series axes with no stored noMultiLvlLbl value write label and tick
                // skip counts.
                if (type == 2)
                {
                    B.FF ds = axis.getTimeScaleImpl();

                    if (!ds.isAutoMajorUnit())
                    {
                        writer.write("<c:majorUnit val=\"" + ds.getMajorUnitInterval() + "\"></c:majorUnit>");
                        writer.write("<c:majorTimeUnit val=\"" + this.timeUnitName(ds.getMajorUnitType()) + "\"></c:majorTimeUnit>");
                    }
                }
                else if (noMultiLvl == null && (type == 0 || type == 3))
                {
                    B.UD categoryScale = axis.getSeriesScale();
                    writer.write("<c:tickLblSkip val=\"" + categoryScale.getTickLabelFrequency() + "\"/>");
                    writer.write("<c:tickMarkSkip val=\"" + categoryScale.getTickFrequency() + "\"/>");
                }
            }
        }
        writer.write("</" + qname + ">");
    }

    private String displayUnitName(int type)
    {
        // 1 is hundreds and 9 trillions; for example 5 gives millions. Unknown values give null.
        switch (type)
        {
        case 1:
            return "hundreds";
        case 2:
            return "thousands";
        case 3:
            return "tenThousands";
        case 4:
            return "hundredThousands";
        case 5:
            return "millions";
        case 6:
            return "tenMillions";
        case 7:
            return "hundredMillions";
        case 8:
            return "billions";
        case 9:
            return "trillions";
        }
        return null;
    }

    private String timeUnitName(int typeOfUom)
    {
        String uomName = null;
        // Types 0 to 4 all map to days, 5 and 6 to months, 7 to years; anything else returns null.
        switch (typeOfUom)
        {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
            uomName = "days";
            break;
        case 5:
        case 6:
            uomName = "months";
            break;
        case 7:
            uomName = "years";
            break;
        }
        return uomName;
    }

    private void writeOrientation(KD scale, StringWriter writer)
    {
        // Reverse order writes maxMin, otherwise minMax.
        writer.write("<c:orientation val=\"" + (scale.isReverseOrder() ? "maxMin" : "minMax") + "\"/>");
    }

    private void writeValueScaling(B.NF scale, StringWriter writer)
    {
        try
        {
            // A logarithmic scale always uses base 10.
            if (scale.isLogarithmic())
            {
                writer.write("<c:logBase val=\"10\"/>");
            }
            // logBase precedes orientation, then max and min.
            this.writeOrientation(scale, writer);

            if (!scale.isAutoMaximum())
            {
                writer.write("<c:max val=\"" + scale.getMaximum() + "\"/>");
            }

            if (!scale.isAutoMinimum())
            {
                writer.write("<c:min val=\"" + scale.getMinimum() + "\"/>");
            }
        }
        catch (CI.KF e)
        {
            // A CI.KF leaves the children already written in place and is only printed.
            e.printStackTrace();
        }
    }

    private void writeDateScaling(B.FF scale, StringWriter writer)
    {
        try
        {
            this.writeOrientation(scale, writer);

            if (!scale.isAutoMaximum())
            {
                writer.write("<c:max val=\"" + scale.getMaximum() + "\"></c:max>");
            }

            if (!scale.isAutoMinimum())
            {
                writer.write("<c:min val=\"" + scale.getMinimum() + "\"></c:min>");
            }
        }
        catch (CI.KF e)
        {
            e.printStackTrace();
        }
    }

    private String tickLabelPositionName(int labelPosition)
    {
        // 0 none, 1 low, 2 high, 3 nextTo; other values give null.
        switch (labelPosition)
        {
        case 0 :
            return "none";
        case 1 :
            return "low";
        case 2 :
            return "high";
        case 3 :
            return "nextTo";
        }
        return null;
    }

    private String tickMarkName(int style)
    {
        // 0 cross, 1 in, 2 none, 3 out; other values give null.
        switch (style)
        {
        case 0 :
            return "cross";
        case 1 :
            return "in";
        case 2 :
            return "none";
        case 3 :
            return "out";
        }
        return null;
    }

    private String axisPosition(B.C_2 axisGroup, int axisType)
    {
        String position = null;
        // On a Y axis, a vertical primary sits left and a secondary right, while a horizontal
        // primary sits bottom and a secondary top. Other axes, including Z, follow the X axis: l
        // if it is vertical, else b, for primary and secondary alike.
        if (axisType == Y_AXIS)
        {
            boolean prim = axisGroup.isPrimary();
            if (axisGroup.getYAxisImpl().isVertical())
                position = prim ? "l" : "r";
            else
                position = prim ? "b" : "t";
        }
        else
        {
            position = axisGroup.getXAxisImpl().isVertical() ? "l" : "b";
        }
        return position;
    }

    private void writeCrosses(D_2 interAxis, boolean isPrimary, StringWriter writer) throws CI.KF
    {
        KD scale = interAxis.getScale();

        String crosses = crossesName(scale);

        // An X crossing axis in a secondary group puts the crossing at max. Otherwise auto
        // intersection wins, then an explicit max or min, and finally the numeric crossing value.
        if (interAxis.getType() == X_AXIS && !isPrimary)
        {
            writer.write("<c:crosses val=\"max\"></c:crosses>");
        }
        else if (scale.m_bAutoIntersection)
        {
            writer.write("<c:crosses val=\"autoZero\"></c:crosses>");
        }
        else if (crosses != null)
        {
            writer.write("<c:crosses val=\"" + crosses + "\"></c:crosses>");
        }
        else
        {
            writer.write("<c:crossesAt val=\"" + scale.getIntersection() + "\"></c:crossesAt>");
        }

        // crossBetween is written only when the crossing axis has scale type 0.
        if (scale.getType() == 0)
        {
            B.X_2 categoryScale = interAxis.getCategoryScaleImpl();
            writer.write("<c:crossBetween val=\"" + (categoryScale.isCrossBetween()
                    ? "between" : "midCat") + "\"></c:crossBetween>");
        }
    }

    private String crossesName(KD scale)
    {
        // max is checked before min, and autoZero is returned last.
        String crosses = null;

        if (scale.isCrossMax())
            crosses = "max";
        else if (scale.m_bCrossMin)
            crosses = "min";
        else if (scale.m_bAutoIntersection)
            crosses = "autoZero";
        return crosses;
    }

    /**
     * A formula reference is written only for a B.JF title flagged as a formula with a non-null
     * formula. Every other label gets rich text, including data labels, which pass a null formula.
     */
    private void writeText(MZ label, StringWriter writer, String formula)
    {
        // The formula is written escaped, with no string cache.
        if (label instanceof B.JF && ((B.JF)label).isFormula() && formula != null)
        {
            writer.write("<c:tx>");
            writer.write("<c:strRef>");
            writer.write("<c:f>");
            writer.write(PM.encodeXML(formula));
            writer.write("</c:f>");
            writer.write("</c:strRef>");
            writer.write("</c:tx>");
        }
        else
        {
            writer.write("<c:tx>");
            writer.write("<c:rich>");
            // Rich text is produced by writeTextContainer, the same path used for c:txPr.
            this.writeTextContainer(label, writer);
            writer.write("</c:rich>");
            writer.write("</c:tx>");
        }
    }

    private void writeGrouping(RB areaLineCG, StringWriter writer)
    {
        String groupType = null;
        // Line and area groups never write clustered; stacked with percent gives percentStacked.
        if (areaLineCG.isStacked())
            groupType = areaLineCG.isPercent() ? "percentStacked"
                : "stacked";
        else
            groupType = "standard";
        writer.write("<c:grouping val=\"" + groupType + "\"/>");
    }

    private void writeView3D(B.BF view, StringWriter writer)
    {
        writer.write("<c:view3D>");

        boolean perspective = view.doUsePerspective();
        int rotX = view.getElevation();
        // Elevation 15, height ratio 100 and rotation 20 count as defaults and are omitted; for
        // example an elevation of 30 writes rotX 30.
        if (rotX != 15)
        {
            writer.write("<c:rotX val=\"" + rotX + "\"></c:rotX>");
        }

        int hPercent = view.getHeightRatio();
        if (hPercent != 100)
        {
            writer.write("<c:hPercent val=\"" + hPercent + "\"></c:hPercent>");
        }

        int rotY = view.getRotation();
        if (rotY != 20)
        {
            writer.write("<c:rotY val=\"" + rotY + "\"></c:rotY>");
        }

        int depthPercent = view.getDepthRatio();
        // depthPercent is always written when doUsePerspective returns false, and otherwise only
        // when it differs from 100.
        if (!perspective || depthPercent != 100)
        {
            writer.write("<c:depthPercent val=\"" + depthPercent + "\"></c:depthPercent>");
        }

        // When doUsePerspective returns true, rAngAx 1 is written and no perspective value; when
        // false, the distance goes into c:perspective.
        if (perspective)
        {
            writer.write("<c:rAngAx val=\"1\"></c:rAngAx>");
        }
        else
        {
            int distance = view.getDistance();
            writer.write("<c:perspective val=\"" + distance + "\"></c:perspective>");
        }

        writer.write("</c:view3D>");
    }

    private void writeUpDownBars(RB areaLineCG, StringWriter writer)
    {
        // Up-down bars are written only for 2D groups whose bars are visible.
        if (!areaLineCG.do3Dimensional() &&
            areaLineCG.isUpDownBarsVisible())
        {
            writer.write("<c:upDownBars>");
            // The gap width here is always 150.
            writer.write("<c:gapWidth val=\"150\"></c:gapWidth>");
            this.writeUpBars(areaLineCG,  writer);
            this.writeDownBars(areaLineCG,  writer);
            writer.write("</c:upDownBars>");
        }
    }

    private void writeUpBars(RB areaLineCG, StringWriter writer)
    {
        // Callers must check visibility first; writeUpDownBars does, so the AssertionError branch
        // is reached only by a caller that skips that check.
        if (areaLineCG.isUpDownBarsVisible())
        {
            writer.write("<c:upBars>");
            // The up-bar format is cast to B.ZB and written as shape properties.
            this.getDepthRatio((B.ZB) areaLineCG.getStockUpBars(), writer);
            writer.write("</c:upBars>");
        }
        else
            throw new AssertionError();
    }

    private void writeDownBars(RB areaLineCG, StringWriter writer)
    {
        if (areaLineCG.isUpDownBarsVisible())
        {
            writer.write("<c:downBars>");
            this.getDepthRatio((B.ZB) areaLineCG.getStockDownBars(), writer);
            writer.write("</c:downBars>");
        }
        else
            throw new AssertionError();
    }

    private void writeTextProperties(MZ label, StringWriter writer)
    {
        // A label with null text writes no c:txPr.
        if (label.getText()  != null)
        {
            writer.write("<c:txPr>");
            this.writeTextContainer(label, writer);
            writer.write("</c:txPr>");
        }
    }

    private void writeTextContainer(MZ label, StringWriter writer)
    {
        // A new EK is created for every label, given the workbook and this serializer.
        EK textWriter = new EK(book, this);
        textWriter.writeTextContainer(label, writer);
    }
}
