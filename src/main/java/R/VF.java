package R;

/**
 * An editor a sheet view has open over its contents.
 */
public interface VF
{
}
