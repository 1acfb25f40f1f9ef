/*
 * Holds a ten by ten grid of editable block panels and passes type, value and set calls through to
 * them by column and row.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

//panel containing the improv blocks
public class ImprovGridPanel extends JPanel {
	public final int GRID_WIDTH=10;
	
	public final int BOX_SIZE=50;

	ImprovBlockPanel[][] grid;
	
	public ImprovGridPanel() {
		super();
		
		this.setPreferredSize(new Dimension(GRID_WIDTH*BOX_SIZE,GRID_WIDTH*BOX_SIZE));
		
		this.setLayout(new GridLayout(GRID_WIDTH,GRID_WIDTH,0,0));
		grid = new ImprovBlockPanel[GRID_WIDTH][GRID_WIDTH];
		// The array is indexed [column][row], while GridLayout fills row by row. That is why the
		// inner loop walks columns, adding row q left to right.
		for (int q=0;q<GRID_WIDTH;q++) {
			for (int w=0;w<GRID_WIDTH;w++) {
				grid[w][q] = new ImprovBlockPanel();
				grid[w][q].setPreferredSize(new Dimension(BOX_SIZE,BOX_SIZE));
				this.add(grid[w][q]);
			}
		}
		
		this.requestFocusInWindow();
	}
	
	public String getType(int c,int r) {
		return grid[c][r].getType();
	}
	
	public String getValue(int c, int r) {
		return grid[c][r].getValue();
	}
	
	public void setBlock(int c, int r, String type, int value) {
		grid[c][r].setBlock(type, value);
	}
}
