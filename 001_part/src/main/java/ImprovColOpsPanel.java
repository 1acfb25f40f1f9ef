/*
 * Lays out ten operator panels in a single row and forwards Improv's save and load calls to them
 * by index. An index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class ImprovColOpsPanel extends JPanel {
	
	public final int GRID_WIDTH=10;
	
	public final int BOX_HEIGHT=50;
	public final int BOX_WIDTH=75;
	
	private ImprovOpResPanel[] grid;
	
	public ImprovColOpsPanel() {
		super();
		
		this.setPreferredSize(new Dimension(BOX_WIDTH*GRID_WIDTH,BOX_HEIGHT));
		// Zero columns with one row lets GridLayout make one column for each panel added.
		this.setLayout(new GridLayout(1,0,0,0));
		grid = new ImprovOpResPanel[GRID_WIDTH];
		for (int q=0;q<GRID_WIDTH;q++) {
			grid[q] = new ImprovOpResPanel();
			grid[q].setPreferredSize(new Dimension(BOX_WIDTH,BOX_HEIGHT));
			this.add(grid[q]);
		}
		
		this.requestFocusInWindow();
	}
	
	public String getType(int index) {
		return grid[index].getType();
	}
	
	public String getValue(int index) {
		return grid[index].getValue();
	}
	
	public void setOp(int index, String type, int value) {
		grid[index].setOp(type, value);
	}
}
