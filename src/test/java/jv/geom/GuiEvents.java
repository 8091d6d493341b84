package jv.geom;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

/**
* Sends the events that AWT sends on a click or on Enter.
*/
class GuiEvents {
	/** Click a button. */
	static void click(Button button) {
		// dispatchEvent runs the listeners on this thread before returning, so effects can be
		// checked right after.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}
	/** Type a text into a field and press Enter. */
	static void enter(TextField field, String text) {
		field.setText(text);
		field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
	}
	/** Tick or untick a checkbox. */
	static void tick(Checkbox box, boolean state) {
		// setState fires no event itself, so the state is set first and the event sent after, as a
		// click does.
		box.setState(state);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}
}
