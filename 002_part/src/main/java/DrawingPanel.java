/*
 * Double-buffered drawing surface. Callers draw images onto the off-screen canvas, updateScreen
 * copies the canvas onto the screen image and requests a repaint, and paintComponent draws only
 * the screen image. Drawing done on the canvas therefore stays hidden until the next updateScreen
 * call.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class DrawingPanel extends JPanel {
	BufferedImage canvas; //on which graphics are stored
	
	BufferedImage screen; //on which the contents are transfered to on an update
	
	public final int WIDTH;
	public final int HEIGHT;
	
	public DrawingPanel(int width, int height) {
		
		WIDTH = width;
		HEIGHT = height;
		
		canvas = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
		canvas = optimizeImage(canvas);
		
		screen = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
		screen = optimizeImage(screen);
		
		setSize(WIDTH, HEIGHT);
		// Paint requests from the operating system are ignored, so the panel is redrawn through
		// the repaint call in updateScreen.
		setIgnoreRepaint(true);
	}
	
	public static BufferedImage optimizeImage(BufferedImage img) {
		//copy the image into one compatible with the default screen configuration
		GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		
		// A source with alpha gets an ARGB copy and one without gets an RGB copy, so transparency
		// survives the conversion.
		boolean transparent = img.getColorModel().hasAlpha();
		BufferedImage cpy = gc.createCompatibleImage(img.getWidth(), img.getHeight(), (transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB));
		
		Graphics2D g = cpy.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		
		return cpy;
	}
	
	public void paintCanvas(Image obj, int x, int y) {
		Graphics g = canvas.getGraphics();
		g.drawImage(obj, x, y, null);
		g.dispose();
	}
	
	public void clearCanvas() {
		// The new image starts fully transparent, which drops earlier drawings. The screen keeps
		// showing the last update.
		canvas = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
	}
	
	public void updateScreen() {
		Graphics g_screen = screen.getGraphics();
		
		// The canvas is drawn over the existing screen contents, so where canvas pixels are
		// transparent the previous screen pixels remain.
		g_screen.drawImage(canvas, 0, 0, null);
		g_screen.dispose();
		repaint();
	}
	
	@Override
	public void paintComponent(Graphics g_panel) {
		super.paintComponent(g_panel);
		g_panel.drawImage(screen, 0, 0, this);
	}
}
