package B;

/**
 * Data source of a chart.
 */
public interface UI
{
	public abstract int getSeriesCount();
}
