/*
 * Abstract base for a chart's data source, bound to an IJ chart through which it reaches the
 * sheet, the book, the chart model and the plot. A dirty flag starts true, and both copying and
 * invalidate set it again; invalidate also tells the chart model to drop its data. Every data
 * setter is empty and isDataSettable answers false, so a subclass that takes data overrides both.
 * lock and unlock delegate to the book's getLock and releaseLock.
 */
package R;

import B.TB;
import B.UI;

import CI.AJ;
import CI.SI_2;

public abstract class YF
  extends AJ
  implements UI, ZD
{
  public IJ m_fcChart;
  boolean dirty;
  
  YF(IJ fcChart)
  {
    this.m_fcChart = fcChart;
    this.dirty = true;
  }
  
  protected YF(YF other, SI_2 ci)
  {
    super(other, ci);
  }
  
  /**
   * super.I runs first, then the chart reference is swapped for its counterpart in ci, and dirty
   * marks the copy as stale.
   */
  public void I(CI.X_2 copy, SI_2 ci)
  {
    YF other = (YF)copy;
    super.I(copy, ci);
    this.m_fcChart = ((IJ)RS.getDstCopy(other.m_fcChart, ci));
    this.dirty = true;
  }
  
  public abstract void setDefaults()
    throws CI.KF;
  
  public abstract String getTitle();
  
  public abstract String getTitleLocal();
  
  public abstract void setTitle(String title)
    throws WS;
  
  public abstract void setTitleLocal(String title)
    throws WS;
  
  public abstract String getAxisTitle(short axis, int group)
    throws WS;
  
  public abstract String getAxisTitleLocal(short axis, int group)
    throws WS;
  
  public abstract void setAxisTitle(short axis, int group, String title)
    throws WS;
  
  public abstract void setAxisTitleLocal(short axis, int group, String title)
    throws WS;
  
  public abstract short getType();
  
  /**
   * Type 1 empties values. Type 2 shapes values with setArrayOfArrays and sizes element 0 to the
   * series count, so three series give a length-3 inner list. Type 0 empties values on an X value
   * scale and otherwise lets the subclass add categories. Any other type returns values unchanged.
   */
  public CI.S_2 getAxisScaleValues(short type, int index, CI.S_2 values)
  {
    switch (type)
    {
    case 1: 
      values.clear();
      break;
    case 2: 
      int series = getSeriesCount();
      setArrayOfArrays(values, CI.HS.class, 1);
      ((CI.S_2)values.getObject(0)).setSize(series, true);
      break;
    case 0: 
      if (isXScale()) {
        values.clear();
      } else {
        getAxisScaleCategoryValues(values);
      }
      break;
    }
    return values;
  }
  
  abstract void getAxisScaleCategoryValues(CI.S_2 values);
  
  public boolean isDataSeriesVisible(int series)
  {
    return true;
  }
  
  public boolean isDataSettable()
  {
    return false;
  }
  
  public void setAxisTitleValue(short type, int index, CI.HS value) {}
  
  public void setDataPointCount(int series, int length) {}
  
  public void setDataPointValue(int series, int type, int index, CI.HS value) {}
  
  public void setAxisScaleValue(short type, int index, int valueIndex, int seriesIndex, CI.HS value) {}
  
  public void setSeriesCount(int n) {}
  
  public void setSeriesNameValue(int series, CI.HS value) {}
  
  public void setTitleValue(CI.HS value) {}
  
  final VI getBook()
  {
    return getSheet().m_book;
  }
  
  RZ getCalcEngine()
  {
    return getBook().m_cache.getCalcEngine();
  }
  
  final B.II_2 getChartModel()
  {
    return this.m_fcChart.J;
  }
  
  UI asUI()
  {
    return this;
  }
  
  void setMG(MG mg) {}
  
  void onReset() {}
  
  CI.HS getDefaultValue(int index)
  {
    return getChartModel().getDefaultValue(index);
  }
  
  /**
   * The base supplies no series or point info; callers get null unless a subclass overrides.
   */
  TZ getSeriesInfo(int series)
  {
    return null;
  }
  
  UZ getPointInfo(int series)
  {
    return null;
  }
  
  int getDefaultIndex()
  {
    return 0;
  }
  
  public CI.IC getGroup()
  {
    return this.m_fcChart.getGroup();
  }
  
  void lock()
  {
    getBook().getLock();
  }
  
  void invalidate()
  {
    this.dirty = true;
    
    getChartModel().invalidateData();
  }
  
  TB getPlot()
  {
    return getChartModel().m_plot;
  }
  
  void onChanged() {}
  
  void unlock()
  {
    getBook().releaseLock();
  }
  
  final RH getSheet()
  {
    return this.m_fcChart.m_sheet;
  }
  
  boolean isXScale()
  {
    return this.m_fcChart.isXValueScale();
  }
  
  boolean usesSizes()
  {
    return this.m_fcChart.usesSizeValues();
  }
}
