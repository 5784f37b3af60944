/*
 * Shows one image, loaded by file path through the AWT toolkit, at its own size in the canvas's
 * top-left corner. SetImage sets the flag and repaints; update calls paint directly, skipping the
 * default clear, and paint builds an offscreen image of the canvas's size before copying it to the
 * screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

/** 
 * Displays an image on the panel
 */

public class AlertImagePanel extends Canvas
{
	private Image m_image;
	boolean		m_bHasImage;

	public AlertImagePanel()
	{
	}
	
	public AlertImagePanel(int x, int y, int w, int h)
	{
		m_bHasImage = false;
		setBounds(x,y, w, h);
		setBackground(Color.lightGray);
	}

	public void SetImage(String sImage)
	{
		m_bHasImage = true;
		m_image = Toolkit.getDefaultToolkit().getImage(sImage);
		repaint();
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		// draw into an offscreen image first, then copy it to the screen
		Image img  = createImage(getSize().width, getSize().height);
		Graphics gg = img.getGraphics();
		
		if ( m_bHasImage)
			gg.drawImage(m_image,0,0,m_image.getWidth(this),
					 m_image.getHeight(this), this);
		System.gc();
		g.drawImage(img, 0, 0, getSize().width, getSize().height, this);
	}
}
