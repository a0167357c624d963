package com.smartxls;

import java.util.Enumeration;

/**
 * The custom properties of a document, by name.
 */
public interface DocumentCustomProperties
{
	int getPropsCount();

	Enumeration getPropsKeys();

	Object getPropertyValue(String key);

	void setPropertyValue(String key, Object value);
}
