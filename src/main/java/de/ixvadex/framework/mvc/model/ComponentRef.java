/*
 * Marker type for model components used as references.
 */
package de.ixvadex.framework.mvc.model;

public abstract interface ComponentRef extends ModelComponent
{
}
