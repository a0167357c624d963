package CI;

public abstract class AJ
	extends NB
{
	public AJ()
	{
	}

	/**
	 * Registers this object as the copy of src. It must not call I(X_2, SI_2): the subclass fields
	 * are not initialised yet; the copy driver calls it once the object is built.
	 */
	protected AJ(AJ src, SI_2 ci)
	{
		ci.put(src, this);
	}

	/**
	 * Turns values into count nested lists of elementClass values.
	 */
	public void setArrayOfArrays(S_2 values, Class elementClass, int count)
	{
		values.clear();
		for (int i = 0; i < count; i++) {
			values.add(new S_2(elementClass, 0, true));
		}
	}
}
