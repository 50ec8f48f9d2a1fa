/*
 * Immutable text description; the constructor order (name, size, enabled, weight) differs from the
 * field order.
 */
package ui.text;

public final class TextSpec {

	public final int size;
	public final int weight;
	public final boolean enabled;
	public final String name;
	
	public TextSpec(String name, int size, boolean enabled, int weight) {
		super();
		this.name = name;
		this.size = size;
		this.enabled = enabled;
		this.weight = weight;
	}
	
}
