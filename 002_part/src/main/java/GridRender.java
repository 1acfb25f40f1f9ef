/*
 * Window that renders a JokeGrid as tiles with numbers, plus free text. The constructor loads the
 * sprite and glyph images and adds a DrawingPanel. updateGrid and paintMessage draw only onto that
 * panel's canvas, so nothing appears until panel.updateScreen is called, as main does.
 */
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class GridRender extends JFrame {
	public static final int  WIDTH = 512;
	public static final int HEIGHT = 480;
	
	//defaults
	public final int tileSize = 42;
	public final int letterwidth = 18;
	public final int letterheight = 20;
	
	private BufferedImage robChicken = loadGfx("./gfx/x2/rob.png");
	private BufferedImage basicBlock = loadGfx("./gfx/x2/basicblock.png"); //reference block
	
	/**
	 * Only codes 32, 48 to 57 and 65 to 90 get images; the other entries stay null.
	 */
	private BufferedImage ascii[] = new BufferedImage[96]; //indexed by character code
	
	private DrawingPanel panel;
	
	public GridRender() {
		//space, digits and capital letters
		ascii[' ' /* 32 */] = loadGfx("./gfx/x2/ascii/32.png");
		for (int i = 48; i <= 57; ++i) {
			ascii[i] = loadGfx("./gfx/x2/ascii/" + i + ".png");
		}
		for (int i = 65; i <= 90; ++i) {
			ascii[i] = loadGfx("./gfx/x2/ascii/" + i + ".png");
		}
		
		setTitle("plz work!!!");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		this.panel = new DrawingPanel(WIDTH, HEIGHT);
		
		this.getContentPane().add(panel);
		
		this.pack();
		this.setVisible(true);		
	}
	
	public static BufferedImage loadGfx(String name) {
		BufferedImage img = null;
		
		try {
			img = ImageIO.read(new File(name));
		} catch (IOException e) {
			System.out.println("error loading image");
			// A failed read ends the whole program instead of returning to the caller.
			System.exit(0);
		}
		
		return img;
	}
	
	public void updateGrid(JokeGrid grid) {
		int x_offset = 2, y_offset = 10;
		
		int i, j;
		int x, y;
		final int width = grid.getGridWidth();
		final int height = grid.getGridHeight();
		
		Block curBlock = null;
		
		// Tile (i, j) is drawn at pixel (42*i, 42*j); for example, column 3 of row 2 lands at
		// (126, 84).
		for (j = 0; j < height; ++j) {
			y = tileSize*j;
			
			for (i = 0; i < width; ++i) {
				x = tileSize*i;
				
				curBlock = grid.getBlock(i, j);
				
				// instanceof is false for null, so empty cells draw nothing.
				if (curBlock instanceof Block) {
					panel.paintCanvas(basicBlock, x, y);
				}
				
				// The value is drawn over the tile, offset by (2, 10). For example, value 7 at
				// tile (1, 0) puts its glyph at (44, 10).
				if (curBlock instanceof ConstValBlock) {
					panel.paintCanvas(basicBlock, x, y);
					
					//print the number on the block
					paintMessage(Integer.toString(((ConstValBlock)curBlock).getValue()), x + x_offset, y + y_offset);
				}
				
				curBlock = null;
			}
		}
	}
	
	public void paintMessage(String msg, int x, int y) {
		//assuming use of fixed ascii
		int i = 0;
		
		for (i = 0; i < msg.length(); ++i) {
			// Each character moves 18 pixels to the right, so "HAHA" at x 0 draws glyphs at 0, 18,
			// 36 and 54. The character code is used directly as the array index.
			panel.paintCanvas(ascii[msg.charAt(i)], x + i*letterwidth, y);
		}
	}
	
	public static void main(String[] args) {
		GridRender test = new GridRender();
		
		//testing
		
		test.updateGrid(new JokeGrid("./data/testjoke"));
		test.panel.paintCanvas(test.robChicken, 0, 0);
		test.paintMessage("HAHA DANGLY PARTS", 0, 100);
		test.panel.updateScreen();
		// Clearing after the update leaves the finished frame on the screen image while the canvas
		// is ready for the next one.
		test.panel.clearCanvas();
	}
}
