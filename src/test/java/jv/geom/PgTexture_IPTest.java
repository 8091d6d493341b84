/*
 * Tests the texture panel against a texture attached to a 3 by 3 plane whose vertex textures come
 * from its bounding box. A viewer is registered in the configuration so the panel can open
 * displays, and the frame handed to the configuration is disposed after each test. Events go in
 * through the panel's public controls, as a user would send them.
 */
package jv.geom;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jv.loader.PgFileDialog;
import jv.object.PsConfig;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;
import jv.viewer.PvViewer;

public class PgTexture_IPTest {
	private static final String IMAGES = PsConfig.getCodeBase()+"images/";
	private static final String IMAGE = IMAGES+"JavaViewLogo.gif";
	private PvViewer m_viewer = new PvViewer();
	private PgElementSet m_set = new PgElementSet(3);
	private PgTexture m_texture = new PgTexture();
	private PgTexture_IP m_panel = new PgTexture_IP();
	private volatile String m_dialogDir;
	private volatile boolean m_loaded;

	@Before
	public void setUp() {
		PsConfig.init(new Frame(), m_viewer);
		m_set.computePlane(3, 3, 0., 0., 2., 1.);
		m_set.makeVertexTextureFromBndBox(0, 1);
		m_texture.setName("Wood");
		m_set.setTexture(m_texture);
		m_panel.setParent(m_texture);
		m_texture.update(m_texture);
	}
	@After
	public void tearDown() {
		PsConfig.getFrame().dispose();
	}

	@Test
	public void imageFieldLoadsImageOrClearsName() {
		assertEquals("Wood", m_panel.getTitle());
		// The leading space is expected to be trimmed from the image path, and a path that does
		// not load clears the name.
		GuiEvents.enter(m_panel.m_tImage, " "+IMAGE);
		assertEquals(IMAGE, m_texture.getImageName());
		assertNotNull(m_texture.m_image);
		GuiEvents.enter(m_panel.m_tImage, "no/such/image.gif");
		assertNull(m_texture.getImageName());
	}

	/** Click Load, then pick a file in its dialog, or cancel with null, until the dialog is hidden. */
	private void load(String file) {
		m_loaded = false;
		// The click below does not return until the dialog is hidden. So a second thread polls the
		// open windows every 0.2 s, records the dialog's starting directory, and on the event
		// thread picks the file and hides the dialog.
		new Thread(() -> {
			while (!m_loaded) {
				for (Window w : Window.getWindows()) {
					if (w instanceof PgFileDialog && w.isShowing()) {
						PgFileDialog dialog = (PgFileDialog) w;
						m_dialogDir = dialog.getDirectory();
						EventQueue.invokeLater(() -> {
							dialog.setDirectory(IMAGES);
							dialog.setFile(file);
							dialog.setVisible(false);
						});
					}
				}
				LockSupport.parkNanos(200000000);
			}
		}).start();
		GuiEvents.click(m_panel.m_bBrowse);
		// Set only after the click returns; it is volatile so the polling thread sees it and
		// stops.
		m_loaded = true;
	}

	/**
	 * The timeout ends the test if no dialog is ever found and the click never returns.
	 */
	@Test(timeout = 30000)
	public void loadOpensDialogOnImagesAndLoadsPickedFile() {
		load("JavaViewLogo.gif");
		assertTrue(m_dialogDir, m_dialogDir.startsWith(PsConfig.getCodeBase()+"images"));
		assertEquals(IMAGE, m_panel.m_tImage.getText());
		assertNotNull(m_texture.m_image);
		// Cancelling must keep the image loaded before.
		load(null);
		assertEquals(IMAGE, m_texture.getImageName());
	}

	@Test
	public void resetShowsDefaultSize() {
		GuiEvents.enter(m_texture.m_vMax.m_tValue, "4");
		GuiEvents.click(m_panel.m_bReset);
		assertEquals("1.0", m_texture.m_vMax.m_tValue.getText());
		assertEquals(1., m_texture.m_vMax.getValue(), 0.);
	}

	@Test
	public void showTextureOpensDisplayOfTextureCoordinates() {
		GuiEvents.tick(m_panel.m_cShowImage, true);
		PvDisplay display = (PvDisplay) m_panel.m_display;
		PgElementSet texGeom = (PgElementSet) display.getGeometries().get(0);
		PgElementSet imgGeom = (PgElementSet) display.getGeometries().get(1);
		// Geometry 0 holds the texture coordinates as its vertices and geometry 1 carries the
		// image; the assertions fix the background, drawing order, camera and visibility of the
		// new display.
		assertArrayEquals(m_set.getVertexTextures()[5].m_data, texGeom.getVertices()[5].m_data, 0.);
		assertNull(texGeom.getTexture());
		assertSame(m_texture, imgGeom.getTexture());
		assertEquals(Color.red, display.getFrame().getBackground());
		assertEquals(Integer.valueOf(-1), display.getDrawingOrder(imgGeom));
		assertEquals(1, display.getCamera());
		assertTrue(display.getFrame().isVisible());
		GuiEvents.tick(m_panel.m_cShowImage, false);
		// Unticking must remove the display from the viewer, which disposes its frame.
		assertFalse(m_viewer.hasDisplay(display));
		assertFalse(display.getFrame().isDisplayable());
	}

	/** Show texture, move the fifth texture vertex to u=0.75 and hide the display. */
	private void dragFifthTextureVertex() {
		GuiEvents.tick(m_panel.m_cShowImage, true);
		PgElementSet texGeom = (PgElementSet) ((PvDisplay) m_panel.m_display).getGeometries().get(0);
		texGeom.getVertices()[4].setEntry(0, .75);
		texGeom.update(texGeom);
		GuiEvents.tick(m_panel.m_cShowImage, false);
	}

	@Test
	public void changedVertexOrElementTexturesAreWrittenBack() {
		dragFifthTextureVertex();
		assertEquals(.75, m_set.getVertexTextures()[4].getEntry(0), 0.);
		// Vertex textures are cleared so only element textures remain; the drag is expected to
		// land there without bringing vertex textures back.
		PdVector[] corners = new PdVector[16];
		Arrays.fill(corners, new PdVector(2));
		m_set.setElementTextures(corners);
		m_set.setVertexTextures(null);
		dragFifthTextureVertex();
		assertEquals(.75, m_set.getElementTextures()[4].getEntry(0), 0.);
		assertFalse(m_set.hasVertexTextures());
	}
}
