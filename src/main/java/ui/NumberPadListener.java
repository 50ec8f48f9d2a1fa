package ui;

/**
 * The listener NumberPadView holds (ConverterView implements it). It declares no members:
 * NumberPadView casts the listener to ConverterView.
 */
public interface NumberPadListener {
}
