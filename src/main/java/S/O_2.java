/*
 * Abstract subclass of O.L_2 that leaves drawImage, drawShape and fillShape to subclasses; a ZC
 * pen or F_2 fill is passed to copy on a private object, which then goes into A or S.
 */
package S;

import O.QZ;

public abstract class O_2 extends O.L_2
{
	private ZC penCopy;
	private F_2 fillCopy;
	public O_2()
	{
		this.penCopy = new ZC();
		this.fillCopy = new F_2();
	}

	public abstract void drawImage(com.smartxls.V_2 image, QZ bounds);

	public abstract void drawShape(VC shape, QZ bounds);

	public abstract void fillShape(VC shape, QZ bounds);

	@Override
	public void setPen(O.Z_2 pen)
	{
		// Other pen types go to the superclass unchanged.
		if (pen instanceof ZC)
			setPen((ZC) pen);
		else
			super.setPen(pen);
	}

	public void setPen(ZC pen)
	{
		this.penCopy.copy(pen);
		A = this.penCopy;
	}

	@Override
	public void setFill(O.I_2 fill)
	{
		if (fill instanceof F_2)
			setFill((F_2) fill);
		else
			super.setFill(fill);
	}

	public void setFill(F_2 fill)
	{
		this.fillCopy.copy(fill);
		S = this.fillCopy;
	}
}
