import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

import javax.swing.JFrame;

//editor for '.joke' files
public class Improv extends JFrame {
	
	//screen width/height always m8
	public static final int X_LOC = 100;
	/**
	 * Top-left of the frame on screen.
	 */
	public static final int Y_LOC = 100;
	public static final int WIDTH = 600;
	public static final int HEIGHT = 600;
	
	//super grid jpanel containing the improv blocks
	private ImprovGridPanel grid = new ImprovGridPanel();
	
	//side panel with the row operations
	private ImprovRowOpsPanel rowOps = new ImprovRowOpsPanel();
	
	//bottom panel with the column operations
	private ImprovColOpsPanel colOps = new ImprovColOpsPanel();
	
	//tool panel
	private ImprovToolPanel tools = new ImprovToolPanel(this);

	
	/**
	 * Sets up default frame for improv
	 */
	public Improv() {
		super("Improv Editor");
		// Closing the window exits the whole program.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		setLayout(new BorderLayout());
		
		// Grid in the middle, row results to the right, column results below, tools at the left.
		add(grid,BorderLayout.CENTER);
		add(rowOps,BorderLayout.EAST);
		add(colOps,BorderLayout.SOUTH);
		add(tools,BorderLayout.WEST);
		
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		pack();
		setVisible(true);
		this.requestFocusInWindow();
		
	}
	
	/**
	 * Writes the contents of the panels out to the given file
	 */
	public void writeOut(File file) {
		// Falls back to standard output if the file cannot be opened, so the data is printed
		// instead.
		PrintWriter out=new PrintWriter(System.out);
		boolean toFile = true;
		try {
			out=new PrintWriter(new BufferedWriter(new FileWriter(file)));
		} catch (IOException e) {
			System.out.println("could not open up file to save");
			toFile = false;
		}
		// Headers are fixed at a 10 by 10 grid to match the panels.
		out.println("gridwidth=");
		out.println(grid.GRID_WIDTH);
		out.println("gridheight=");
		out.println(grid.GRID_WIDTH);
		out.println("grid:");
		//write out type and value of every block, row by row
		for (int r=0;r<grid.GRID_WIDTH;r++) {
			for (int c=0;c<grid.GRID_WIDTH;c++) {
				out.print(grid.getType(c, r)+" "+grid.getValue(c, r)+" ");
			}
			out.print("\n");
		}
		out.println("acrossOperations=");
		// Ten row operations on one line, then ten column operations.
		for(int i=0;i<rowOps.GRID_WIDTH;i++) {
			out.print(rowOps.getType(i)+" "+rowOps.getValue(i)+" ");
		}
		out.print("\n");
		out.println("verticalOperations=");
		for(int i=0;i<colOps.GRID_WIDTH;i++) {
			out.print(colOps.getType(i)+" "+colOps.getValue(i)+" ");
		}
		out.print("\n");
		out.println("BGMusic=");
		out.println(tools.getMusicPath());
		// Close flushes the buffered writer; without it the file could stay empty. Standard output
		// is only flushed, so later console output still shows.
		if (toFile) {
			out.close();
		} else {
			out.flush();
		}
	}
	
	/**
	 * Reads a file written by writeOut back into the panels; cells and operators outside a smaller
	 * file's grid are set to null
	 */
	public void readIn(File file) {
		Scanner in;
		try {
			in = new Scanner(new BufferedReader(new FileReader(file)));
		} catch (IOException e) {
			System.out.println("could not open up file to load");
			return;
		}
		in.next(); //gridwidth=
		int width = in.nextInt();
		in.next(); //gridheight=
		int height = in.nextInt();
		in.next(); //grid:
		//type and value of every block, row by row
		for (int r=0;r<grid.GRID_WIDTH;r++) {
			for (int c=0;c<grid.GRID_WIDTH;c++) {
				if (r<height && c<width) {
					grid.setBlock(c, r, in.next(), in.nextInt());
				} else {
					grid.setBlock(c, r, "NULL", 0);
				}
			}
		}
		in.next(); //acrossOperations=
		for (int i=0;i<rowOps.GRID_WIDTH;i++) {
			if (i<height) {
				rowOps.setOp(i, in.next(), in.nextInt());
			} else {
				rowOps.setOp(i, "NULL", 0);
			}
		}
		in.next(); //verticalOperations=
		for (int i=0;i<colOps.GRID_WIDTH;i++) {
			if (i<width) {
				colOps.setOp(i, in.next(), in.nextInt());
			} else {
				colOps.setOp(i, "NULL", 0);
			}
		}
		in.next(); //BGMusic=
		tools.setMusicPath(in.next());
		in.close();
		repaint();
	}
	
	public static void main(String[] args) {
		
		new Improv();
	}

}
