package jv.geom;

import java.awt.Component;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.object.PsObject;

/**
* Texture of a geometry: an image and its size in texture coordinates.
*/
public class PgTexture extends PsObject {
	/** Name of image file or URL. */
	protected String m_imageName;
	/** Loaded image. */
	protected Image m_image;
	/** Size of texture. */
	public PgNumberParameter m_uMin, m_vMin, m_uMax, m_vMax;

	/** Texture of default size. */
	public PgTexture() {
		// The texture is owner and father of each bound, so entering a bound updates the texture.
		m_uMin = new PgNumberParameter(PsConfig.getMessage("uMin"), 0., this);
		m_vMin = new PgNumberParameter(PsConfig.getMessage("vMin"), 0., this);
		m_uMax = new PgNumberParameter(PsConfig.getMessage("uMax"), 1., this);
		m_vMax = new PgNumberParameter(PsConfig.getMessage("vMax"), 1., this);
	}
	/** Set size back to default. */
	public void init() {
		// setValue also shows the default in any text field already made.
		m_uMin.setValue(0.);
		m_vMin.setValue(0.);
		m_uMax.setValue(1.);
		m_vMax.setValue(1.);
	}
	/** Get name of image. */
	public String getImageName() {
		return m_imageName;
	}
	/** Set name of image, a file path or a URL. */
	public void setImageName(String name) {
		m_imageName = name;
	}
	/** Read named image and keep it, null where it can't be read. */
	public Image loadImage(Component comp) {
		try {
			try {
				// The name is tried as a URL first; only a malformed URL falls back to a file
				// path.
				m_image = ImageIO.read(new URL(m_imageName));
			} catch (MalformedURLException e) {
				m_image = ImageIO.read(new File(m_imageName));
			}
		} catch (IOException e) {
			// A read error leaves no image, as does an unknown format, where ImageIO.read gives
			// null.
			m_image = null;
		}
		if (m_image == null)
			PsDebug.warning("could not load image "+m_imageName);
		return m_image;
	}
}
