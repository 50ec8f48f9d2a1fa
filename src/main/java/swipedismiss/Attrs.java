/*
 * Holds one int array, ATTRS, with a single element that is filled once when the class loads.
 */
package swipedismiss;

public abstract class Attrs
{
	public static final int[] ATTRS;

	static
	{
		ATTRS = new int[] { 2130903144 };
	}
}
