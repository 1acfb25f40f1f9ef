/*
 * Draws images onto a fixed-size canvas through a two-buffer strategy, and the constructor
 * attaches the canvas to the given frame. Each paintCanvas call draws into the hidden buffer, and
 * nothing appears until updateScreen shows it.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class BufferedPanel extends Canvas {
	private BufferStrategy strategy;
	
	public final int WIDTH;
	public final int HEIGHT;
	
	public BufferedPanel(int w, int h, JFrame parentFrame) {
		WIDTH=w;
		HEIGHT=h;
		this.setBounds(0, 0, WIDTH, HEIGHT);
		this.setIgnoreRepaint(true);
		parentFrame.add(this);
		// The canvas must be displayable to get a buffer strategy, so this step has to come after
		// it is added to the frame.
		this.createBufferStrategy(2);
		this.strategy = this.getBufferStrategy();
	}
	
	public void paintCanvas(Image toDraw, int x, int y) {
		Graphics g = strategy.getDrawGraphics();
		g.drawImage(toDraw, x, y, null);
		g.dispose();
	}
	
	public void updateScreen() {
		this.strategy.show();
	}
	
	public static void main(String[] args) {
		JFrame test = new JFrame();
		test.setVisible(true);
		new BufferedPanel(100,100,test);
		
	}
}
