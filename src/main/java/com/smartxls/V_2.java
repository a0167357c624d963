package com.smartxls;

/**
 * An image.
 */
public class V_2
{
}
