// Stands in for the library callback interface that ui.text.CallbackHolder implements (a
// decompiled support-library remnant whose interface was lost; it declares nothing the code calls).
package ui.text;

public interface Listener {
}
