/*
 * Base for file actions that carry one boolean, stored at construction and read by subclasses. Its
 * package-private constructor keeps those subclasses inside this package.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

public abstract class FlaggedAction extends FileAction
{
    protected boolean flag;

    FlaggedAction( ManagedContext actionHost, TextPlaceholder pc,
                      boolean flag )
    {
        super( actionHost, pc );
        this.flag = flag;
    }
}
