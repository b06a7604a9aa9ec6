/*
 * Models one titled box of a settings form, parsed from a group element into rows that each hold
 * input fields. build creates the SWT Group, optional on/off radio buttons and the rows stacked
 * top to bottom in a FormLayout. It then restores the stored enabled state and re-applies each
 * input's state. Both property sets and the refresh listener are shared with every field, which
 * read them through this group. Keys are the group name prefixed to each field name, and the
 * enabled flag is stored under name plus "Enabled".
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;

public final class OptionGroup {

	/**
	 * Element name that marks a group node in the form description.
	 */
	public static final Object TAG = "group";
	private int span;
	private String caption;
	private String name;
	private ArrayList rows;
	private String optionalTextOn;
	private String optionalTextOff;
	private boolean optional = false;
	private boolean enabled = true;
	/**
	 * Layout offsets and gaps in pixels, copied into every Row this group parses.
	 */
	protected int left, top, horizontalGap, verticalGap;
	public ThemeColors theme;
	private final RefreshListener listener;
	/**
	 * values is read for stored input, while properties receives the output; saveState writes the
	 * enabled flag to both.
	 */
	protected Properties values;
	Properties properties;
	/**
	 * Created only by build when the group is optional; RadioListener reads them directly.
	 */
	Button onButton, offButton;

	public OptionGroup(Node node, int left, int top, int horizontalGap,
			int verticalGap,
			Properties properties, Properties values,
			RefreshListener listener, ThemeColors theme) {
		this.rows = new ArrayList();
		this.left = left;
		this.top = top;
		this.horizontalGap = horizontalGap;
		this.verticalGap = verticalGap;

		this.properties = properties;
		this.values = values;
		this.listener = listener;
		this.theme = theme;
		parse(node);
	}

	/**
	 * Requires name and caption attributes, so a group without either fails with a
	 * NullPointerException.
	 */
	private void parse(Node node) {
		NamedNodeMap attr = node.getAttributes();
		Node n = attr.getNamedItem("name");
		this.name = n.getNodeValue();
		this.caption = attr.getNamedItem("caption").getNodeValue();

		// parse span, width
		if ((n = attr.getNamedItem("span")) != null) {
			this.span = Integer.parseInt(n.getNodeValue());
		}

		if ((n = attr.getNamedItem("width")) != null) {
			n.getNodeValue();
		}

		// read optional
		if ((n = attr.getNamedItem("optional")) != null) {
			this.optional = Boolean.parseBoolean(n.getNodeValue());
			this.optionalTextOn = attr.getNamedItem("optionalTextOn")
					.getNodeValue();

			this.optionalTextOff = attr.getNamedItem("optionalTextOff")
					.getNodeValue();
		}

		NodeList children = node.getChildNodes();
		int length = children.getLength();
		for (int i = 0; i < length; i++) {
			Node child = children.item(i);
			String name = child.getNodeName();
			// Only row children become rows; text and other nodes are skipped.
			if (name.equals(Row.TAG)) {
				Row row = new Row(child, this);
				rows.add(row);
			}
		}
	}

	/**
	 * Takes the same geometry, property sets, listener and theme from the parent's fields instead
	 * of explicit arguments.
	 */
	public OptionGroup(Node node, FieldGroup parent) {
		this.rows = new ArrayList();
		this.left = parent.border;
		this.top = parent.margin;
		this.horizontalGap = parent.spacingH;
		this.verticalGap = parent.spacingV;

		this.properties = parent.outputValues;
		this.values = parent.inputValues;
		this.listener = parent.changeHandler;
		this.theme = parent.host;
		parse(node);
	}

	/**
	 * Read by each field's constructor, so fields must be created through this group.
	 */
	protected final RefreshListener getListener() {
		return listener;
	}

	/**
	 * Shows or hides the inputs bound to the given key in all rows
	 */
	protected final void setVisibleFor(String key, boolean v) {
		// Called from the setKeyVisible combo action; the key is matched against each input's key
		// name in every row.
		System.out.println(key + " v:" + String.valueOf(v));

		int length = rows.size();
		for (int i = 0; i < length; i++) {
			Row row = (Row) rows.get(i);
			row.setVisibleFor(key, v);
		}
	}

	public final void build(Composite parent) {
		Group group = new Group(parent, SWT.SHADOW_NONE);
		group.setFont(Fonts.smallBoldFont);
		group.setText(caption);

		GridData d = new GridData();
		if (span != 0)
			d.horizontalSpan = span;

		d.horizontalAlignment = GridData.FILL;
		d.verticalAlignment = GridData.FILL;
		d.grabExcessHorizontalSpace = true;
		group.setLayoutData(d);

		group.setLayout(new FormLayout());

		// Last control placed so far; each following row is attached below it.
		Control dependent = null;

		if (optional) {
			RadioListener l = new RadioListener(this);

			offButton = new Button(group, SWT.RADIO);
			offButton.setFont(de.ixvadex.basic.ui.Fonts.labelFont);
			offButton.setText(optionalTextOff);
			offButton.addSelectionListener(l);
			offButton.setSelection(!enabled);

			onButton = new Button(group, SWT.RADIO);
			onButton.setFont(de.ixvadex.basic.ui.Fonts.labelFont);
			onButton.setText(optionalTextOn);
			onButton.addSelectionListener(l);
			onButton.setSelection(enabled);

			FormData d2 = new FormData();
			// The on button sits to the right of the off button, both at the top offset.
			d2.left = new FormAttachment(offButton, top);
			d2.top = new FormAttachment(0, top);
			onButton.setLayoutData(d2);

			d2 = new FormData();
			d2.left = new FormAttachment(0, horizontalGap);
			d2.top = new FormAttachment(0, top);
			offButton.setLayoutData(d2);

			// Rows start below the radio buttons instead of at the top of the group.
			dependent = offButton;
		}

		int size = rows.size();
		for (int i = 0; i < size; i++) {
			Row row = (Row) rows.get(i);
			// layoutRow returns the row's last control, which becomes the anchor for the next row.
			dependent = RowBuilder.layoutRow(row, group, dependent);
		}

		// create separator
		Composite spacer = new Composite(group, SWT.NONE);
		FormData sd = new FormData();
		// The spacer runs from 20 to 20 + top pixels below the last control, so top 5 gives a 5
		// pixel strip of bottom padding.
		sd.top = new FormAttachment(dependent, 20);
		sd.left = new FormAttachment(0);
		sd.right = new FormAttachment(100);
		sd.bottom = new FormAttachment(dependent, 20 + top);
		spacer.setLayoutData(sd);

		// after this, layout is complete
		group.layout();

		// reload values now if we are optional
		if (optional) {
			// reload enabled value
			String enabledStr = (String) values.get(getEnabledKey());

			// The flag comes from the key built by getEnabledKey, e.g. group shipping reads
			// shippingEnabled; a missing entry leaves the group disabled.
			System.err.println("inputgroup:: " + getEnabledKey() + " enabled "
					+ enabledStr);

			boolean enabled = false;
			if (enabledStr != null) {
				enabled = Boolean.parseBoolean(enabledStr);
			}

			// update state
			setEnabled(enabled, true);

			// The buttons are built from the enabled field as it was before the stored flag was
			// read, so they are synced again here.
			onButton.setSelection(this.enabled);
			offButton.setSelection(!this.enabled);
		}

		// now refresh the rows only (values are loaded)
		refreshRows();
	}

	/**
	 * Creates the global key for "this" OG
	 */
	private String getEnabledKey() {
		// Plain concatenation without a separator, like prefixKey.
		return name + "Enabled";
	}

	/**
	 * Sets Enabled state for this OG and all the rows
	 *
	 * @param b
	 */
	void setEnabled(boolean b, boolean mustopt) {
		// mustopt is passed to every row as its suppress flag; RadioListener passes false so user
		// clicks do notify.
		System.err.println("inputgroup:: setEnabled:" + b + " init:"
				+ mustopt);

		enabled = b;

		// set rows
		int size = rows.size();
		for (int i = 0; i < size; i++) {
			Row row = (Row) rows.get(i);
			row.setEnabled(b, mustopt);
		}
	}

	private void refreshRows() {
		int size = rows.size();
		for (int i = 0; i < size; i++) {
			Row row = (Row) rows.get(i);
			row.resetInputs();
		}
	}

	public final boolean isValid() {
		// if optional and not enabled then return true
		if (optional && !enabled) {
			// A switched-off optional group passes regardless of its fields.
			return true;
		}

		int size = rows.size();
		for (int i = 0; i < size; i++) {
			Row row = (Row) rows.get(i);
			if (!row.isValid()) {
				return false;
			}
		}
		return true;
	}

	public final boolean saveState() {

		System.out.println(getEnabledKey() + ".enabled " + enabled);

		// write enabled values
		properties.put(getEnabledKey(), String.valueOf(enabled));
		// Writing to values as well lets a later build read back the same enabled flag.
		values.put(getEnabledKey(), String.valueOf(enabled));

		int size = rows.size();
		for (int i = 0; i < size; i++) {
			Row r = (Row) rows.get(i);
			// Each row then writes its inputs' current values into the output properties.
			r.refresh();
		}

		return true;
	}

	/**
	 * Qualifies a key with the prefix of the Group
	 *
	 * @param key
	 */
	protected final String prefixKey(String key) {
		// For example group addr and field City give the key addrCity.
		return this.name + key;
	}

	public final void storeTo(Properties props) {
		// Enabled State
		props.put(getEnabledKey(), String.valueOf(enabled));

		// A disabled group stores only its enabled flag and no field values.
		if (!enabled) {
			return;
		}

		for (Iterator it = rows.iterator(); it.hasNext();) {
			Row row = (Row) it.next();
			row.storeTo(props);
		}
	}
}
