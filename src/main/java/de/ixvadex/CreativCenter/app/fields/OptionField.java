package de.ixvadex.CreativCenter.app.fields;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.framework.mvc.validators.DecimalValidator;
import de.ixvadex.framework.mvc.validators.DigitValidator;
import de.ixvadex.framework.mvc.validators.EmailValidator;
import de.ixvadex.framework.mvc.validators.StringValidator;

/**
 * Base class for one input read from XML. It loads its value from the group's input values and
 * writes changes to the group's output properties under a key prefixed with the group name.
 */
public abstract class OptionField {

	protected Control control;
	protected StringValidator validator;
	protected String value;
	protected String action;

	// params
	protected HashMap params;

	protected boolean store;

	protected OptionGroup group;
	private RefreshListener listener;
	private String caption;
	private int width;
	private String name;
	private boolean visible = true;
	private boolean enabled = true;

	private boolean required;

	private boolean refresh = false;
	private Color background;
	private String keyName;
	private String defaultValue;
	private ThemeColors theme;
	private final Properties properties, values;

	// is notification currently disabled
	private volatile boolean updating = false;

	public OptionField(Node node, OptionGroup group) {
		params = new HashMap();
		store = true;

		NamedNodeMap attr = node.getAttributes();

		this.group = group;
		this.listener = group.getListener();
		this.properties = group.properties;
		this.values = group.values;
		this.theme = group.theme;

		// read attributes
		Node n = attr.getNamedItem("name");
		// The name attribute is mandatory; its value, prefixed by the group name, is the storage
		// key.
		this.name = n.getNodeValue();

		// A stored value takes precedence, and the default applies only when none is stored, also
		// when an enabled field reloads its value.
		if ((n = attr.getNamedItem("default")) != null) {
			this.defaultValue = n.getNodeValue();
		}
		this.value = loadValue();

		if ((n = attr.getNamedItem("required")) != null) {
			this.required = Boolean.parseBoolean(n.getNodeValue());
		}

		if ((n = attr.getNamedItem("refresh")) != null) {
			this.refresh = Boolean.parseBoolean(n.getNodeValue());
		}

		if ((n = attr.getNamedItem("store")) != null) {
			this.store = Boolean.parseBoolean(n.getNodeValue());
		}

		if ((n = attr.getNamedItem("visible")) != null) {
			this.visible = Boolean.parseBoolean(n.getNodeValue());
		}

		if ((n = attr.getNamedItem("key")) != null) {
			this.keyName = n.getNodeValue();
		}

		this.validator = loadValidator(node);
		// caption and width are mandatory. A missing attribute, or a width that is not a number,
		// throws here.
		this.caption = attr.getNamedItem("caption").getNodeValue();
		this.width = Integer.parseInt(attr.getNamedItem("width").getNodeValue());

		// The background picked here is restored each time setValue runs.
		if (required) {
			background = theme.getWidgetBGRequired();
		} else {
			background = theme.getWhite();
		}
	}

	/**
	 * Returns null for a missing or unknown "data" type, in which case every value is accepted.
	 * The min, max and required attributes only apply once a validator exists.
	 */
	private StringValidator loadValidator(Node node) {
		NamedNodeMap attr = node.getAttributes();

		StringValidator validator = null;
		Node n = attr.getNamedItem("data");
		if (n != null) {
			String cls = n.getNodeValue();
			if ("email".equals(cls)) {
				validator = new EmailValidator();
			} else if ("num".equals(cls)) {
				validator = new DecimalValidator();
			} else if ("int".equals(cls)) {
				validator = new DigitValidator();
			} else if ("str".equals(cls)) {
				validator = new StringValidator();
			}
		}

		if (validator == null) {
			return null;
		}

		// read min/max attribs
		n = attr.getNamedItem("required");
		if (n != null) {
			validator.setRequired(Boolean.parseBoolean(n.getNodeValue()));
		}

		n = attr.getNamedItem("min");
		if (n != null) {
			validator.setMinLength(Integer.parseInt(n.getNodeValue()));
		}

		n = attr.getNamedItem("max");
		if (n != null) {
			validator.setMaxLength(Integer.parseInt(n.getNodeValue()));
		}

		return validator;
	}

	public abstract Control createControl(Composite parent);

	public final Control applyVisibility(Control ctrl) {
		ctrl.setVisible(visible);
		return ctrl;
	}

	/**
	 * Returns the Label for this item. This item applies '*' to required
	 * fields.
	 */
	public final String getLabel() {
		// if we are visible, show our label
		if (visible) {
			if (required) {
				return caption + '*';
			} else {
				return caption;
			}
		}

		// otherwise, no label
		return "";
	}

	/**
	 * Writes the current value into the output properties
	 */
	public final void writeProperties() {
		storeTo(properties);
	}

	/**
	 * Qualifies the key with the OG's name
	 * 
	 * @param key
	 */
	private String qualifyKey(String key) {
		return group.prefixKey(key);
	}

	/**
	 * Forwards the event to the listener
	 * 
	 */
	private void notifyRefresh() {
		if ((updating == false) && refresh && (listener != null)) {
			listener.onRefresh(this);
		}
	}

	/**
	 * Returns the keyname qualifier of this element
	 */
	public final String getKeyName() {
		return keyName;
	}

	/**
	 * sets visibility for the component of this OptionField
	 * 
	 * @param visible
	 */
	public final void setVisible(boolean visible) {
		if (control != null) {
			control.setVisible(visible);
		}

		this.visible = visible;

		// if we are made invisible
		if (!visible) {
			// reset value
			clearValue(true);
		}
	}

	/**
	 * Re-applies the current enabled state without notifying the listener
	 */
	public final void refreshEnabled() {
		// Re-applying enable reloads the stored value, and disabling clears it. Both happen
		// without firing the listener.
		setEnabledQuietly(enabled);
	}

	public final void setEnabled(boolean enabled, boolean suppress) {
		if (suppress) {
			setEnabledQuietly(enabled);
		} else {
			applyEnabled(enabled);
		}
	}

	private void setEnabledQuietly(boolean enabled) {
		// updating must be reset after applyEnabled. If applyEnabled throws, notifications stay
		// suppressed.
		updating = true;
		applyEnabled(enabled);
		updating = false;
	}

	/**
	 * Nothing happens to the value until a control exists. Before createControl only the flag
	 * changes.
	 */
	private void applyEnabled(boolean enabled) {
		this.enabled = enabled;
		if (control != null) {
			control.setEnabled(enabled);

			// disable field
			if (!enabled) {
				control.setBackground(theme.getWidgetBG());
				clearValue(true);
			} else {
				// enable field, update value
				setValue(loadValue(), true);
			}
		}
	}

	private String loadValue() {
		return values.getProperty(qualifyKey(name), defaultValue);
	}

	/**
	 * Order matters: the widget is cleared, then the output properties, and only then is the
	 * listener told.
	 */
	private void clearValue(boolean notify) {
		value = null;
		applyValue();
		writeProperties();

		notifyRefresh();
	}

	protected abstract boolean applyValue();

	/**
	 * Requires that createControl has run, because control is dereferenced unconditionally.
	 */
	protected final boolean setValue(String value, boolean commit) {
		// reset background
		control.setBackground(background);

		// for invisible controls - always accept values
		if (!isAcceptable(value)) {
			control.setBackground(theme.getWidgetBGError());
			return false;
		}

		// With commit=false the value is stored and written but not pushed into the widget.
		this.value = value;

		if (commit) {
			if (!applyValue()) {
				control.setBackground(theme.getWidgetBGError());
				return false;
			}
		}

		writeProperties();

		// also notify changes
		notifyRefresh();

		return true;
	}

	public final int getWidth() {
		return width;
	}

	private boolean isAcceptable(String value) {
		// if we're not visible, we are ok.
		if (!visible) {
			return true;
		}

		// if we're not enabled, we need to be empty to be ok
		if (!enabled) {
			if (value != null) {
				return false;
			} else {
				return true;
			}
		}

		// in any other case
		if (validator != null) {
			return validator.validate(value);
		} else {
			return true;
		}
	}

	public final boolean isValid() {
		return isAcceptable(this.value);
	}

	/**
	 * A null value removes the key, so cleared fields leave no stale output.
	 */
	public final void storeTo(Properties props) {
		String key = qualifyKey(name);
		if (value != null) {
			props.put(key, value);
		} else {
			props.remove(key);
		}
	}

}
