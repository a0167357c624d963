package Q;

import java.io.IOException;
import java.util.Date;

/**
 * Contains a property declaration (property identifier or name, value and type)
 */
public class P_2
{
	public P_2()
	{
	}
	
	/**
	 * <p>
	 * Declare a new instance of the property class with a built-in property id.
	 * </p>
	 * @param id The built-in property id.
	 * @param value The property value.
	 */
	public P_2(D_2 id, Object value)
	{
		propertyId = id;
		this.value = value;
	}
	
	/**
	 * <p>
	 * Declare a new instance of the property class with a custom name.
	 * </p>
	 * @param name The name of the property.
	 * @param value The property value, the type will be infered.
	 */
	public P_2(String name, Object value)
	{
		this.name = name;
		setValue(value);
	}
	
	/**
	 * The built-in property id.
	 */
	private D_2 propertyId;
	
	/**
	 * The custom name of the property.
	 */
	private String name;
	
	/**
	 * The property type.
	 */
	private GI type;

	/**
	 * The initialized property value.
	 */
	private Object value;
	
	/**
	 * Creates a property from a property variant.
	 * @param prop The property instance with all the details available.
	 * @param buildIndexed Whether the id of the variant is used as is.
	 */
	public P_2(AI_2 prop, boolean buildIndexed)
	{
		this.name = prop.getName();
		if (this.name == null)
		{
			if (buildIndexed)
			{
				this.propertyId = D_2.getBuiltInProperty(prop.getId());
			}
			else
			{
				this.propertyId = D_2.getBuiltInProperty(prop.getId() + 998);
			}
		}
		this.value = prop.getValue();
		this.type = prop.getType();
	}
	 
	private void inferType()
	{
		if (value instanceof String)
		{
			type = GI.AsciiString;
		}
		else if (value instanceof Double)
		{
			type = GI.Double;
		}
		else if (value instanceof Integer)
		{
			type = GI.Int;
		}
		else if (value instanceof Boolean)
		{
			type = GI.Bool;
		}
		else if (value instanceof Date)
		{
			type = GI.DateTime;
		}
		else if (value instanceof String[])
		{
			 type = GI.StringArray;
		}
		else if (value instanceof Object[])
		{
			// Object[]
		 	type = GI.ObjectArray;
		}
		else if (value instanceof byte[])
		{
			 type = GI.Blob;
		}
	}

	/**
	 * Fills a property variant instance with the internal data.
	 * @param prop New instance of a property variant.
	 * @param customId The id to use for a property with a custom name.
	 * @return false if the value is null, else the result of setting the value.
	 * @throws IOException
	 */
	public boolean FillPropVariant(AI_2 prop, int customId) throws IOException
	{
		if (value == null) {
			return false;
		}
		if (IsBuiltIn())
		{
			int id = propertyId.v;
			// ids from 1000 on are stored shifted by 998
			if (id >= 1000)
			{
				id -= 998;
			}
			prop.setId(id);
		}
		else
		{
			prop.setId(customId);
		}
		return prop.SetValue(value, type);
	}
	
	/**
	 * Gets the property value as <code>double</code>.
	 * @return The property value as <code>double</code>.
	 */
	public double getDouble()
	{
		return ((Double)value).doubleValue();
	}

	/**
	 * Sets the property value as <code>double</code>.
	 * @param value The property value to force.
	 */ 
	public void setDouble(double value)
	{
		type = GI.Double;
		this.value = value;
	}
	
	/**
	 * Gets the property value as <code>int</code>.
	 * @return The property value as <code>int</code>.
	 */
	public int getInteger()
	{
		return ((Integer)value).intValue();
	}
	
	/**
	 * Sets the property value as <code>int</code>.
	 * @param value The property value to force.
	 */
	public void setInteger(int value)
	{
		type = GI.Int;
		this.value = value;
	}
	
	/**
	 * Gets the property value as <code>Date</code>.
	 * @return The property value as <code>Date</code>.
	 */
	public Date getDateTime()
	{
		return ((Date)value);
	}
	
	/**
	 * Sets the property value as <code>Date</code>.
	 * @param value The property value to force.
	 */ 
	public void setDateTime(Date value)
	{
		type = GI.DateTime;
		this.value = value;
	}
	
	/**
	 * Gets the property value as <code>boolean</code>.
	 * @return The property value as <code>boolean</code>.
	 */
	public boolean getBoolean()
	{
		return ((Boolean)value);
	}
	 
	/**
	 * Sets the property value as <code>boolean</code>.
	 * @param value The property value to force.
	 */ 
	public void setBoolean(boolean value)
	{
		type = GI.Bool;
		this.value = value;
	}
	
	/**
	 * Gets the custom name of the property.
	 * @return The custom name of the property.
	 */
	public String getInternalName()
	{
		return name;
	}

	/**
	 * Gets the property value as <code>int</code>.
	 * @return The property value as <code>int</code>.
	 */
	public int getInt32()
	{
		return ((Integer)value).intValue();
	}

	/**
	 * Sets the property value as <code>int</code>.
	 * @param value The property value to force.
	 */
	public void setInt32(int value)
	{
		type = GI.Int32;
		this.value = value;
	}
	
	/**
	 * <p>
	 * Gets a value indicating whether the property is a built-in property or not.
	 * </p>
	 * @return True if the property has no custom name.
	 */
	public boolean IsBuiltIn()
	{
		return name == null;
	}
	
	/**
	 * The link source of the property.
	 */
	private String linkSource;
	
	private boolean hasLinkSource;
	
	 /**
	  * Sets the link source from the value of a property variant.
	  * @param prop The property variant holding the link source.
	  */
	 public void SetLinkSource(AI_2 prop)
	 {
		 setLinkSource(prop.getValue().toString());
	 }
	
	/**
	 * <p>
	 * Gets the property name: the custom name, or else the name of the built-in property id.
	 * </p>
	 */
	public String getName()
	{
		if (name != null)
			return name;
		else if (propertyId != null)
			return propertyId.toString();
		else
            return null;
	}
	
	/**
	 * <p>
	 * The built-in property id, null for a property with a custom name.
	 * </p>
	 */
	public D_2 getPropertyId()
	{
		return propertyId;
	}
	
	/**
	 * The property type.
	 */
	public GI getPropertyType()
	{
		return type;
	}
	
	/**
	 * Sets the property type manually.
	 * @param type The property type.
	 */
	public void setPropertyType(GI type)
	{	
		this.type = type;
	}
	
	/**
	 * The property text value.
	 * @return The property text value.
	 */
	public String getText()
	{
		return value.toString();
	}
	
	/**
	 * The property text value.
	 * @param value The text value.
	 */
	public void setText(String value)
	{
		this.type = GI.String;
		this.value = value;
	}
	
	/**
	 * Gets the undeclared property value.<br />
	 * @return The property value.
	 */
	public Object getValue()
	{
		return value;
	}
	
	/**
	 * Sets the undeclared property value.<br />
	 * @param value The property value.
	 */
	public void setValue(Object value)
	{
		this.value = value;
		inferType();
	}
	
	/**
	 * Sets the link source of the property.
	 */
	public void setLinkSource(String value)
	{
		linkSource = value;
		hasLinkSource = true;
	}
}
