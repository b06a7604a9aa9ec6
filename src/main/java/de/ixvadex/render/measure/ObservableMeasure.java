package de.ixvadex.render.measure;

/**
 * Marker for an {@link ObservableValue} that provides a {@link #getMeasure()} double.
 * Change listeners can be added through {@link ObservableValue#addListener(ChangeListener)}
 */
public interface ObservableMeasure extends ObservableValue
{

}
