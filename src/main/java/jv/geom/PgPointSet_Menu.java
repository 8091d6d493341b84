/*
 * Builds the point set's popup menus (Info, Show, Color, Mark, Apply, Texture) and carries out the
 * chosen entry on the point set the menu was initialized with. init must run first: it stores the
 * point set in m_pointSet and adds items labelled from m_pointSetMethod, with checkbox items
 * starting from the point set's current flags. applyMethod takes a selected label, lets the
 * superclass try it, then maps the label's index in m_pointSetMethod to an MTHD_ constant and
 * calls the matching point set operation. update resynchronizes the title and global color
 * checkboxes when the same point set reports a change. The global color checkbox is kept as the
 * inverse of whether vertex colors are shown.
 */
package jv.geom;

import java.awt.CheckboxMenuItem;
import java.util.Enumeration;

import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.object.PsObject;
import jv.objectGui.PsMethodMenu;
import jv.project.PgGeometry_Menu;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
* Menu for point sets.
*/
public class PgPointSet_Menu extends PgGeometry_Menu {

	// Method strings:
	public final static int MTHD_PRINT_CENTER					=  0;
	/**
	 * Each constant is the index of its label in m_pointSetMethod, so inserting or reordering a
	 * constant requires the same change in the array.
	 */
	public final static int	MTHD_PRINT_BNDBOX					=  1;
	public final static int MTHD_REMOVE_VECTOR_FIELDS			=  2;
	public final static int	MTHD_MOVE_TO_ORIGIN					=  3;
	public final static int	MTHD_PROJECT_TO_SPHERE				=	4;
	public final static int MTHD_FLIP_ORIENTATION				=  5;
	public final static int MTHD_SHOW_VECTOR_ARROWS				=  6;
	public final static int MTHD_MARK_VERTICES					=	7;
	public final static int MTHD_UNMARK_VERTICES				=	8;
	public final static int MTHD_REMOVE_MARKED_VERTICES			=	9;
	public final static int MTHD_SHOW_MARKED_VERTICES			= 10;
	public final static int MTHD_SHOW_TITLE						= 11;
	public final static int	MTHD_SHOW_VERTEX_LABELS				= 12;
	public final static int	MTHD_ENABLE_DEFAULT_LABEL			= 13;
	public final static int MTHD_SHOW_GLOBAL_VERTEX_COLOR		= 14;
	public final static int MTHD_VERTEX_COLOR_FROM_VECTOR		= 15;
	public final static int MTHD_VERTEX_COLOR_FROM_XYZ			= 16;
	public final static int MTHD_VERTEX_COLOR_FROM_Z			= 17;
	public final static int MTHD_VERTEX_COLOR_FROM_Z_HUE		= 18;
	public final static int MTHD_SHOW_VERTEX_NORMAL_ARROW		= 19;
	public final static int MTHD_MAKE_VERTEX_TEXTURE_XY			= 20;
	public final static int MTHD_MAKE_VERTEX_TEXTURE_XZ			= 21;
	public final static int MTHD_MAKE_VERTEX_TEXTURE_YZ			= 22;
	public final static int MTHD_MAKE_VERTEX_TEXTURE_CYL		= 23;
	public final static int MTHD_MAKE_VERTEX_TEXTURE_SPH		= 24;
	public final static int MTHD_ADD_TEXTURE					= 25;
	public final static int MTHD_REMOVE_TEXTURE					= 26;
	public final static int	MTHD_INCREMENT_DIMENSION			= 27;
	public final static int	MTHD_DECREMENT_DIMENSION			= 28;

	/**
	 * Localized labels in the same order as the MTHD_ constants; a selected menu label is matched
	 * against these strings, so the text shown in the menu is also the command key.
	 */
	public final static String[] m_pointSetMethod={
		PsConfig.getMessage("PrintCenter"),
		PsConfig.getMessage("PrintBndBox"),
		PsConfig.getMessage("RemoveAllVectorFields"),
		PsConfig.getMessage("MoveToOrigin"),
		PsConfig.getMessage("ProjectToSphere1"),
		PsConfig.getMessage("FlipOrientation"),
		PsConfig.getMessage("ShowVectorArrows"),
		PsConfig.getMessage("MarkVertices"),
		PsConfig.getMessage("UnmarkVertices"),
		PsConfig.getMessage("RemoveMarkedVertices"),
		PsConfig.getMessage("ShowMarkedVertices"),
		PsConfig.getMessage("ShowTitle"),
		PsConfig.getMessage("ShowVertexLabels"),
		PsConfig.getMessage("EnableDefaultLabel"),
		PsConfig.getMessage("ShowGlobalVertexColor"),
		PsConfig.getMessage("MakeVertexColorFromVector"),
		PsConfig.getMessage("MakeVertexColorFromXYZ"),
		PsConfig.getMessage("MakeVertexColorFromZ"),
		PsConfig.getMessage("MakeVertexColorFromZHue"),
		PsConfig.getMessage("ShowVertexNormalArrow"),
		PsConfig.getMessage("MakeVertexTextureFromXY"),
		PsConfig.getMessage("MakeVertexTextureFromXZ"),
		PsConfig.getMessage("MakeVertexTextureFromYZ"),
		PsConfig.getMessage("MakeVertexTextureFromCylinder"),
		PsConfig.getMessage("MakeVertexTextureFromSphere"),
		PsConfig.getMessage("AddTexture"),
		PsConfig.getMessage("RemoveTexture"),
		PsConfig.getMessage("IncrementDimension"),
		PsConfig.getMessage("DecrementDimension"),
	};
	/**
	* PointSet.
	*/
	protected PgPointSet	m_pointSet;

	/**
	* Apply action defined by given method string.
	* Check first whether method is member of super menu, if not check, maybe it is
	* a member of this menu class.
	*/
	public boolean applyMethod(String method) {
		// First check super menu for method.
		if (super.applyMethod(method)) {
			// A label also handled by the superclass never reaches the cases below.
			return true;
		}

		// The label's position in m_pointSetMethod selects the case, e.g. the label at index 3
		// runs MTHD_MOVE_TO_ORIGIN; -1 is treated as not belonging to this menu.
		switch (PsMethodMenu.getIndexOfMethod(m_pointSetMethod, method)) {
		case -1:
			// Method is not a member of this menu.
			return false;
		case MTHD_PRINT_CENTER:
			PsDebug.message("PgPointSet = "+m_pointSet.getName()
							+"\n\tCenter: ");
			PdVector center;
			// A null center is reported as a message rather than dereferenced.
			if ((center=m_pointSet.getCenter())==null)
				PsDebug.message("\t missing center");
			else
				PsDebug.message(center.toShortString());
			break;
		case MTHD_PRINT_BNDBOX:
			PsDebug.message("PgPointSet = "+m_pointSet.getName()
							+"\n\tBounding Box: ");
			PdVector[] bndBox;
			if ((bndBox=m_pointSet.getBounds())==null)
				PsDebug.message("\t missing bounding box");
			else {
				// Only the first two vectors of the returned bounds are printed.
				PsDebug.message(bndBox[0].toShortString());
				PsDebug.message(bndBox[1].toShortString());
			}
			break;
		case MTHD_REMOVE_VECTOR_FIELDS:
			m_pointSet.removeAllVectorFields();
			break;
		case MTHD_MOVE_TO_ORIGIN:
			// put point set into the origin
			PdVector newCenter = new PdVector(m_pointSet.getDimOfVertices());
			// The target center has the vertex dimension so it matches the coordinates, and the
			// bounding box center, not the vertex center, is placed there.
			m_pointSet.setCenterOfBndBox(newCenter);
			break;
		case MTHD_PROJECT_TO_SPHERE:
			// Projects onto a sphere of radius 1 around the current center.
			m_pointSet.projectToSphere(m_pointSet.getCenter(), 1.);
			break;
		case MTHD_FLIP_ORIENTATION:
			m_pointSet.flipOrientation();
			break;
		case MTHD_SHOW_VECTOR_ARROWS:
			// Toggles the flag and returns true immediately, which has the same result as falling
			// through to the final return.
			m_pointSet.showVectorArrows(!m_pointSet.isShowingVectorArrows());
			return true;
		case MTHD_MARK_VERTICES: {
			// Switch displays into vertex marking mode.
			Enumeration disp = m_pointSet.getDisplays();
			// Every display of the point set gets the same major mode; a null enumeration leaves
			// all displays unchanged.
			while (disp!=null && disp.hasMoreElements())
				((PvDisplayIf) disp.nextElement()).setMajorMode(9);
			} break;
		case MTHD_UNMARK_VERTICES: {
			// Switch displays into vertex unmarking mode.
			Enumeration disp = m_pointSet.getDisplays();
			while (disp!=null && disp.hasMoreElements())
				((PvDisplayIf) disp.nextElement()).setMajorMode(11);
			} break;
		case MTHD_REMOVE_MARKED_VERTICES: {
			// Tag marked vertices (tag 1) for removal (tag 2).
			PdVector[] verts = m_pointSet.getVertices();
			// Walks indices from getNumVertices()-1 down to 0, reading verts only within that
			// count.
			for (int i=m_pointSet.getNumVertices()-1; i>=0;  i--) {
				if (verts[i].hasTag(1))
					verts[i].setTag(2);
			}
			// Removal runs after all marked vertices have been retagged.
			m_pointSet.removeMarkedVertices();
			} break;
		case MTHD_SHOW_MARKED_VERTICES:
			// This and the following cases flip a boolean show flag on the point set to its
			// opposite value.
			m_pointSet.showTaggedVertices(!m_pointSet.isShowingTaggedVertices());
			break;
		case MTHD_SHOW_TITLE:
			m_pointSet.showTitle(!m_pointSet.isShowingTitle());
			break;
		case MTHD_SHOW_VERTEX_LABELS:
			m_pointSet.showVertexLabels(!m_pointSet.isShowingVertexLabels());
			break;
		case MTHD_ENABLE_DEFAULT_LABEL:
			m_pointSet.setDefaultLabelEnabled(!m_pointSet.isDefaultLabelEnabled());
			break;
		case MTHD_SHOW_GLOBAL_VERTEX_COLOR:
			m_pointSet.showVertexColors(!m_pointSet.isShowingVertexColors());
			break;

		case MTHD_VERTEX_COLOR_FROM_VECTOR:
			{
			// The coloring result decides whether vertex colors are shown, while vertices are
			// switched on in either case.
			boolean colored = m_pointSet.makeColorFromVectorLength();
			m_pointSet.showVertices(true);
			m_pointSet.showVertexColors(colored);
			}
			break;
		case MTHD_VERTEX_COLOR_FROM_XYZ: {
			m_pointSet.makeVertexColorsFromXYZ();
			m_pointSet.showVertexColors(true);
			m_pointSet.showVertices(true);
			CheckboxMenuItem item;
			// The global color checkbox is checked when vertex colors are not shown (see init and
			// update), so it is cleared here to match showVertexColors(true); a missing item is
			// skipped.
			item = (CheckboxMenuItem) getMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_SHOW_GLOBAL_VERTEX_COLOR]);
			if (item != null)
				item.setState(false);
			}  break;
		case MTHD_VERTEX_COLOR_FROM_Z: {
			m_pointSet.makeVertexColorsFromZ();
			m_pointSet.showVertexColors(true);
			m_pointSet.showVertices(true);
			CheckboxMenuItem item;
			item = (CheckboxMenuItem) getMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_SHOW_GLOBAL_VERTEX_COLOR]);
			if (item != null)
				item.setState(false);
			}  break;
		case MTHD_VERTEX_COLOR_FROM_Z_HUE: {
			m_pointSet.makeVertexColorsFromZHue();
			m_pointSet.showVertexColors(true);
			m_pointSet.showVertices(true);
			CheckboxMenuItem item;
			item = (CheckboxMenuItem) getMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_SHOW_GLOBAL_VERTEX_COLOR]);
			if (item != null)
				item.setState(false);
			}  break;
		case MTHD_SHOW_VERTEX_NORMAL_ARROW:
			m_pointSet.showVertexNormalArrow(!m_pointSet.isShowingVertexNormalArrow());
			return true;
		case MTHD_REMOVE_TEXTURE:
			// Without a texture nothing is removed and vertex texture display is left as it is.
			if (m_pointSet.getTexture() == null)
				return true;
			m_pointSet.setTexture(null);
			m_pointSet.showVertexTexture(false);
			return true;
		case MTHD_MAKE_VERTEX_TEXTURE_XY:
			// Create texture data if it is missing first.
			assureTexture();
			// Axis indices 0 and 1 select the x and y coordinates of the bounding box.
			m_pointSet.makeVertexTextureFromBndBox(0,1);
			m_pointSet.showVertexTexture(true);
			return true;
		case MTHD_MAKE_VERTEX_TEXTURE_XZ:
			// Create texture data if it is missing first.
			assureTexture();
			m_pointSet.makeVertexTextureFromBndBox(0,2);
			m_pointSet.showVertexTexture(true);
			return true;
		case MTHD_MAKE_VERTEX_TEXTURE_YZ:
			// Create texture data if it is missing first.
			assureTexture();
			m_pointSet.makeVertexTextureFromBndBox(1,2);
			m_pointSet.showVertexTexture(true);
			return true;
		case MTHD_MAKE_VERTEX_TEXTURE_CYL:
			// Create texture data if it is missing first.
			assureTexture();
			// The axis vector has the vertex dimension; entry dim-1 is set to 1, e.g. entry 2 for
			// three-dimensional vertices.
			PdVector axis = new PdVector(m_pointSet.getDimOfVertices());
			axis.setEntry(m_pointSet.getDimOfVertices()-1,1.);
			m_pointSet.makeVertexTextureFromCylinder(m_pointSet.getCenterOfBndBox(),axis);
			m_pointSet.showVertexTexture(true);
			return true;
		case MTHD_MAKE_VERTEX_TEXTURE_SPH:
			// Create texture data if it is missing first.
			assureTexture();
			m_pointSet.makeVertexTextureFromSphere(m_pointSet.getCenterOfBndBox());
			m_pointSet.showVertexTexture(true);
			return true;
			case MTHD_ADD_TEXTURE:
			// Create texture data if it is missing first.
			assureTexture();
			// Adding a texture also computes coordinates from the x-y plane, the same as
			// MTHD_MAKE_VERTEX_TEXTURE_XY.
			m_pointSet.makeVertexTextureFromBndBox(0,1);
			m_pointSet.showVertexTexture(true);
			return true;
		case MTHD_INCREMENT_DIMENSION:
			// Changes the vertex dimension by one; the new value is passed to setDimOfVertices
			// unchecked.
			m_pointSet.setDimOfVertices(m_pointSet.getDimOfVertices()+1);
			break;
		case MTHD_DECREMENT_DIMENSION:
			m_pointSet.setDimOfVertices(m_pointSet.getDimOfVertices()-1);
			break;

		default:
			// Reached only when a label is found in the array but its index has no case here.
			PsDebug.warning("method string = "+method+" does not match a constant");
			return false;
		}
		// Every case that ends with break reports the method as handled.
		return true;
	}

	/**
	* Handle update event. Synchronize menu item states with point set.
	* @param pointSet point set which has changed.
	*/
	public boolean update(Object pointSet) {
		// Is the sender a point set ?
		if (pointSet==null || pointSet!=m_pointSet)
			return false;

		// Synchronize checkbox states.
		if (hasMenu(PsConfig.getMessage("Show"))) {
			CheckboxMenuItem item = (CheckboxMenuItem) getMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_TITLE]);
			// The state is written only when it differs from the point set's title flag.
			if (item!=null && item.getState()!=m_pointSet.isShowingTitle())
			item.setState(m_pointSet.isShowingTitle());
		}
		if (hasMenu(PsConfig.getMessage("Color"))) {
			CheckboxMenuItem item = (CheckboxMenuItem) getMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_SHOW_GLOBAL_VERTEX_COLOR]);
			// Compares against the negated vertex color flag, since the checkbox is checked while
			// vertex colors are off.
			if (item!=null && item.getState()!=!m_pointSet.isShowingVertexColors())
				item.setState(!m_pointSet.isShowingVertexColors());
		}
		return true;
	}

	/**
	* Create menu from point set.
	*/
	public void init(PsObject pointSet) {
		// The superclass is initialized first; m_pointSet must be assigned before the items below
		// read the point set's flags, and the cast fails for objects that are not PgPointSet.
		super.init(pointSet);
		m_pointSet = (PgPointSet) pointSet;
		// Create Geometry information menu.
		addMenu(PsConfig.getMessage("Info"));
		// Info items take no boolean, so they act as plain commands.
		addMenuItem(PsConfig.getMessage("Info"),m_pointSetMethod[MTHD_PRINT_CENTER]);
		addMenuItem(PsConfig.getMessage("Info"),m_pointSetMethod[MTHD_PRINT_BNDBOX]);

		// Create menu of global show status of geometry.
		addMenu(PsConfig.getMessage("Show"));
		// The boolean argument gives each item's initial checked state; update later casts such
		// items to CheckboxMenuItem.
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_TITLE],
			m_pointSet.isShowingTitle());
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_VERTEX_LABELS],
			m_pointSet.isShowingVertexLabels());
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_ENABLE_DEFAULT_LABEL],
			m_pointSet.isDefaultLabelEnabled());
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_VERTEX_NORMAL_ARROW],
			m_pointSet.isShowingVertexNormalArrow());
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_VECTOR_ARROWS],
			m_pointSet.isShowingVectorArrows());
		addMenuItem(PsConfig.getMessage("Show"),m_pointSetMethod[MTHD_SHOW_MARKED_VERTICES],
			m_pointSet.isShowingTaggedVertices());

		addMenu(PsConfig.getMessage("Color"));
		// Starts checked when vertex colors are not shown, matching the inversion kept by
		// applyMethod and update.
		addMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_SHOW_GLOBAL_VERTEX_COLOR],
			!m_pointSet.isShowingVertexColors());
		addMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_VERTEX_COLOR_FROM_VECTOR]);
		addMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_VERTEX_COLOR_FROM_XYZ]);
		addMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_VERTEX_COLOR_FROM_Z]);
		addMenuItem(PsConfig.getMessage("Color"),m_pointSetMethod[MTHD_VERTEX_COLOR_FROM_Z_HUE]);

		addMenu(PsConfig.getMessage("Mark"));
		addMenuItem(PsConfig.getMessage("Mark"),m_pointSetMethod[MTHD_MARK_VERTICES]);
		addMenuItem(PsConfig.getMessage("Mark"),m_pointSetMethod[MTHD_UNMARK_VERTICES]);
		addMenuItem(PsConfig.getMessage("Mark"),m_pointSetMethod[MTHD_REMOVE_MARKED_VERTICES]);

		// Menu order here differs from the constant order; only the label, not its position in the
		// menu, selects the action.
		addMenu(PsConfig.getMessage("Apply"));
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_INCREMENT_DIMENSION]);
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_DECREMENT_DIMENSION]);
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_MOVE_TO_ORIGIN]);
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_PROJECT_TO_SPHERE]);
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_FLIP_ORIENTATION]);
		addMenuItem(PsConfig.getMessage("Apply"),m_pointSetMethod[MTHD_REMOVE_VECTOR_FIELDS]);

		// All texture items except removal go through assureTexture before computing coordinates.
		addMenu(PsConfig.getMessage("Texture"));
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_ADD_TEXTURE]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_REMOVE_TEXTURE]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_MAKE_VERTEX_TEXTURE_XY]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_MAKE_VERTEX_TEXTURE_XZ]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_MAKE_VERTEX_TEXTURE_YZ]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_MAKE_VERTEX_TEXTURE_CYL]);
		addMenuItem(PsConfig.getMessage("Texture"),m_pointSetMethod[MTHD_MAKE_VERTEX_TEXTURE_SPH]);
	}

	/**
	* Assure that texture exists. If it is missing generate texture.
	* @return false if texture could not be installed.
	*/
	private boolean assureTexture() {
		// An existing texture is kept as is and no image is loaded.
		if (m_pointSet.getTexture()!=null) {
			return true;
		} else {
			// Generate a texture from an image file.
			PgTexture texture = new PgTexture();
			// Set image file name, file must be in images directory.
			texture.setImageName(PsConfig.getCodeBase()+"images/JavaViewLogo.gif");
			// Now load image from file.
			if (texture.loadImage(null)==null)
				return false;
			// The texture is attached only after its image loaded, so a failed load returns false
			// and leaves the point set without a texture.
			m_pointSet.setTexture(texture);
			return true;
		}
	}
}
