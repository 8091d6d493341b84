package jv.geom;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.loader.PgFileDialog;
import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.GuiStackLayout;
import jv.project.PvDisplayIf;
import jv.project.PvViewerIf;
import jv.vecmath.PiVector;

/**
* The class PgTexture_IP implements the panel for a PgTexture geometry texture.
*/
public class PgTexture_IP 
	extends PsPanel
	implements ActionListener, ItemListener
{
	/** Texture edited by this panel. */  
	protected PgTexture m_texture;

	/** Panel for texture size parameters. */  
	protected Panel m_pSize;

	/** Checkbox for texture image display. */  
	protected Checkbox m_cShowImage;

	/** Text field for texture image name. */  
	protected TextField m_tImage;

	/** File name of the texture image. */ 
	protected String m_fileName;
	protected String m_dirName;
	
	/** Button for opening texture images. */ 
	protected Button m_bBrowse;

	/** Choice how to fit a texture image into the texture. */  
	protected Choice m_cImageFit;

	/** Reset texture to default parameters. */ 
	protected Button m_bReset;

	/** Display for image display. */  
	protected PvDisplayIf m_display;

	/** A separate geometry for display the texture coordinates. */  
	protected PgElementSet m_texGeom;

	/** Geometry for display of the texture image. */  
	protected PgElementSet m_imgGeom;

	/**
	* Empty constructor
	*/
	public PgTexture_IP() {
		super();
		// Only the exact class runs init here, so a subclass can build its own widgets before init
		// without the base widgets being created twice.
		if (this.getClass() == PgTexture_IP.class)
			this.init();
	}

	/**
	* Method which is called when an ItemEvent occurs.
	*/
	public void itemStateChanged(ItemEvent e) {
		Object src = e.getSource();
		if (src == m_cImageFit){
		}
		else if (src == m_cShowImage){
			if (m_cShowImage.getState() == true) {
				m_display = ((PvViewerIf)PsConfig.getViewer()).newDisplay("Texture", true);
				// Work on a copy of the element set.
				PgElementSet es = (PgElementSet)m_texture.getFather();
				m_texGeom = (PgElementSet)es.clone();
				m_texGeom.setName("TexCoords of "+es.getName());
				m_texGeom.setParent(this);
				// We need to copy the texture coordinates from the element set.
				m_texGeom.setDimOfVertices(es.getDimOfTextures());
				m_texGeom.removeAllVectorFields();
				m_texGeom.setElementTextures(null);
				m_texGeom.setVertexTextures(null);
				// Vertex textures are taken as vertices directly; element textures need one vertex
				// per element index, so the set gets numv vertices and each element is renumbered.
				if(!es.hasVertexTextures()) {
					if (!es.hasElementTextures()){ 
						// With neither vertex nor element textures there is nothing to show; the
						// display stays open and the texture receives no update for this event.
						return;
					}	

					// Set up texture coordinate element set:
					// Construct vertices first, then elements.
					int numv = es.getNumElementIndices();
					m_texGeom.setNumVertices (numv);
					m_texGeom.setVertices (es.getElementTextures());

					// Construct elements of texture element set from scratch.
					PiVector ei[] = m_texGeom.getElements();
					int num = es.getNumElements();
					int ind = 0;
					// Indices run consecutively over all elements, e.g. two triangles give 0,1,2
					// and 3,4,5, so every element corner owns its own texture vertex.
					for (int i = 0; i < num; i++) {
						int eSize = ei[i].getSize();
						for (int j = 0; j < eSize; j++) {
							ei[i].m_data[j] = ind++;
						}
					}	
				} else {
					m_texGeom.setVertices (es.getVertexTextures());
				}

				// Construct an new image geometry.
				m_imgGeom = new PgElementSet(2);
				m_imgGeom.setName("TexImage of "+es.getName());
				m_imgGeom.computePlane(2, 2, 0., 0., 1., 1.);
				m_imgGeom.makeVertexTextureFromBndBox(0,1);
				// The image plane gets a clone, so the texture shown there is not the edited
				// texture object until update assigns it again.
				m_imgGeom.setTexture((PgTexture)m_texture.clone());
				m_imgGeom.showVertexTexture(true);
				// Hide texture in image.
				m_texGeom.showVertexTexture(false);
				m_texGeom.setTexture (null);
				m_texGeom.showElementTexture (false);
				m_texGeom.showElements(false);
				m_texGeom.showEdges(true);
				// Add the set for display of texture.
				m_display.addGeometry(m_texGeom);
				m_display.addGeometry(m_imgGeom);
				m_display.setBackgroundColor(Color.red);
				// Drawing order -1 is set for the image plane so the texture coordinate edges are
				// not hidden behind it.
				m_display.setDrawingOrder(-1,  m_imgGeom);
				m_display.selectCamera(1);
				m_display.getFrame().setVisible(true);
			} else {
				PvViewerIf viewer = (PvViewerIf)PsConfig.getViewer();
				if (viewer.hasDisplay(m_display))
					viewer.removeDisplay(m_display);
				// Dropping the references makes update skip the image plane and stop forwarding
				// texture coordinate changes.
				m_display 	= null;
				m_texGeom 	= null;
				m_imgGeom = null;
			}
		} 
		m_texture.update(this);
	}
	
	/**
	* Set texture to be associated with this info panel, print information to
	* panel if non-null is passed.
	*/
	public void setParent(PsUpdateIf parent){
		super.setParent(parent);
		m_texture = (PgTexture) parent;
		// The size panel is filled here, not in init, because the four parameter panels exist only
		// once the texture is known; calling setParent twice adds them twice.
		m_pSize.add(m_texture.m_uMin.getInfoPanel());
		m_pSize.add(m_texture.m_vMin.getInfoPanel());
		m_pSize.add(m_texture.m_uMax.getInfoPanel());
		m_pSize.add(m_texture.m_vMax.getInfoPanel());
	}
		
	/**
	* Update method when receiving messages from parent PgTexture.
	* Print new information to text fields.
	*/
	public boolean update(Object event){
		if(m_texture == null) {
			PsDebug.warning("missing texture");
			return false;
		}
		// A change of the texture refreshes title, image name and image plane.
		if(event == m_texture) {
			String name = m_texture.getName();
			if(name != null && getTitle() != null)
				if(name.equals(getTitle()) == false)
					setTitle(name);
			if(m_texture.getImageName() != null) 
				m_tImage.setText(m_texture.getImageName());			
			if (m_imgGeom != null) {
				m_imgGeom.setTexture(m_texture);
				m_imgGeom.update (m_imgGeom);
			}	
			return true;
		} else if (event == m_texGeom) {
			// Check for update of texture coordinates !
			PgElementSet es = (PgElementSet)m_texture.getFather();
			if (es.hasVertexTextures())
				es.setVertexTextures (m_texGeom.getVertices());
			else
				es.setElementTextures (m_texGeom.getVertices());
			es.update (es);				
			return true;
		}
		return super.update(event);
	}

	/**
	* Method which is called when an ActionEvent occurs.
	*/
	public void actionPerformed(ActionEvent e) {
		// Events before setParent are ignored since there is no texture to change.
		if (m_texture == null) return;
			Object obj = e.getSource();
		if (obj == m_tImage) {
			m_fileName = m_tImage.getText();
			m_fileName = m_fileName.trim();
			m_texture.setImageName(m_fileName);
			if(m_texture.loadImage(this) == null) {
				// A failed load clears the name so the texture keeps no image name that cannot be
				// loaded.
				m_texture.setImageName(null);
				return;
			}
			m_texture.update(m_texture);
		}

		else if (obj == m_bBrowse) {
			// Outside an application no file dialog is opened; the name in the text field is used
			// instead.
			if (PsConfig.isApplication() == false) {
				m_fileName = m_tImage.getText();
				m_fileName = m_fileName.trim();
			} else {
				PgFileDialog fileDialog;

				fileDialog = new PgFileDialog(
					PsConfig.getFrame (), 
					PsConfig.getMessage ("OpenImage"),
					FileDialog.LOAD);
				if (m_dirName == null)
					m_dirName = PsConfig.getCodeBase()+"images";
				fileDialog.setDirectory(m_dirName);	// directory
				fileDialog.setVisible(true);
				String file = fileDialog.getFile();
				// A cancelled dialog returns null and leaves name and texture unchanged.
				if (file == null)
					return;
				m_dirName = fileDialog.getDirectory();
				m_fileName = m_dirName+file;
				m_fileName = m_fileName.trim();
				m_tImage.setText(m_fileName);
			}
			m_texture.setImageName(m_fileName);
			// Unlike text entry, a failed browse load keeps the image name set.
			if(m_texture.loadImage(this) == null) {
				return;
			}
			m_texture.update(m_texture);
		} else if (obj == m_bReset) {
			m_texture.init();
			m_texture.update(m_texture);
		}
	}
	
	/**
	* Initialization.
	*/
	public void init() {
		super.init();

		// Panel for texture image parameters.
		PsPanel iPanel = new PsPanel();
		iPanel.setLayout(new GridLayout(3,2));
		iPanel.addTitle(PsConfig.getMessage("textureImage"));
		m_cShowImage = new Checkbox(PsConfig.getMessage("ShowTexture"));
		m_cShowImage.addItemListener(this);
		iPanel.add(m_cShowImage);
		iPanel.add(new Label(PsConfig.getMessage("Tiling")));
		m_cImageFit = new Choice();
		m_cImageFit.addItemListener(this);
		m_cImageFit.addItem(PsConfig.getMessage("cCenter"));
		m_cImageFit.addItem(PsConfig.getMessage("cTesselate"));
		m_cImageFit.addItem(PsConfig.getMessage("cResize"));
		// The fit choice is disabled and its events are not acted upon.
		m_cImageFit.setEnabled(false);
		iPanel.add(m_cImageFit);
		Panel load = new Panel();
		load.setLayout (new GuiStackLayout (0,0));
		load.add ("WIDE*2",new Label(PsConfig.getMessage("ImageFile")));
		m_bBrowse = new Button(PsConfig.getMessage("Load"));
		m_bBrowse.addActionListener(this);
		load.add ("FILL*1",m_bBrowse);
		iPanel.add(load);
		m_tImage	= new TextField();
		m_tImage.addActionListener(this);
		iPanel.add(m_tImage);
		add(iPanel);

		// Panel for texture size parameters.
		addSubTitle(PsConfig.getMessage("textureSize"));
		m_pSize = new Panel();
		m_pSize.setLayout(new GridLayout(4,1));
		add(m_pSize);

		// Panel for reset button.
		Panel pButton = new Panel();
		pButton.setLayout(new FlowLayout());
		add(pButton);
		m_bReset = new Button(PsConfig.getMessage("bReset"));
		m_bReset.addActionListener(this);
		pButton.add(m_bReset);
	}
}
