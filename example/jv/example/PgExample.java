package jv.example;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet_Menu;
import jv.geom.PgPolygonSet;
import jv.geom.PgPolygonSet_MP;
import jv.geom.PgTexture;
import jv.geom.PgTexture_IP;
import jv.object.PsConfig;
import jv.vecmath.PdVector;
import jv.viewer.PvViewer;

/**
* Start of the library: a frame with the point set menu of a plane, its texture panel and a polygon set panel.
*/
public class PgExample {
	/** Open the frame of the example. */
	public static void main(String[] args) {
		Frame frame = new Frame("jv geometry");
		// Registers the frame as main frame, so PsConfig.isApplication is true from here on.
		PsConfig.init(frame, new PvViewer());

		PgElementSet plane = new PgElementSet(3);
		plane.setName("Plane");
		// A 5 by 5 grid over [-1,1]x[-1,1] gives 25 vertices and 16 quadrilaterals.
		plane.computePlane(5, 5, -1., -1., 1., 1.);
		PgPointSet_Menu menu = new PgPointSet_Menu();
		menu.init(plane);
		// The menu's Add texture loads the placeholder image and makes vertex textures.
		menu.applyMethod(PsConfig.getMessage("AddTexture"));
		// This is null unless the Add texture step above set a texture, and the next line would
		// then throw.
		PgTexture texture = plane.getTexture();
		texture.setName("Texture of plane");
		PgTexture_IP textureIP = new PgTexture_IP();
		textureIP.setParent(texture);

		PgPolygonSet polygonSet = new PgPolygonSet(3);
		polygonSet.setName("Polygons");
		// One zero normal is enough to make hasPolygonNormals true.
		polygonSet.setPolygonNormals(new PdVector[] {new PdVector(3)});
		PgPolygonSet_MP polygonMP = new PgPolygonSet_MP();
		polygonMP.setParent(polygonSet);

		// Each update tells the panel set on the object by setParent above, before the frame is
		// shown.
		texture.update(texture);
		polygonSet.update(polygonSet);
		frame.setMenuBar(menu);
		frame.setLayout(new GridLayout(1, 2));
		frame.add(textureIP);
		frame.add(polygonMP);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole program.
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}
