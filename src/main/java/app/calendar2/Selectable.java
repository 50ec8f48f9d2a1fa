/*
 * Single-method contract: implementers act when selectDate is called, which takes and returns
 * nothing.
 */
package app.calendar2;

public interface Selectable {
    void selectDate();
}
