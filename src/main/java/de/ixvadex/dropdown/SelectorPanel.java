/*
 * A panel with a heading of a title label and a read-only combo, above a scrolled area that holds
 * a ButtonGroup. setItems takes a list of ItemCategory, stores it in BasePanel and fills the combo
 * with one KeyedItem per category. Picking a category in the combo, or calling containsItem with a
 * category the panel holds, sets the combo's value and replaces the group's buttons with that
 * category's items. After that the scroll area is laid out again. Listeners and widget data pass
 * through to the ButtonGroup.
 */
package de.ixvadex.dropdown;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.basic.colorpicker.ScrolledPanel;
import de.ixvadex.ui.control.item.CategorizedItem;
import de.ixvadex.ui.control.item.ItemCategory;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.ui.binding.ComboItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The Dropdownlist is only to switch groups of buttons.
 */
final public class SelectorPanel extends BasePanel
{
	// for the combo box
	private List items2 = new ArrayList();

	/**
	 * Style given to the ScrolledPanel.
	 */
	private int style;

	/**
	 * Passed as ButtonGroup's horizontal flag: true lays buttons out in rows.
	 */
	private boolean wrapItems;

	/**
	 * Read only in the constructor as the group's compact flag, so setSelectable has no effect on
	 * a group that is already built.
	 */
	private boolean selectable = false;

	/**
	 * Same object as buttonGroup; relayout lays it out first.
	 */
	private Composite content;

	private Composite scrollContent;

	private ScrolledContent scroller;

	private ScrolledPanel scrollHost;

	private ButtonGroup buttonGroup;

	private String title;

	private Label titleLabel;

	/**
	 * Package-visible so that DropdownSelectionAdapter can read the chosen value.
	 */
	ComboItemBinding selector;

	private final Font font;

	/**
	 * Pixel gap used for the insets and offsets of the heading, the combo and the content.
	 */
	private int spacing = 5;

	public SelectorPanel(final Composite parent, final int style,
			boolean wrapItems, final Font font, String title)
	{
		super(parent);
		this.wrapItems = wrapItems;
		this.style = style;
		this.font = font;
		this.title = title;
		final SelectorPanel self = this;
		self.setLayout(new FormLayout());
		// layout of this composite
		FormData fdHeading;
		// Heading
		Composite swtHeading = new Composite(self, SWT.NONE);
		fdHeading = new FormData();
		fdHeading.top = new FormAttachment(0);
		// The heading spans the full width, inset by spacing on each side.
		fdHeading.left = new FormAttachment(0, self.spacing);
		fdHeading.right = new FormAttachment(100, -self.spacing);
		swtHeading.setLayoutData(fdHeading);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 0;
		flayout.marginWidth = 0;
		swtHeading.setLayout(flayout);
		// drop-down label
		self.titleLabel = new Label(swtHeading, SWT.NONE);
		self.titleLabel.setFont(self.font);
		self.titleLabel.setText(self.title);
		FormData fdLabel = new FormData();
		fdLabel.left = new FormAttachment(0);
		fdLabel.top = new FormAttachment(0, self.spacing);
		self.titleLabel.setLayoutData(fdLabel);
		// selector
		Composite swtComposite = swtHeading;
		final SelectorPanel sc = self;
		Combo swtCombo = new Combo(swtComposite, SWT.DROP_DOWN | SWT.READ_ONLY
				| SWT.V_SCROLL | SWT.BORDER);
		swtCombo.setFont(Fonts.labelFont);
		sc.selector = new ComboItemBinding(swtCombo, new SelectorModel(sc));
		swtCombo.addSelectionListener(new DropdownSelectionAdapter(sc));
		FormData fdDropdown = new FormData();
		// The combo sits at the right edge while the label sits at the left; both are offset by
		// spacing from the top of the heading.
		fdDropdown.right = new FormAttachment(100, -sc.spacing);
		fdDropdown.top = new FormAttachment(0, sc.spacing);
		swtCombo.setLayoutData(fdDropdown);
		// Refit heading-content
		swtComposite.layout();
		// Content
		Composite swtContent = new Composite(self, SWT.NONE);
		FormData fdContent = new FormData();
		// The content starts spacing pixels below the heading.
		fdContent.top = new FormAttachment(swtHeading, self.spacing);
		fdContent.left = new FormAttachment(0, self.spacing);
		fdContent.right = new FormAttachment(100, -self.spacing);
		// The bottom is fixed at 145 pixels from the top of the panel, so the content height does
		// not follow the panel's height; with spacing 5 the area runs from heading bottom + 5 down
		// to y = 145.
		fdContent.bottom = new FormAttachment(0, 145);
		swtContent.setLayoutData(fdContent);
		swtContent.setLayout(new FillLayout());
		Composite swtComposite2 = swtContent;
		final SelectorPanel sc2 = self;
		// Content panel with scrollbar
		sc2.scrollHost = new ScrolledPanel(swtComposite2, sc2.style);
		sc2.scroller = sc2.scrollHost.getScroller();
		// Scroll content
		sc2.scrollContent = new Composite(sc2.scroller, SWT.NONE);
		sc2.scroller.setContent(sc2.scrollContent);
		FillLayout flayout2 = new FillLayout();
		sc2.scrollContent.setLayout(flayout2);
		// The group starts with no items and stays empty until containsItem supplies a category.
		sc2.buttonGroup = new ButtonGroup(sc2.scrollContent, sc2.selectable,
				sc2.wrapItems);
		sc2.content = sc2.buttonGroup;
		sc2.scrollContent.layout();
		swtComposite2.layout();
		self.layout();
	}

	public final void setSelectable(final boolean aSelectable)
	{
		this.selectable = aSelectable;
	}

	/**
	 * Implementation in ButtonGroup.
	 */
	@Override
   public final boolean accept(final CategorizedItem aItem)
	{
		// super accepts null, and setSelected(null) then clears the group's stored selection
		// without changing button highlights.
		if (super.accept(aItem) == false)
			return false;
		this.buttonGroup.setSelected(aItem);
		return true;
	}

	public final CategorizedItem getSelected()
	{
		return (CategorizedItem) this.buttonGroup.getSelected();
	}

	@Override
	public final boolean containsItem(final ItemCategory aCategory)
	{
		// An unknown category returns false and leaves the combo and the buttons unchanged; the
		// category must not be null, since BasePanel compares its id.
		if (super.containsItem(aCategory) == false)
			return false;
		ItemCategory context = aCategory;
		// Keeps the combo in step when a category is chosen in code; when the call comes from the
		// combo itself, it sets the same value again.
		this.selector.setValue(toItemModel(context));
		List<Object> children = context.getItems();
		if (children == null)
		{
			// A category without items empties the group.
			this.buttonGroup.setChildren(null);
			this.relayout();
			return true;
		}
		// A copy, so that later changes to the category's own list do not alter the buttons'
		// source list.
		ArrayList newChildren = new ArrayList();
		newChildren.addAll(children);
		this.buttonGroup.setChildren(newChildren);
		// Re-Layout
		this.relayout();
		return true;
	}

	private void relayout()
	{
		// Inner to outer, then updateMinSize, so the scroll range fits the new set of buttons.
		this.content.layout();
		this.scroller.layout();
		this.scrollHost.layout();
		this.scroller.updateMinSize();
	}

	@Override
	public final void setItems(final List aItems)
	{
		super.setItems(aItems);
		// The combo list is rebuilt from scratch. aItems must not be null, and each element must
		// be an ItemCategory.
		this.items2.clear();
		for (Object i : aItems)
		{
			this.items2.add(toItemModel((ItemCategory) i));
		}
		this.selector.setChildren(this.items2);
	}

	private static KeyedValue toItemModel(final ItemCategory aContext)
	{
		// The key is the category title shown in the combo; the value is the category itself,
		// which DropdownSelectionAdapter reads back.
		return new KeyedItem(aContext.getTitle(), aContext);
	}

	public final void addSelectionListener(final SelectionListener aListener)
	{
		// Listeners hear button clicks in the group, not changes in the combo.
		this.buttonGroup.addSelectionListener(aListener);
	}

	@Override
	public final void setData(final Object aData)
	{
		// The same data is stored on the panel and on the group, so handlers that receive either
		// widget can read it.
		super.setData(aData);
		this.buttonGroup.setData(aData);
	}

	@Override
	public final void setData(final String key, final Object aData)
	{
		super.setData(key, aData);
		this.buttonGroup.setData(key, aData);
	}

}
