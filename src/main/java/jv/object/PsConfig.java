package jv.object;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
* Configuration of the program: messages, code base, main frame and viewer.
*/
public class PsConfig {
	/** Labels by key, loaded once. */
	private static final Properties m_messages = new Properties();
	/** Main frame of an application. */
	private static Frame m_frame;
	/** Viewer of the program. */
	private static Object m_viewer;

	static {
		// Loaded once, when the class is first used; a read error fails class initialization, so
		// every later use of PsConfig fails.
		try (InputStream in = PsConfig.class.getResourceAsStream("messages.properties")) {
			m_messages.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Register main frame and viewer at the start of the program. */
	public static void init(Frame frame, Object viewer) {
		m_frame = frame;
		m_viewer = viewer;
	}
	/** Get label of the given key. */
	public static String getMessage(String key) {
		// null for a key that isn't in messages.properties.
		return m_messages.getProperty(key);
	}
	/** Get folder the program runs from, ending in a separator. */
	public static String getCodeBase() {
		// This is the working directory, not where the classes were loaded from.
		return System.getProperty("user.dir")+File.separator;
	}
	/** Get registered main frame. */
	public static Frame getFrame() {
		return m_frame;
	}
	/** Get registered viewer. */
	public static Object getViewer() {
		return m_viewer;
	}
	/** Is the program an application with a main frame. */
	public static boolean isApplication() {
		// True only after init was given a frame.
		return m_frame != null;
	}
}
