package jv.geom;

import java.awt.Color;

import jv.object.PsObject;

/**
* Color parameter of an object.
*/
public class PgColorParameter extends PgParameter {
	/** Value of parameter. */
	protected Color m_value;

	/** Parameter of given name and color, owned by given object. */
	public PgColorParameter(String name, Color value, PsObject owner) {
		super(name, owner);
		m_value = value;
	}
	/** Get color. */
	public Color getValue() {
		return m_value;
	}
	/** Set color and show it. */
	public void setValue(Color value) {
		m_value = value;
		showValue();
	}
	/** Set color from a text #rrggbb. */
	protected boolean setValueText(String text) {
		// Only # with exactly six hex digits passes; shorter forms or an alpha part are refused,
		// and the field then shows the old color again.
		if (!text.matches("#\\p{XDigit}{6}"))
			return false;
		setValue(Color.decode(text));
		return true;
	}
	/** Get color as text #rrggbb. */
	protected String getValueText() {
		// The mask drops alpha and %06x pads with zeros, so blue gives #0000ff.
		return String.format("#%06x", m_value.getRGB() & 0xffffff);
	}
}
