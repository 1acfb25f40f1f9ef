/*
 * Stacks ten operator cells in one column, each 75 by 50 pixels, so ten cells fill the 75 by 500
 * preferred size; the index methods pass straight to the cell at that index, which must lie from 0
 * to 9.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class ImprovRowOpsPanel extends JPanel
{
  public final int GRID_WIDTH = 10;
  public final int BOX_HEIGHT = 50;
  public final int BOX_WIDTH = 75;
  private ImprovOpResPanel[] grid;
  
  public ImprovRowOpsPanel()
  {
    super();
    setPreferredSize(new Dimension(BOX_WIDTH,500));
    setLayout(new GridLayout(0,1,0,0));
    
    grid = new ImprovOpResPanel[GRID_WIDTH];
    for(int i=0;i<GRID_WIDTH;i++)
    {
      grid[i] = new ImprovOpResPanel();
      grid[i].setPreferredSize(new Dimension(BOX_WIDTH,BOX_HEIGHT));
      add(grid[i]);
    }
    
    this.requestFocusInWindow();
  }
  public String getType(int index)
  {
	  return grid[index].getType();
  }
  public String getValue(int index)
  {
	  return grid[index].getValue();
  }
  public void setOp(int index, String type, int value)
  {
	  grid[index].setOp(type, value);
  }
}
