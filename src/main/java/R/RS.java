package R;

class RS
{
	/**
	 * The copy of src made in ci, made now if there is none yet.
	 */
	static Object getDstCopy(Object src, CI.SI_2 ci)
	{
		return ci.getDstCopy(src);
	}
}
