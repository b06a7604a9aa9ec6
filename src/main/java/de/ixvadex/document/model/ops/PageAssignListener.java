package de.ixvadex.document.model.ops;

/**
 * The name under which NodeDocument and the preview register for page assignments; the method is
 * PageListener.onPageAssigned(Page).
 */
public interface PageAssignListener extends PageListener
{
}
