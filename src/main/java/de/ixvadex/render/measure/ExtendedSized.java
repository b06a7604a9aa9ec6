package de.ixvadex.render.measure;

/**
 * Marker subtype of {@link Sized}
 */
public interface ExtendedSized extends Sized
{

}
