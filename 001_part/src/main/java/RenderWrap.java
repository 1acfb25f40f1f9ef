import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * Main game window. It loads every image up front, draws through a BufferedPanel, and queues key
 * presses for the game loop to poll.
 */
public class RenderWrap extends JFrame implements KeyListener{
	
	//main window dimensions
	public static final int WIDTH = 512;
	public static final int HEIGHT = 500;
	
	//size of a tile
	public final int tileSize = 42;
	
	//size of font used
	public final int letterwidth = 18;
	public final int letterheight = 20;
	public final int phraseSpace = 10;
	
	//buffer image
	private BufferedPanel panel;
	
	
	//images received from loadGfx
	private BufferedImage jokeBG;
	private BufferedImage winMessage;
	private BufferedImage loseMessage;
	private BufferedImage mainMenuBG;
	
	private BufferedImage basicBlock;
	
	private BufferedImage columnAddNorm;
	private BufferedImage columnSubtractNorm;
	private BufferedImage columnMultiNorm;
	private BufferedImage columnDivDown;
	private BufferedImage columnEmptyOp;
	
	private BufferedImage rowAddNorm;
	private BufferedImage rowSubtractNorm;
	private BufferedImage rowMultiNorm;
	private BufferedImage rowDivDown;
	private BufferedImage rowEmptyOp;
	
	/**
	 * Indexed directly by character code. Only space, '-', '0'-'9' and 'A'-'Z' are loaded, so any
	 * other character has no image.
	 */
	private BufferedImage[] ascii;
	
	//robot images, indexed by the sum of its x and y states
	private BufferedImage[] rob = new BufferedImage[4];
	
	private BufferedImage[] introAni;
	
	//static images for intro
	private BufferedImage nsBg;
	private BufferedImage nsN;
	private BufferedImage nsLetters;
	private BufferedImage nsOverlay;
	
	
	public RenderWrap(){
		//load in robot images
		for(int i = 0; i < rob.length; i++){
			rob[i] = loadGfx("./gfx/x2/rob/" + i + ".png");
		}
		
		basicBlock = loadGfx("./gfx/x2/basicblock.png");
		jokeBG = loadGfx("./gfx/x2/gridbglayout.png");
		mainMenuBG = loadGfx("./gfx/x2/titlescreen.png");
		winMessage = loadGfx("./gfx/x2/winmesg.png");
		loseMessage = loadGfx("./gfx/x2/losemesg.png");
		
		columnAddNorm = loadGfx("./gfx/x2/opimgs/c_addnorm.png");
		columnSubtractNorm = loadGfx("./gfx/x2/opimgs/c_subtractnorm.png");
		columnMultiNorm = loadGfx("./gfx/x2/opimgs/c_multiplynorm.png");
		columnDivDown = loadGfx("./gfx/x2/opimgs/c_divdown.png");
		columnEmptyOp = loadGfx("./gfx/x2/opimgs/c_empty.png");
		
		rowAddNorm = loadGfx("./gfx/x2/opimgs/r_addnorm.png");
		rowSubtractNorm = loadGfx("./gfx/x2/opimgs/r_subtractnorm.png");
		rowMultiNorm = loadGfx("./gfx/x2/opimgs/r_multiplynorm.png");
		rowDivDown = loadGfx("./gfx/x2/opimgs/r_divdown.png");
		rowEmptyOp = loadGfx("./gfx/x2/opimgs/r_empty.png");
		
		introAni = new BufferedImage[8];
		
		for(int i = 0; i < introAni.length; i++){
			introAni[i] = loadGfx("./gfx/x2/introframes/logo_" + (i + 1) + ".png");
		}
		
		//load static images needed for intro
		nsBg = loadGfx("./gfx/x2/introframes/null_bg.png");
		nsN = loadGfx("./gfx/x2/introframes/null_n.png");
		nsLetters = loadGfx("./gfx/x2/introframes/null_letters.png");
		nsOverlay = loadGfx("./gfx/x2/introframes/null_overlay.png");
		
		
		//init ascii images
		ascii = new BufferedImage[96];
		
		// Slots 32 and 45 are space and '-'. The menus use '-' as the selection marker.
		ascii[32] = loadGfx("./gfx/x2/ascii/32.png");
		ascii[45] = loadGfx("./gfx/x2/ascii/45.png");
		
		//load 0 - 9
		for(int i = 0x30; i <= 0x39; i++){
			ascii[i] = loadGfx("./gfx/x2/ascii/" + i + ".png");
		}
		
		//load A - Z
		for(int i = 0x41; i <= 0x5A; i++){
			ascii[i] = loadGfx("./gfx/x2/ascii/" + i + ".png");
		}
		
		//set up the window
		setTitle("Impossible Joke");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		// The frame is shown before the panel is built, and pack() runs after, so the final size
		// includes the panel.
		setVisible(true);
		
		//set up image buffer
		panel = new BufferedPanel(WIDTH, HEIGHT, this);
	
		pack();
		
		keylist = new LinkedList<Integer>();
		
		//this window handles its own key events
		this.addKeyListener(this);
		// Listens on both the frame and the panel, so keys are caught whichever one holds focus.
		panel.addKeyListener(this);
		// Painting is driven only by refresh(), not by system repaint requests.
		this.setIgnoreRepaint(true);
		requestFocusInWindow();
	}
	
	//load in an image
	public static BufferedImage loadGfx(String path){
		BufferedImage image = null;
		
		try {
			image = ImageIO.read(new File(path));
		} catch (IOException e) {
			System.out.println("error loading image");
			System.exit(0);
		}
		
		return optimizeImage(image);
	}
	
	//take an image and convert it into
	//an image that swing is ok with
	public static BufferedImage optimizeImage(BufferedImage image){
		GraphicsConfiguration graphicsConfig =
	            GraphicsEnvironment.getLocalGraphicsEnvironment().
	            getDefaultScreenDevice().getDefaultConfiguration();

		boolean alpha = image.getColorModel().hasAlpha();
		BufferedImage compat = graphicsConfig.createCompatibleImage(image.getWidth(), image.getHeight(), alpha ? Transparency.BITMASK : Transparency.OPAQUE);
		
		Graphics2D g = compat.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		
		return compat;
	}
	
	
	
	//get grid to draw
	public void updateGrid(JokeGrid grid){
		//offsets for different characters
		int offsetX = 2;
		int offsetY = 10;
		
		
		//get size of grid
		int w = grid.getGridWidth();
		int h = grid.getGridHeight();
		
		// The background is drawn first because every later layer paints over it.
		panel.paintCanvas(jokeBG, 0, 0);
		
		//paint blocks
		for(int y = 0; y < h; y++){
			int pixelY = tileSize * y;
			
			for(int x = 0; x < w; x++){
				int pixelX = tileSize * x;
				
				
				Block block = grid.getBlock(x, y);
				
				// This branch fires for every non-null block, so even empty blocks get the basic
				// tile.
				if(block instanceof Block){
					panel.paintCanvas(basicBlock, pixelX, pixelY);
				}
				
				if(block instanceof ConstValBlock){
					panel.paintCanvas(basicBlock, pixelX, pixelY);
					
					// Digits are offset by (2, 10) inside a 42 px tile.
					paintMessage(Integer.toString(((ConstValBlock)block).getValue()), pixelX + offsetX, pixelY + offsetY);
				}
			}
		}
		
		//paint row things
		int rowX = 0;
		int rowY = 0;
		int rowOffX = grid.getGridWidth() * tileSize;
		int rowOffY = grid.getGridHeight() * tileSize;
		
		int rowResultOffX = rowOffX;
		
		
		//paint row results
		for(int y = 0; y < grid.getGridHeight(); y++){
			rowY = y * tileSize;
			
			//check if row is evaluatable
			//if so, paint the op
			if(grid.canEvalRow(y)){
				
				// Zero means a one-digit result (-9..9). It gets an extra space so the evaluated
				// value lands in the same column as a two-digit result. For example, 7 becomes "7
				// " followed by the value.
				int resultDig = grid.getRowResult(y) / 10;
				
				if(resultDig == 0){
					paintMessage("" + grid.getRowResult(y) + " " + " " + grid.evaluateRow(y), rowResultOffX, rowY);
				}
				
				else{
					paintMessage(Integer.toString(grid.getRowResult(y)) + " " + grid.evaluateRow(y), rowResultOffX, rowY);
				}
				
				//paint operator images
				String opType = grid.getRowOpType(y);
				
				// The operator image is drawn after the text at the same spot, so it covers the
				// text where the two overlap.
				if(opType.equals("AddNormal")){
					panel.paintCanvas(rowAddNorm, rowResultOffX, rowY);
				}
				
				else if(opType.equals("SubtractNormal")){
					panel.paintCanvas(rowSubtractNorm, rowResultOffX, rowY);
				}
				
				else if(opType.equals("MultiplyNormal")){
					panel.paintCanvas(rowMultiNorm, rowResultOffX, rowY);
				}
				
				else if(opType.equals("DivideDown")){
					panel.paintCanvas(rowDivDown, rowResultOffX, rowY);
				}
			}
			
			else{
				panel.paintCanvas(rowEmptyOp, rowResultOffX, rowY);
			}
		}
		
		//paint column results
		for(int x = 0; x < grid.getGridWidth(); x++){
			rowX = x * tileSize;
			
			//check if column is evaluatable
			//if so, paint the op
			if(grid.canEvalColumn(x)){
				paintMessage(Integer.toString(grid.getColumnResult(x)), rowX, rowOffY);
				// The evaluated value sits letterheight + phraseSpace = 30 px below the target result.
				paintMessage(Integer.toString(grid.evaluateColumn(x)), rowX, rowOffY + letterheight + phraseSpace);
				
				//paint operator images
				String opType = grid.getColumnOpType(x);
				
				if(opType.equals("AddNormal")){
					panel.paintCanvas(columnAddNorm, rowX, rowOffY);
				}
				
				else if(opType.equals("SubtractNormal")){
					panel.paintCanvas(columnSubtractNorm, rowX, rowOffY);
				}
				
				else if(opType.equals("MultiplyNormal")){
					panel.paintCanvas(columnMultiNorm, rowX, rowOffY);
				}
				
				else if(opType.equals("DivideDown")){
					panel.paintCanvas(columnDivDown, rowX, rowOffY);
				}
			}
			
			else{
				panel.paintCanvas(columnEmptyOp, rowX, rowOffY);
			}
		}
		
		
		//paint cursor
		//pixel based not grid based
		int robXLoc = grid.getRobxLoc() * tileSize;
		int robYLoc = grid.getRobyLoc() * tileSize; 
		
		//legs image
		int robState = grid.getRobxState() + grid.getRobyState();
		
		// The robot is drawn after the blocks so it appears on top of its tile.
		panel.paintCanvas(rob[robState], robXLoc, robYLoc);
		
		
		//paint number of moves taken
		int movesX = grid.getGridWidth() * tileSize;
		int movesY = grid.getGridHeight() * tileSize;
		
		// The move count is drawn at the bottom-right corner, just past the last row and column.
		paintMessage(Integer.toString(grid.getNumMoves()), movesX, movesY);
		
	}
	
	//write text to the screen
	public void paintMessage(String message, int x, int y){
		for(int i = 0; i < message.length(); i++){
			panel.paintCanvas(ascii[message.charAt(i)], x + (i * letterwidth), y);
		}

	}
	
	
	//draw main menu
	public void renderMenu(int screen, int opt){
		
		//draw main menu
		if(screen == 0){
			int xOff = 110;
			int yOff = 325;
			int step = 25;
			
			//draw background
			panel.paintCanvas(mainMenuBG, 0, 0);
			
			int x = xOff;
			int y = yOff;
			
			//find selected option
			paintMessage("-", x - 42, y + (opt * step));
			
			//menu text
			paintMessage("NEW GAME", x, y);
			y += step;
			paintMessage("LOAD JOKE", x, y);
			paintMessage("QUIT", x, y + step);
		}
		
		//draw new game menu
		if(screen == 1){
			int xOff = 110;
			int yOff = 325;
			int step = 25;
			
			//draw background
			panel.paintCanvas(mainMenuBG, 0, 0);
			
			int x = xOff;
			int y = yOff;
			
			//find selected option
			paintMessage("-", x - 42, y + (opt * step));
			
			//menu text
			paintMessage("BACK TO MENU", x, y);
			y += step;
			paintMessage("EASY", x, y);
			paintMessage("MEDIUM", x, y + step);
			paintMessage("IMPOSSIBLE", x, y + step * 2);
			
		}
	}
	
	public void refresh(){
		panel.updateScreen();
		this.repaint();
	}
	
	//queue of pressed key codes
	private LinkedList<Integer> keylist;
	public void keyPressed(KeyEvent event){
		keylist.addLast(event.getKeyCode());
	}
	
	public void keyReleased(KeyEvent event){}
	public void keyTyped(KeyEvent event){}
	
	public void clearEvents(){
		keylist.clear();
	}
	
	//checks if any events in queue are waiting
	public boolean poleEvents(){
		if(keylist.size() > 0){
			return true;
		}
		
		return false;
	}
	
	//get first event of queue
	public int getLastKey(){
		return keylist.removeFirst();
	}
	
	
	//draw intro animations
	public void runIntro(){
		
		long startTime = 0;
		long endTime = 0;
		
		int diff;
		
		
		//intro logo animation
		//2 frames per second
		int fpsLogo = 2;
		
		for(int i = 0; i < introAni.length; i++){
			startTime = System.currentTimeMillis();
			
			panel.paintCanvas(introAni[i], 0, 0);
			
			endTime = System.currentTimeMillis();
			diff = (int) (endTime - startTime);
			
			// Each frame waits out the rest of its 500 ms slot, since 1000 / 2 = 500. Frames that
			// take longer than the slot are not delayed.
			if(diff < (1000/fpsLogo)){
				try{
					Thread.sleep((1000/fpsLogo - diff));
				}
				catch(Exception e){}
			}
			
			refresh();
		}
		
		
		try{
			Thread.sleep(2000);
		}
		catch(Exception e){}
		
		
		//NULL sliding curtain animation
		int offstep = 400;
		int fpsNull = 30;
		// 90 frames at about 33 ms each gives roughly 3 seconds.
		int nullIter = fpsNull * 3;
		
		for(int i = 0; i < nullIter; i++){
			startTime = System.currentTimeMillis();
			
			//draw background
			panel.paintCanvas(nsBg, 0, 0);
			
			//draw the moving curtains
			panel.paintCanvas(nsOverlay, 0 - offstep * i / (nullIter - 1), 0);
			
			//draw letters
			panel.paintCanvas(nsLetters, 0, 0);

			//draw n
			panel.paintCanvas(nsN, 0, 0);
			
			endTime = System.currentTimeMillis();
			diff = (int) (endTime - startTime);
			
			if(diff < (1000/fpsNull)){
				try{
					Thread.sleep((1000/fpsNull - diff));
				}
				catch(Exception e){}
			}
			
			refresh();
		}
		
		
		try{
			Thread.sleep(2000);
		}
		catch(Exception e){}
	}
	
	
	//print win screen
	public void printWin(JokeGrid joke){
		this.updateGrid(joke);
		panel.paintCanvas(winMessage, 0, 0);
		refresh();
		
		try{
			Thread.sleep(10000);
		}
		catch(Exception e){}
	}
	
	//print lose screen
	public void printLose(JokeGrid joke){
		this.updateGrid(joke);
		panel.paintCanvas(loseMessage, 0, 0);
		refresh();
		
		try{
			Thread.sleep(10000);
		}
		catch(Exception e){};
	}
	
	public static void main(String[] args){
		RenderWrap mainWindow = new RenderWrap();
		
		mainWindow.updateGrid(new JokeGrid("./data/testjoke"));
		mainWindow.paintMessage("HAHA IT WORKS", 0, 100);
		mainWindow.panel.updateScreen();
	}
}
