package R;

/**
 * Book as seen through the API.
 */
public interface MI
{
}
