/*
 * Shows one editable operator cell: a clickable frame that pops up a menu to pick an operator and
 * a target result, then draws that operator's image with the result written on it. The menu
 * handler stores the choice in state and value, and paintComponent reads both. getType and
 * getValue turn them into the same tokens that JokeGrid.loadGrid parses ("NULL", "+NORM", "-NORM",
 * "*NORM", "DIVD"), and setOp maps such a token back. Cells share their images and font, but each
 * keeps its own state and value.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ImprovOpResPanel extends JPanel implements MouseListener, ActionListener
{
 /**
  * Built once per cell in the constructor; each item's label doubles as the command that
  * actionPerformed matches, so renaming an item means changing both places.
  */
 private JPopupMenu popup;
 /**
  * Static, so each image is loaded once when the class is first used and shared by every cell.
  */
 private static BufferedImage addNormalImg = RenderWrap.loadGfx("./gfx/x2/opimgs/r_addnorm.png");
 private static BufferedImage subtractNormalImg = RenderWrap.loadGfx("./gfx/x2/opimgs/r_subtractnorm.png");
 private static BufferedImage multiplyNormalImg = RenderWrap.loadGfx("./gfx/x2/opimgs/r_multiplynorm.png");
 private static BufferedImage divideDownImg = RenderWrap.loadGfx("./gfx/x2/opimgs/r_divdown.png");
 private static BufferedImage frameImg = RenderWrap.loadGfx("./gfx/improvblockframe.png");
 private static int FONT_SIZE = 20;
 private static Font font = new Font("Serif", Font.BOLD, FONT_SIZE);
 /**
  * Holds one of the *_OP constants below; NULL_OP shows only the frame.
  */
 private int state;
 /**
  * Target result for the current operator; it keeps its old number after a switch to NULL_OP,
  * which is why getValue reports 0 in that case.
  */
 private int value;
 public static final int NULL_OP = 0;
 public static final int ADDNORM_OP = 1;
 public static final int MULTIPLYNORM_OP = 2;
 public static final int DIVDOWN_OP = 3;
 public static final int SUBTRACTNORM_OP = 4;
 
 public ImprovOpResPanel()
 {
  state = NULL_OP;
  addMouseListener(this);
  popup = new JPopupMenu();

  JMenuItem nullItem = new JMenuItem("set null");
  nullItem.addActionListener(this);
  popup.add(nullItem);
  
  JMenuItem addNormalItem = new JMenuItem("set add normal");
  addNormalItem.addActionListener(this);
  popup.add(addNormalItem);
  
  JMenuItem subtractNormalItem = new JMenuItem("set subtract normal");
  subtractNormalItem.addActionListener(this);
  popup.add(subtractNormalItem);
  
  JMenuItem multiplyNormalItem = new JMenuItem("set multiply normal");
  multiplyNormalItem.addActionListener(this);
  popup.add(multiplyNormalItem);
  
  JMenuItem divideDownItem = new JMenuItem("set divide down");
  divideDownItem.addActionListener(this);
  popup.add(divideDownItem);
 }
 
 /**
  * Draws the frame first so the operator image and number land on top of it; with NULL_OP none of
  * the four branches match and only the frame shows.
  */
 public void paintComponent(Graphics graphics)
 {
  super.paintComponent(graphics);
  Graphics2D g2 = (Graphics2D) graphics;
  g2.drawImage(frameImg,0,0,null);
  
  // Every operator branch draws the same way: its image at the origin, then the value in bold
  // 20-point black serif with its baseline at (10, 30), so a value of 12 shows as "12" near the
  // top left.
  if(state == ADDNORM_OP)
  {
   g2.drawImage(addNormalImg,0,0,null);
   
   g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
   g2.setFont(font);
   g2.setColor(Color.BLACK);
   g2.drawString(Integer.toString(value),10,30);
  }
  if(state == MULTIPLYNORM_OP)
  {
   g2.drawImage(multiplyNormalImg,0,0,null);
   
   g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
   g2.setFont(font);
   g2.setColor(Color.BLACK);
   g2.drawString(Integer.toString(value),10,30);
  }
  if(state == DIVDOWN_OP)
  {
   g2.drawImage(divideDownImg,0,0,null);
   
   g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
   g2.setFont(font);
   g2.setColor(Color.BLACK);
   g2.drawString(Integer.toString(value),10,30);
  }
  if(state == SUBTRACTNORM_OP)
  {
   g2.drawImage(subtractNormalImg,0,0,null);
   
   g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
   g2.setFont(font);
   g2.setColor(Color.BLACK);
   g2.drawString(Integer.toString(value),10,30);
  }

 }
 
 /**
  * Matches the clicked item by its label; "set null" changes only the state, while the four
  * operator items go through askResult, which may leave both fields unchanged.
  */
 public void actionPerformed(ActionEvent event)
 {
  String menuitemtext = ((JMenuItem) event.getSource()).getText();
  
  if(menuitemtext.equals("set null"))
  {
   state = NULL_OP;
  }
  if(menuitemtext.equals("set add normal"))
  {
   askResult("Enter intended result(integer only)", ADDNORM_OP);
  }
  if(menuitemtext.equals("set multiply normal"))
  {
   askResult("Enter intended result(integer only)", MULTIPLYNORM_OP);
  }
  if(menuitemtext.equals("set divide down"))
  {
   askResult("Enter value intended result(integer only)", DIVDOWN_OP);
  }
  if(menuitemtext.equals("set subtract normal"))
  {
   askResult("Enter value intended result(integer only)", SUBTRACTNORM_OP);
  }
  
  // Repaint always runs, after a valid entry or none.
  repaint();
 }

 /**
  * Asks for the intended result and sets it with the new state; a cancelled or non-integer entry
  * throws from parseInt before the state is set, so the operator stays as it was.
  */
 private void askResult(String prompt, int newState)
 {
  try
  {
   value = Integer.parseInt(JOptionPane.showInputDialog(null,prompt));
   state = newState;
  }
  catch(NumberFormatException e)
  {
  }
 }

 /**
  * A click with any mouse button opens the menu at the pointer's position inside this cell.
  */
 public void mouseClicked(MouseEvent event)
 {
  popup.show(this,event.getX(),event.getY());
 }

 public void mouseEntered(MouseEvent event)
 {
  requestFocusInWindow();
 }

 public void mouseExited(MouseEvent event)
 {
 }

 public void mousePressed(MouseEvent event)
 {
 }

 public void mouseReleased(MouseEvent event)
 {
 }
 /**
  * Translates state into its save-file token; a state outside the constants falls through to
  * "NULL".
  */
 public String getType()
 {
	 if(state == NULL_OP)
		 return "NULL";
	 if(state == ADDNORM_OP)
		 return "+NORM";
	 if(state == MULTIPLYNORM_OP)
		 return "*NORM";
	 if(state == DIVDOWN_OP)
		 return "DIVD";
	 if(state == SUBTRACTNORM_OP)
		 return "-NORM";
	 return "NULL";
 }
 /**
  * Forces "0" for NULL_OP so a number left over from an earlier operator is not reported.
  */
 public String getValue()
 {
	 if(state == NULL_OP)
		 return "0";
	 return Integer.toString(value);
 }
 /**
  * Sets the state from a token read by Improv.readIn, the reverse of getType.
  */
 public void setOp(String type, int value)
 {
	 // Starting from NULL_OP means "NULL" or any unrecognised token leaves the cell without an
	 // operator.
	 state = NULL_OP;
	 if(type.equals("+NORM"))
		 state = ADDNORM_OP;
	 if(type.equals("*NORM"))
		 state = MULTIPLYNORM_OP;
	 if(type.equals("DIVD"))
		 state = DIVDOWN_OP;
	 if(type.equals("-NORM"))
		 state = SUBTRACTNORM_OP;
	 // The value is stored even for NULL, but getValue hides it until an operator is set.
	 this.value = value;
 }
}
